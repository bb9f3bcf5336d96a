/*
 * Registers member injection for LocationActivity through its own subcomponent, which draws
 * bindings from LocationModule and the parent graph. The subcomponent's factory goes into a map
 * keyed by class, where a dispatching injector finds it.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.location.LocationActivity;
import com.ralvalix.pegasus.ui.location.LocationModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_LocationActivity.LocationActivitySubcomponent.class)
public abstract class ActivityBindingModule_LocationActivity {
  private ActivityBindingModule_LocationActivity() {}

  /**
   * Without this entry, injecting LocationActivity fails at runtime because no factory is found
   * for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(LocationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LocationActivitySubcomponent.Factory builder);

  @Subcomponent(modules = LocationModule.class)
  @ActivityScoped
  public interface LocationActivitySubcomponent extends AndroidInjector<LocationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationActivity> {}
  }
}
