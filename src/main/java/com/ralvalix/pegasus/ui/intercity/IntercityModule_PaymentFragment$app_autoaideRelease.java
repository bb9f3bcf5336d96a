/*
 * Registers an Android injector factory for IntercityPaymentFragment in a map multibinding keyed
 * by the fragment's class, and declares the fragment-scoped subcomponent that performs that
 * fragment's injection.
 */
package com.ralvalix.pegasus.ui.intercity;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = IntercityModule_PaymentFragment$app_autoaideRelease.IntercityPaymentFragmentSubcomponent.class
)
public abstract class IntercityModule_PaymentFragment$app_autoaideRelease {
  /**
   * Never instantiated; the class only carries binding declarations.
   */
  private IntercityModule_PaymentFragment$app_autoaideRelease() {
  }

  /**
   * Places the subcomponent's Factory in the map under IntercityPaymentFragment.class, so a
   * dispatching injector can pick the factory from the fragment's runtime class. A second binding
   * with the same class key would be a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(IntercityPaymentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IntercityPaymentFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface IntercityPaymentFragmentSubcomponent extends AndroidInjector<IntercityPaymentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IntercityPaymentFragment> {}
  }
}
