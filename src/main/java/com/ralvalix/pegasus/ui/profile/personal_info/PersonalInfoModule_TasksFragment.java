/*
 * Declares a fragment-scoped subcomponent for PersonalInfoFragment and binds its factory into
 * dagger-android's class-keyed injector map, where a dispatching injector looks it up when that
 * fragment is injected.
 */
package com.ralvalix.pegasus.ui.profile.personal_info;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PersonalInfoModule_TasksFragment.PersonalInfoFragmentSubcomponent.class)
public abstract class PersonalInfoModule_TasksFragment {
  /**
   * The module holds only abstract bindings and is never instantiated.
   */
  private PersonalInfoModule_TasksFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PersonalInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PersonalInfoFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface PersonalInfoFragmentSubcomponent extends AndroidInjector<PersonalInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PersonalInfoFragment> {}
  }
}
