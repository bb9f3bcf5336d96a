/*
 * Provides an Integer update type by asking BookUpdateModule.Companion, using the current
 * BookUpdateActivity. The companion is supplied once to create and then reused, while the activity
 * comes from its provider on every get().
 */
package com.ralvalix.pegasus.ui.book.update;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookUpdateModule_Companion_UpdateType$app_autoaideReleaseFactory implements Factory<Integer> {
  private final BookUpdateModule.Companion module;

  private final Provider<BookUpdateActivity> activityProvider;

  public BookUpdateModule_Companion_UpdateType$app_autoaideReleaseFactory(
      BookUpdateModule.Companion module, Provider<BookUpdateActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    return updateType$app_autoaideRelease(module, activityProvider.get());
  }

  public static BookUpdateModule_Companion_UpdateType$app_autoaideReleaseFactory create(
      BookUpdateModule.Companion module, Provider<BookUpdateActivity> activityProvider) {
    return new BookUpdateModule_Companion_UpdateType$app_autoaideReleaseFactory(module, activityProvider);
  }

  // This method is static, so callers holding a companion and an activity can get the value
  // without a factory. The int result needs no null check and is boxed in get().
  public static int updateType$app_autoaideRelease(BookUpdateModule.Companion instance,
      BookUpdateActivity activity) {
    return instance.updateType$app_autoaideRelease(activity);
  }
}
