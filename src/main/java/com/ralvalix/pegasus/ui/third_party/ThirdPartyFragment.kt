/*
 * Opens the payment page described by the injected data in a WebView and watches each URL the page
 * moves to. Both the navigation hook and the page-start hook pass the URL to checkFinished(). That
 * method recognises the end of the flow, returns the URL to the calling activity as its result and
 * closes it.
 */
package com.ralvalix.pegasus.ui.third_party

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.mivitra.lib.library.anotation.ActivityScoped
import javax.inject.Inject

/**
 * Shows a gateway's 3-D Secure or e-wallet page. When the page leaves the gateway, either to the
 * app's own scheme (com.mivitra.autoaide.topUpResult) or back to the dispatch server, the screen closes with that URL ("new3rdUrl"),
 * which the caller sends on to finish the payment.
 */
@ActivityScoped
class ThirdPartyFragment @Inject constructor() : AppFragment2<ThirdPartyViewModel>() {

    /**
     * Holds the page URL or, for type "form", the page's HTML; with no data nothing is loaded.
     */
    @Inject
    @JvmField
    var data: ThirdPartyActivity.ThreeDSInfo? = null

    override fun getDefaultLayout(): Int = R.layout.third_party_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = view.findViewById<WebView>(R.id.wvThirdParty)
        webView.settings.javaScriptEnabled = true
        webView.settings.useWideViewPort = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return url != null && checkFinished(url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
                // Checked here as well because a load started by loadUrl does not pass through the
                // navigation hook; the page is stopped once the flow has ended.
                if (url != null && checkFinished(url)) view?.stopLoading()
            }
        }
        val url = data?.url ?: return
        if ("form".equals(data?.type, ignoreCase = true)) {
            // For a form, the HTML is Base64-encoded before loadData so characters such as '#' and
            // '%' in it are not read as URL syntax.
            webView.loadData(Base64.encodeToString(url.toByteArray(Charsets.UTF_8), Base64.NO_PADDING), "text/html", "base64")
        } else {
            webView.loadUrl(url)
        }
    }

    private fun checkFinished(url: String): Boolean {
        val server = presenter?.getServer()
        val backToApp = url.startsWith("com.mivitra.autoaide", true)
        // A URL that starts with neither the app's own prefix nor the server address (letter case
        // ignored) keeps loading. With a missing or empty server, only the app prefix ends the
        // flow.
        if (!backToApp && (server.isNullOrEmpty() || !url.startsWith(server, true))) return false
        // With no activity, the URL is still reported as handled, so the WebView does not follow
        // it.
        val activity = activity ?: return true
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("new3rdUrl", url))
        activity.finish()
        return true
    }
}
