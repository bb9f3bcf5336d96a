/*
 * Lets dagger.android inject VehicleItemFragment. The subcomponent's factory is placed in the
 * injector map under the VehicleItemFragment class key. The subcomponent is FragmentScoped, so
 * each injected fragment has its own set of scoped bindings.
 */
package com.ralvalix.pegasus.ui.home;

import com.mivitra.lib.library.anotation.FragmentScoped;
import com.ralvalix.pegasus.ui.trip.vehicle.item.VehicleItemFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_VehicleItem.VehicleItemFragmentSubcomponent.class)
public abstract class HomeModule_VehicleItem {
  private HomeModule_VehicleItem() {}

  @Binds
  @IntoMap
  @ClassKey(VehicleItemFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VehicleItemFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface VehicleItemFragmentSubcomponent extends AndroidInjector<VehicleItemFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VehicleItemFragment> {}
  }
}
