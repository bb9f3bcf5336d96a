/*
 * Gives OptionActivity its own activity-scoped subcomponent, built from OptionModule. That
 * subcomponent's factory is exposed to the dispatching injector under the OptionActivity class
 * key.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.trip.option.act.OptionActivity;
import com.ralvalix.pegasus.ui.trip.option.act.OptionModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_OptionAct.OptionActivitySubcomponent.class)
public abstract class ActivityBindingModule_OptionAct {
  private ActivityBindingModule_OptionAct() {}

  @Binds
  @IntoMap
  @ClassKey(OptionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OptionActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent is created for each injected activity, so ActivityScoped bindings in
   * OptionModule are shared only within that one activity.
   */
  @Subcomponent(modules = OptionModule.class)
  @ActivityScoped
  public interface OptionActivitySubcomponent extends AndroidInjector<OptionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OptionActivity> {}
  }
}
