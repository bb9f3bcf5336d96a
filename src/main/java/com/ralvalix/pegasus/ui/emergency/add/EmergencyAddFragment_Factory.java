/*
 * Supplies EmergencyAddFragment instances to the Dagger graph with three fields set. get() builds
 * a bare fragment through newInstance(), then sets the Android injector, the bus and the
 * EmergencyContact, each taken from its provider on every call. The contact is written through
 * EmergencyAddFragment_MembersInjector's static method, so this factory and that injector set the
 * field the same way.
 */
package com.ralvalix.pegasus.ui.emergency.add;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.model.EmergencyContact;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmergencyAddFragment_Factory implements Factory<EmergencyAddFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  /**
   * Whether this yields a new contact or a shared one on each get() depends only on how the graph
   * scopes the EmergencyContact binding.
   */
  private final Provider<EmergencyContact> emergencyContactProvider;

  public EmergencyAddFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<EmergencyContact> emergencyContactProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.emergencyContactProvider = emergencyContactProvider;
  }

  @Override
  public EmergencyAddFragment get() {
    EmergencyAddFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    EmergencyAddFragment_MembersInjector.injectEmergencyContact(instance, emergencyContactProvider.get());
    return instance;
  }

  public static EmergencyAddFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<EmergencyContact> emergencyContactProvider) {
    return new EmergencyAddFragment_Factory(androidInjectorProvider, busProvider, emergencyContactProvider);
  }

  /**
   * A plain constructor call with no injection: a fragment obtained only this way has none of the
   * three fields set.
   */
  public static EmergencyAddFragment newInstance() {
    return new EmergencyAddFragment();
  }
}
