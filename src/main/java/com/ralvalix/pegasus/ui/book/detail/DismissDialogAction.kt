/*
 * Click handler that cancels the bottom sheet, which runs any cancel listener before dismissing
 * it.
 */
package com.ralvalix.pegasus.ui.book.detail

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissDialogAction(private val dialog: BottomSheetDialog) : Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.cancel()
    }
}
