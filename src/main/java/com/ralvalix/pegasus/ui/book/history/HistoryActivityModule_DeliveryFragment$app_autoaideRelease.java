/*
 * Lets Dagger's Android injection supply a ListHistoryDeliveryFragment.
 * ListHistoryDeliveryFragmentSubcomponent is declared as a child of the including component, and
 * its Factory is added to the AndroidInjector factory map under the ListHistoryDeliveryFragment
 * class key. A DispatchingAndroidInjector that holds this map finds the factory for that fragment
 * class, builds a fragment-scoped subcomponent, and uses it to inject the fragment.
 */
package com.ralvalix.pegasus.ui.book.history;

import com.ralvalix.pegasus.ui.book.history.delivery.ListHistoryDeliveryFragment;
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
            HistoryActivityModule_DeliveryFragment$app_autoaideRelease.ListHistoryDeliveryFragmentSubcomponent.class
        }
)
public abstract class HistoryActivityModule_DeliveryFragment$app_autoaideRelease {
  // Private, so the abstract module is never instantiated. It exists only for its binding
  // declaration.
  private HistoryActivityModule_DeliveryFragment$app_autoaideRelease() {}

  @Binds
  @IntoMap
  @ClassKey(ListHistoryDeliveryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListHistoryDeliveryFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface ListHistoryDeliveryFragmentSubcomponent extends AndroidInjector<ListHistoryDeliveryFragment>{

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ListHistoryDeliveryFragment> {}
  }
}
