/*
 * Makes VehicleFragment injectable via dagger.android. The abstract method binds the
 * subcomponent's factory into the injector map keyed by VehicleFragment.class. Each injection gets
 * its own FragmentScoped subcomponent.
 */
package com.ralvalix.pegasus.ui.home;

import com.mivitra.lib.library.anotation.FragmentScoped;
import com.ralvalix.pegasus.ui.trip.vehicle.VehicleFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_VehicleFragment.VehicleFragmentSubcomponent.class)
public abstract class HomeModule_VehicleFragment {
  private HomeModule_VehicleFragment() {}

  @Binds
  @IntoMap
  @ClassKey(VehicleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VehicleFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface VehicleFragmentSubcomponent extends AndroidInjector<VehicleFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VehicleFragment> {}
  }
}
