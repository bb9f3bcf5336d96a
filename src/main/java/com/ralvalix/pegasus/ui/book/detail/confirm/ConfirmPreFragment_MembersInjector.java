/*
 * Sets the injectable fields of a ConfirmPreFragment that already exists, taking one value from
 * each of three providers on every injectMembers call. The base-class fields are filled first
 * through their own injectors, and the fragment's bookId is filled last.
 */
package com.ralvalix.pegasus.ui.book.detail.confirm;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * The three providers are stored when the injector is built and are queried only later, inside
 * injectMembers.
 */
public final class ConfirmPreFragment_MembersInjector implements MembersInjector<ConfirmPreFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<String> bookIdProvider;

  public ConfirmPreFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<String> bookIdProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.bookIdProvider = bookIdProvider;
  }

  public static MembersInjector<ConfirmPreFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<String> bookIdProvider) {
    return new ConfirmPreFragment_MembersInjector(androidInjectorProvider, busProvider, bookIdProvider);
  }

  @Override
  public void injectMembers(ConfirmPreFragment instance) {
    // The android injector is written first and the bus second, through the injectors of the
    // DaggerFragment and AppFragment2 layers, so the base-class fields are set before this
    // fragment's own field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    injectBookId(instance, bookIdProvider.get());
  }

  /**
   * Writes the field directly, so bookId must stay visible within this package; being static, it
   * can also be called without an injector instance.
   */
  public static void injectBookId(ConfirmPreFragment instance, String bookId) {
    instance.bookId = bookId;
  }
}
