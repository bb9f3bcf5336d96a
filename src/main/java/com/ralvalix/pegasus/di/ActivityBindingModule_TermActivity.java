/*
 * Gives TermActivity its own activity-scoped subcomponent, built from TermModule. That
 * subcomponent's factory is exposed to the dispatching injector under the TermActivity class key.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.term.TermActivity;
import com.ralvalix.pegasus.ui.term.TermModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_TermActivity.TermActivitySubcomponent.class)
public abstract class ActivityBindingModule_TermActivity {
  private ActivityBindingModule_TermActivity() {}

  @Binds
  @IntoMap
  @ClassKey(TermActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TermActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent is created for each injected activity, so ActivityScoped bindings in
   * TermModule are shared only within that one activity.
   */
  @Subcomponent(modules = TermModule.class)
  @ActivityScoped
  public interface TermActivitySubcomponent extends AndroidInjector<TermActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TermActivity> {}
  }
}
