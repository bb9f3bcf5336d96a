/*
 * Supplies an IntentAddCardModel by passing the AddCardActivity from its provider to the static
 * AddCardModule.provideCardData. Unlike the companion variant, it holds no module instance. Each
 * get() re-reads the provider and delegates, with no caching here.
 */
package com.ralvalix.pegasus.ui.card;

import com.ralvalix.pegasus.data.model.IntentAddCardModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCardModule_ProvideCardDataFactory implements Factory<IntentAddCardModel> {
  private final Provider<AddCardActivity> activityProvider;

  public AddCardModule_ProvideCardDataFactory(Provider<AddCardActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public IntentAddCardModel get() {
    return provideCardData(activityProvider.get());
  }

  public static AddCardModule_ProvideCardDataFactory create(
      Provider<AddCardActivity> activityProvider) {
    return new AddCardModule_ProvideCardDataFactory(activityProvider);
  }

  /**
   * Static entry point that skips the provider, for callers already holding the activity.
   */
  public static IntentAddCardModel provideCardData(AddCardActivity activity) {
    return AddCardModule.provideCardData(activity);
  }
}
