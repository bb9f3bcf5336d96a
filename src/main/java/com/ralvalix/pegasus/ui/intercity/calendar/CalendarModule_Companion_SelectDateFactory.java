/*
 * Supplies a Date binding by calling selectDate on the CalendarModule.Companion object, passing
 * the CalendarActivity taken from activityProvider. get() fetches the activity on every call, so
 * the date always reflects the activity current for that call. The static selectDate lets other
 * Dagger code call the module method with values it already holds.
 */
package com.ralvalix.pegasus.ui.intercity.calendar;

import dagger.internal.Factory;

import java.util.Date;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalendarModule_Companion_SelectDateFactory implements Factory<Date> {
  private final CalendarModule.Companion module;

  private final Provider<CalendarActivity> activityProvider;

  public CalendarModule_Companion_SelectDateFactory(CalendarModule.Companion module,
      Provider<CalendarActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Date get() {
    return selectDate(module, activityProvider.get());
  }

  public static CalendarModule_Companion_SelectDateFactory create(CalendarModule.Companion module,
      Provider<CalendarActivity> activityProvider) {
    return new CalendarModule_Companion_SelectDateFactory(module, activityProvider);
  }

  // Returns whatever the companion method yields for this activity, unchanged.
  public static Date selectDate(CalendarModule.Companion instance, CalendarActivity activity) {
    return instance.selectDate(activity);
  }
}
