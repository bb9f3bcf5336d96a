/*
 * Injects fields into an existing PackageInfoDetailFragment. injectMembers sets the Android
 * injector and bus through the base-class helpers first, then book, receipt and position through
 * this class's static setters. PackageInfoDetailFragment_Factory calls the same setters, so both
 * paths assign the same fields.
 */
package com.ralvalix.pegasus.ui.package_info_detail;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.model.Receipt;
import com.ralvalix.pegasus.data.model.book.Book;
import com.mivitra.lib.library.BusProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PackageInfoDetailFragment_MembersInjector implements MembersInjector<PackageInfoDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<Book> bookProvider;

  private final Provider<Receipt> receiptProvider;

  /**
   * Position arrives boxed, because a Provider must carry an object type.
   */
  private final Provider<Integer> positionProvider;

  public PackageInfoDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<Book> bookProvider,
      Provider<Receipt> receiptProvider, Provider<Integer> positionProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.bookProvider = bookProvider;
    this.receiptProvider = receiptProvider;
    this.positionProvider = positionProvider;
  }

  public static MembersInjector<PackageInfoDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<Book> bookProvider,
      Provider<Receipt> receiptProvider, Provider<Integer> positionProvider) {
    return new PackageInfoDetailFragment_MembersInjector(androidInjectorProvider, busProvider, bookProvider, receiptProvider, positionProvider);
  }

  @Override
  public void injectMembers(PackageInfoDetailFragment instance) {
    // The order runs from base class to subclass. Each provider is asked once per call, so a
    // repeated injection reads every value again.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    injectBook(instance, bookProvider.get());
    injectReceipt(instance, receiptProvider.get());
    injectPosition(instance, positionProvider.get());
  }

  /**
   * Plain field assignment with no null check; whatever the provider gave is stored.
   */
  public static void injectBook(PackageInfoDetailFragment instance, Book book) {
    instance.book = book;
  }

  public static void injectReceipt(PackageInfoDetailFragment instance, Receipt receipt) {
    instance.receipt = receipt;
  }

  /**
   * Public and static like the other setters, so the factory can assign position without building
   * an injector instance.
   */
  public static void injectPosition(PackageInfoDetailFragment instance, Integer position) {
    instance.position = position;
  }
}
