/*
 * Injects the fields of a CalendarFragment that already exists, following the same steps as
 * CalendarFragment_Factory.get but without constructing the fragment. The dispatching injector and
 * the bus are set through the DaggerFragment and AppFragment2 injectors, and selectDate through
 * this class's own static setter. The three providers are stored once and queried on every
 * injectMembers call.
 */
package com.ralvalix.pegasus.ui.intercity.calendar;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Date;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalendarFragment_MembersInjector implements MembersInjector<CalendarFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<Date> selectDateProvider;

  public CalendarFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<Date> selectDateProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.selectDateProvider = selectDateProvider;
  }

  public static MembersInjector<CalendarFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<Date> selectDateProvider) {
    return new CalendarFragment_MembersInjector(androidInjectorProvider, busProvider, selectDateProvider);
  }

  // Base-class fields are set before selectDate. Running this twice on one fragment overwrites
  // every field with new provider results.
  @Override
  public void injectMembers(CalendarFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    injectSelectDate(instance, selectDateProvider.get());
  }

  // Static, so CalendarFragment_Factory can call it without an injector instance. It stores the
  // Date reference as given, null included. Because Date is mutable, later changes made through
  // another holder of the same object show up in this field.
  public static void injectSelectDate(CalendarFragment instance, Date selectDate) {
    instance.selectDate = selectDate;
  }
}
