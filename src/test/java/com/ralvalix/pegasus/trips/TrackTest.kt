/*
 * Tests that book a ride as the passenger and work the booking's detail screen once the fake
 * server's driver has accepted it. Each test starts from acceptedRide(), which books the ride,
 * opens its detail from My bookings and waits for "Confirmed". The test then taps a control. It
 * checks either the intent the app started (nextIntent, nextScreen) or what the fake server
 * received (receivedEvents, the driver's copy of the booking). The waits poll until the app's
 * asynchronous work shows up.
 */
package com.ralvalix.pegasus.trips

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.messages.MessagesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Track a ride, share the tracking link, share the live location, SOS, chat, call the driver. */
class TrackTest : TripScreens() {

    @Test
    fun acceptedRideShowsTheDriverAndFollowsTheTrip() {
        val (id, detail) = acceptedRide()
        assertEquals("Toyota Camry • SI-1001", text(detail, R.id.tvCarType))
        assertEquals("4.8", text(detail, R.id.tvStars))
        // The test waits for both events, in any order, before the arrive and pick-up pushes
        // below, so those pushes go out only after the screen has asked for tracking and
        // subscribed.
        waitUntil("the driver's position to be followed") { server.receivedEvents().containsAll(listOf("getTrackingDrv", "subscribe")) }
        server.driver().arrive(id)
        waitUntil("the driver's arrival") { text(detail, R.id.tvStatus) == "Driver Arrived" }
        server.driver().pickUp(id)
        waitUntil("the pickup") { text(detail, R.id.tvStatus) == "Picked Up" }
    }

    @Test
    fun trackButtonSharesTheTrackingLink() {
        val (_, detail) = acceptedRide()
        click(detail, R.id.btnTrack)
        val chooser = nextIntent()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real SEND intent in EXTRA_INTENT. The shared text is the fake
        // server's base URL with /track/autoaide appended.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(server.url() + "/track/autoaide", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun liveLocationIsSharedOnceConfirmed() {
        val (id, detail) = acceptedRide()
        click(detail, R.id.imvShareLocation)
        // The tap only opens a confirmation dialog. Nothing reaches the server until "Yes" is
        // tapped.
        assertTrue(texts(detail).contains("Share your live location with the driver until pickup?"))
        tap(viewWithText(detail, "Yes"))
        // The flag is read from the driver's copy of the booking, under psgInfo.shareLocation, so
        // it proves the server stored it.
        waitUntil("the sharing on the server") { server.driver().booking(id).getJSONObject("psgInfo").optBoolean("shareLocation") }
        waitUntil("the button to show it") { detail.findViewById<ImageView>(R.id.imvShareLocation).isSelected }
    }

    @Test
    fun sosSendsTheAlertWithThePositionAndDialsTheEmergencyNumber() {
        val (id, detail) = acceptedRide()
        click(detail, R.id.imvSOS)
        click(detail, R.id.btnCallPolice)
        // The dialer intent is started at once. The alert reaches the server asynchronously, so it
        // is waited for afterwards.
        assertEquals("tel:911", nextIntent().data.toString())
        waitUntil("the alert on the server") { server.driver().booking(id).has("sos") }
    }

    @Test
    fun chatMessageGoesToTheDriver() {
        val (id, detail) = acceptedRide()
        click(detail, R.id.btnChat)
        val chat = nextScreen()
        assertTrue(chat is MessagesActivity)
        chat.findViewById<EditText>(R.id.edtMessages).setText("Coming down")
        click(chat, R.id.imvSend)
        waitUntil("the message sent") { server.receivedEvents().contains("chat") }
        assertTrue(texts(chat).contains("Coming down"))
        // single() fails unless exactly one message is stored under the booking's id, so a
        // duplicate stored by the send would also fail here.
        assertEquals(id, (chat as MessagesActivity).presenter!!.getMessages(id)!!.single().bookId)
        server.driver().say(id, "I'm outside")
        waitUntil("the driver's reply on the open chat") { texts(chat).contains("I'm outside") }
    }

    @Test
    fun leavingTheChatStopsTheDriversVoiceMessage() {
        val players = mutableListOf<ShadowMediaPlayer>()
        // A released player throws when used, as on a device.
        ShadowMediaPlayer.setCreateListener { _, player ->
            player.invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE
            // Collects every MediaPlayer the app creates, so the test can check each player's
            // state later.
            players.add(player)
        }
        val voice = server.url() + "/voice/outside.3gp"
        // Registers the voice URL with ShadowMediaPlayer so that source can be prepared: a 5000 ms
        // duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), ShadowMediaPlayer.MediaInfo(5000, 0))
        val (id, detail) = acceptedRide()
        click(detail, R.id.btnChat)
        val chat = nextScreen()
        server.driver().say(id, voice)
        waitUntil("the driver's voice message") { chat.findViewById<View>(R.id.imvPlay)?.isShown == true }
        click(chat, R.id.imvPlay)
        // single() also checks that exactly one player was created for the one message.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)
        chat.onBackPressed()
        waitUntil("the chat to close") { chat.isDestroyed }
        // END is the state a player reaches after release(), so closing the chat must have
        // released it.
        assertEquals(ShadowMediaPlayer.State.END, players.single().state)
        // Runs whatever the main looper still has posted for the next second, while a released
        // player is set to throw on use.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the countdown's next tick
    }

    @Test
    fun callOpensTheDialerWithTheDriversNumber() {
        val (_, detail) = acceptedRide()
        click(detail, R.id.btnCall)
        val dial = nextIntent()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number is the one the fake server gives its driver.
        assertEquals("tel:+12025550111", dial.data.toString())
    }
}
