/*
 * Shows the About screen in one of three modes, chosen by the setting that the view model
 * publishes through aboutObserver. A null setting, or a contentFrom other than "html" or
 * "customized", shows the built-in contact text from string resources. "html" hides the text and
 * loads a page into the WebView, and "customized" fills the same text views with the email, site
 * and phones from the setting. The text modes format HTML resource templates, parse them with
 * Html.fromHtml and make their links tappable with LinkMovementMethod. back() lets the WebView use
 * up back presses while it has history.
 */
package com.ralvalix.pegasus.ui.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.Observer

import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.fleet.FleetInfo.AboutSetting.PaxApp
import com.ralvalix.pegasus.util.closeMessage
import com.ralvalix.pegasus.util.getColors
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.showToastRed
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped

import kotlinx.android.synthetic.main.about_frag.view.*

import javax.inject.Inject

@ActivityScoped
class AboutFragment @Inject constructor() : AppFragment2<AboutViewModel>() {

    override fun getDefaultLayout(): Int = R.layout.about_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // view!! calls in the handlers run while the view exists.
        presenter!!.aboutObserver.observe(viewLifecycleOwner, Observer { aboutSetting ->
            getSettingOK(aboutSetting)
        })
    }

    /**
     * Returns true only when the WebView is showing and has history, stepping back one page.
     * Otherwise it returns false and leaves the back press to the caller.
     */
    override fun back(): Boolean {
        if (view!!.wvAbout.visibility == View.VISIBLE && view!!.wvAbout.canGoBack()) {
            view!!.wvAbout.goBack()
            return true
        }
        return false
    }

    /**
     * Switches to web mode and loads server and url joined with no separator, so server must
     * already end where url begins.
     */
    private fun loadWebView(server: String, url: String?) {
        // Returns early if the fragment has no activity; the activity is captured for the toast in
        // the client below.
        val activity = activity ?: return
        view!!.wvAbout.visibility()
        view!!.scContainerAbout.gone()
        view!!.tvWebSite.gone()
        view!!.wvAbout.webViewClient = object : WebViewClient() {
            // Runs after every page finishes, including links followed inside the WebView.
            override fun onPageFinished(view: WebView, url: String) {
                closeMessage()
            }

            // tel: and mailto: links go to other apps, and returning true keeps the WebView from
            // loading them itself. Other schemes get the default handling.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                if (url.startsWith("tel:")) {
                    try {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call.
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                        startActivity(intent)
                    } catch (ex: Throwable) {
                        // error when you don't have any application for call phone
                        activity.showToastRed(R.string.device_not_support_call, true)
                    }
                    return true
                }
                if (url.startsWith("mailto:")) {
                    try {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(url.replaceFirst("mailto:", "")))
                        startActivity(Intent.createChooser(intent, "Send email"))
                    } catch (ex: Throwable) {
                        // error when you don't have any application for mail
                    }
                    return true
                }

                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        val webSetting = view!!.wvAbout.settings
        // JavaScript is turned on before loadUrl so that the first page's scripts run.
        webSetting.javaScriptEnabled = true
        view!!.wvAbout.loadUrl(server + url)
    }

    /**
     * Fills the text views from the app's own string resources and hides the WebView.
     */
    private fun loadDefault() {
        val activity = activity ?: return
        view!!.wvAbout.gone()
        view!!.scContainerAbout.visibility()
        view!!.tvWebSite.visibility()

        view!!.tvVersion.text = getString(R.string.app_version) + " 4.6.4530 (R92510)"
        val linkColor = activity.getColors(R.color.link_color)
        val email = getString(R.string.email_support)
        val phone = getString(R.string.phone_support)
        val site = getString(R.string.app_website)

        // The email goes into the template twice, along with the link colour as a string.
        val textEmail = getString(R.string.app_email_support, linkColor.toString(), email, email)

        // The phone goes in raw and again as PhoneNumberUtils.formatNumber output.
        val textPhone = getString(R.string.phone_number_support, linkColor, phone, PhoneNumberUtils.formatNumber(phone))

        view!!.tvReadTerm.text = Html.fromHtml(getString(R.string.to_get_more_info, "com.mivitra.autoaide.terms:", "com.mivitra.autoaide.privacy:"))
        view!!.tvReadTerm.movementMethod = LinkMovementMethod.getInstance()

        // An empty phone resource chooses the email-only sentence, and otherwise the sentence that
        // includes the phone.
        if (phone.isEmpty()) {
            view!!.tvIfYou.text = Html.fromHtml(getString(R.string.text_if_you, textEmail))
        } else {
            view!!.tvIfYou.text = Html.fromHtml(getString(R.string.text_if_you_or, textEmail, textPhone))
        }
        view!!.tvIfYou.movementMethod = LinkMovementMethod.getInstance()

        view!!.tvWebSite.text = Html.fromHtml(getString(R.string.website, site, site))
        view!!.tvWebSite.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Lays out the same views as loadDefault, but with values from the server setting and no
     * number formatting. Phones are joined with "; ", e.g. ["111","222"] gives entry(111)+";
     * "+entry(222), and i < length - 1 skips the separator after the last one.
     */
    private fun loadCustomize(email: String?, site: String?, phones: ArrayList<String>?) {
        val activity = activity ?: return
        view!!.wvAbout.gone()
        view!!.scContainerAbout.visibility()
        view!!.tvWebSite.visibility()
        view!!.tvVersion.text = getString(R.string.app_version) + " 4.6.4530 (R92510)"
        val linkColor = activity.getColors(R.color.link_color)

        val textEmail = getString(R.string.app_email_support, linkColor.toString(), email, email)

        val phoneNumber = StringBuilder()
        if (phones != null && phones.isNotEmpty()) {
            val length = phones.size
            for (i in phones.indices) {
                val phone = phones[i]
                phoneNumber.append(getString(R.string.phone_number_support, linkColor, phone, phone))
                if (i < length - 1) {
                    phoneNumber.append("; ")
                }
            }
        }

        view!!.tvReadTerm.text = Html.fromHtml(getString(R.string.to_get_more_info, "com.mivitra.autoaide.terms:", "com.mivitra.autoaide.privacy:"))
        view!!.tvReadTerm.movementMethod = LinkMovementMethod.getInstance()

        // A null or empty phone list leaves the builder empty, which selects the email-only
        // sentence.
        if (phoneNumber.isEmpty()) {
            view!!.tvIfYou.text = Html.fromHtml(getString(R.string.text_if_you, textEmail))
        } else {
            view!!.tvIfYou.text = Html.fromHtml(getString(R.string.text_if_you_or, textEmail, phoneNumber.toString()))
        }
        view!!.tvIfYou.movementMethod = LinkMovementMethod.getInstance()

        view!!.tvWebSite.text = Html.fromHtml(getString(R.string.website, site, site))
        view!!.tvWebSite.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun getSettingOK(aboutSetting: PaxApp?) {
        if (aboutSetting == null) {
            loadDefault()
            return
        }

        when (aboutSetting.contentFrom) {
            "html" -> loadWebView(presenter!!.imageUrl, aboutSetting.htmlUrl)
            "customized" -> {
                view!!.tvWebSite.visibility()
                view!!.scContainerAbout.visibility()
                // Phones are passed only when enablePhone is set, and null otherwise, which gives
                // the email-only text.
                loadCustomize(aboutSetting.email, aboutSetting.site, if (aboutSetting.enablePhone) aboutSetting.phone else null)
            }
            else -> {
                view!!.tvWebSite.visibility()
                view!!.scContainerAbout.visibility()
                loadDefault()
            }
        }
    }

}
