/*
 * Registers EmergencyActivity with dagger.android: a subcomponent with EmergencyModule and the
 * ActivityScoped scope is declared, and its factory is bound under the EmergencyActivity class
 * key.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.emergency.EmergencyActivity;
import com.ralvalix.pegasus.ui.emergency.EmergencyModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_EmergencyActivity.EmergencyActivitySubcomponent.class)
public abstract class ActivityBindingModule_EmergencyActivity {
  private ActivityBindingModule_EmergencyActivity() {}

  @Binds
  @IntoMap
  @ClassKey(EmergencyActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmergencyActivitySubcomponent.Factory builder);

  /**
   * EmergencyModule differs from EmergencyAddModule, so EmergencyActivity and EmergencyAddActivity
   * are injected from separate subcomponents.
   */
  @Subcomponent(modules = EmergencyModule.class)
  @ActivityScoped
  public interface EmergencyActivitySubcomponent extends AndroidInjector<EmergencyActivity> {
    /**
     * Dagger implements this factory; create receives the EmergencyActivity instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmergencyActivity> {}
  }
}
