/*
 * Fills the fields of a CorporateInfoFragment that already exists: the android injector and bus
 * inherited from the DaggerFragment and AppFragment2 layers, then the fragment's own
 * CompanyResponse and TravelerInfoResponse. Its two static setters are also called by
 * CorporateInfoFragment_Factory, so they are the single place where those two fields are written
 * during injection. Each provider is read once per injectMembers call.
 */
package com.ralvalix.pegasus.ui.corporate.info;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.network.response.CompanyResponse;
import com.ralvalix.pegasus.data.network.response.TravelerInfoResponse;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CorporateInfoFragment_MembersInjector implements MembersInjector<CorporateInfoFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  /**
   * Read once per injectMembers call; the response is not stored in this class.
   */
  private final Provider<CompanyResponse> companyModelProvider;

  private final Provider<TravelerInfoResponse> travelerInfoModelProvider;

  public CorporateInfoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<CompanyResponse> companyModelProvider,
      Provider<TravelerInfoResponse> travelerInfoModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.companyModelProvider = companyModelProvider;
    this.travelerInfoModelProvider = travelerInfoModelProvider;
  }

  /**
   * Static entry point whose parameters match the constructor's order.
   */
  public static MembersInjector<CorporateInfoFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<CompanyResponse> companyModelProvider,
      Provider<TravelerInfoResponse> travelerInfoModelProvider) {
    return new CorporateInfoFragment_MembersInjector(androidInjectorProvider, busProvider, companyModelProvider, travelerInfoModelProvider);
  }

  @Override
  public void injectMembers(CorporateInfoFragment instance) {
    // Base-class fields first, then companyModel, then travelerInfoModel, so by the time the
    // traveler info is written, the company model is already set.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    injectCompanyModel(instance, companyModelProvider.get());
    injectTravelerInfoModel(instance, travelerInfoModelProvider.get());
  }

  /**
   * Shared with the factory; a null response is stored without a check.
   */
  public static void injectCompanyModel(
      CorporateInfoFragment instance,
      CompanyResponse companyModel) {
    instance.companyModel = companyModel;
  }

  /**
   * Also shared with the factory; writes the field directly, so travelerInfoModel must be
   * reachable from this package.
   */
  public static void injectTravelerInfoModel(
      CorporateInfoFragment instance,
      TravelerInfoResponse travelerInfoModel) {
    instance.travelerInfoModel = travelerInfoModel;
  }
}
