/*
 * Keeps one alert dialog reference for the whole app in a file-level variable. show() closes any
 * dialog already held, creates and stores the new one, and clears the reference when the owning
 * activity is destroyed. showProgress builds a non-cancelable progress dialog and routes it
 * through show(), so it also replaces any open message. The bottom sheet factories and the
 * TextView helper do not touch that shared state.
 */
package com.mivitra.lib.library.util

import android.content.Context
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mivitra.lib.R

/**
 * Shared across all activities and holds only the most recently shown dialog.
 */
private var mAlertDialog: AlertDialog? = null

fun closeMessage() {
    try {
        if (mAlertDialog != null && mAlertDialog!!.isShowing) {
            mAlertDialog!!.cancel()
        }
        // Cleared even when the dialog was not showing, so a dismissed dialog is not kept.
        mAlertDialog = null
    } catch (e: Exception) {
    }
}

fun FragmentActivity.show(builder: AlertDialog.Builder) {
    // Skipped while the activity is finishing, because showing a dialog then can fail.
    if (isFinishing) return
    try {
        closeMessage()
        val dialog = builder.create()
        mAlertDialog = dialog
        // The identity check stops a destroyed earlier activity from clearing a dialog that a
        // later activity has shown.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && mAlertDialog === dialog) mAlertDialog = null
        })
        mAlertDialog?.show()
    } catch (e: Throwable) {
    }
}

fun FragmentActivity.getBuilder(): AlertDialog.Builder {
    return AlertDialog.Builder(this, R.style.AppCompat_AlertDialog)
}

fun Context.createDialog(): BottomSheetDialog {
    return BottomSheetDialog(this, R.style.BaseBottomSheetDialog)
}

fun Context.createDialog2(): BottomSheetDialog {
    return BottomSheetDialog(this, R.style.BottomSheetDialogTheme2)
}

fun FragmentActivity.showProgress() {
    if (isFinishing) return
    closeMessage()
    val dialogView = layoutInflater.inflate(R.layout.progress_bar, null, false)
    val builder = AlertDialog.Builder(this, R.style.AppCompat_Progress)
        .setCancelable(false)
        .setView(dialogView)
    show(builder)
}

// Shows a detail icon and makes the view clickable when its last line is ellipsized
fun TextView.addLineCount(resId: Int = 0, listener: ()-> Unit) {
    // The listener is never removed, so it runs on every layout pass. The drawable and click
    // listener are applied again each time the text is still ellipsized.
    viewTreeObserver.addOnGlobalLayoutListener {
        layout?.let {
            val lineCount = it.lineCount
            if (lineCount > 0) {
                // Positive only when the last visible line was cut off.
                if (it.getEllipsisCount(lineCount - 1) > 0) {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, R.drawable.ic_detail, 0)
                    setOnClickListener {
                        listener.invoke()
                    }
                }
            }
        }
    }
}
