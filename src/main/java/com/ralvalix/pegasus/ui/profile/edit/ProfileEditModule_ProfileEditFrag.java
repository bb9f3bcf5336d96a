/*
 * Declares the dagger.android subcomponent for ProfileEditFragment and binds its factory into the
 * class-keyed map that DispatchingAndroidInjector reads when that fragment is injected.
 */
package com.ralvalix.pegasus.ui.profile.edit;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ProfileEditModule_ProfileEditFrag.ProfileEditFragmentSubcomponent.class)
public abstract class ProfileEditModule_ProfileEditFrag {
  /**
   * Never instantiated; the module only carries the abstract binding and the nested subcomponent.
   */
  private ProfileEditModule_ProfileEditFrag() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileEditFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileEditFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface ProfileEditFragmentSubcomponent extends AndroidInjector<ProfileEditFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileEditFragment> {}
  }
}
