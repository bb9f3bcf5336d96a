/*
 * Provides the enable flag by calling BookUpdateModule.Companion.enable$app_autoaideRelease with
 * the activity taken from the provider on each get(). The companion instance is fixed at
 * construction and shared by every call.
 */
package com.ralvalix.pegasus.ui.book.update;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookUpdateModule_Companion_Enable$app_autoaideReleaseFactory implements Factory<Boolean> {
  private final BookUpdateModule.Companion module;

  private final Provider<BookUpdateActivity> activityProvider;

  public BookUpdateModule_Companion_Enable$app_autoaideReleaseFactory(
      BookUpdateModule.Companion module, Provider<BookUpdateActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    return enable$app_autoaideRelease(module, activityProvider.get());
  }

  public static BookUpdateModule_Companion_Enable$app_autoaideReleaseFactory create(
      BookUpdateModule.Companion module, Provider<BookUpdateActivity> activityProvider) {
    return new BookUpdateModule_Companion_Enable$app_autoaideReleaseFactory(module, activityProvider);
  }

  // Returns a primitive boolean, so no null check is needed. get() boxes it into the Boolean that
  // the Factory<Boolean> contract requires.
  public static boolean enable$app_autoaideRelease(BookUpdateModule.Companion instance,
      BookUpdateActivity activity) {
    return instance.enable$app_autoaideRelease(activity);
  }
}
