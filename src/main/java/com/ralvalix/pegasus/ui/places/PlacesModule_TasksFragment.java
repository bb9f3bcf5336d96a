/*
 * Declares the dagger.android subcomponent for PlacesFragment and binds its factory into the
 * class-keyed injector map, so DispatchingAndroidInjector finds the right injector when a
 * PlacesFragment is injected.
 */
package com.ralvalix.pegasus.ui.places;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PlacesModule_TasksFragment.PlacesFragmentSubcomponent.class)
public abstract class PlacesModule_TasksFragment {
  /**
   * The module is never instantiated; only its abstract binding and nested subcomponent are used.
   */
  private PlacesModule_TasksFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PlacesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlacesFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface PlacesFragmentSubcomponent extends AndroidInjector<PlacesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlacesFragment> {}
  }
}
