/*
 * Declares a fragment-scoped subcomponent for Location2Fragment and binds its factory into the
 * class-keyed injector map, so a dispatching android injector finds this factory when a
 * Location2Fragment asks to be injected.
 */
package com.ralvalix.pegasus.ui.location2;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = Location2Module_TasksFragment.Location2FragmentSubcomponent.class)
public abstract class Location2Module_TasksFragment {
  private Location2Module_TasksFragment() {}

  @Binds
  @IntoMap
  @ClassKey(Location2Fragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(Location2FragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface Location2FragmentSubcomponent extends AndroidInjector<Location2Fragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<Location2Fragment> {}
  }
}
