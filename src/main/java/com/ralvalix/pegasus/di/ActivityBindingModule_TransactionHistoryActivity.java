/*
 * Registers member injection for TransactionHistoryActivity through its own subcomponent, which
 * draws bindings from TransactionHistoryModule and the parent graph. The subcomponent's factory
 * goes into a map keyed by class, where a dispatching injector finds it.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.wallet.transaction_history.TransactionHistoryActivity;
import com.ralvalix.pegasus.ui.wallet.transaction_history.TransactionHistoryModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_TransactionHistoryActivity.TransactionHistoryActivitySubcomponent.class)
public abstract class ActivityBindingModule_TransactionHistoryActivity {
  private ActivityBindingModule_TransactionHistoryActivity() {}

  /**
   * Without this entry, injecting TransactionHistoryActivity fails at runtime because no factory
   * is found for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(TransactionHistoryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TransactionHistoryActivitySubcomponent.Factory builder);

  @Subcomponent(modules = TransactionHistoryModule.class)
  @ActivityScoped
  public interface TransactionHistoryActivitySubcomponent extends AndroidInjector<TransactionHistoryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TransactionHistoryActivity> {}
  }
}
