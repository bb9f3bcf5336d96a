/*
 * Lets dagger.android inject PaymentFragment. The subcomponent's factory is bound into the
 * injector map under the PaymentFragment class key. Because the subcomponent is FragmentScoped,
 * scoped bindings are not shared between fragment instances.
 */
package com.ralvalix.pegasus.ui.home;

import com.mivitra.lib.library.anotation.FragmentScoped;
import com.ralvalix.pegasus.ui.trip.payment.PaymentFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_Payment.PaymentFragmentSubcomponent.class)
public abstract class HomeModule_Payment {
  private HomeModule_Payment() {}

  @Binds
  @IntoMap
  @ClassKey(PaymentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface PaymentFragmentSubcomponent extends AndroidInjector<PaymentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentFragment> {}
  }
}
