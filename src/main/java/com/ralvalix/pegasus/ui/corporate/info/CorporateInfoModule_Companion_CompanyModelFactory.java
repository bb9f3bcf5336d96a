/*
 * Supplies the CompanyResponse for CorporateInfoActivity by having the
 * CorporateInfoModule.Companion instance derive it from the activity. The module instance is fixed
 * at construction, while the activity comes from its provider on each get(). Each request
 * therefore re-runs companyModel, and nothing is cached in this class.
 */
package com.ralvalix.pegasus.ui.corporate.info;

import com.ralvalix.pegasus.data.network.response.CompanyResponse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CorporateInfoModule_Companion_CompanyModelFactory implements Factory<CompanyResponse> {
  private final CorporateInfoModule.Companion module;

  private final Provider<CorporateInfoActivity> activityProvider;

  public CorporateInfoModule_Companion_CompanyModelFactory(CorporateInfoModule.Companion module,
      Provider<CorporateInfoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CompanyResponse get() {
    return companyModel(module, activityProvider.get());
  }

  public static CorporateInfoModule_Companion_CompanyModelFactory create(
      CorporateInfoModule.Companion module, Provider<CorporateInfoActivity> activityProvider) {
    return new CorporateInfoModule_Companion_CompanyModelFactory(module, activityProvider);
  }

  public static CompanyResponse companyModel(CorporateInfoModule.Companion instance,
      CorporateInfoActivity activity) {
    // The static form lets callers pass the companion and the activity directly without building a
    // factory.
    return instance.companyModel(activity);
  }
}
