/*
 * Supplies the Date binding through the static CalendarModule.selectDate method, so unlike the
 * companion variant it holds no module object, only the activity provider. Each get() fetches the
 * activity and makes one call.
 */
package com.ralvalix.pegasus.ui.intercity.calendar;

import dagger.internal.Factory;

import java.util.Date;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalendarModule_SelectDateFactory implements Factory<Date> {
  private final Provider<CalendarActivity> activityProvider;

  public CalendarModule_SelectDateFactory(Provider<CalendarActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Date get() {
    return selectDate(activityProvider.get());
  }

  public static CalendarModule_SelectDateFactory create(
      Provider<CalendarActivity> activityProvider) {
    return new CalendarModule_SelectDateFactory(activityProvider);
  }

  // Gives other Dagger code a way to compute the date from an activity it already holds.
  public static Date selectDate(CalendarActivity activity) {
    return CalendarModule.selectDate(activity);
  }
}
