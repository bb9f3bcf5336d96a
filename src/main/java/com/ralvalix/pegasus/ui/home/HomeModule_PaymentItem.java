/*
 * Registers PaymentItemFragment with Dagger's Android injection: the binding puts the subcomponent
 * factory into a map keyed by the fragment class, so an injector lookup for that class creates a
 * fragment-scoped subcomponent that injects the fragment.
 */
package com.ralvalix.pegasus.ui.home;

import com.ralvalix.pegasus.ui.trip.payment.PaymentItemFragment;
import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_PaymentItem.PaymentItemFragmentSubcomponent.class)
public abstract class HomeModule_PaymentItem {
  /**
   * The private constructor prevents instantiation; the module is used only for its binding
   * declarations.
   */
  private HomeModule_PaymentItem() {
  }

  @Binds
  @IntoMap
  @ClassKey(PaymentItemFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentItemFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface PaymentItemFragmentSubcomponent extends AndroidInjector<PaymentItemFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentItemFragment> {
    }
  }
}
