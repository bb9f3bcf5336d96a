/*
 * A click handler that dismisses the given dialog; if the dialog is null, the click does nothing.
 */
package com.ralvalix.pegasus.ui.intercity

import android.view.View

import androidx.appcompat.app.AlertDialog

open class TripEstimateDismissClickListener(
        private val dialog: AlertDialog?
) : (View) -> Unit {
    override operator fun invoke(it: View) {
        dialog?.dismiss()
    }
}
