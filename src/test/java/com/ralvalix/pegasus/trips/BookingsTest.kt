/*
 * Drives the bookings screens end to end against the fake server. Each test books a ride through
 * the shared helpers and gets back its id and the detail screen. It then works on that screen and
 * checks two things: what the screens show, and what the server's driver side stored. A change
 * passes only when it shows in the UI and also reaches the server. waitUntil polls for
 * asynchronous answers, except where a test must show that something does not happen.
 */
package com.ralvalix.pegasus.trips

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.book.cancel.CancelActivity
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity
import com.ralvalix.pegasus.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Current bookings, edit a pending booking, cancel with a reason. */
class BookingsTest : TripScreens() {
    @Test
    fun currentBookingsListTheRideUnderCityAndOpenItsDetail() {
        val (id, detail) = rideDetail()
        // The list must show the three tab labels, the ride's short destination and its Pending
        // status. The short destination is formatted by the home screen's presenter, which is
        // asserted non-null here.
        assertTrue(texts(bookings).containsAll(listOf("City", "Delivery", "Intercity", destination.shortAddress(home.presenter!!.formatAddress), "Pending")))
        assertTrue(detail is MyBookDetailActivity)
        // The detail screen is tied to the booking through its bookId extra, so it must carry the
        // id the ride was booked with.
        assertEquals(id, detail.intent.getStringExtra("bookId"))
        assertTrue(texts(detail).containsAll(listOf(pickup.address, destination.address, "Sedan", "Cash", "Cancel")))
    }

    @Test
    fun noteOfAPendingBookingIsChangedOnTheServer() {
        val (id, detail) = rideDetail()
        click(detail, R.id.tvNote)
        // The editor is searched for in every root the helper returns, keeping the first one that
        // is shown, since a view with this id may exist while hidden.
        roots(detail).mapNotNull { it.findViewById<EditText>(R.id.edtNote) }.first { it.isShown }.setText("Gate B, blue door")
        click(detail, R.id.tvDone)
        waitUntil("the new note") { detail.findViewById<android.widget.TextView>(R.id.tvNote).text.toString() == "Gate B, blue door" }
        // The server's stored request proves the edit was sent, not only shown on the screen.
        assertEquals("Gate B, blue door", server.driver().booking(id).getJSONObject("request").getString("note"))
    }

    @Test
    fun cancellingNeedsAReasonAndEndsTheBooking() {
        val (id, detail) = rideDetail()
        click(detail, R.id.btn_cancel)
        waitUntil("the confirmation") { texts(detail).contains("Yes") }
        tap(viewWithText(detail, "Yes"))
        val cancel = nextScreen()
        assertTrue(cancel is CancelActivity)
        val submit = cancel.findViewById<Button>(R.id.btnSubmit)
        // Submit starts disabled, and choosing Other alone keeps it disabled until a comment is
        // typed.
        assertFalse(submit.isEnabled)
        cancel.findViewById<RadioButton>(R.id.rdbOther).performClick()
        assertFalse("Other needs a comment", submit.isEnabled)
        type(cancel, R.id.edtComment, "Plans changed")
        assertTrue(submit.isEnabled)
        click(cancel, R.id.btnSubmit)
        waitUntil("the booking to be cancelled") { server.driver().status(id) == "canceled" }
        // the reason's code (5: other) and the comment reach the server with the booking
        assertEquals(listOf(5, "Plans changed"), server.driver().booking(id).let { listOf(it.getInt("reasonCode"), it.getString("reason")) })
        // A successful cancel sends the passenger back to the home screen.
        assertTrue(nextScreen() is HomeActivity)
    }

    @Test
    fun theNotificationsCancelAnswerAsksOnceThoughTheScreenIsRecreated() {
        val id = bookRide()
        // the detail as the "Yes" answer of a booking's notification opens it
        val answer = Intent(app, MyBookDetailActivity::class.java).putExtra("bookId", id).putExtra("from", 2)
        // The activity is built directly so the test holds its controller and can recreate it as a
        // device rotation would.
        val screen = Robolectric.buildActivity(MyBookDetailActivity::class.java, answer).setup()
        waitUntil("the confirmation") { texts(screen.get()).contains("Do you want to cancel this booking?") }
        tap(viewWithText(screen.get(), "No"))
        val turned = screen.recreate().get()
        // This is a fixed two-second pause rather than a condition: the check is that the
        // confirmation does not come back, and no condition could wait for that.
        val settled = System.currentTimeMillis() + 2_000
        waitUntil("the turned screen to settle") { System.currentTimeMillis() > settled }
        assertTrue(texts(turned).contains(destination.address))
        // The prompt already answered with No must not be asked again after recreation.
        assertFalse(texts(turned).contains("Do you want to cancel this booking?"))
    }
}
