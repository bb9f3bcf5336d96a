/*
 * Declares a fragment-scoped Dagger subcomponent for TransactionHistoryFragment and puts its
 * factory into the map of AndroidInjector factories under the fragment's class, which is how an
 * injector finds the factory for that fragment.
 */
package com.ralvalix.pegasus.ui.wallet.transaction_history;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = TransactionHistoryModule_TasksFragment.TransactionHistoryFragmentSubcomponent.class)
public abstract class TransactionHistoryModule_TasksFragment {
  /**
   * The private constructor means the module is never instantiated; it only carries binding
   * declarations.
   */
  private TransactionHistoryModule_TasksFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TransactionHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TransactionHistoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface TransactionHistoryFragmentSubcomponent extends AndroidInjector<TransactionHistoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TransactionHistoryFragment> {}
  }
}
