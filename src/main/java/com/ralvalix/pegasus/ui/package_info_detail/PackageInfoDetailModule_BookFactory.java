/*
 * Supplies a Book by passing the PackageInfoDetailActivity, fetched from its provider on each
 * get(), to the static PackageInfoDetailModule.book method.
 */
package com.ralvalix.pegasus.ui.package_info_detail;

import com.ralvalix.pegasus.data.model.book.Book;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageInfoDetailModule_BookFactory implements Factory<Book> {
  private final Provider<PackageInfoDetailActivity> activityProvider;

  public PackageInfoDetailModule_BookFactory(
      Provider<PackageInfoDetailActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Book get() {
    return book(activityProvider.get());
  }

  public static PackageInfoDetailModule_BookFactory create(
      Provider<PackageInfoDetailActivity> activityProvider) {
    return new PackageInfoDetailModule_BookFactory(activityProvider);
  }

  /**
   * get() uses this static route, and callers that already hold the activity can use it too. No
   * module instance is needed because the module method is static.
   */
  public static Book book(PackageInfoDetailActivity activity) {
    return PackageInfoDetailModule.book(activity);
  }
}
