/*
 * Injects the android injector and bus into an existing ListHistoryDeliveryFragment, the same
 * steps the factory runs after construction. The two providers are stored at construction, and
 * each injectMembers call reads one value from each, handing them to the DaggerFragment and
 * AppFragment2 injectors in that order.
 */
package com.ralvalix.pegasus.ui.book.history.delivery;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ListHistoryDeliveryFragment_MembersInjector implements MembersInjector<ListHistoryDeliveryFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public ListHistoryDeliveryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ListHistoryDeliveryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new ListHistoryDeliveryFragment_MembersInjector(androidInjectorProvider, busProvider);
  }

  /**
   * Both members are set through other types' injectors; this class adds no field assignment of
   * its own.
   */
  @Override
  public void injectMembers(ListHistoryDeliveryFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
  }
}
