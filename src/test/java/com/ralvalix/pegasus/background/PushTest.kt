/*
 * Drives the app's background paths against the test server: booking events pushed over the socket
 * by a driver, push messages passed to receivePush, the notifications they post and the screens
 * those open, and the VoIP call. Tests build on BackgroundHost, which starts a new process
 * lifecycle and can report the app as showing or sent home, so the same event can be checked both
 * with the app in front and in the background.
 */
package com.ralvalix.pegasus.background

import com.mivitra.lib.library.voip.QUpVoiceIPService
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.source.NotificationService
import com.ralvalix.pegasus.data.source.QUpVoipImpl
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity
import com.ralvalix.pegasus.ui.messages.MessagesActivity
import com.ralvalix.pegasus.ui.receipt.ReceiptActivity
import com.ralvalix.pegasus.ui.voip.CallActivity
import com.ralvalix.pegasus.ui.wallet.WalletActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Socket pushes, the push message handler, notification routing and the VoIP call. */
class PushTest : BackgroundHost() {
    /**
     * A push message is a map of the action name and its data as a JSON string.
     */
    private fun receive(action: String, data: String) = receivePush(mapOf("action" to action, "data" to data))

    @Test
    fun bookingPushesUpdateTheStoredBookingNotifyAndAreAcknowledged() {
        val id = bookRide()
        val driver = server.driver()
        driver.accept(id)
        // notified waits until the newest notification shows this text; after acceptance the
        // stored booking carries the driver's first name.
        notified("A driver accepted your booking.")
        assertEquals("Dana", store.getBook(id)!!.driverFirstName)
        driver.arrive(id)
        notified("Your driver has arrived.").opens().let {
            assertEquals(MyBookDetailActivity::class.java.name, it.component!!.className)
            assertEquals(id, it.getStringExtra("bookId"))
        }
        // After the arrival push the stored booking has status 6.
        assertEquals(6, store.getBook(id)!!.status)
        driver.cancel(id, "driver")
        // The cancel text names the booking id and pickup address; the notification opens
        // ReceiptActivity and the booking is removed from the store.
        val receipt = notified("Booking #$id from ${pickup.address} was canceled by the driver.")
        assertEquals(ReceiptActivity::class.java.name, receipt.opens().component!!.className)
        assertNull(store.getBook(id))
        // Each of the three booking pushes is acknowledged to the server, which may happen after
        // the notifications, so the test waits.
        waitUntil("the acks") { server.ackedPushes().size >= 3 }
    }

    @Test
    fun pushMessagesAreHandledAsTheSocketsAndIgnoredWhenSignedOut() {
        signedIn()
        receive("driverTopUpForPaxByWallet", """{"changedAmount":20,"currencyISO":"USD"}""")
        // Only the start of the text is compared; the notification opens WalletActivity.
        assertTrue(lastNotification().text(), lastNotification().text().startsWith("The driver topped up your wallet with "))
        assertEquals(WalletActivity::class.java.name, lastNotification().opens().component!!.className)

        // A new push token from the service is written into the stored user info.
        Robolectric.buildService(NotificationService::class.java).create().get().onNewToken("fcm-token-2")
        assertEquals("fcm-token-2", store.getUserInfo()!!.deviceToken)

        notifications.cancelAll()
        // With the user info cleared, the same push posts no notification.
        store.clearAllUserInfo(app)
        receive("driverTopUpForPaxByWallet", """{"changedAmount":20,"currencyISO":"USD"}""")
        assertTrue(posted().isEmpty())
    }

