/*
 * Supplies a CompanyResponse by handing the CorporateInfoActivity from its provider to the static
 * CorporateInfoModule.companyModel. It keeps no module instance, only the activity provider, and
 * each get() reads that provider and delegates afresh.
 */
package com.ralvalix.pegasus.ui.corporate.info;

import com.ralvalix.pegasus.data.network.response.CompanyResponse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CorporateInfoModule_CompanyModelFactory implements Factory<CompanyResponse> {
  private final Provider<CorporateInfoActivity> activityProvider;

  public CorporateInfoModule_CompanyModelFactory(
      Provider<CorporateInfoActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CompanyResponse get() {
    return companyModel(activityProvider.get());
  }

  public static CorporateInfoModule_CompanyModelFactory create(
      Provider<CorporateInfoActivity> activityProvider) {
    return new CorporateInfoModule_CompanyModelFactory(activityProvider);
  }

  public static CompanyResponse companyModel(CorporateInfoActivity activity) {
    // Static call on the module class itself, unlike the companion factory, which needs a module
    // instance.
    return CorporateInfoModule.companyModel(activity);
  }
}
