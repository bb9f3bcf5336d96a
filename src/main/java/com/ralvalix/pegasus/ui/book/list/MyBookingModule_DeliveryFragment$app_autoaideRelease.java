/*
 * Makes ListDeliveryFragment injectable through DispatchingAndroidInjector by binding this
 * module's subcomponent factory into the injector map under the ListDeliveryFragment class key.
 */
package com.ralvalix.pegasus.ui.book.list;

import com.ralvalix.pegasus.ui.book.list.delivery.ListDeliveryFragment;
import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = MyBookingModule_DeliveryFragment$app_autoaideRelease.ListDeliveryFragmentSubcomponent.class
)
public abstract class MyBookingModule_DeliveryFragment$app_autoaideRelease {
  private MyBookingModule_DeliveryFragment$app_autoaideRelease() {}

  /**
   * Binds needs no body: the subcomponent factory itself becomes the value stored in the map.
   */
  @Binds
  @IntoMap
  @ClassKey(ListDeliveryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListDeliveryFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings inside this subcomponent live as long as one subcomponent instance,
   * and a new one is created for each injected ListDeliveryFragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface ListDeliveryFragmentSubcomponent extends AndroidInjector<ListDeliveryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ListDeliveryFragment> {}
  }
}
