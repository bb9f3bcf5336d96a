/*
 * Builds a ready CalendarFragment for Dagger. get() makes a bare instance with the no-argument
 * constructor. It then sets the same three fields as CalendarFragment_MembersInjector, using that
 * class's static injectSelectDate and the base fragment injectors. The three providers are queried
 * again on every get(), so each call returns a new fragment.
 */
package com.ralvalix.pegasus.ui.intercity.calendar;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import java.util.Date;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalendarFragment_Factory implements Factory<CalendarFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<Date> selectDateProvider;

  public CalendarFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<Date> selectDateProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.selectDateProvider = selectDateProvider;
  }

  // Injection happens after construction, so the injected fields are not yet set while the
  // fragment's constructor runs.
  @Override
  public CalendarFragment get() {
    CalendarFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // selectDateProvider is asked again on each call. Under an unscoped binding, two fragments
    // built at different times can therefore hold different Date objects.
    CalendarFragment_MembersInjector.injectSelectDate(instance, selectDateProvider.get());
    return instance;
  }

  public static CalendarFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<Date> selectDateProvider) {
    return new CalendarFragment_Factory(androidInjectorProvider, busProvider, selectDateProvider);
  }

  // Returns an uninjected fragment; its fields stay unset until something injects them.
  public static CalendarFragment newInstance() {
    return new CalendarFragment();
  }
}
