/*
 * Supplies a Receipt by asking the ReceiptModule companion object to derive it from a
 * ReceiptActivity. get() resolves the activity from its provider on every call and passes both to
 * the static receipt helper, which only delegates to the companion's receipt method.
 */
package com.ralvalix.pegasus.ui.receipt;

import com.ralvalix.pegasus.data.model.Receipt;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptModule_Companion_ReceiptFactory implements Factory<Receipt> {
  private final ReceiptModule.Companion module;

  private final Provider<ReceiptActivity> activityProvider;

  public ReceiptModule_Companion_ReceiptFactory(ReceiptModule.Companion module,
      Provider<ReceiptActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Receipt get() {
    return receipt(module, activityProvider.get());
  }

  public static ReceiptModule_Companion_ReceiptFactory create(ReceiptModule.Companion module,
      Provider<ReceiptActivity> activityProvider) {
    return new ReceiptModule_Companion_ReceiptFactory(module, activityProvider);
  }

  /**
   * Callable without a factory instance when the companion and the activity are already at hand.
   */
  public static Receipt receipt(ReceiptModule.Companion instance, ReceiptActivity activity) {
    return instance.receipt(activity);
  }
}
