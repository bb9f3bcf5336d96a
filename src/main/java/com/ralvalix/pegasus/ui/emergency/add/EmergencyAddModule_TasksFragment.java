/*
 * Lets dagger.android inject EmergencyAddFragment. The binding adds the fragment subcomponent's
 * factory to the injector map, keyed by EmergencyAddFragment.class. Because the subcomponent is
 * FragmentScoped, bindings with that scope are shared within one fragment's injection only.
 */
package com.ralvalix.pegasus.ui.emergency.add;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = EmergencyAddModule_TasksFragment.EmergencyAddFragmentSubcomponent.class)
public abstract class EmergencyAddModule_TasksFragment {
  private EmergencyAddModule_TasksFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EmergencyAddFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmergencyAddFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface EmergencyAddFragmentSubcomponent extends AndroidInjector<EmergencyAddFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmergencyAddFragment> {}
  }
}
