/*
 * Declares the subcomponent that injects PackageInformationFragment and binds its factory into the
 * map of AndroidInjector factories, keyed by PackageInformationFragment.class.
 */
package com.ralvalix.pegasus.ui.delivery;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DeliveryModule_PackageInfoFragment$app_autoaideRelease.PackageInformationFragmentSubcomponent.class)
public abstract class DeliveryModule_PackageInfoFragment$app_autoaideRelease {
  private DeliveryModule_PackageInfoFragment$app_autoaideRelease() {}

  /**
   * If another fragment class were bound under the same key, it would make a duplicate map entry,
   * which Dagger rejects when it builds the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(PackageInformationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PackageInformationFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface PackageInformationFragmentSubcomponent extends AndroidInjector<PackageInformationFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PackageInformationFragment> {
    }
  }
}
