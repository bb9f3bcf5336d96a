/*
 * Edits a pending booking from its detail screen and checks both the screen and the request the
 * server stored. Each destination or stop change goes through the same steps: a search, a
 * confirmation that quotes the new fare, and a tap on Yes. The tests then wait for the new address
 * to appear on the screen. Server settings such as the distance limit and the cancel fee are set
 * before rideDetail books the ride.
 */
package com.ralvalix.pegasus.trips

import android.widget.Button
import android.widget.EditText
import com.ralvalix.pegasus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Edit a pending booking (destination, its refusal, extra stop, tip), the cancel fee. */
class EditTest : TripScreens() {
    @Test
    fun destinationOfAPendingBookingIsChangedAfterTheNewFareIsConfirmed() {
        val (id, detail) = rideDetail()
        click(detail, R.id.tvDestination)
        search(detail, R.id.edtDestination, "Central Station")
        waitUntil("the new fare") { texts(detail).any { it.startsWith("Change the destination? The new fare is $") } }
        // The fare is cut out of the prompt. For "Change the destination? The new fare is $7.40.",
        // substringAfter(" is ") gives "$7.40." and removeSuffix drops the dot, leaving "$7.40".
        val fare = texts(detail).first { it.startsWith("Change the destination?") }.substringAfter(" is ").removeSuffix(".")
        tap(viewWithText(detail, "Yes"))
        waitUntil("the new destination") { text(detail, R.id.tvDestination).startsWith("Central Station") }
        // The fare quoted in the prompt must be what the promo field shows after the change.
        assertEquals(fare, text(detail, R.id.tvPromo))
        val destination = server.driver().booking(id).getJSONObject("request").getJSONObject("destination")
        assertTrue(destination.toString(), destination.getString("address").startsWith("Central Station"))
    }

    @Test
    fun aDestinationBeyondTheFleetsLimitIsRefused() {
        // The limit is set before booking, so the destination searched below must be refused.
        server.setLimitPOBDistance("autoaide", 2.0)
        val (id, detail) = rideDetail()
        click(detail, R.id.tvDestination)
        // about 2.5 km from the pickup
        search(detail, R.id.edtDestination, "Central Station")
        waitUntil("the new fare") { texts(detail).contains("Yes") }
        tap(viewWithText(detail, "Yes"))
        waitUntil("the refusal") { toastTexts().contains("The destination is outside the service area.") }
        // After the refusal, both the screen and the server keep the original destination.
        assertEquals(destination.address, text(detail, R.id.tvDestination))
        assertEquals(destination.address, server.driver().booking(id).getJSONObject("request").getJSONObject("destination").getString("address"))
    }

    @Test
    fun extraStopIsReplaced() {
        // stop = true books the ride with an extra stop, which is read back through extraStop.
        val (id, detail) = rideDetail(stop = true)
        assertEquals(extraStop!!.address, text(detail, R.id.tvExtraDestination))
        click(detail, R.id.tvExtraDestination)
        search(detail, R.id.edtExtraDestination, "City Hall")
        waitUntil("the new fare") { texts(detail).contains("Yes") }
        tap(viewWithText(detail, "Yes"))
        waitUntil("the new stop") { text(detail, R.id.tvExtraDestination).startsWith("City Hall") }
        val stops = server.driver().booking(id).getJSONObject("request").getJSONArray("extraDestination")
        // There must still be exactly one stop, so the edit replaces the stop rather than adding
        // one.
        assertTrue(stops.toString(), stops.length() == 1 && stops.getJSONObject(0).getString("address").startsWith("City Hall"))
    }

    @Test
    fun tipOfAPendingBookingIsAPercentUpToAHundred() {
        val (id, detail) = rideDetail()
        click(detail, R.id.tvTip)
        val tip = roots(detail).mapNotNull { it.findViewById<EditText>(R.id.edtTipValue) }.first { it.isShown }
        val save = roots(detail).mapNotNull { it.findViewById<Button>(R.id.btnSave) }.first { it.isShown }
        // 101 is above the hundred percent cap, so Save stays disabled; 15 is in range.
        tip.setText("101")
        assertFalse(save.isEnabled)
        tip.setText("15")
        tap(save)
        waitUntil("the new tip") { text(detail, R.id.tvTip) == "Tip (15%)" }
        // The server stores the tip as the whole number 15, matching the label "Tip (15%)".
        assertEquals(15, server.driver().booking(id).getJSONObject("request").getInt("tip"))
    }

    @Test
    fun cancelShowsTheFeeOnceADriverIsAssigned() {
        server.setCancelFee("autoaide", 5.0)
        val (id, detail) = rideDetail()
        // A cancel before any driver accepts shows the plain question with no fee, and is
        // dismissed with No.
        click(detail, R.id.btn_cancel)
        waitUntil("the confirmation") { texts(detail).contains("Do you want to cancel this booking?") }
        tap(viewWithText(detail, "No"))
        server.driver().accept(id)
        waitUntil("the driver") { texts(detail).contains("Confirmed") }
        click(detail, R.id.btn_cancel)
        // After acceptance, the same question is prefixed by the 5.0 fee, formatted as $5.00.
        waitUntil("the fee") { texts(detail).contains("Canceling now costs $5.00. Do you want to cancel this booking?") }
    }
}