    @Test
    fun notificationsAskOrOpenTheScreenWhileTheAppShowsAndWaitInTheBackground() {
        val id = bookRide()
        server.driver().dispatchEnds(id, "stoppedDispatch")
        // Each action's title is paired with the intent it fires.
        val answers = notified("Booking #$id was stopped and canceled.").actions.map { it.title.toString() to shadowOf(it.actionIntent).savedIntent }
        assertEquals(listOf("No", "Yes"), answers.map { it.first })
        // "No" sends from=3 and "Yes" from=2, and both open MyBookDetailActivity.
        assertEquals(listOf(3, 2), answers.map { it.second.getIntExtra("from", 0) })
        assertTrue(answers.all { it.second.component!!.className == MyBookDetailActivity::class.java.name })

        server.driver().accept(id)
        notified("A driver accepted your booking.")
        showing()
        // With the app reported on top, earlier started screens are drained so the next intent
        // comes from the chat message.
        forgetStartedScreens()
        server.driver().say(id, "At the gate")
        // While the app shows, a chat message opens MessagesActivity directly instead of
        // notifying.
        nextIntent().let {
            assertEquals(MessagesActivity::class.java.name, it.component!!.className)
        }
        notifications.cancelAll()
        pressHome()
        // After Home, the chat message becomes a notification that opens MessagesActivity, and no
        // screen is started.
        server.driver().say(id, "Still here")
        waitUntil("the chat notification") { posted().isNotEmpty() }
        assertEquals(MessagesActivity::class.java.name, lastNotification().opens().component!!.className)
        assertNull(shadowApp.nextStartedActivity)
    }

    @Test
    fun incomingCallOpensTheCallScreenUnlessTheCallIsOld() {
        signedIn()
        forgetStartedScreens()
        val now = System.currentTimeMillis()
        // A call 31 seconds old is ignored: after a second of main looper time nothing is started
        // and nothing posted.
        receive("incomingCall", """{"name":"Dana Driver","callId":"c-1","timestamp":"${now - 31_000}"}""")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(shadowApp.nextStartedActivity)
        assertTrue(posted().isEmpty())

        receive("incomingCall", """{"name":"Dana Driver","callId":"c-2","timestamp":"$now"}""")
        // A fresh call opens CallActivity showing the caller's name, the answer label and the
        // incoming-call text, and posts "Dana Driver is calling".
        val call = nextScreen()
        assertTrue(call is CallActivity)
        assertTrue(texts(call).containsAll(listOf("Answer", "Dana Driver", app.getString(R.string.call_incoming))))
        assertEquals("Dana Driver is calling", lastNotification().text())
        // runServices runs the services the app started, and QUpVoipImpl is then fetched among
        // them.
        runServices()
        service(QUpVoipImpl::class.java)
    }

    @Test
    fun signingInOnAVoipFleetSetsUpTheSipAccountWithTheFleetsSettings() {
        // VoIP is turned on for the fleet on the server before sign-in.
        server.setVoip("autoaide", true)
        signedIn()
        runServices()
        // Registration completes asynchronously, so the test waits until the service reports it is
        // connected.
        waitUntil("the SIP account registered") { QUpVoiceIPService.isConnected() }
        val user = server.userInfo(server.userIdByPhone("2025550123"))
        val account = user.getJSONObject("voipAccount")
        val voip = user.getJSONObject("fleetInfo").getJSONObject("generalSetting").getJSONObject("voip")
        val core = QUpVoiceIPService.getCore()!!
        core.defaultProxyConfig!!.findAuthInfo()!!.let {
            // The default proxy's auth info carries the username, password and domain of the
            // user's voipAccount.
            assertEquals(listOf("username", "password", "domain").map(account::getString), listOf(it.username, it.password, it.domain))
        }
        // The NAT policy takes the STUN server and TURN user from the fleet's generalSetting.voip,
        // with STUN, TURN and ICE all enabled.
        assertEquals(voip.getString("stunServer"), core.natPolicy.stunServer)
        assertEquals(voip.getString("turnUser"), core.natPolicy.stunServerUsername)
        assertTrue(core.natPolicy.stunEnabled() && core.natPolicy.turnEnabled() && core.natPolicy.iceEnabled())
    }
}
