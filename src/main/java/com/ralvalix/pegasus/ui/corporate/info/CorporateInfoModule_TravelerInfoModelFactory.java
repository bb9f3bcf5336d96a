/*
 * Supplies a TravelerInfoResponse by passing the CorporateInfoActivity from its provider to the
 * static CorporateInfoModule.travelerInfoModel. Only the provider is held, and every get() reads
 * it again and delegates, so this class keeps no result between calls.
 */
package com.ralvalix.pegasus.ui.corporate.info;

import com.ralvalix.pegasus.data.network.response.TravelerInfoResponse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CorporateInfoModule_TravelerInfoModelFactory implements Factory<TravelerInfoResponse> {
  private final Provider<CorporateInfoActivity> activityProvider;

  public CorporateInfoModule_TravelerInfoModelFactory(
      Provider<CorporateInfoActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public TravelerInfoResponse get() {
    return travelerInfoModel(activityProvider.get());
  }

  public static CorporateInfoModule_TravelerInfoModelFactory create(
      Provider<CorporateInfoActivity> activityProvider) {
    return new CorporateInfoModule_TravelerInfoModelFactory(activityProvider);
  }

  /**
   * Exposed statically so the activity can be supplied directly, bypassing the provider.
   */
  public static TravelerInfoResponse travelerInfoModel(CorporateInfoActivity activity) {
    return CorporateInfoModule.travelerInfoModel(activity);
  }
}
