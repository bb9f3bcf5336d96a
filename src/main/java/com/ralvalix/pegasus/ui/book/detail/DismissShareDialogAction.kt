/*
 * Click handler that dismisses the bottom sheet directly, so no cancel listener is triggered.
 */
package com.ralvalix.pegasus.ui.book.detail

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissShareDialogAction(private val dialog: BottomSheetDialog) : Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
