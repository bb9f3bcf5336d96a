/*
 * Provides the from value as an Integer. On each get() call it fetches the MyBookDetailActivity
 * from activityProvider and asks a stored MyBookDetailModule.Companion instance for the value.
 */
package com.ralvalix.pegasus.ui.book.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBookDetailModule_Companion_From$app_autoaideReleaseFactory implements Factory<Integer> {
  private final MyBookDetailModule.Companion module;

  private final Provider<MyBookDetailActivity> activityProvider;

  public MyBookDetailModule_Companion_From$app_autoaideReleaseFactory(
      MyBookDetailModule.Companion module, Provider<MyBookDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    // The helper returns a primitive int, which is boxed here to satisfy Factory<Integer>. There
    // is no null check as in the book id factories, because an int cannot be null.
    return from$app_autoaideRelease(module, activityProvider.get());
  }

  public static MyBookDetailModule_Companion_From$app_autoaideReleaseFactory create(
      MyBookDetailModule.Companion module, Provider<MyBookDetailActivity> activityProvider) {
    return new MyBookDetailModule_Companion_From$app_autoaideReleaseFactory(module, activityProvider);
  }

  /**
   * Public and static, so other injection code can compute the value without constructing this
   * factory.
   */
  public static int from$app_autoaideRelease(MyBookDetailModule.Companion instance,
      MyBookDetailActivity activity) {
    return instance.from$app_autoaideRelease(activity);
  }
}
