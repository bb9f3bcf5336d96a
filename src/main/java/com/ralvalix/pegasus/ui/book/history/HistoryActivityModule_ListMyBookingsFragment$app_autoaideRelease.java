/*
 * Connects ListHistoryIntercityFragment to Dagger's Android injection. The module lists
 * ListHistoryIntercityFragmentSubcomponent as a subcomponent and binds its Factory into the
 * AndroidInjector factory map under the ListHistoryIntercityFragment class key. When that fragment
 * is injected through a DispatchingAndroidInjector, this entry produces a fragment-scoped
 * subcomponent, and the subcomponent fills the fragment's members.
 */
package com.ralvalix.pegasus.ui.book.history;

import com.ralvalix.pegasus.ui.book.history.intercity.ListHistoryIntercityFragment;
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
            HistoryActivityModule_ListMyBookingsFragment$app_autoaideRelease.ListHistoryIntercityFragmentSubcomponent.class
        }
)
public abstract class HistoryActivityModule_ListMyBookingsFragment$app_autoaideRelease {
  // Private constructor so the abstract module class cannot be instantiated.
  private HistoryActivityModule_ListMyBookingsFragment$app_autoaideRelease() {}

  @Binds
  @IntoMap
  @ClassKey(ListHistoryIntercityFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListHistoryIntercityFragmentSubcomponent.Factory builder);

  // Bindings marked FragmentScoped within this subcomponent are shared for one injected fragment,
  // not across fragments.
  @FragmentScoped
  @Subcomponent
  public interface ListHistoryIntercityFragmentSubcomponent extends AndroidInjector<ListHistoryIntercityFragment>{

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ListHistoryIntercityFragment> {}
  }
}
