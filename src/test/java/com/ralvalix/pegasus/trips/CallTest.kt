/*
 * Exercises VoIP calls between passenger and driver, and the calendar reminder written for a
 * reservation, against the fake server. The current call is read afresh from the VoIP service's
 * core each time, so it becomes null once a call ends. ongoing() keeps only the ongoing
 * notifications, which a call keeps while it lasts. Before delivering a call push, the
 * incoming-call tests wait for a connected SIP account and an acknowledged push. They also drain
 * the started activities, so that nextScreen yields the call screen.
 */
package com.ralvalix.pegasus.trips

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.provider.CalendarContract
import androidx.appcompat.app.AlertDialog
import com.mivitra.lib.library.voip.QUpVoiceIPService
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.voip.CallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.linphone.core.Call
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** Calling the driver over VoIP, an incoming VoIP call; a reservation's reminder in the device calendar. */
class CallTest : TripScreens() {
    /**
     * A notification counts only if FLAG_ONGOING_EVENT is among its flags. For example, flags of
     * FLAG_ONGOING_EVENT or FLAG_NO_CLEAR give a non-zero AND and pass, while flags of 0 do not.
     */
    private fun ongoing() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .allNotifications.filter { it.flags and Notification.FLAG_ONGOING_EVENT != 0 }

    /**
     * This is a getter, not a stored value: each read asks the core again, and ?. yields null when
     * there is no core.
     */
    private val call get() = QUpVoiceIPService.getCore()?.currentCall

    @Test
    fun callOffersTheVoipCallWhichRingsTheDriverUntilThePassengerHangsUp() {
        // VoIP is turned on server-side before the ride is booked.
        server.setVoip("autoaide", true)
        val (id, detail) = acceptedRide()
        click(detail, R.id.btnCall)
        val choices = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val offered = (0 until choices.adapter.count).map { choices.adapter.getItem(it).toString() }
        // The dialog offers the in-app call first and the phone call second, so item 0, clicked
        // next, is the VoIP call.
        assertEquals(listOf(R.string.call_via_app, R.string.call_via_phone).map(detail::getString), offered)
        choices.performItemClick(null, 0, 0)
        val screen = nextScreen()
        assertTrue(screen is CallActivity)
        assertTrue(texts(screen).containsAll(listOf("Dana", screen.getString(R.string.call_outgoing), "Hang up")))
        waitUntil("the driver's phone ringing") { call?.state == Call.State.OutgoingRinging }
        val driver = server.driver().booking(id).getJSONObject("drvInfo").getString("voipAccount")
        // The dialled SIP URI must begin with the driver's VoIP account taken from the booking,
        // and the URI serves as the failure message.
        assertTrue(call!!.remoteAddress.uri, call!!.remoteAddress.uri.startsWith("sip:$driver@"))
        click(screen, R.id.btnHangUp)
        assertTrue(screen.isFinishing)
        // Hanging up both finishes the screen and leaves the core with no current call.
        assertNull(call)
    }

    @Test
    fun anIncomingCallFromTheDriverRingsIsAnsweredAndHungUp() {
        server.setVoip("autoaide", true)
        val id = bookRide()
        server.driver().accept(id)
        // Both conditions are awaited so that the call push meets a connected account and an
        // accepted ride.
        waitUntil("the SIP account and the driver") { QUpVoiceIPService.isConnected() && server.ackedPushes().isNotEmpty() }
        // Drains every activity started so far, so the next started one is the screen opened by
        // the call push.
        while (shadowApp.nextStartedActivity != null) continue
        receivePush(server.driver().callPassenger(id))
        val screen = nextScreen()
        assertTrue(screen is CallActivity)
        newIntents(screen)
        assertTrue(texts(screen).containsAll(listOf("Dana Driver", screen.getString(R.string.call_incoming), "Answer", "Hang up")))
        // While the call rings there is exactly one ongoing notification.
        assertEquals(1, ongoing().size)
        waitUntil("the call ringing") { call?.state == Call.State.IncomingReceived }
        click(screen, R.id.btnAccept)
        newIntents(screen)
        assertTrue(texts(screen).contains(screen.getString(R.string.call_connected)))
        // Once the call is answered, the Answer button no longer shows.
        assertFalse(texts(screen).contains("Answer"))
        click(screen, R.id.btnHangUp)
        assertTrue(screen.isFinishing)
        assertNull(call)
        // Ending the call also removes its ongoing notification.
        assertTrue(ongoing().isEmpty())
    }

    @Test
    fun theCallNotificationStaysWhenTheDriverArrivesDuringTheCall() {
        server.setVoip("autoaide", true)
        val id = bookRide()
        server.driver().accept(id)
        waitUntil("the SIP account and the driver") { QUpVoiceIPService.isConnected() && server.ackedPushes().isNotEmpty() }
        while (shadowApp.nextStartedActivity != null) continue
        receivePush(server.driver().callPassenger(id))
        val screen = nextScreen()
        newIntents(screen)
        waitUntil("the call ringing") { call?.state == Call.State.IncomingReceived }
        click(screen, R.id.btnAccept)
        newIntents(screen)
        assertEquals(1, ongoing().size)
        server.driver().arrive(id)
        val arrived = app.getString(R.string.driver_arrived)
        val notifications = { shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications }
        // The arrival is recognised by a notification whose text equals the driver_arrived string.
        waitUntil("the arrival's notification") { notifications().any { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == arrived } }
        // The way back to the call screen is kept beside the arrival.
        assertEquals(1, ongoing().size)
        click(screen, R.id.btnHangUp)
        assertTrue(ongoing().isEmpty())
    }

    @Test
    fun anAcceptedReservationIsPutInTheCalendarWhenAllowed() {
        // Both calendar permissions are granted, so writing the reminder is allowed.
        shadowApp.grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
        // The pickup time is tomorrow at 10:30 local time; seconds and milliseconds stay as
        // Calendar.getInstance set them.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 30) }
        val id = bookRide(tomorrow)
        // The acknowledgement count is taken before accepting, so the wait below ends on a new
        // acknowledgement rather than an earlier one.
        val acks = server.ackedPushes().size
        server.driver().accept(id)
        waitUntil("the acceptance") { server.ackedPushes().size > acks }
        // The app acknowledges the push, then writes the reminder.
        val events = { shadowOf(app.contentResolver).insertStatements.filter { it.uri == CalendarContract.Events.CONTENT_URI } }
        waitUntil("the reminder") { events().isNotEmpty() }
        // Exactly one event row may be inserted, so a duplicate reminder fails here.
        assertEquals(1, events().size)
        val event = events()[0].contentValues
        assertEquals(app.getString(R.string.title_reminder, id), event.getAsString(CalendarContract.Events.TITLE))
        assertEquals(pickup.address, event.getAsString(CalendarContract.Events.EVENT_LOCATION))
        // Start times are compared in whole minutes by dividing both by 60000. For example,
        // 10:30:17.400 and 10:30:00.000 fall in the same minute and compare equal.
        assertEquals(tomorrow.timeInMillis / 60_000, event.getAsLong(CalendarContract.Events.DTSTART) / 60_000)
    }
}
