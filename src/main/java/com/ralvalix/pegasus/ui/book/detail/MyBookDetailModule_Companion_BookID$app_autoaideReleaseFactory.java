/*
 * Performs the same book id lookup as MyBookDetailModule_BookID$app_autoaideReleaseFactory, but
 * calls the method on a MyBookDetailModule.Companion instance rather than a static method. get()
 * fetches the activity from activityProvider on every call and passes it, together with the stored
 * companion, to the static helper.
 */
package com.ralvalix.pegasus.ui.book.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyBookDetailModule_Companion_BookID$app_autoaideReleaseFactory implements Factory<String> {
  /**
   * The companion instance is stored once at construction and reused by every get().
   */
  private final MyBookDetailModule.Companion module;

  private final Provider<MyBookDetailActivity> activityProvider;

  public MyBookDetailModule_Companion_BookID$app_autoaideReleaseFactory(
      MyBookDetailModule.Companion module, Provider<MyBookDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return bookID$app_autoaideRelease(module, activityProvider.get());
  }

  public static MyBookDetailModule_Companion_BookID$app_autoaideReleaseFactory create(
      MyBookDetailModule.Companion module, Provider<MyBookDetailActivity> activityProvider) {
    return new MyBookDetailModule_Companion_BookID$app_autoaideReleaseFactory(module, activityProvider);
  }

  public static String bookID$app_autoaideRelease(MyBookDetailModule.Companion instance,
      MyBookDetailActivity activity) {
    // A null from the companion method throws NullPointerException with this message, so consumers
    // never receive a null book id.
    return Preconditions.checkNotNull(instance.bookID$app_autoaideRelease(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
