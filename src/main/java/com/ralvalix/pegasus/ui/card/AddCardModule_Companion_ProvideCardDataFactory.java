/*
 * Supplies an IntentAddCardModel to the Dagger graph by asking the AddCardModule.Companion
 * instance to build it from the current AddCardActivity. The activity is fetched from its provider
 * on each get(), so every call delegates anew and nothing is cached here.
 */
package com.ralvalix.pegasus.ui.card;

import com.ralvalix.pegasus.data.model.IntentAddCardModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCardModule_Companion_ProvideCardDataFactory implements Factory<IntentAddCardModel> {
  private final AddCardModule.Companion module;

  private final Provider<AddCardActivity> activityProvider;

  public AddCardModule_Companion_ProvideCardDataFactory(AddCardModule.Companion module,
      Provider<AddCardActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IntentAddCardModel get() {
    // The activity is resolved only now, not at construction, so the factory can be built before
    // the activity exists.
    return provideCardData(module, activityProvider.get());
  }

  public static AddCardModule_Companion_ProvideCardDataFactory create(
      AddCardModule.Companion module, Provider<AddCardActivity> activityProvider) {
    return new AddCardModule_Companion_ProvideCardDataFactory(module, activityProvider);
  }

  public static IntentAddCardModel provideCardData(AddCardModule.Companion instance,
      AddCardActivity activity) {
    return instance.provideCardData(activity);
  }
}
