/*
 * Registers member injection for ReceiptActivity through its own subcomponent, which draws
 * bindings from ReceiptModule and the parent graph. The subcomponent's factory goes into a map
 * keyed by class, where a dispatching injector finds it.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.receipt.ReceiptActivity;
import com.ralvalix.pegasus.ui.receipt.ReceiptModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_ReceiptActivity.ReceiptActivitySubcomponent.class)
public abstract class ActivityBindingModule_ReceiptActivity {
  private ActivityBindingModule_ReceiptActivity() {}

  /**
   * Without this entry, injecting ReceiptActivity fails at runtime because no factory is found for
   * its class.
   */
  @Binds
  @IntoMap
  @ClassKey(ReceiptActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReceiptActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ReceiptModule.class)
  @ActivityScoped
  public interface ReceiptActivitySubcomponent extends AndroidInjector<ReceiptActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReceiptActivity> {}
  }
}
