/*
 * Supplies a Receipt by forwarding the PackageInfoDetailActivity to a
 * PackageInfoDetailModule.Companion instance. The companion is fixed at construction and the
 * activity is fetched from its provider on each get(). The static receipt helper makes the call,
 * so code holding both objects can invoke it directly.
 */
package com.ralvalix.pegasus.ui.package_info_detail;

import com.ralvalix.pegasus.data.model.Receipt;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageInfoDetailModule_Companion_ReceiptFactory implements Factory<Receipt> {
  private final PackageInfoDetailModule.Companion module;

  private final Provider<PackageInfoDetailActivity> activityProvider;

  public PackageInfoDetailModule_Companion_ReceiptFactory(PackageInfoDetailModule.Companion module,
      Provider<PackageInfoDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Receipt get() {
    return receipt(module, activityProvider.get());
  }

  public static PackageInfoDetailModule_Companion_ReceiptFactory create(
      PackageInfoDetailModule.Companion module,
      Provider<PackageInfoDetailActivity> activityProvider) {
    return new PackageInfoDetailModule_Companion_ReceiptFactory(module, activityProvider);
  }

  public static Receipt receipt(PackageInfoDetailModule.Companion instance,
      PackageInfoDetailActivity activity) {
    // The companion's result is returned as is, with no check in this method.
    return instance.receipt(activity);
  }
}
