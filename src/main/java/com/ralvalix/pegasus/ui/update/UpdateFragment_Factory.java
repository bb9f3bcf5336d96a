/*
 * Creates UpdateFragment objects: get constructs the fragment with no arguments, then sets five
 * members from the stored providers. The first two come from the shared fragment base-type
 * injectors. The last three (type, package id and what's-new list) are written through the static
 * setters of UpdateFragment_MembersInjector, so both classes assign those fields the same way.
 */
package com.ralvalix.pegasus.ui.update;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

public final class UpdateFragment_Factory implements Factory<UpdateFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  /**
   * The Integer from this provider is unboxed to int when injected, so a null from it would make
   * get throw NullPointerException partway through filling the fragment.
   */
  private final Provider<Integer> typeProvider;

  private final Provider<String> packageIdProvider;

  private final Provider<ArrayList<String>> whatIsNewProvider;

  public UpdateFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<Integer> typeProvider,
      Provider<String> packageIdProvider, Provider<ArrayList<String>> whatIsNewProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.typeProvider = typeProvider;
    this.packageIdProvider = packageIdProvider;
    this.whatIsNewProvider = whatIsNewProvider;
  }

  @Override
  public UpdateFragment get() {
    UpdateFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    UpdateFragment_MembersInjector.injectType(instance, typeProvider.get());
    UpdateFragment_MembersInjector.injectPackageId(instance, packageIdProvider.get());
    UpdateFragment_MembersInjector.injectWhatIsNew(instance, whatIsNewProvider.get());
    return instance;
  }

  public static UpdateFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<Integer> typeProvider,
      Provider<String> packageIdProvider, Provider<ArrayList<String>> whatIsNewProvider) {
    return new UpdateFragment_Factory(androidInjectorProvider, busProvider, typeProvider, packageIdProvider, whatIsNewProvider);
  }

  /**
   * Leaves all five members unset; a caller using it directly must inject them separately.
   */
  public static UpdateFragment newInstance() {
    return new UpdateFragment();
  }
}
