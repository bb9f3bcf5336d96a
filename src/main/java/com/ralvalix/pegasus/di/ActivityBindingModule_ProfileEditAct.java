/*
 * Registers member injection for ProfileEditActivity through its own subcomponent, which draws
 * bindings from ProfileEditModule and the parent graph. The subcomponent's factory goes into a map
 * keyed by class, where a dispatching injector finds it.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditActivity;
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_ProfileEditAct.ProfileEditActivitySubcomponent.class)
public abstract class ActivityBindingModule_ProfileEditAct {
  private ActivityBindingModule_ProfileEditAct() {}

  /**
   * Without this entry, injecting ProfileEditActivity fails at runtime because no factory is found
   * for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileEditActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileEditActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ProfileEditModule.class)
  @ActivityScoped
  public interface ProfileEditActivitySubcomponent extends AndroidInjector<ProfileEditActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileEditActivity> {}
  }
}
