/*
 * Builds a non-cancelable dialog that hosts a JavaScript-enabled WebView on the given URL and
 * watches its navigation for a callback host. When a page start matches that host, loading is
 * halted and the full URL goes to the Listener. Page finishes on other hosts close the progress
 * message that show opens. The AlertDialog itself exists only after show, so the Cancel button and
 * cancel act on it only once show has run.
 */
package com.ralvalix.pegasus.ui.card

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.closeMessage
import com.ralvalix.pegasus.util.showProgress

class CardDialog(
    activity: FragmentActivity?,
    url: String,
    listener: Listener
) : AlertDialog.Builder(activity!!, R.style.AppCompat_AlertDialog) {

    /**
     * Holds the AlertDialog returned by show and stays null until then.
     */
    private var dialog: AlertDialog? = null

    var activity: FragmentActivity? = null

    init {
        this.activity = activity
        @SuppressLint("InflateParams") val dialogView =
            LayoutInflater.from(activity).inflate(R.layout.card_dialog, null, false)
        setView(dialogView)
        setCancelable(false)
        val btnCancel = this.activity!!.getString(R.string.cancel)
        setNegativeButton(
            btnCancel
        ) { dialog: DialogInterface?, which: Int -> this@CardDialog.dialog!!.cancel() }
        val webview = dialogView.findViewById<View>(R.id.wvCardDialog) as WebView
        val webSettings = webview.settings
        webSettings.javaScriptEnabled = true
        webview.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, newUrl: String) {
                // Progress is cleared when any non-callback page finishes loading, which covers
                // the initial card form.
                if (!newUrl.contains("cardhost.example")) {
                    closeMessage()
                }
            }

            // Reaching the callback host means the card page has finished; hand its URL to the listener
            override fun onPageStarted(view: WebView, newUrl: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (newUrl.contains("cardhost.example")) {
                    view.stopLoading()
                    listener.onCardResponse(newUrl)
                }
            }
        })
        webview.loadUrl(url)
    }

    /**
     * Keeps the created dialog so that cancel and the Cancel button can reach it. It also lets the
     * soft keyboard resize the window and clears the focus flags so the WebView's fields can take
     * keyboard input. Then it starts the progress message that onPageFinished later closes.
     */
    override fun show(): AlertDialog {
        dialog = super.show()
        if (dialog!!.window != null) {
            dialog!!.window!!.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
            dialog!!.window!!.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            )
        }
        if (activity != null) {
            showProgress(activity!!)
        }
        return dialog!!
    }

    /**
     * Does nothing when show has not run yet or the dialog is no longer showing.
     */
    fun cancel() {
        dialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.cancel()
            }
        }
    }

    interface Listener {
        fun onCardResponse(`object`: Any?)
    }
}
