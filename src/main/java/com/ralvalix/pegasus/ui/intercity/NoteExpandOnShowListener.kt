/*
 * When the dialog is shown, expands the bottom sheet that holds the given view fully, using the
 * BottomSheetBehavior found on the view's parent. A null view or parent leaves the sheet as it is.
 */
package com.ralvalix.pegasus.ui.intercity

import android.content.DialogInterface
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

open class NoteExpandOnShowListener(private val view: View?) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        view?.let {
            val parent = view.parent
            parent?.let {
                // from throws unless the parent carries a BottomSheetBehavior.
                val behavior = BottomSheetBehavior.from(parent as View)
                behavior?.let {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }
}
