/*
 * Click handler that cancels its bottom sheet dialog, so any cancel listener on the dialog also
 * runs.
 */
package com.ralvalix.pegasus.ui.trip

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissDialogClick(private val dialog: BottomSheetDialog) : (View) -> Unit {
    override fun invoke(p1: View) {
        dialog.cancel()
    }

}
