/*
 * Makes EmergencyAddActivity injectable: its class keys the dagger.android map entry for the
 * factory of a subcomponent that uses EmergencyAddModule and is ActivityScoped.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.emergency.add.EmergencyAddActivity;
import com.ralvalix.pegasus.ui.emergency.add.EmergencyAddModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_EmergencyAddActivity.EmergencyAddActivitySubcomponent.class)
public abstract class ActivityBindingModule_EmergencyAddActivity {
  private ActivityBindingModule_EmergencyAddActivity() {}

  /**
   * The parameter is typed as this subcomponent's Factory, and Binds exposes it as
   * AndroidInjector.Factory<?> so it fits the shared map's value type.
   */
  @Binds
  @IntoMap
  @ClassKey(EmergencyAddActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmergencyAddActivitySubcomponent.Factory builder);

  @Subcomponent(modules = EmergencyAddModule.class)
  @ActivityScoped
  public interface EmergencyAddActivitySubcomponent extends AndroidInjector<EmergencyAddActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmergencyAddActivity> {}
  }
}
