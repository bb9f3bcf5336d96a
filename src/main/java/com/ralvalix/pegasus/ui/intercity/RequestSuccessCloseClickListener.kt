/*
 * A click handler that finishes the host activity and then cancels its dialog, whatever view was
 * clicked.
 */
package com.ralvalix.pegasus.ui.intercity

import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

open class RequestSuccessCloseClickListener(
        private val activity: FragmentActivity,
        private val dialog: AlertDialog
) : (View) -> Unit {
    override operator fun invoke(it: View) {
        activity.finish()
        dialog.cancel()
    }
}
