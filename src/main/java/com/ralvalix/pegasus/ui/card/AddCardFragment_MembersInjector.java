/*
 * Sets the fields of an AddCardFragment that something else already constructed: the android
 * injector, the bus and the fragment's own IntentAddCardModel. It is the injection-only
 * counterpart of AddCardFragment_Factory, which calls this class's static injectAddCardModel after
 * constructing a fragment itself.
 */
package com.ralvalix.pegasus.ui.card;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.model.IntentAddCardModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AddCardFragment_MembersInjector implements MembersInjector<AddCardFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  /**
   * Read once per injectMembers call; the model is not stored here.
   */
  private final Provider<IntentAddCardModel> addCardModelProvider;

  public AddCardFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<IntentAddCardModel> addCardModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.addCardModelProvider = addCardModelProvider;
  }

  public static MembersInjector<AddCardFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<IntentAddCardModel> addCardModelProvider) {
    // Static entry point taking the three providers in constructor order.
    return new AddCardFragment_MembersInjector(androidInjectorProvider, busProvider, addCardModelProvider);
  }

  @Override
  public void injectMembers(AddCardFragment instance) {
    // The DaggerFragment field is set first, then the AppFragment2 bus, then the card model,
    // following the class hierarchy from base to subclass.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    injectAddCardModel(instance, addCardModelProvider.get());
  }

  /**
   * Shared with AddCardFragment_Factory.get, so a change here affects both injection paths; it
   * stores null unchecked.
   */
  public static void injectAddCardModel(AddCardFragment instance, IntentAddCardModel addCardModel) {
    instance.addCardModel = addCardModel;
  }
}
