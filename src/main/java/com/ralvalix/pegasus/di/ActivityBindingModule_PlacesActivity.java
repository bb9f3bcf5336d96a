/*
 * Gives PlacesActivity its own activity-scoped subcomponent, built from PlacesModule. That
 * subcomponent's factory is exposed to the dispatching injector under the PlacesActivity class
 * key.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.places.PlacesActivity;
import com.ralvalix.pegasus.ui.places.PlacesModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_PlacesActivity.PlacesActivitySubcomponent.class)
public abstract class ActivityBindingModule_PlacesActivity {
  private ActivityBindingModule_PlacesActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PlacesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlacesActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent is created for each injected activity, so ActivityScoped bindings in
   * PlacesModule are shared only within that one activity.
   */
  @Subcomponent(modules = PlacesModule.class)
  @ActivityScoped
  public interface PlacesActivitySubcomponent extends AndroidInjector<PlacesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlacesActivity> {}
  }
}
