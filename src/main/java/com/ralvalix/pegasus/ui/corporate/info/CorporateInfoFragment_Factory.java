/*
 * Builds a new CorporateInfoFragment on each get() call and fills four fields: the android
 * injector and bus through the base-class injectors, then the company and traveler-info responses
 * through the static setters of CorporateInfoFragment_MembersInjector. Construction and injection
 * happen together here, while that injector handles only fragments built elsewhere. Each of the
 * four providers is asked once per get().
 */
package com.ralvalix.pegasus.ui.corporate.info;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.network.response.CompanyResponse;
import com.ralvalix.pegasus.data.network.response.TravelerInfoResponse;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CorporateInfoFragment_Factory implements Factory<CorporateInfoFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  /**
   * Supplies the CompanyResponse stored in the fragment's companyModel field.
   */
  private final Provider<CompanyResponse> companyModelProvider;

  /**
   * Supplies the TravelerInfoResponse stored in the fragment's travelerInfoModel field.
   */
  private final Provider<TravelerInfoResponse> travelerInfoModelProvider;

  public CorporateInfoFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<CompanyResponse> companyModelProvider,
      Provider<TravelerInfoResponse> travelerInfoModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.companyModelProvider = companyModelProvider;
    this.travelerInfoModelProvider = travelerInfoModelProvider;
  }

  @Override
  public CorporateInfoFragment get() {
    // The new fragment has null fields until the four setters below run; base-class fields are set
    // first.
    CorporateInfoFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // Uses the members injector's static setters, so both paths write the two response fields the
    // same way; company is set before traveler info.
    CorporateInfoFragment_MembersInjector.injectCompanyModel(instance, companyModelProvider.get());
    CorporateInfoFragment_MembersInjector.injectTravelerInfoModel(instance, travelerInfoModelProvider.get());
    return instance;
  }

  /**
   * Provider arguments go in constructor order: injector, bus, company, traveler info.
   */
  public static CorporateInfoFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<CompanyResponse> companyModelProvider,
      Provider<TravelerInfoResponse> travelerInfoModelProvider) {
    return new CorporateInfoFragment_Factory(androidInjectorProvider, busProvider, companyModelProvider, travelerInfoModelProvider);
  }

  /**
   * Provider-free construction, without any injection.
   */
  public static CorporateInfoFragment newInstance() {
    return new CorporateInfoFragment();
  }
}
