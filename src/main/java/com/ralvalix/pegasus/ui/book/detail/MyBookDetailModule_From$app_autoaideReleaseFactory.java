/*
 * Supplies the from value as an Integer. On each get() call it passes the MyBookDetailActivity
 * from activityProvider to the static MyBookDetailModule.from$app_autoaideRelease, and nothing is
 * cached.
 */
package com.ralvalix.pegasus.ui.book.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBookDetailModule_From$app_autoaideReleaseFactory implements Factory<Integer> {
  private final Provider<MyBookDetailActivity> activityProvider;

  public MyBookDetailModule_From$app_autoaideReleaseFactory(
      Provider<MyBookDetailActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    // The int result is boxed into an Integer, and a primitive needs no null check.
    return from$app_autoaideRelease(activityProvider.get());
  }

  public static MyBookDetailModule_From$app_autoaideReleaseFactory create(
      Provider<MyBookDetailActivity> activityProvider) {
    return new MyBookDetailModule_From$app_autoaideReleaseFactory(activityProvider);
  }

  public static int from$app_autoaideRelease(MyBookDetailActivity activity) {
    return MyBookDetailModule.from$app_autoaideRelease(activity);
  }
}
