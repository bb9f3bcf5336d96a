/*
 * Declares the subcomponent that injects DeliveryLocationInfoFragment and binds its factory into
 * the AndroidInjector factory map under DeliveryLocationInfoFragment.class.
 */
package com.ralvalix.pegasus.ui.delivery;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DeliveryModule_TasksFragment$app_autoaideRelease.DeliveryLocationInfoFragmentSubcomponent.class)
public abstract class DeliveryModule_TasksFragment$app_autoaideRelease {
  private DeliveryModule_TasksFragment$app_autoaideRelease() {}

  /**
   * The map key, not the module's name, decides which fragment this entry serves: lookups by
   * DeliveryLocationInfoFragment.class reach this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(DeliveryLocationInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeliveryLocationInfoFragmentSubcomponent.Factory builder);

  /**
   * Extends AndroidInjector of that fragment, so its job is to inject one fragment instance.
   */
  @FragmentScoped
  @Subcomponent
  public interface DeliveryLocationInfoFragmentSubcomponent extends AndroidInjector<DeliveryLocationInfoFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DeliveryLocationInfoFragment> {
    }
  }
}
