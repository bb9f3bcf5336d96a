/*
 * Supplies a Book through a PackageInfoDetailModule.Companion instance rather than a static module
 * method. The companion is captured once at construction. Each get() fetches the activity and
 * forwards both to the static book helper, which calls the companion's book method.
 */
package com.ralvalix.pegasus.ui.package_info_detail;

import com.ralvalix.pegasus.data.model.book.Book;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageInfoDetailModule_Companion_BookFactory implements Factory<Book> {
  private final PackageInfoDetailModule.Companion module;

  private final Provider<PackageInfoDetailActivity> activityProvider;

  public PackageInfoDetailModule_Companion_BookFactory(PackageInfoDetailModule.Companion module,
      Provider<PackageInfoDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Book get() {
    // Nothing is cached, so two get() calls ask the companion twice.
    return book(module, activityProvider.get());
  }

  public static PackageInfoDetailModule_Companion_BookFactory create(
      PackageInfoDetailModule.Companion module,
      Provider<PackageInfoDetailActivity> activityProvider) {
    return new PackageInfoDetailModule_Companion_BookFactory(module, activityProvider);
  }

  public static Book book(PackageInfoDetailModule.Companion instance,
      PackageInfoDetailActivity activity) {
    return instance.book(activity);
  }
}
