package com.ralvalix.pegasus.trips

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.provider.CalendarContract
import com.google.firebase.messaging.RemoteMessage
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.source.NotificationService
import com.ralvalix.pegasus.ui.voip.CallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** J44 an incoming VoIP call; J45 a reservation's reminder in the device calendar. */
class CallTest : TripScreens() {
    private fun ongoing() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .allNotifications.filter { it.flags and Notification.FLAG_ONGOING_EVENT != 0 }

    @Test
    fun anIncomingCallRingsUntilThePassengerHangsUp() {
        signedIn()
        while (shadowApp.nextStartedActivity != null) continue
        val call = """{"name":"Dana Driver","callId":"c-1","timestamp":"${System.currentTimeMillis()}"}"""
        Robolectric.buildService(NotificationService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("fcm@autoaide").addData("action", "incomingCall").addData("data", call).build())
        val screen = nextScreen()
        assertTrue(screen is CallActivity)
        assertTrue(texts(screen).containsAll(listOf("Dana Driver", screen.getString(R.string.call_incoming), "Answer", "Hang up")))
        assertEquals(1, ongoing().size)
        click(screen, R.id.btnHangUp)
        assertTrue(screen.isFinishing)
        assertTrue(ongoing().isEmpty())
    }

    @Test
    fun anAcceptedReservationIsPutInTheCalendarWhenAllowed() {
        shadowApp.grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 30) }
        val id = bookRide(tomorrow)
        val acks = server.ackedPushes().size
        server.driver().accept(id)
        waitUntil("the acceptance") { server.ackedPushes().size > acks }
        // The app acknowledges the push, then writes the reminder.
        val events = { shadowOf(app.contentResolver).insertStatements.filter { it.uri == CalendarContract.Events.CONTENT_URI } }
        waitUntil("the reminder") { events().isNotEmpty() }
        assertEquals(1, events().size)
        val event = events()[0].contentValues
        assertEquals(app.getString(R.string.title_reminder, id), event.getAsString(CalendarContract.Events.TITLE))
        assertEquals(pickup.address, event.getAsString(CalendarContract.Events.EVENT_LOCATION))
        assertEquals(tomorrow.timeInMillis / 60_000, event.getAsLong(CalendarContract.Events.DTSTART) / 60_000)
    }
}
