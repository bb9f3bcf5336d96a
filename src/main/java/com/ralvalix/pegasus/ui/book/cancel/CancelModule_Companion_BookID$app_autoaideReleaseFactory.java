/*
 * Supplies a non-null book id String from a CancelModule.Companion instance. get() pairs the
 * companion held since construction with a CancelActivity taken from the provider and calls the
 * companion's bookID$app_autoaideRelease. The call goes through that instance, so the module
 * passed to create() must not be null.
 */
package com.ralvalix.pegasus.ui.book.cancel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CancelModule_Companion_BookID$app_autoaideReleaseFactory implements Factory<String> {
  private final CancelModule.Companion module;

  private final Provider<CancelActivity> activityProvider;

  public CancelModule_Companion_BookID$app_autoaideReleaseFactory(CancelModule.Companion module,
      Provider<CancelActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return bookID$app_autoaideRelease(module, activityProvider.get());
  }

  public static CancelModule_Companion_BookID$app_autoaideReleaseFactory create(
      CancelModule.Companion module, Provider<CancelActivity> activityProvider) {
    return new CancelModule_Companion_BookID$app_autoaideReleaseFactory(module, activityProvider);
  }

  public static String bookID$app_autoaideRelease(CancelModule.Companion instance,
      CancelActivity activity) {
    // A null book id stops here with a NullPointerException carrying this message instead of
    // reaching the injected field.
    return Preconditions.checkNotNull(instance.bookID$app_autoaideRelease(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
