/*
 * Supplies a book id String by asking the held MessagesModule.Companion to derive it from the
 * MessagesActivity that the provider yields, and rejects a null result. get() reads the provider
 * on every call and goes through the static helper, so direct callers of that helper get the same
 * null check.
 */
package com.ralvalix.pegasus.ui.messages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagesModule_Companion_BookId$app_autoaideReleaseFactory implements Factory<String> {
  private final MessagesModule.Companion module;

  private final Provider<MessagesActivity> activityProvider;

  public MessagesModule_Companion_BookId$app_autoaideReleaseFactory(MessagesModule.Companion module,
      Provider<MessagesActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return bookId$app_autoaideRelease(module, activityProvider.get());
  }

  public static MessagesModule_Companion_BookId$app_autoaideReleaseFactory create(MessagesModule.Companion module,
      Provider<MessagesActivity> activityProvider) {
    return new MessagesModule_Companion_BookId$app_autoaideReleaseFactory(module, activityProvider);
  }

  public static String bookId$app_autoaideRelease(MessagesModule.Companion instance, MessagesActivity activity) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // companion returns null, so a missing id fails here at injection time.
    return Preconditions.checkNotNull(instance.bookId$app_autoaideRelease(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
