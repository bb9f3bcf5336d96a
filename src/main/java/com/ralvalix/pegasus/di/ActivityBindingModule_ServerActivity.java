/*
 * Gives ServerActivity its own activity-scoped subcomponent, built from the ServerModule imported
 * here. That subcomponent's factory is exposed to the dispatching injector under the
 * ServerActivity class key.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.driver.ui.server.ServerModule;
import com.ralvalix.pegasus.ui.server.ServerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_ServerActivity.ServerActivitySubcomponent.class)
public abstract class ActivityBindingModule_ServerActivity {
  private ActivityBindingModule_ServerActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ServerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ServerActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent is created for each injected activity, so ActivityScoped bindings in
   * ServerModule are shared only within that one activity.
   */
  @Subcomponent(modules = ServerModule.class)
  @ActivityScoped
  public interface ServerActivitySubcomponent extends AndroidInjector<ServerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ServerActivity> {}
  }
}
