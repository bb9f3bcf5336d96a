/*
 * Builds RatingFragment objects for Dagger in two steps: newInstance calls the no-argument
 * constructor, then get fills in the Android injector, the bus and the IntentRatingModel. These go
 * through the helpers of the fragment's parent types and RatingFragment_MembersInjector. Each get
 * call constructs a new fragment and queries all three Providers again.
 */
package com.ralvalix.pegasus.ui.rating;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingFragment_Factory implements Factory<RatingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<IntentRatingModel> modelIntentProvider;

  public RatingFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<IntentRatingModel> modelIntentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.modelIntentProvider = modelIntentProvider;
  }

  @Override
  public RatingFragment get() {
    RatingFragment instance = newInstance();
    // Parent-type members are set first and the fragment's own field last, the same order
    // RatingFragment_MembersInjector.injectMembers follows.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // Reuses the static setter from RatingFragment_MembersInjector, so the factory path and member
    // injection assign modelIntent the same way.
    RatingFragment_MembersInjector.injectModelIntent(instance, modelIntentProvider.get());
    return instance;
  }

  public static RatingFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<IntentRatingModel> modelIntentProvider) {
    return new RatingFragment_Factory(androidInjectorProvider, busProvider, modelIntentProvider);
  }

  public static RatingFragment newInstance() {
    return new RatingFragment();
  }
}
