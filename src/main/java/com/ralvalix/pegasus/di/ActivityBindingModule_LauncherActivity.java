/*
 * Registers LauncherActivity with dagger.android: a subcomponent with LauncherModule, scoped
 * ActivityScoped, is declared here and its factory is stored in the injector map under
 * LauncherActivity.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.launch.LauncherActivity;
import com.ralvalix.pegasus.ui.launch.LauncherModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_LauncherActivity.LauncherActivitySubcomponent.class)
public abstract class ActivityBindingModule_LauncherActivity {
  private ActivityBindingModule_LauncherActivity() {}

  /**
   * The Binds method has no body; Dagger supplies the implementation that hands out the
   * subcomponent factory for this key.
   */
  @Binds
  @IntoMap
  @ClassKey(LauncherActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LauncherActivitySubcomponent.Factory builder);

  @Subcomponent(modules = LauncherModule.class)
  @ActivityScoped
  public interface LauncherActivitySubcomponent extends AndroidInjector<LauncherActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LauncherActivity> {}
  }
}
