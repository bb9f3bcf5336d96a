/*
 * Registers member injection for PaymentPendingActivity through its own subcomponent, which draws
 * bindings from PaymentPendingModule and the parent graph. The subcomponent's factory goes into a
 * map keyed by class, where a dispatching injector finds it.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingActivity;
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_PaymentPendingActivity.PaymentPendingActivitySubcomponent.class)
public abstract class ActivityBindingModule_PaymentPendingActivity {
  private ActivityBindingModule_PaymentPendingActivity() {}

  /**
   * Without this entry, injecting PaymentPendingActivity fails at runtime because no factory is
   * found for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(PaymentPendingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentPendingActivitySubcomponent.Factory builder);

  @Subcomponent(modules = PaymentPendingModule.class)
  @ActivityScoped
  public interface PaymentPendingActivitySubcomponent extends AndroidInjector<PaymentPendingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentPendingActivity> {}
  }
}
