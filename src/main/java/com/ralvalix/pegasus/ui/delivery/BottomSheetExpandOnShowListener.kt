/*
 * Expands a bottom sheet dialog fully as soon as it is shown, using the BottomSheetBehavior found
 * on the content view's parent.
 */
package com.ralvalix.pegasus.ui.delivery

import android.content.DialogInterface
import android.view.View
import android.view.ViewParent
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetExpandOnShowListener(
  private val view: View?
) : DialogInterface.OnShowListener {
  override fun onShow(dialog: DialogInterface?) {
    val parent: ViewParent? = view?.parent
    // A null or detached view leaves the sheet's state unchanged.
    if (parent != null) {
      // Show the bottom sheet fully expanded
      BottomSheetBehavior.from(parent as View)?.state = BottomSheetBehavior.STATE_EXPANDED
    }
  }
}
