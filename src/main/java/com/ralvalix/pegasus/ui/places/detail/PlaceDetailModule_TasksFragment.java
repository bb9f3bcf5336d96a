/*
 * Wires PlaceDetailFragment into dagger.android: the IntoMap entry keys the nested subcomponent's
 * factory by PlaceDetailFragment.class, which is how DispatchingAndroidInjector finds the injector
 * for that fragment.
 */
package com.ralvalix.pegasus.ui.places.detail;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PlaceDetailModule_TasksFragment.PlaceDetailFragmentSubcomponent.class)
public abstract class PlaceDetailModule_TasksFragment {
  private PlaceDetailModule_TasksFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PlaceDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlaceDetailFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent carries the FragmentScoped scope, so bindings with that scope are held once
   * per subcomponent instance.
   */
  @Subcomponent
  @FragmentScoped
  public interface PlaceDetailFragmentSubcomponent extends AndroidInjector<PlaceDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlaceDetailFragment> {}
  }
}
