/*
 * Gives ReferActivity its own activity-scoped subcomponent, built from ReferModule. That
 * subcomponent's factory is exposed to the dispatching injector under the ReferActivity class key.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.refer.ReferActivity;
import com.ralvalix.pegasus.ui.refer.ReferModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_ReferActivity.ReferActivitySubcomponent.class)
public abstract class ActivityBindingModule_ReferActivity {
  private ActivityBindingModule_ReferActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ReferActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReferActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent is created for each injected activity, so ActivityScoped bindings in
   * ReferModule are shared only within that one activity.
   */
  @Subcomponent(modules = ReferModule.class)
  @ActivityScoped
  public interface ReferActivitySubcomponent extends AndroidInjector<ReferActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReferActivity> {}
  }
}
