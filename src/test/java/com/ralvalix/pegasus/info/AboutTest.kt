/*
 * Drives the about screen, opened from the side menu, with the test server's about content set to
 * "customized", "html" or "default", and checks what each mode shows. The about helper waits for
 * whichever view that mode fills. The web helper reads a web view's last loaded URL through its
 * Robolectric shadow. The links helper pulls URLSpans out of a text view. The followLink helper
 * taps one of those links and passes the intent it starts to openLink in InfoScreens, which opens
 * the screen the manifest routes it to.
 */
package com.ralvalix.pegasus.info

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.term.TermActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AboutTest : InfoScreens() {
    /** The about screen, opened from the side menu, with the fleet's content taken from [contentFrom]. */
    private fun about(contentFrom: String): Activity {
        server.setAboutContent("autoaide", contentFrom)
        val about = openFromMenu(signedIn(phone), R.id.nav_about)
        // Each mode fills a different view. Fleet text goes into tvIfYou and an HTML page goes
        // into wvAbout, so the wait accepts either one. Waiting on only one of them would never be
        // satisfied in the other mode.
        waitUntil("the about page") { text(about, R.id.tvIfYou).isNotEmpty() || web(about, R.id.wvAbout) != null }
        return about
    }

    /** What the web view [id] was given to load. */
    private fun web(screen: Activity, id: Int): String? = shadowOf(screen.findViewById<WebView>(id)).lastLoadedUrl

    /**
     * The text is cast to Spanned, so the view must hold styled text or the cast throws. Tests
     * index the resulting list, with 0 and 1 on tvReadTerm for terms and privacy.
     */
    private fun links(screen: Activity, id: Int): List<URLSpan> = screen.findViewById<TextView>(id).text
        .let { (it as Spanned).getSpans(0, it.length, URLSpan::class.java).toList() }

    /** Taps link [index] of the text [id] and opens the screen the system picks for it. */
    private fun followLink(screen: Activity, id: Int, index: Int): Activity {
        // URLSpan.onClick starts an ACTION_VIEW intent for its URL from the view's context. The
        // next started intent is then taken and resolved to the screen that handles it.
        links(screen, id)[index].onClick(screen.findViewById(id))
        return openLink(nextIntent())
    }

    /**
     * The screen must be an AppActivity2 with a toolbar; otherwise the cast or the !! fails the
     * test.
     */
    private fun title(screen: Activity) = (screen as AppActivity2<*>).toolbar!!.title.toString()

    @Test
    fun aboutShowsTheFleetsContactsAndTheAppVersion() {
        val about = about("customized")
        assertEquals("If you need help, contact us at help@fleet.invalid or +12025550100.", text(about, R.id.tvIfYou))
        // The email and the phone number in the fleet text become a mailto: span and a tel: span,
        // in that order.
        assertEquals(listOf("mailto:help@fleet.invalid", "tel:+12025550100"), links(about, R.id.tvIfYou).map { it.url })
        assertEquals("Version 4.6.4530 (R92510)", text(about, R.id.tvVersion))
        assertEquals(server.url(), text(about, R.id.tvWebSite))
    }

    @Test
    fun theTermsAndPrivacyLinksOpenTheFleetsPages() {
        val about = about("customized")
        val terms = followLink(about, R.id.tvReadTerm, 0)
        assertEquals(TermActivity::class.java, terms.javaClass)
        // The terms link opens TermActivity, titled for terms and loading the page the server
        // hosts at /terms.html.
        assertEquals(listOf("Terms of use", server.url() + "/terms.html"), listOf(title(terms), web(terms, R.id.wvTerm)))
        val privacy = followLink(about, R.id.tvReadTerm, 1)
        assertEquals(listOf("Privacy policy", server.url() + "/privacy.html"), listOf(title(privacy), web(privacy, R.id.wvTerm)))
    }

    @Test
    fun anAboutPageTheFleetWroteIsLoadedAndItsPhoneAndMailLinksOpenTheirApps() {
        val about = about("html")
        assertEquals(server.url() + "/about.html", web(about, R.id.wvAbout))
        // In HTML mode the plain contact text is hidden rather than filled.
        assertFalse(about.findViewById<View>(R.id.tvIfYou).isShown)
        val page = about.findViewById<WebView>(R.id.wvAbout)
        val client = shadowOf(page).webViewClient
        // A true result means the page's client handles the tel: link itself instead of loading
        // it, and it starts a dial intent with the same URI.
        assertTrue(client.shouldOverrideUrlLoading(page, "tel:+12025550100"))
        val dial = nextIntent()
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:+12025550100"), listOf(dial.action, dial.dataString))
        assertTrue(client.shouldOverrideUrlLoading(page, "mailto:help@fleet.invalid"))
        // The mail link's started intent carries the actual mail intent under EXTRA_INTENT. That
        // intent's EXTRA_EMAIL lists the address.
        val mail = nextIntent().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("help@fleet.invalid"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun withoutFleetContentTheAppsOwnContactsAndPagesShowAndAnInstructionLinkLoadsItsPage() {
        val about = about("default")
        // With no fleet content, the support email and the term and privacy links come from the
        // app's own string resources.
        assertEquals("If you need help, contact us at ${about.getString(R.string.email_support)}.", text(about, R.id.tvIfYou))
        assertEquals(about.getString(R.string.link_term), web(followLink(about, R.id.tvReadTerm, 0), R.id.wvTerm))
        assertEquals(about.getString(R.string.link_privacy), web(followLink(about, R.id.tvReadTerm, 1), R.id.wvTerm))
        // A link with the instruction scheme is routed by the manifest to a screen that loads the
        // URL after the scheme's colon into wvTerm.
        assertEquals("https://example.com/guide", web(openLink("com.mivitra.autoaide.instruction:https://example.com/guide"), R.id.wvTerm))
    }
}
