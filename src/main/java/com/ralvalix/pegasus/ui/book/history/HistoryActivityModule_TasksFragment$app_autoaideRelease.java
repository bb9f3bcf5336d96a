/*
 * Makes HistoryActivityFragment injectable through Dagger's Android injection. The module declares
 * HistoryActivityFragmentSubcomponent and binds its Factory into the AndroidInjector factory map
 * under the HistoryActivityFragment class key. A DispatchingAndroidInjector looks up that key to
 * create a fragment-scoped subcomponent, which then injects the fragment.
 */
package com.ralvalix.pegasus.ui.book.history;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is declaring the sub-components
 */
@dagger.Module(
        subcomponents = {
            HistoryActivityModule_TasksFragment$app_autoaideRelease.HistoryActivityFragmentSubcomponent.class
        }
)
public abstract class HistoryActivityModule_TasksFragment$app_autoaideRelease {
  // Private, so the module is never instantiated. Dagger reads only its abstract binding.
  private HistoryActivityModule_TasksFragment$app_autoaideRelease() {}

  @Binds
  @IntoMap
  @ClassKey(HistoryActivityFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HistoryActivityFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface HistoryActivityFragmentSubcomponent extends AndroidInjector<HistoryActivityFragment>{

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<HistoryActivityFragment> {}
  }
}
