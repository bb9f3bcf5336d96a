/*
 * A click handler that cancels its bottom sheet dialog, whatever view was clicked.
 */
package com.ralvalix.pegasus.ui.intercity

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

open class PaymentMethodCancelClickListener(
        private val dialog: BottomSheetDialog
) : (View) -> Unit {
    override operator fun invoke(it: View) {
        dialog.cancel()
    }
}
