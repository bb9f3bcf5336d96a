/*
 * Gives MessagesActivity its own activity-scoped subcomponent, built from MessagesModule. That
 * subcomponent's factory is exposed to the dispatching injector under the MessagesActivity class
 * key.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.messages.MessagesActivity;
import com.ralvalix.pegasus.ui.messages.MessagesModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_MessagesAct.MessagesActivitySubcomponent.class)
public abstract class ActivityBindingModule_MessagesAct {
  private ActivityBindingModule_MessagesAct() {}

  @Binds
  @IntoMap
  @ClassKey(MessagesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MessagesActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent is created for each injected activity, so ActivityScoped bindings in
   * MessagesModule are shared only within that one activity.
   */
  @Subcomponent(modules = MessagesModule.class)
  @ActivityScoped
  public interface MessagesActivitySubcomponent extends AndroidInjector<MessagesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MessagesActivity> {}
  }
}
