/*
 * Creates a fully injected AddCardFragment on every get() call. It builds the fragment with the
 * no-argument constructor, then sets the same three fields that AddCardFragment_MembersInjector
 * sets, reusing the static setters of the base injectors and of that class instead of writing the
 * fields itself.
 */
package com.ralvalix.pegasus.ui.card;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.model.IntentAddCardModel;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unlike a members injector, this type owns construction as well as injection.
 */
public final class AddCardFragment_Factory implements Factory<AddCardFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<IntentAddCardModel> addCardModelProvider;

  public AddCardFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<IntentAddCardModel> addCardModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.addCardModelProvider = addCardModelProvider;
  }

  @Override
  public AddCardFragment get() {
    // Fields are null right after newInstance and are filled by the three lines that follow,
    // base-class fields first.
    AddCardFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // Reuses the static setter in AddCardFragment_MembersInjector, so both paths write
    // addCardModel the same way.
    AddCardFragment_MembersInjector.injectAddCardModel(instance, addCardModelProvider.get());
    return instance;
  }

  public static AddCardFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<IntentAddCardModel> addCardModelProvider) {
    return new AddCardFragment_Factory(androidInjectorProvider, busProvider, addCardModelProvider);
  }

  /**
   * Static and provider-free, so a bare fragment can be built without injecting anything.
   */
  public static AddCardFragment newInstance() {
    return new AddCardFragment();
  }
}
