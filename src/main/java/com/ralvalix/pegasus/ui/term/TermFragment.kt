/*
 * Loads a terms-of-use, instruction or privacy page into a JavaScript-enabled WebView, chosen by
 * the scheme of the host activity's intent. Terms and privacy use a link from the view model's
 * about setting when its contentFrom is "customized", and a string resource otherwise. They finish
 * the activity when that link is null or empty. A progress message shown before those loads is
 * closed by the WebViewClient when the page finishes.
 */
package com.ralvalix.pegasus.ui.term

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.mivitra.lib.library.anotation.ActivityScoped
import com.ralvalix.pegasus.util.closeMessage
import com.ralvalix.pegasus.util.showProgress
import javax.inject.Inject

@ActivityScoped
class TermFragment @Inject constructor() : AppFragment2<TermViewModel>() {
    override fun getDefaultLayout(): Int = R.layout.term_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is set up when there is no activity or intent, so the WebView stays blank.
        activity?.intent?.let { intent ->
            requireView().findViewById<WebView>(R.id.wvTerm).webChromeClient = object : WebChromeClient() {}
            requireView().findViewById<WebView>(R.id.wvTerm).webViewClient = object : WebViewClient() {
                // Closes the progress message opened by showProgress before terms or privacy
                // loads; the instruction branch opens none.
                override fun onPageFinished(view: WebView?, url: String?) {
                    closeMessage()
                    super.onPageFinished(view, url)
                }
            }
            requireView().findViewById<WebView>(R.id.wvTerm).settings.javaScriptEnabled = true
            val aboutSetting = presenter!!.getAboutSetting()
            val pax = aboutSetting?.pax
            when (intent.scheme) {
                "com.mivitra.autoaide.terms" -> {
                    setTitle(getString(R.string.term_of_use))
                    val contentFrom = pax?.contentFrom
                    // Any other contentFrom value, or a null pax, falls back to the
                    // R.string.link_term resource.
                    val link = if (contentFrom == "customized") pax!!.termOfUse else getString(
                        R.string.link_term
                    )
                    if (link.isNullOrEmpty()) {
                        activity?.finish()
                    } else {
                        activity?.let { showProgress(it) }
                        requireView().findViewById<WebView>(R.id.wvTerm).loadUrl(link)
                    }
                }

                "com.mivitra.autoaide.instruction" -> {
                    // The target URL follows the scheme prefix in the intent data
                    val url =
                        intent.dataString?.replace("com.mivitra.autoaide.instruction:", "")
                    // Finishes only when the intent has no data; for example, data
                    // "com.mivitra.autoaide.instruction:page" loads "page".
                    if (url == null) activity?.finish() else requireView().findViewById<WebView>(
                        R.id.wvTerm
                    ).loadUrl(url)
                }

                else -> {
                    // Reached for any other scheme, null included, and mirrors the terms branch
                    // using the policy link and R.string.link_privacy.
                    setTitle(getString(R.string.privacy))
                    val contentFrom = pax?.contentFrom
                    val link = if (contentFrom == "customized") pax!!.policy else getString(
                        R.string.link_privacy
                    )
                    if (link.isNullOrEmpty()) {
                        activity?.finish()
                    } else {
                        activity?.let { showProgress(it) }
                        requireView().findViewById<WebView>(R.id.wvTerm).loadUrl(link)
                    }
                }
            }
        }
    }
}
