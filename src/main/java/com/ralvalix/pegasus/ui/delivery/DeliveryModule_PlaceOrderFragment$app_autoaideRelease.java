/*
 * Declares the subcomponent that injects PlaceOrderFragment and binds its factory into the
 * AndroidInjector factory map under PlaceOrderFragment.class, so the dispatching injector can find
 * it.
 */
package com.ralvalix.pegasus.ui.delivery;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DeliveryModule_PlaceOrderFragment$app_autoaideRelease.PlaceOrderFragmentSubcomponent.class)
public abstract class DeliveryModule_PlaceOrderFragment$app_autoaideRelease {
  private DeliveryModule_PlaceOrderFragment$app_autoaideRelease() {}

  @Binds
  @IntoMap
  @ClassKey(PlaceOrderFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PlaceOrderFragmentSubcomponent.Factory builder);

  /**
   * Annotated FragmentScoped, so bindings with that scope are shared only within one subcomponent
   * instance, which is created for one injected fragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface PlaceOrderFragmentSubcomponent extends AndroidInjector<PlaceOrderFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PlaceOrderFragment> {
    }
  }
}
