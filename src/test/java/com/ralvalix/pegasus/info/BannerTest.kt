/*
 * Checks the banner pop-up that the server adds for a fleet. On the home view it appears after
 * sign-in and its picture dials the fleet's number. On the other views its picture opens an inbox
 * message, and once the passenger closes it, it stays away. The picture helper encodes a real
 * 60x30 PNG so the banner's ImageView ends up with a drawable. The banner helper relies on that
 * drawable to tell a loaded banner from one still fetching. tapPicture and close act on that
 * dialog and fail with a null error if none shows.
 */
package com.ralvalix.pegasus.info

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.launch.LauncherActivity
import com.ralvalix.pegasus.ui.notification.NotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

class BannerTest : InfoScreens() {
    private fun picture(): ByteArray = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(60, 30, BufferedImage.TYPE_INT_RGB), "png", it)
    }.toByteArray()

    /** The banner pop-up while it shows, once its picture has loaded. */
    private fun banner(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull {
        // A dialog counts only while it is showing and its picture has arrived, so a closed banner
        // and one still loading both read as null.
        it.isShowing && it.findViewById<ImageView>(R.id.imv_banner)?.drawable != null
    }

    private fun tapPicture() = tap(banner()!!.findViewById<View>(R.id.imv_banner))

    private fun close() = tap(banner()!!.findViewById<View>(R.id.btnCancel))

    @Test
    fun theHomeBannerPopsUpAfterSignInAndItsPictureCallsTheFleet() {
        server.addBanner("autoaide", "Call us", picture(), "Make a call", "+12025550100", "Home view")
        signedIn(phone)
        waitUntil("the banner") { banner() != null }
        tapPicture()
        val dial = nextIntent()
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:+12025550100"), listOf(dial.action, dial.dataString))
        close()
        assertNull(banner())
        // After the close, a fresh launch through LauncherActivity back to home must not bring the
        // banner back.
        launch(LauncherActivity::class.java)
        val home = nextScreen()
        assertEquals(HomeActivity::class.java, home.javaClass)
        // settle lets the app run and answer its requests first; checking for null right away
        // would prove nothing.
        settle()
        assertNull(banner())
    }

    @Test
    fun aBannerOfTheOtherScreensOpensItsInboxMessageAndOnceClosedStaysAway() {
        signedIn(phone)
        val contentId = server.sendInbox("autoaide", userId(), "Spring offer", "<p>Ten percent off</p>")
        // The action target is an app link to the inbox message just sent, and the place shown is
        // the other views rather than home.
        server.addBanner("autoaide", "Spring", picture(), null, "autoaidep://inbox/$contentId", "Other view")
        // The fleet's changed settings reach the app at its next start.
        startAgain()
        val home = nextScreen()
        openFromMenu(home, R.id.nav_about)
        waitUntil("the banner") { banner() != null }
        tapPicture()
        val inbox = nextScreen()
        assertEquals(NotificationActivity::class.java, inbox.javaClass)
        waitUntil("the message") { inbox.findViewById<View>(R.id.conDetail).isShown }
        assertEquals("Spring offer", text(inbox, R.id.tvTitleInDetail))
        assertEquals("<p>Ten percent off</p>", shadowOf(inbox.findViewById<WebView>(R.id.wvContent)).lastLoadDataWithBaseURL.data)
        // Each open screen shows it until the passenger closes it once.
        while (banner() != null) close()
        // Reopening the about screen after the banner was closed must show no banner, again after
        // settle.
        openFromMenu(home, R.id.nav_about)
        settle()
        assertNull(banner())
    }
}
