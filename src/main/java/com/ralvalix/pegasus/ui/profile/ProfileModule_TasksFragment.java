/*
 * Declares the dagger.android subcomponent for ProfileFragment and binds its factory into the
 * class-keyed map, so DispatchingAndroidInjector can inject a ProfileFragment.
 */
package com.ralvalix.pegasus.ui.profile;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ProfileModule_TasksFragment.ProfileFragmentSubcomponent.class)
public abstract class ProfileModule_TasksFragment {
  /**
   * Never instantiated; only the abstract binding and nested subcomponent matter.
   */
  private ProfileModule_TasksFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileFragment> {}
  }
}
