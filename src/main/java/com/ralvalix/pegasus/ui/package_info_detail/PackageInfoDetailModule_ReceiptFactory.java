/*
 * Supplies a Receipt by taking the current PackageInfoDetailActivity from a provider and passing
 * it to PackageInfoDetailModule.receipt. The static receipt method lets a caller that already
 * holds the activity skip the provider.
 */
package com.ralvalix.pegasus.ui.package_info_detail;

import com.ralvalix.pegasus.data.model.Receipt;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageInfoDetailModule_ReceiptFactory implements Factory<Receipt> {
  private final Provider<PackageInfoDetailActivity> activityProvider;

  public PackageInfoDetailModule_ReceiptFactory(
      Provider<PackageInfoDetailActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Receipt get() {
    // The activity is looked up again on every call and nothing is kept here, so each get returns
    // whatever the module method returns for that activity.
    return receipt(activityProvider.get());
  }

  public static PackageInfoDetailModule_ReceiptFactory create(
      Provider<PackageInfoDetailActivity> activityProvider) {
    return new PackageInfoDetailModule_ReceiptFactory(activityProvider);
  }

  public static Receipt receipt(PackageInfoDetailActivity activity) {
    return PackageInfoDetailModule.receipt(activity);
  }
}
