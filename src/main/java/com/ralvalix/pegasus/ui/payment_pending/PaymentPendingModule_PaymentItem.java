/*
 * Registers the injector for PaymentItemFragment in the Android injector map under the fragment's
 * class key, so the fragment can be injected by class. The map entry is bound to the
 * subcomponent's factory, and each fragment instance gets its own PaymentItemFragmentSubcomponent
 * under FragmentScoped.
 */
package com.ralvalix.pegasus.ui.payment_pending;

import com.ralvalix.pegasus.ui.trip.payment.PaymentItemFragment;
import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PaymentPendingModule_PaymentItem.PaymentItemFragmentSubcomponent.class
)
public abstract class PaymentPendingModule_PaymentItem {
  /**
   * Private constructor: the class only carries binding declarations and is never instantiated.
   */
  private PaymentPendingModule_PaymentItem() {}

  @Binds
  @IntoMap
  @ClassKey(PaymentItemFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PaymentItemFragmentSubcomponent.Factory builder);

  /**
   * Bindings marked FragmentScoped inside this subcomponent live as long as one fragment's
   * injector, not the whole screen.
   */
  @FragmentScoped
  @Subcomponent
  public interface PaymentItemFragmentSubcomponent extends AndroidInjector<PaymentItemFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentItemFragment> {}
  }
}
