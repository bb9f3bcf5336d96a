/*
 * Registers member injection for PaymentCompletedActivity through its own subcomponent, which
 * draws bindings from PaymentCompletedModule and the parent graph. The subcomponent's factory goes
 * into a map keyed by class, where a dispatching injector finds it.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity;
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_PaymentCompletedActivity.PaymentCompletedActivitySubcomponent.class)
public abstract class ActivityBindingModule_PaymentCompletedActivity {
  private ActivityBindingModule_PaymentCompletedActivity() {}

  /**
   * Without this entry, injecting PaymentCompletedActivity fails at runtime because no factory is
   * found for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(PaymentCompletedActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentCompletedActivitySubcomponent.Factory builder);

  @Subcomponent(modules = PaymentCompletedModule.class)
  @ActivityScoped
  public interface PaymentCompletedActivitySubcomponent extends AndroidInjector<PaymentCompletedActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentCompletedActivity> {}
  }
}
