/*
 * Makes ListVehicleFragment injectable through dagger.android. The map binding stores the
 * subcomponent's factory under the ListVehicleFragment class key, where the dispatching injector
 * finds it. The subcomponent is FragmentScoped, so scoped bindings are shared within one
 * fragment's injection only.
 */
package com.ralvalix.pegasus.ui.home;

import com.mivitra.lib.library.anotation.FragmentScoped;
import com.ralvalix.pegasus.ui.trip.vehicle.list.ListVehicleFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_ListVehicle.ListVehicleFragmentSubcomponent.class)
public abstract class HomeModule_ListVehicle {
  private HomeModule_ListVehicle() {}

  @Binds
  @IntoMap
  @ClassKey(ListVehicleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListVehicleFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface ListVehicleFragmentSubcomponent extends AndroidInjector<ListVehicleFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ListVehicleFragment> {}
  }
}
