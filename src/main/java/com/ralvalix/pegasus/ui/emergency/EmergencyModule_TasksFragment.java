/*
 * Lets dagger.android inject EmergencyFragment. The abstract binding puts the subcomponent's
 * factory into the injector map under the EmergencyFragment class key. The subcomponent carries
 * FragmentScoped, so bindings with that scope are shared only within one fragment's injection.
 */
package com.ralvalix.pegasus.ui.emergency;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = EmergencyModule_TasksFragment.EmergencyFragmentSubcomponent.class)
public abstract class EmergencyModule_TasksFragment {
  private EmergencyModule_TasksFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EmergencyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmergencyFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface EmergencyFragmentSubcomponent extends AndroidInjector<EmergencyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmergencyFragment> {}
  }
}
