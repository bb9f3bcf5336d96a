/*
 * Fills the injectable fields of an OptionActivity from six providers captured at construction.
 * injectMembers first sets the Android injector through the DaggerAppCompatActivity injector. It
 * then sets the lifecycle tracker, bus and view-model factory through the AppActivity2 injector,
 * and last the activity's own type and additionModelServices fields. The static injectType and
 * injectAdditionModelServices setters can also be called on their own to set only those fields.
 */
package com.ralvalix.pegasus.ui.trip.option.act;

import androidx.lifecycle.ViewModelProvider;

import com.ralvalix.pegasus.AppActivity2_MembersInjector;
import com.ralvalix.pegasus.data.model.AddServiceModel;
import com.mivitra.lib.library.BusProvider;
import com.mivitra.lib.library.LifecycleTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class OptionActivity_MembersInjector implements MembersInjector<OptionActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LifecycleTracker> mAppLifecycleTrackerProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The type is held as a boxed Integer because providers hold objects, and injectMembers unboxes
   * it before assignment.
   */
  private final Provider<Integer> typeProvider;

  private final Provider<ArrayList<AddServiceModel>> additionModelServicesProvider;

  public OptionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider, Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Integer> typeProvider,
      Provider<ArrayList<AddServiceModel>> additionModelServicesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mAppLifecycleTrackerProvider = mAppLifecycleTrackerProvider;
    this.busProvider = busProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.typeProvider = typeProvider;
    this.additionModelServicesProvider = additionModelServicesProvider;
  }

  public static MembersInjector<OptionActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider, Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Integer> typeProvider,
      Provider<ArrayList<AddServiceModel>> additionModelServicesProvider) {
    return new OptionActivity_MembersInjector(androidInjectorProvider, mAppLifecycleTrackerProvider, busProvider, viewModelFactoryProvider, typeProvider, additionModelServicesProvider);
  }

  @Override
  public void injectMembers(OptionActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, mAppLifecycleTrackerProvider.get());
    AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
    AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // intValue throws NullPointerException if the type provider yields null, so that provider must
    // return a value. After unboxing, the field is a primitive int and cannot hold null.
    injectType(instance, typeProvider.get().intValue());
    // The list is assigned by reference, so changes made through the activity's field are seen by
    // anyone else holding the same list.
    injectAdditionModelServices(instance, additionModelServicesProvider.get());
  }

  /**
   * type is written straight to the field, so OptionActivity.type cannot be private. Any int is
   * accepted, with no range check.
   */
  public static void injectType(OptionActivity instance, int type) {
    instance.type = type;
  }

  public static void injectAdditionModelServices(OptionActivity instance,
      ArrayList<AddServiceModel> additionModelServices) {
    instance.additionModelServices = additionModelServices;
  }
}
