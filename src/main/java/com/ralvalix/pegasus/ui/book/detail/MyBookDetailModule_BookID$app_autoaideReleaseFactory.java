/*
 * Supplies the book id String by passing the MyBookDetailActivity from activityProvider to the
 * static MyBookDetailModule.bookID$app_autoaideRelease. Each get() fetches the activity again and
 * calls the module method again, so no value is cached.
 */
package com.ralvalix.pegasus.ui.book.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyBookDetailModule_BookID$app_autoaideReleaseFactory implements Factory<String> {
  private final Provider<MyBookDetailActivity> activityProvider;

  public MyBookDetailModule_BookID$app_autoaideReleaseFactory(
      Provider<MyBookDetailActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return bookID$app_autoaideRelease(activityProvider.get());
  }

  public static MyBookDetailModule_BookID$app_autoaideReleaseFactory create(
      Provider<MyBookDetailActivity> activityProvider) {
    return new MyBookDetailModule_BookID$app_autoaideReleaseFactory(activityProvider);
  }

  public static String bookID$app_autoaideRelease(MyBookDetailActivity activity) {
    // Preconditions.checkNotNull turns a null result into a NullPointerException with this message
    // right here, so a null book id never reaches a bookId field.
    return Preconditions.checkNotNull(MyBookDetailModule.bookID$app_autoaideRelease(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
