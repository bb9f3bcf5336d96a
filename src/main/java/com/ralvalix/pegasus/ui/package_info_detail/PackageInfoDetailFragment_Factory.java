/*
 * Constructs a PackageInfoDetailFragment and fills its fields in one step. get() creates the
 * fragment with its no-argument constructor and sets the Android injector and bus through the
 * base-class injectors. It then sets book, receipt and position through the static helpers of
 * PackageInfoDetailFragment_MembersInjector, so this factory and that injector write the same
 * fields in the same order.
 */
package com.ralvalix.pegasus.ui.package_info_detail;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.model.Receipt;
import com.ralvalix.pegasus.data.model.book.Book;
import com.mivitra.lib.library.BusProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageInfoDetailFragment_Factory implements Factory<PackageInfoDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<Book> bookProvider;

  private final Provider<Receipt> receiptProvider;

  /**
   * Supplies the position boxed, because Provider needs an object type; the module's position
   * methods return int and their factories box it.
   */
  private final Provider<Integer> positionProvider;

  public PackageInfoDetailFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<Book> bookProvider,
      Provider<Receipt> receiptProvider, Provider<Integer> positionProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.bookProvider = bookProvider;
    this.receiptProvider = receiptProvider;
    this.positionProvider = positionProvider;
  }

  @Override
  public PackageInfoDetailFragment get() {
    // Fields are set only after construction, so none of them are available inside the fragment's
    // constructor.
    PackageInfoDetailFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    PackageInfoDetailFragment_MembersInjector.injectBook(instance, bookProvider.get());
    PackageInfoDetailFragment_MembersInjector.injectReceipt(instance, receiptProvider.get());
    PackageInfoDetailFragment_MembersInjector.injectPosition(instance, positionProvider.get());
    return instance;
  }

  public static PackageInfoDetailFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<Book> bookProvider,
      Provider<Receipt> receiptProvider, Provider<Integer> positionProvider) {
    return new PackageInfoDetailFragment_Factory(androidInjectorProvider, busProvider, bookProvider, receiptProvider, positionProvider);
  }

  /**
   * Returns a fragment none of whose fields this code has set.
   */
  public static PackageInfoDetailFragment newInstance() {
    return new PackageInfoDetailFragment();
  }
}
