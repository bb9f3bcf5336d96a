/*
 * Registers member injection for PlaceDetailActivity through its own subcomponent, which draws
 * bindings from PlaceDetailModule and the parent graph. The subcomponent's factory goes into a map
 * keyed by class, where a dispatching injector finds it.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailActivity;
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_PlaceDetaiActivity.PlaceDetailActivitySubcomponent.class)
public abstract class ActivityBindingModule_PlaceDetaiActivity {
  private ActivityBindingModule_PlaceDetaiActivity() {}

  /**
   * Without this entry, injecting PlaceDetailActivity fails at runtime because no factory is found
   * for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(PlaceDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlaceDetailActivitySubcomponent.Factory builder);

  @Subcomponent(modules = PlaceDetailModule.class)
  @ActivityScoped
  public interface PlaceDetailActivitySubcomponent extends AndroidInjector<PlaceDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlaceDetailActivity> {}
  }
}
