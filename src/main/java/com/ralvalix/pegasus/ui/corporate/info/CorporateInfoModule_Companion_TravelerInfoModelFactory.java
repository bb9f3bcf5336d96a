/*
 * Supplies the TravelerInfoResponse for CorporateInfoActivity by calling travelerInfoModel on the
 * stored CorporateInfoModule.Companion with the activity from the provider. It mirrors the
 * companion company-model factory for the same activity, differing only in the companion method it
 * calls and the response type it yields. Each get() delegates again, with no caching.
 */
package com.ralvalix.pegasus.ui.corporate.info;

import com.ralvalix.pegasus.data.network.response.TravelerInfoResponse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CorporateInfoModule_Companion_TravelerInfoModelFactory implements Factory<TravelerInfoResponse> {
  private final CorporateInfoModule.Companion module;

  private final Provider<CorporateInfoActivity> activityProvider;

  public CorporateInfoModule_Companion_TravelerInfoModelFactory(
      CorporateInfoModule.Companion module, Provider<CorporateInfoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public TravelerInfoResponse get() {
    // Resolving the activity here rather than in the constructor means the factory can exist
    // before the activity does.
    return travelerInfoModel(module, activityProvider.get());
  }

  public static CorporateInfoModule_Companion_TravelerInfoModelFactory create(
      CorporateInfoModule.Companion module, Provider<CorporateInfoActivity> activityProvider) {
    return new CorporateInfoModule_Companion_TravelerInfoModelFactory(module, activityProvider);
  }

  public static TravelerInfoResponse travelerInfoModel(CorporateInfoModule.Companion instance,
      CorporateInfoActivity activity) {
    return instance.travelerInfoModel(activity);
  }
}
