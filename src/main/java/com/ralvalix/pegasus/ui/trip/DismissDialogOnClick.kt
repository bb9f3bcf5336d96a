/*
 * Click handler that closes the given dialog when a view is clicked, and does nothing when the
 * dialog is null.
 */
package com.ralvalix.pegasus.ui.trip

import android.view.View
import androidx.appcompat.app.AlertDialog

class DismissDialogOnClick(private val dialog: AlertDialog?) : (View) -> Unit {

    override fun invoke(it: View) {
        dialog?.dismiss()
    }
}
