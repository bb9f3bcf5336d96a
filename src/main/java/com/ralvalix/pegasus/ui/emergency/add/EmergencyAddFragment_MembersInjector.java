/*
 * Injects the fields of an EmergencyAddFragment instance that was created elsewhere. injectMembers
 * reads the three providers in base-to-subclass order: the DaggerFragment injector, then the
 * AppFragment2 bus, then the fragment's own emergencyContact. The static injectEmergencyContact is
 * also what EmergencyAddFragment_Factory.get() calls, so both ways of obtaining the fragment end
 * with that field written by the same code.
 */
package com.ralvalix.pegasus.ui.emergency.add;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.model.EmergencyContact;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class EmergencyAddFragment_MembersInjector implements MembersInjector<EmergencyAddFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<EmergencyContact> emergencyContactProvider;

  public EmergencyAddFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<EmergencyContact> emergencyContactProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.emergencyContactProvider = emergencyContactProvider;
  }

  public static MembersInjector<EmergencyAddFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<EmergencyContact> emergencyContactProvider) {
    return new EmergencyAddFragment_MembersInjector(androidInjectorProvider, busProvider, emergencyContactProvider);
  }

  @Override
  public void injectMembers(EmergencyAddFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // Providers are read on each call, so injecting the same fragment twice replaces all three
    // fields with values fetched again from the graph.
    injectEmergencyContact(instance, emergencyContactProvider.get());
  }

  /**
   * Direct field write, so emergencyContact must stay visible to this package in
   * EmergencyAddFragment.
   */
  public static void injectEmergencyContact(
      EmergencyAddFragment instance,
      EmergencyContact emergencyContact) {
    instance.emergencyContact = emergencyContact;
  }
}
