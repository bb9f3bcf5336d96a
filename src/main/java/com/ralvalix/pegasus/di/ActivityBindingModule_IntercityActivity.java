/*
 * Declares injection of IntercityActivity: the factory of an ActivityScoped subcomponent using
 * IntercityModule is bound into the dagger.android map keyed by IntercityActivity.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.intercity.IntercityActivity;
import com.ralvalix.pegasus.ui.intercity.IntercityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_IntercityActivity.IntercityActivitySubcomponent.class)
public abstract class ActivityBindingModule_IntercityActivity {
  private ActivityBindingModule_IntercityActivity() {}

  /**
   * Only this exact class is matched; subclasses or other screens need their own ClassKey entries.
   */
  @Binds
  @IntoMap
  @ClassKey(IntercityActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IntercityActivitySubcomponent.Factory builder);

  @Subcomponent(modules = IntercityModule.class)
  @ActivityScoped
  public interface IntercityActivitySubcomponent extends AndroidInjector<IntercityActivity> {
    /**
     * create takes the IntercityActivity and returns the subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IntercityActivity> {}
  }
}
