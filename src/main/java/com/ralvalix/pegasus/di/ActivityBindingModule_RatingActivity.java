/*
 * Gives RatingActivity its own activity-scoped subcomponent, built from RatingModule. That
 * subcomponent's factory is exposed to the dispatching injector under the RatingActivity class
 * key.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.rating.RatingActivity;
import com.ralvalix.pegasus.ui.rating.RatingModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_RatingActivity.RatingActivitySubcomponent.class)
public abstract class ActivityBindingModule_RatingActivity {
  private ActivityBindingModule_RatingActivity() {}

  @Binds
  @IntoMap
  @ClassKey(RatingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RatingActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent is created for each injected activity, so ActivityScoped bindings in
   * RatingModule are shared only within that one activity.
   */
  @Subcomponent(modules = RatingModule.class)
  @ActivityScoped
  public interface RatingActivitySubcomponent extends AndroidInjector<RatingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RatingActivity> {}
  }
}
