/*
 * Provides an Integer update type by passing the activity from its provider to the static
 * BookUpdateModule.updateType$app_autoaideRelease method each time get() runs.
 */
package com.ralvalix.pegasus.ui.book.update;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookUpdateModule_UpdateType$app_autoaideReleaseFactory implements Factory<Integer> {
  private final Provider<BookUpdateActivity> activityProvider;

  public BookUpdateModule_UpdateType$app_autoaideReleaseFactory(
      Provider<BookUpdateActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    return updateType$app_autoaideRelease(activityProvider.get());
  }

  public static BookUpdateModule_UpdateType$app_autoaideReleaseFactory create(
      Provider<BookUpdateActivity> activityProvider) {
    return new BookUpdateModule_UpdateType$app_autoaideReleaseFactory(activityProvider);
  }

  // The module returns a primitive int, so no null check applies. Boxing into Integer happens only
  // in get().
  public static int updateType$app_autoaideRelease(BookUpdateActivity activity) {
    return BookUpdateModule.updateType$app_autoaideRelease(activity);
  }
}
