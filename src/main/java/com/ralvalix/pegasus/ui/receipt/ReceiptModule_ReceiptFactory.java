/*
 * Supplies a Receipt by passing a ReceiptActivity to the static ReceiptModule.receipt method, with
 * no module instance involved. The activity is fetched from its provider on each get(), so each
 * call runs ReceiptModule.receipt again.
 */
package com.ralvalix.pegasus.ui.receipt;

import com.ralvalix.pegasus.data.model.Receipt;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptModule_ReceiptFactory implements Factory<Receipt> {
  private final Provider<ReceiptActivity> activityProvider;

  public ReceiptModule_ReceiptFactory(Provider<ReceiptActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Receipt get() {
    return receipt(activityProvider.get());
  }

  public static ReceiptModule_ReceiptFactory create(Provider<ReceiptActivity> activityProvider) {
    return new ReceiptModule_ReceiptFactory(activityProvider);
  }

  public static Receipt receipt(ReceiptActivity activity) {
    return ReceiptModule.receipt(activity);
  }
}
