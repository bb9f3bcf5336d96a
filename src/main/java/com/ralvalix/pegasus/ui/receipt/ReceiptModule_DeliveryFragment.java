/*
 * Registers a factory for a fragment-scoped subcomponent that injects HistoryDeliveryFragment. The
 * Binds IntoMap method puts that subcomponent's Factory into the map of AndroidInjector factories
 * keyed by HistoryDeliveryFragment.class, which a DispatchingAndroidInjector looks up when the
 * fragment asks to be injected.
 */
package com.ralvalix.pegasus.ui.receipt;

import com.ralvalix.pegasus.ui.receipt.delivery.HistoryDeliveryFragment;
import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ReceiptModule_DeliveryFragment.HistoryDeliveryFragmentSubcomponent.class
)
public abstract class ReceiptModule_DeliveryFragment {
  /**
   * The private constructor blocks instantiation; the class only carries binding declarations.
   */
  private ReceiptModule_DeliveryFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HistoryDeliveryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HistoryDeliveryFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface HistoryDeliveryFragmentSubcomponent extends AndroidInjector<HistoryDeliveryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HistoryDeliveryFragment> {}
  }
}
