/*
 * Provides the ArrayList of AddServiceModel by calling additionalService on an
 * OptionModule.Companion stored at construction, passing the activity read from its provider each
 * time get runs.
 */
package com.ralvalix.pegasus.ui.trip.option.act;

import com.ralvalix.pegasus.data.model.AddServiceModel;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

public final class OptionModule_Companion_AdditionalServiceFactory implements Factory<ArrayList<AddServiceModel>> {
  /**
   * The companion stays fixed for the factory's lifetime, while the activity is fetched afresh on
   * each get.
   */
  private final OptionModule.Companion module;

  private final Provider<OptionActivity> optionActivityProvider;

  public OptionModule_Companion_AdditionalServiceFactory(OptionModule.Companion module,
      Provider<OptionActivity> optionActivityProvider) {
    this.module = module;
    this.optionActivityProvider = optionActivityProvider;
  }

  @Override
  public ArrayList<AddServiceModel> get() {
    return additionalService(module, optionActivityProvider.get());
  }

  public static OptionModule_Companion_AdditionalServiceFactory create(
      OptionModule.Companion module, Provider<OptionActivity> optionActivityProvider) {
    return new OptionModule_Companion_AdditionalServiceFactory(module, optionActivityProvider);
  }

  /**
   * This static entry point works without a factory object. A null companion throws
   * NullPointerException here.
   */
  public static ArrayList<AddServiceModel> additionalService(OptionModule.Companion instance,
      OptionActivity optionActivity) {
    return instance.additionalService(optionActivity);
  }
}
