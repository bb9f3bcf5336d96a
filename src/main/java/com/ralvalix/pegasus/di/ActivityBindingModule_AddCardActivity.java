/*
 * Registers AddCardActivity with dagger.android: the activity class is the map key, and its value
 * is the factory of a subcomponent that injects the activity with bindings from AddCardModule.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.card.AddCardActivity;
import com.ralvalix.pegasus.ui.card.AddCardModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_AddCardActivity.AddCardActivitySubcomponent.class)
public abstract class ActivityBindingModule_AddCardActivity {
  private ActivityBindingModule_AddCardActivity() {}

  /**
   * Binds only aliases the subcomponent factory; another entry with the same class key would be a
   * duplicate map key, which Dagger rejects.
   */
  @Binds
  @IntoMap
  @ClassKey(AddCardActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddCardActivitySubcomponent.Factory builder);

  @Subcomponent(modules = AddCardModule.class)
  @ActivityScoped
  public interface AddCardActivitySubcomponent extends AndroidInjector<AddCardActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddCardActivity> {}
  }
}
