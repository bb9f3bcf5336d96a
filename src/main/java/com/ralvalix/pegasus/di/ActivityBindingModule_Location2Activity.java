/*
 * Registers Location2Activity with dagger.android by declaring an ActivityScoped subcomponent on
 * Location2Module and binding its factory into the injector map under the Location2Activity class.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.location2.Location2Activity;
import com.ralvalix.pegasus.ui.location2.Location2Module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_Location2Activity.Location2ActivitySubcomponent.class)
public abstract class ActivityBindingModule_Location2Activity {
  private ActivityBindingModule_Location2Activity() {}

  @Binds
  @IntoMap
  @ClassKey(Location2Activity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(Location2ActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent is built per injection, so objects scoped to it are shared only within that
   * one Location2Activity injection.
   */
  @Subcomponent(modules = Location2Module.class)
  @ActivityScoped
  public interface Location2ActivitySubcomponent extends AndroidInjector<Location2Activity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<Location2Activity> {}
  }
}
