/*
 * Supplies a book id String for a MessagesActivity by calling the static
 * MessagesModule.bookId$app_autoaideRelease and rejecting a null result. get() reads the activity
 * from the provider on each call and goes through the static helper, so both paths apply the same
 * null check.
 */
package com.ralvalix.pegasus.ui.messages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagesModule_BookId$app_autoaideReleaseFactory implements Factory<String> {
  private final Provider<MessagesActivity> activityProvider;

  public MessagesModule_BookId$app_autoaideReleaseFactory(Provider<MessagesActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return bookId$app_autoaideRelease(activityProvider.get());
  }

  public static MessagesModule_BookId$app_autoaideReleaseFactory create(Provider<MessagesActivity> activityProvider) {
    return new MessagesModule_BookId$app_autoaideReleaseFactory(activityProvider);
  }

  public static String bookId$app_autoaideRelease(MessagesActivity activity) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null, so no null id leaves this factory.
    return Preconditions.checkNotNull(MessagesModule.bookId$app_autoaideRelease(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
