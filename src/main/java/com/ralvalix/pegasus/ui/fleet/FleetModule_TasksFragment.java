/*
 * Lets dagger.android inject FleetFragment. The map binding registers the subcomponent's factory
 * under the FleetFragment class key. The FragmentScoped subcomponent gives each injected fragment
 * its own holder for scoped bindings.
 */
package com.ralvalix.pegasus.ui.fleet;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FleetModule_TasksFragment.FleetFragmentSubcomponent.class)
public abstract class FleetModule_TasksFragment {
  private FleetModule_TasksFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FleetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FleetFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface FleetFragmentSubcomponent extends AndroidInjector<FleetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FleetFragment> {}
  }
}
