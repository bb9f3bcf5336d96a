/*
 * Gives UpdateActivity its own activity-scoped subcomponent, built from UpdateModule. That
 * subcomponent's factory is exposed to the dispatching injector under the UpdateActivity class
 * key.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.update.UpdateActivity;
import com.ralvalix.pegasus.ui.update.UpdateModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_UpdateActivity.UpdateActivitySubcomponent.class)
public abstract class ActivityBindingModule_UpdateActivity {
  private ActivityBindingModule_UpdateActivity() {}

  @Binds
  @IntoMap
  @ClassKey(UpdateActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpdateActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent is created for each injected activity, so ActivityScoped bindings in
   * UpdateModule are shared only within that one activity.
   */
  @Subcomponent(modules = UpdateModule.class)
  @ActivityScoped
  public interface UpdateActivitySubcomponent extends AndroidInjector<UpdateActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdateActivity> {}
  }
}
