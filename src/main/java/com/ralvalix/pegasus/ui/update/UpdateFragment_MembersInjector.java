/*
 * Assigns UpdateFragment's injected members on an existing instance. injectMembers pulls one value
 * from each of the five providers and sets the two base-type members through their own injectors.
 * It then writes type, packageId and whatIsNew directly onto the fragment's fields through the
 * public static setters below. UpdateFragment_Factory reuses those same setters after constructing
 * a fragment, so changing how a field is set here changes both paths.
 */
package com.ralvalix.pegasus.ui.update;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class UpdateFragment_MembersInjector implements MembersInjector<UpdateFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<Integer> typeProvider;

  private final Provider<String> packageIdProvider;

  private final Provider<ArrayList<String>> whatIsNewProvider;

  public UpdateFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<Integer> typeProvider,
      Provider<String> packageIdProvider, Provider<ArrayList<String>> whatIsNewProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.typeProvider = typeProvider;
    this.packageIdProvider = packageIdProvider;
    this.whatIsNewProvider = whatIsNewProvider;
  }

  public static MembersInjector<UpdateFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<Integer> typeProvider,
      Provider<String> packageIdProvider, Provider<ArrayList<String>> whatIsNewProvider) {
    return new UpdateFragment_MembersInjector(androidInjectorProvider, busProvider, typeProvider, packageIdProvider, whatIsNewProvider);
  }

  @Override
  public void injectMembers(UpdateFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // typeProvider yields an Integer that is unboxed for injectType's int parameter. A null from
    // the provider throws NullPointerException here, before packageId and whatIsNew are set.
    injectType(instance, typeProvider.get());
    injectPackageId(instance, packageIdProvider.get());
    injectWhatIsNew(instance, whatIsNewProvider.get());
  }

  public static void injectType(UpdateFragment instance, int type) {
    instance.type = type;
  }

  public static void injectPackageId(UpdateFragment instance, String packageId) {
    instance.packageId = packageId;
  }

  /**
   * Stores the list reference as given, so changes later made to that same list through any other
   * reference are visible to the fragment.
   */
  public static void injectWhatIsNew(UpdateFragment instance, ArrayList<String> whatIsNew) {
    instance.whatIsNew = whatIsNew;
  }
}
