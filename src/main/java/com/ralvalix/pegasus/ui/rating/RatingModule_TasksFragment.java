/*
 * Registers a Dagger subcomponent for injecting RatingFragment. The subcomponent's factory is
 * bound into the map of AndroidInjector factories keyed by RatingFragment.class, so a dispatching
 * Android injector can find it for that fragment type.
 */
package com.ralvalix.pegasus.ui.rating;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RatingModule_TasksFragment.RatingFragmentSubcomponent.class)
public abstract class RatingModule_TasksFragment {

  /**
   * The private constructor keeps this abstract module from being instantiated or subclassed
   * elsewhere.
   */
  private RatingModule_TasksFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RatingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RatingFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface RatingFragmentSubcomponent extends AndroidInjector<RatingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RatingFragment> {
    }
  }
}
