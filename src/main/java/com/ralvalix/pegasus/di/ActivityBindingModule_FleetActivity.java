/*
 * Registers FleetActivity with dagger.android by binding the factory of a FleetModule subcomponent
 * into the injector map under the FleetActivity class.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.fleet.FleetActivity;
import com.ralvalix.pegasus.ui.fleet.FleetModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_FleetActivity.FleetActivitySubcomponent.class)
public abstract class ActivityBindingModule_FleetActivity {
  /**
   * Private constructor; the class only carries annotations for Dagger.
   */
  private ActivityBindingModule_FleetActivity() {}

  @Binds
  @IntoMap
  @ClassKey(FleetActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FleetActivitySubcomponent.Factory builder);

  /**
   * ActivityScoped bindings from FleetModule exist once per subcomponent, which is created anew
   * for each injected FleetActivity.
   */
  @Subcomponent(modules = FleetModule.class)
  @ActivityScoped
  public interface FleetActivitySubcomponent extends AndroidInjector<FleetActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FleetActivity> {}
  }
}
