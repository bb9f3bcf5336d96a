/*
 * Registers a per-fragment subcomponent for PaymentPendingFragment with dagger.android: the bound
 * factory goes into the class-keyed map that DispatchingAndroidInjector consults when a
 * PaymentPendingFragment is injected.
 */
package com.ralvalix.pegasus.ui.payment_pending;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PaymentPendingModule_TasksFragment.PaymentPendingFragmentSubcomponent.class)
public abstract class PaymentPendingModule_TasksFragment {
  /**
   * The private constructor keeps the abstract module from being instantiated or subclassed
   * elsewhere; it only carries binding declarations.
   */
  private PaymentPendingModule_TasksFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PaymentPendingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentPendingFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface PaymentPendingFragmentSubcomponent extends AndroidInjector<PaymentPendingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentPendingFragment> {}
  }
}
