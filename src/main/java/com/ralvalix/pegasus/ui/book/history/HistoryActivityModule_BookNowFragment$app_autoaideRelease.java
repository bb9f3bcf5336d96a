/*
 * Registers how Dagger's Android injection reaches a ListHistoryCityFragment. The module declares
 * ListHistoryCityFragmentSubcomponent as a child subcomponent and binds that subcomponent's
 * Factory into the map of AndroidInjector factories under the ListHistoryCityFragment class key.
 * When a DispatchingAndroidInjector is asked to inject such a fragment, it looks up this entry,
 * creates the fragment-scoped subcomponent through the factory, and injects the fragment with it.
 */
package com.ralvalix.pegasus.ui.book.history;

import com.ralvalix.pegasus.ui.book.history.city.ListHistoryCityFragment;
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
            HistoryActivityModule_BookNowFragment$app_autoaideRelease.ListHistoryCityFragmentSubcomponent.class
        }
)
public abstract class HistoryActivityModule_BookNowFragment$app_autoaideRelease {
  // The private constructor stops anyone from instantiating the module. Dagger only reads its
  // abstract binding.
  private HistoryActivityModule_BookNowFragment$app_autoaideRelease() {}

  @Binds
  @IntoMap
  @ClassKey(ListHistoryCityFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListHistoryCityFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface ListHistoryCityFragmentSubcomponent extends AndroidInjector<ListHistoryCityFragment>{

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ListHistoryCityFragment> {}
  }
}
