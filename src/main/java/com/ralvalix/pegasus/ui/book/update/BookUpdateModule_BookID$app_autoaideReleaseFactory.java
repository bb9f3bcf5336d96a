/*
 * Provides the book id String by calling the static BookUpdateModule.bookID$app_autoaideRelease
 * method with the current BookUpdateActivity. Each get() fetches the activity from its provider
 * and delegates to the static helper, which rejects a null result.
 */
package com.ralvalix.pegasus.ui.book.update;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookUpdateModule_BookID$app_autoaideReleaseFactory implements Factory<String> {
  private final Provider<BookUpdateActivity> activityProvider;

  public BookUpdateModule_BookID$app_autoaideReleaseFactory(
      Provider<BookUpdateActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return bookID$app_autoaideRelease(activityProvider.get());
  }

  public static BookUpdateModule_BookID$app_autoaideReleaseFactory create(
      Provider<BookUpdateActivity> activityProvider) {
    return new BookUpdateModule_BookID$app_autoaideReleaseFactory(activityProvider);
  }

  public static String bookID$app_autoaideRelease(BookUpdateActivity activity) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null, so this binding never yields null.
    return Preconditions.checkNotNull(BookUpdateModule.bookID$app_autoaideRelease(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
