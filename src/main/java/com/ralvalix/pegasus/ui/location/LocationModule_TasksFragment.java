/*
 * Makes LocationFragment injectable by type: a fragment-scoped subcomponent is declared, and its
 * factory is bound into the class-keyed injector map under LocationFragment, so fragment-scoped
 * bindings live as long as that subcomponent.
 */
package com.ralvalix.pegasus.ui.location;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LocationModule_TasksFragment.LocationFragmentSubcomponent.class)
public abstract class LocationModule_TasksFragment {
  private LocationModule_TasksFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LocationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LocationFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface LocationFragmentSubcomponent extends AndroidInjector<LocationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationFragment> {}
  }
}
