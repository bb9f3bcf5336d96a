/*
 * Gives NoteActivity its own activity-scoped subcomponent, built from NoteModule. That
 * subcomponent's factory is exposed to the dispatching injector under the NoteActivity class key.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.note.NoteActivity;
import com.ralvalix.pegasus.ui.note.NoteModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_NoteActivity.NoteActivitySubcomponent.class)
public abstract class ActivityBindingModule_NoteActivity {
  private ActivityBindingModule_NoteActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NoteActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NoteActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent is created for each injected activity, so ActivityScoped bindings in
   * NoteModule are shared only within that one activity.
   */
  @Subcomponent(modules = NoteModule.class)
  @ActivityScoped
  public interface NoteActivitySubcomponent extends AndroidInjector<NoteActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NoteActivity> {}
  }
}
