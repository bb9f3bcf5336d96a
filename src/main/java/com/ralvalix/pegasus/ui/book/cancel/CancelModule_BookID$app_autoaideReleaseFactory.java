/*
 * Supplies a non-null book id String as a Dagger Factory: get() takes a CancelActivity from its
 * provider and passes it to the static CancelModule.bookID$app_autoaideRelease.
 */
package com.ralvalix.pegasus.ui.book.cancel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CancelModule_BookID$app_autoaideReleaseFactory implements Factory<String> {
  private final Provider<CancelActivity> activityProvider;

  public CancelModule_BookID$app_autoaideReleaseFactory(
      Provider<CancelActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return bookID$app_autoaideRelease(activityProvider.get());
  }

  public static CancelModule_BookID$app_autoaideReleaseFactory create(
      Provider<CancelActivity> activityProvider) {
    return new CancelModule_BookID$app_autoaideReleaseFactory(activityProvider);
  }

  public static String bookID$app_autoaideRelease(CancelActivity activity) {
    // checkNotNull passes a non-null result through unchanged and throws a NullPointerException
    // carrying this message if the module method returns null.
    return Preconditions.checkNotNull(CancelModule.bookID$app_autoaideRelease(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
