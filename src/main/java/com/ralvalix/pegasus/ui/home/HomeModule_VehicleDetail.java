/*
 * Registers the dagger.android injector for VehicleDetailFragment. The map binding adds the
 * subcomponent factory under VehicleDetailFragment.class, which is how the dispatching injector
 * finds it. The FragmentScoped subcomponent keeps scoped bindings per injected fragment.
 */
package com.ralvalix.pegasus.ui.home;

import com.mivitra.lib.library.anotation.FragmentScoped;
import com.ralvalix.pegasus.ui.trip.vehicle.detail.VehicleDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_VehicleDetail.VehicleDetailFragmentSubcomponent.class)
public abstract class HomeModule_VehicleDetail {
  private HomeModule_VehicleDetail() {}

  @Binds
  @IntoMap
  @ClassKey(VehicleDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VehicleDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface VehicleDetailFragmentSubcomponent extends AndroidInjector<VehicleDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VehicleDetailFragment> {}
  }
}
