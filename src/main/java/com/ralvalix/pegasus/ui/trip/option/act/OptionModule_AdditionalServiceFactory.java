/*
 * Provides the ArrayList of AddServiceModel by taking the OptionActivity from its provider on each
 * get and passing it to the static OptionModule.additionalService.
 */
package com.ralvalix.pegasus.ui.trip.option.act;

import com.ralvalix.pegasus.data.model.AddServiceModel;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

public final class OptionModule_AdditionalServiceFactory implements Factory<ArrayList<AddServiceModel>> {
  private final Provider<OptionActivity> optionActivityProvider;

  public OptionModule_AdditionalServiceFactory(Provider<OptionActivity> optionActivityProvider) {
    this.optionActivityProvider = optionActivityProvider;
  }

  @Override
  public ArrayList<AddServiceModel> get() {
    return additionalService(optionActivityProvider.get());
  }

  public static OptionModule_AdditionalServiceFactory create(
      Provider<OptionActivity> optionActivityProvider) {
    return new OptionModule_AdditionalServiceFactory(optionActivityProvider);
  }

  /**
   * Nothing is cached, so two get calls make two separate calls to OptionModule.additionalService,
   * each with the activity current at that moment.
   */
  public static ArrayList<AddServiceModel> additionalService(OptionActivity optionActivity) {
    return OptionModule.additionalService(optionActivity);
  }
}
