/*
 * Provides the book id String through an instance of BookUpdateModule.Companion instead of a
 * static module method. The factory holds the companion object and an activity provider. get()
 * pulls the activity and passes both to the static helper, which calls the companion and checks
 * the result.
 */
package com.ralvalix.pegasus.ui.book.update;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookUpdateModule_Companion_BookID$app_autoaideReleaseFactory implements Factory<String> {
  private final BookUpdateModule.Companion module;

  private final Provider<BookUpdateActivity> activityProvider;

  public BookUpdateModule_Companion_BookID$app_autoaideReleaseFactory(
      BookUpdateModule.Companion module, Provider<BookUpdateActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return bookID$app_autoaideRelease(module, activityProvider.get());
  }

  public static BookUpdateModule_Companion_BookID$app_autoaideReleaseFactory create(
      BookUpdateModule.Companion module, Provider<BookUpdateActivity> activityProvider) {
    return new BookUpdateModule_Companion_BookID$app_autoaideReleaseFactory(module, activityProvider);
  }

  public static String bookID$app_autoaideRelease(BookUpdateModule.Companion instance,
      BookUpdateActivity activity) {
    // A null from the companion method fails here with NullPointerException and the given message,
    // rather than reaching the injected field.
    return Preconditions.checkNotNull(instance.bookID$app_autoaideRelease(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
