/*
 * Registers a factory under CancelFragment's class in the map of dagger.android injector
 * factories, so a lookup by that class produces the nested FragmentScoped subcomponent that
 * injects the fragment; scoped bindings inside it last only as long as that subcomponent.
 */
package com.ralvalix.pegasus.ui.book.cancel;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CancelModule_TasksFragment.CancelFragmentSubcomponent.class)
public abstract class CancelModule_TasksFragment {
  private CancelModule_TasksFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CancelFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CancelFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface CancelFragmentSubcomponent extends AndroidInjector<CancelFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CancelFragment> {}
  }
}
