/*
 * Supplies the book ID String to Dagger by calling bookID on a held RateDetailModule.Companion
 * instance, passing the activity from its provider. The companion is fixed at construction, while
 * the activity is fetched on each get(). A null result from the companion method triggers a
 * NullPointerException with the quoted message.
 */
package com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RateDetailModule_Companion_BookID$app_autoaideReleaseFactory implements Factory<String> {
  private final Provider<RateDetailActivity> activityProvider;

  /**
   * Stored once and reused for every get(); neither the constructor nor create() checks it, so a
   * null module fails only when get() runs.
   */
  private final RateDetailModule.Companion module;

  public RateDetailModule_Companion_BookID$app_autoaideReleaseFactory(
      RateDetailModule.Companion module, Provider<RateDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return bookID$app_autoaideRelease(module, activityProvider.get());
  }

  public static RateDetailModule_Companion_BookID$app_autoaideReleaseFactory create(
      RateDetailModule.Companion module, Provider<RateDetailActivity> activityProvider) {
    return new RateDetailModule_Companion_BookID$app_autoaideReleaseFactory(module, activityProvider);
  }

  public static String bookID$app_autoaideRelease(RateDetailModule.Companion instance,
      RateDetailActivity activity) {
    return Preconditions.checkNotNull(instance.bookID$app_autoaideRelease(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
