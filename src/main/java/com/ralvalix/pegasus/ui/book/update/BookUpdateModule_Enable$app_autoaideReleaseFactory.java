/*
 * Provides the enable flag by passing the activity from its provider to the static
 * BookUpdateModule.enable$app_autoaideRelease method on each get().
 */
package com.ralvalix.pegasus.ui.book.update;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookUpdateModule_Enable$app_autoaideReleaseFactory implements Factory<Boolean> {
  private final Provider<BookUpdateActivity> activityProvider;

  public BookUpdateModule_Enable$app_autoaideReleaseFactory(
      Provider<BookUpdateActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    return enable$app_autoaideRelease(activityProvider.get());
  }

  public static BookUpdateModule_Enable$app_autoaideReleaseFactory create(
      Provider<BookUpdateActivity> activityProvider) {
    return new BookUpdateModule_Enable$app_autoaideReleaseFactory(activityProvider);
  }

  // The module returns a primitive boolean, so unlike the book id binding there is no null check.
  // get() boxes the result.
  public static boolean enable$app_autoaideRelease(BookUpdateActivity activity) {
    return BookUpdateModule.enable$app_autoaideRelease(activity);
  }
}
