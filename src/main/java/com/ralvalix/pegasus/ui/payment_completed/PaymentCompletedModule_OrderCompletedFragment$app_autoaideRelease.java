/*
 * Registers a fragment-scoped subcomponent factory for DeliveryCompletedFragment in the
 * class-keyed injector map, so the dispatching injector can inject that fragment when asked by its
 * class. The class is abstract with a private constructor and only carries these bindings.
 */
package com.ralvalix.pegasus.ui.payment_completed;

import com.ralvalix.pegasus.ui.payment_completed.delivery.DeliveryCompletedFragment;
import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PaymentCompletedModule_OrderCompletedFragment$app_autoaideRelease.DeliveryCompletedFragmentSubcomponent.class)
public abstract class PaymentCompletedModule_OrderCompletedFragment$app_autoaideRelease {
  private PaymentCompletedModule_OrderCompletedFragment$app_autoaideRelease() {}

  /**
   * The map key is DeliveryCompletedFragment.class. The parameter's type, the subcomponent
   * Factory, is what becomes the map value.
   */
  @Binds
  @IntoMap
  @ClassKey(DeliveryCompletedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeliveryCompletedFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface DeliveryCompletedFragmentSubcomponent extends AndroidInjector<DeliveryCompletedFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeliveryCompletedFragment> {
    }
  }
}
