/*
 * Registers a Dagger subcomponent that injects PackageInfoDisplayDetailFragment instances. The
 * factory of that subcomponent goes into the multibound map of AndroidInjector factories under the
 * fragment's class. A DispatchingAndroidInjector looks it up there when such a fragment asks to be
 * injected.
 */
package com.ralvalix.pegasus.ui.delivery;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DeliveryModule_PackageInfoDisplayDetailFragment$app_autoaideRelease.PackageInfoDisplayDetailFragmentSubcomponent.class)
public abstract class DeliveryModule_PackageInfoDisplayDetailFragment$app_autoaideRelease {
  /**
   * Private so the class is never instantiated; Dagger only reads its annotations.
   */
  private DeliveryModule_PackageInfoDisplayDetailFragment$app_autoaideRelease() {}

  @Binds
  @IntoMap
  @ClassKey(PackageInfoDisplayDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PackageInfoDisplayDetailFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface PackageInfoDisplayDetailFragmentSubcomponent extends AndroidInjector<PackageInfoDisplayDetailFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PackageInfoDisplayDetailFragment> {
    }
  }
}
