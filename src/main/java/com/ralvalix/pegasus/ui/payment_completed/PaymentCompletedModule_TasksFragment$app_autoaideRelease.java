/*
 * Adds a factory for a fragment-scoped PaymentCompletedFragmentSubcomponent to the class-keyed
 * injector map under PaymentCompletedFragment.class, so a map-based dispatching injector can
 * inject that fragment. The abstract class with a private constructor only carries bindings.
 */
package com.ralvalix.pegasus.ui.payment_completed;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PaymentCompletedModule_TasksFragment$app_autoaideRelease.PaymentCompletedFragmentSubcomponent.class)
public abstract class PaymentCompletedModule_TasksFragment$app_autoaideRelease {
  private PaymentCompletedModule_TasksFragment$app_autoaideRelease() {}

  @Binds
  @IntoMap
  @ClassKey(PaymentCompletedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentCompletedFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface PaymentCompletedFragmentSubcomponent extends AndroidInjector<PaymentCompletedFragment> {
    /**
     * The empty Factory interface inherits create from AndroidInjector.Factory, which takes the
     * fragment instance to be injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentCompletedFragment> {
    }
  }
}
