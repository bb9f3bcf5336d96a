/*
 * Supplies the book ID String to Dagger by passing the RateDetailActivity from its provider to
 * RateDetailModule's static bookID method. get() delegates to the static helper, which throws a
 * NullPointerException with the quoted message if the module returns null. The module method must
 * therefore never return null.
 */
package com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RateDetailModule_BookID$app_autoaideReleaseFactory implements Factory<String> {
  private final Provider<RateDetailActivity> activityProvider;

  public RateDetailModule_BookID$app_autoaideReleaseFactory(
      Provider<RateDetailActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    // Nothing is cached: each get() fetches the activity again and recomputes the ID.
    return bookID$app_autoaideRelease(activityProvider.get());
  }

  public static RateDetailModule_BookID$app_autoaideReleaseFactory create(
      Provider<RateDetailActivity> activityProvider) {
    return new RateDetailModule_BookID$app_autoaideReleaseFactory(activityProvider);
  }

  public static String bookID$app_autoaideRelease(RateDetailActivity activity) {
    return Preconditions.checkNotNull(RateDetailModule.bookID$app_autoaideRelease(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
