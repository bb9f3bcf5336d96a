/*
 * Registers member injection for PersonalInfoActivity through its own subcomponent, which draws
 * bindings from PersonalInfoModule and the parent graph. The subcomponent's factory goes into a
 * map keyed by class, where a dispatching injector finds it.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoActivity;
import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_PersonalInfoActivity.PersonalInfoActivitySubcomponent.class)
public abstract class ActivityBindingModule_PersonalInfoActivity {
  private ActivityBindingModule_PersonalInfoActivity() {}

  /**
   * Without this entry, injecting PersonalInfoActivity fails at runtime because no factory is
   * found for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(PersonalInfoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PersonalInfoActivitySubcomponent.Factory builder);

  @Subcomponent(modules = PersonalInfoModule.class)
  @ActivityScoped
  public interface PersonalInfoActivitySubcomponent extends AndroidInjector<PersonalInfoActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PersonalInfoActivity> {}
  }
}
