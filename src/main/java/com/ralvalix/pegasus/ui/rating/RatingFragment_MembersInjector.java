/*
 * Fills the injectable members of an existing RatingFragment: the Android injector and the bus
 * through the parent-type helpers, then modelIntent through this class's own static setter. The
 * three Providers stored by create or the constructor are queried on each injectMembers call.
 * RatingFragment_Factory also calls injectModelIntent after constructing a fragment.
 */
package com.ralvalix.pegasus.ui.rating;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RatingFragment_MembersInjector implements MembersInjector<RatingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<IntentRatingModel> modelIntentProvider;

  public RatingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<IntentRatingModel> modelIntentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.modelIntentProvider = modelIntentProvider;
  }

  public static MembersInjector<RatingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<IntentRatingModel> modelIntentProvider) {
    return new RatingFragment_MembersInjector(androidInjectorProvider, busProvider, modelIntentProvider);
  }

  @Override
  public void injectMembers(RatingFragment instance) {
    // Parent-type members come first and the fragment's own field last, matching the order in
    // RatingFragment_Factory.get.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    injectModelIntent(instance, modelIntentProvider.get());
  }

  /**
   * Writes the field directly, so modelIntent needs at least package visibility; a null argument
   * is stored as is.
   */
  public static void injectModelIntent(RatingFragment instance, IntentRatingModel modelIntent) {
    instance.modelIntent = modelIntent;
  }
}
