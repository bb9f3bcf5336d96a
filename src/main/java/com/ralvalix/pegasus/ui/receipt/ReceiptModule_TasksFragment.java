/*
 * Declares a fragment-scoped subcomponent for ReceiptFragment and binds its factory into
 * dagger-android's class-keyed injector map, so the dispatching injector can find it when that
 * fragment is injected.
 */
package com.ralvalix.pegasus.ui.receipt;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ReceiptModule_TasksFragment.ReceiptFragmentSubcomponent.class)
public abstract class ReceiptModule_TasksFragment {
  /**
   * Holds only abstract bindings and is never instantiated.
   */
  private ReceiptModule_TasksFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ReceiptFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReceiptFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface ReceiptFragmentSubcomponent extends AndroidInjector<ReceiptFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReceiptFragment> {}
  }
}
