/*
 * Registers how GoogleFragment gets its dependencies: the module declares a fragment-scoped
 * subcomponent and binds that subcomponent's factory into a map keyed by GoogleFragment's class,
 * where a dispatching android injector looks it up when such a fragment asks to be injected.
 */
package com.ralvalix.pegasus.ui.location;

import com.mivitra.lib.library.anotation.FragmentScoped;
import com.ralvalix.pegasus.ui.location.google.GoogleFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LocationModule_GoogleFragment.GoogleFragmentSubcomponent.class)
public abstract class LocationModule_GoogleFragment {
  private LocationModule_GoogleFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GoogleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GoogleFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface GoogleFragmentSubcomponent extends AndroidInjector<GoogleFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GoogleFragment> {}
  }
}
