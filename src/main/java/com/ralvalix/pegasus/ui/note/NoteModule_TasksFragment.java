/*
 * Dagger module that declares a subcomponent for NoteFragment and registers its factory in a map
 * keyed by NoteFragment.class, which DispatchingAndroidInjector consults when asked to inject a
 * NoteFragment.
 */
package com.ralvalix.pegasus.ui.note;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = NoteModule_TasksFragment.NoteFragmentSubcomponent.class)
public abstract class NoteModule_TasksFragment {
  /**
   * The private constructor keeps the abstract module from being instantiated; Dagger reads only
   * its annotations.
   */
  private NoteModule_TasksFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NoteFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NoteFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface NoteFragmentSubcomponent extends AndroidInjector<NoteFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NoteFragment> {}
  }
}
