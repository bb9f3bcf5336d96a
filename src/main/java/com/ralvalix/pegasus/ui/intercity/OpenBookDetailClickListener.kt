/*
 * A click handler that opens MyBookDetailActivity for the book in the BookSuccess, then finishes
 * the current activity and cancels the dialog.
 */
package com.ralvalix.pegasus.ui.intercity

import android.content.Intent
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity
import com.ralvalix.pegasus.ui.home.event.BookSuccess

open class OpenBookDetailClickListener(
        private val activity: FragmentActivity,
        private val success : BookSuccess,
        private val dialog: AlertDialog
) : (View) -> Unit {
    override operator fun invoke(it: View) {
        // setFlags first replaces all flags with CLEAR_TOP, and addFlags then adds CLEAR_TASK and
        // NEW_TASK, so the detail screen starts in a fresh task with the previous back stack
        // cleared.
        activity.startActivity(Intent(activity, MyBookDetailActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("bookId", success.bookId))
        activity.finish()
        dialog.cancel()
    }
}
