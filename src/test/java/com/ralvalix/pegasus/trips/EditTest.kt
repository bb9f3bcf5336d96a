package com.ralvalix.pegasus.trips

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvalix.pegasus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** J36 edit a pending booking (destination, its refusal, extra stop, tip), J37 the cancel fee. */
class EditTest : TripScreens() {
    /** The place search [caller] opened: [text] typed in [field], its first suggestion picked, the result handed back. */
    private fun search(caller: Activity, field: Int, text: String) {
        val search = nextScreen()
        type(search, field, text)
        val list = search.findViewById<RecyclerView>(R.id.rvLocation)
        waitUntil("suggestions for $text") { list.childCount > 0 && list.getChildAt(0).findViewById<TextView?>(R.id.tvNameLocation)?.text?.startsWith(text) == true }
        tap(list.getChildAt(0).findViewById(R.id.tvNameLocation))
        waitUntil("the search to finish") { search.isFinishing }
        shadowOf(caller).receiveResult(search.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun destinationOfAPendingBookingIsChangedAfterTheNewFareIsConfirmed() {
        val (id, detail) = rideDetail()
        click(detail, R.id.tvDestination)
        search(detail, R.id.edtDestination, "Central Station")
        waitUntil("the new fare") { texts(detail).any { it.startsWith("Change the destination? The new fare is $") } }
        val fare = texts(detail).first { it.startsWith("Change the destination?") }.substringAfter(" is ").removeSuffix(".")
        tap(viewWithText(detail, "Yes"))
        waitUntil("the new destination") { text(detail, R.id.tvDestination).startsWith("Central Station") }
        assertEquals(fare, text(detail, R.id.tvPromo))
        val destination = server.driver().booking(id).getJSONObject("request").getJSONObject("destination")
        assertTrue(destination.toString(), destination.getString("address").startsWith("Central Station"))
    }

    @Test
    fun aDestinationBeyondTheFleetsLimitIsRefused() {
        server.setLimitPOBDistance("autoaide", 2.0)
        val (id, detail) = rideDetail()
        click(detail, R.id.tvDestination)
        // about 2.5 km from the pickup
        search(detail, R.id.edtDestination, "Central Station")
        waitUntil("the new fare") { texts(detail).contains("Yes") }
        tap(viewWithText(detail, "Yes"))
        waitUntil("the refusal") { toastTexts().contains("The destination is outside the service area.") }
        assertEquals("99 Oak Ave, Springfield", text(detail, R.id.tvDestination))
        assertEquals("99 Oak Ave, Springfield", server.driver().booking(id).getJSONObject("request").getJSONObject("destination").getString("address"))
    }

    @Test
    fun extraStopIsReplaced() {
        val (id, detail) = rideDetail(stop = true)
        assertEquals("5 Elm St, Springfield", text(detail, R.id.tvExtraDestination))
        click(detail, R.id.tvExtraDestination)
        search(detail, R.id.edtExtraDestination, "City Hall")
        waitUntil("the new fare") { texts(detail).contains("Yes") }
        tap(viewWithText(detail, "Yes"))
        waitUntil("the new stop") { text(detail, R.id.tvExtraDestination).startsWith("City Hall") }
        val stops = server.driver().booking(id).getJSONObject("request").getJSONArray("extraDestination")
        assertTrue(stops.toString(), stops.length() == 1 && stops.getJSONObject(0).getString("address").startsWith("City Hall"))
    }

    @Test
    fun tipOfAPendingBookingIsAPercentUpToAHundred() {
        val (id, detail) = rideDetail()
        click(detail, R.id.tvTip)
        val tip = roots(detail).mapNotNull { it.findViewById<EditText>(R.id.edtTipValue) }.first { it.isShown }
        val save = roots(detail).mapNotNull { it.findViewById<Button>(R.id.btnSave) }.first { it.isShown }
        tip.setText("101")
        assertFalse(save.isEnabled)
        tip.setText("15")
        tap(save)
        waitUntil("the new tip") { text(detail, R.id.tvTip) == "Tip (15%)" }
        assertEquals(15, server.driver().booking(id).getJSONObject("request").getInt("tip"))
    }

    @Test
    fun cancelShowsTheFeeOnceADriverIsAssigned() {
        server.setCancelFee("autoaide", 5.0)
        val (id, detail) = rideDetail()
        click(detail, R.id.btn_cancel)
        waitUntil("the confirmation") { texts(detail).contains("Do you want to cancel this booking?") }
        tap(viewWithText(detail, "No"))
        server.driver().accept(id)
        waitUntil("the driver") { texts(detail).contains("Confirmed") }
        click(detail, R.id.btn_cancel)
        waitUntil("the fee") { texts(detail).contains("Canceling now costs $5.00. Do you want to cancel this booking?") }
    }
}
