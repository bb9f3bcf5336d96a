/*
 * Registers an injector for AboutActivity with dagger.android: the subcomponent factory is bound
 * into the map keyed by activity class, and the subcomponent built from it injects the activity
 * using AboutModule.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.about.AboutActivity;
import com.ralvalix.pegasus.ui.about.AboutModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_AboutActivity.AboutActivitySubcomponent.class)
public abstract class ActivityBindingModule_AboutActivity {
  private ActivityBindingModule_AboutActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AboutActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AboutActivitySubcomponent.Factory builder);

  /**
   * ActivityScoped objects are created once per subcomponent, and a new subcomponent is made for
   * each injection of an AboutActivity.
   */
  @Subcomponent(modules = AboutModule.class)
  @ActivityScoped
  public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutActivity> {}
  }
}
