/*
 * Checks the fleet's booking limits through the home screen: one active on-demand booking at a
 * time, a reservation window from now to 30 days ahead, and a service area that must contain both
 * the pickup and the destination. Each refusal is checked in the UI, and the server's booking list
 * shows that nothing was created.
 */
package com.ralvalix.pegasus.booking

import android.location.Location
import android.location.LocationManager
import android.view.View
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity
import com.ralvalix.pegasus.ui.home.HomeActivity
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class BookRulesTest : HomeScreens() {
    /** [days] from today at [hour]:[minute] (the current time when null). */
    private fun day(days: Int, hour: Int? = null, minute: Int = 0) = Calendar.getInstance().apply {
        // Negative values move back, so `day(-1)` is yesterday.
        add(Calendar.DAY_OF_MONTH, days)
        // When `hour` is null the current time of day is kept.
        hour?.let { set(Calendar.HOUR_OF_DAY, it); set(Calendar.MINUTE, minute) }
    }

    /**
     * Waiting for Request to be enabled ensures the fare has loaded, so the refusal comes from the
     * rule under test; on a timeout the failure lists the screen's texts.
     */
    private fun requestRefused(home: HomeActivity, message: String) {
        waitUntil("the fare") { home.findViewById<View>(R.id.btnRequest).isEnabled }
        click(home, R.id.btnRequest)
        waitOn(home, message) { toastTexts().firstOrNull() == message }
    }

    @Test
    fun oneBookingInProgressIsAllowedWhereTheFleetSaysSo() {
        // Turns on the fleet rule that allows only one active on-demand booking.
        server.setOneActiveOnDemandBooking("autoaide", true)
        val home = confirm(home())
        payBy(home, "Cash")
        click(home, R.id.btnRequest)
        waitUntil("the success message") { "Your request was accepted." in texts(home) }
        val first = server.driver().lastBookingId()
        click(home, R.id.btnOK)
        // The fleet's one booking in progress: its detail replaces the home screen; back opens a new one.
        (nextScreen() as MyBookDetailActivity).onBackPressed()
        val again = nextScreen() as HomeActivity
        waitUntil("the vehicles") { text(again, R.id.btnRequest).startsWith("Request a ") }
        click(again, R.id.btnRequest)
        waitOn(again, "the question whether to book one more") { "Book this ride now?" in texts(again) }
        click(again, R.id.btnYes)
        waitOn(again, "the refusal") { "You have too many bookings in progress." in texts(again) }
        // Still only the first booking, so the refused request never reached the server.
        assertEquals(listOf(first), server.driver().bookingIds())
        click(again, R.id.btnOK)
        // OK on the refusal leads to the existing booking, not a new one.
        assertEquals(first, (nextScreen() as MyBookDetailActivity).intent.getStringExtra("bookId"))
    }

    @Test
    fun reservationTimeMustLieWithinTheFleetsBookingWindow() {
        val home = home()
        // Yesterday at the current time of day.
        bookLater(home, day(-1))
        confirm(home)
        payBy(home, "Cash")
        requestRefused(home, "The pickup time is in the past.")
        // The picker ends 30 days ahead (the fleet's maximumBookAhead); the last minute of that day lies beyond it.
        pickTime(home, R.id.tv_time, day(30, 23, 59))
        // The text is asserted exactly as the app words it.
        requestRefused(home, "You can book at most 1 months ahead.")
        assertEquals(emptyList<String>(), server.driver().bookingIds())
    }

    @Test
    fun pickupOutsideTheFleetsServiceAreaIsNotServed() {
        // A radius of 30.0 around the standard pickup.
        server.setServiceArea("autoaide", here.latitude, here.longitude, 30.0)
        // Roughly 0.48° of latitude and 0.30° of longitude from the pickup, about 63 km away and
        // so outside the area.
        val away = Location(LocationManager.GPS_PROVIDER).apply { latitude = 10.30; longitude = 106.40; accuracy = 5f; time = System.currentTimeMillis() }
        val home = signedInAt(away)
        waitOn(home, "the region's message") { text(home, R.id.tv_not_support) == "Pegasus is not available in this region." }
        // With no service, the tab menu stays hidden and no vehicle can be requested.
        assertFalse(home.findViewById<View>(R.id.tab_menu).isShown)
        assertFalse(text(home, R.id.btnRequest).startsWith("Request a "))
    }

    @Test
    fun aRideMustEndInsideTheFleetsServiceArea() {
        // The searched "Central Station" lies about 2.5 km from the pickup.
        server.setServiceArea("autoaide", here.latitude, here.longitude, 2.0)
        val home = confirm(home())
        payBy(home, "Cash")
        // The pickup is inside the 2.0 radius but the destination is not, so Request is refused.
        requestRefused(home, "This service is not available now.")
        assertEquals(emptyList<String>(), server.driver().bookingIds())
    }
}
