/*
 * Walks the intercity booking flow, opened from home's service tab, against a route the server
 * creates between the zones North and South with a 12.5 USD fare. The helpers chain in order.
 * routes creates the route and opens the screen, and openSchedule taps the route. tomorrow picks
 * the day through CalendarActivity, and schedule takes the first departure. payment hands back
 * stops as place search would, and oneSeat adds a seat until the request button enables. Tests
 * check the screen's texts, the seat and luggage counters, the wallet and outstanding-payment
 * refusals, and what the server's driver side recorded for each booking.
 */
package com.ralvalix.pegasus.intercity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivitra.lib.library.util.NumberUtils
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.delivery.ServiceScreens
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity
import com.ralvalix.pegasus.ui.intercity.calendar.CalendarActivity
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar
import java.util.concurrent.TimeUnit

class IntercityTest : ServiceScreens() {

    /** The rows of the list [id], laid out as the screen shows them. */
    private fun rows(screen: Activity, id: Int): List<View> = screen.findViewById<RecyclerView>(id).let { list ->
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * A missing view counts as not shown rather than failing the test.
     */
    private fun shown(screen: Activity, id: Int) = screen.findViewById<View>(id)?.isShown == true

    /** Picks the row showing [text] in the list [id] of the open dialog, as a tap on that row does. */
    private fun pick(screen: Activity, id: Int, text: String) {
        // The list sits in a dialog's window, so it is searched for across all root views rather
        // than only in the activity's own tree.
        val list = roots(screen).mapNotNull { it.findViewById<ListView>(id) }.first()
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // Takes the first row with any view showing the text; first throws if no row matches.
        val row = (0 until list.childCount).first { i ->
            ArrayList<View>().also { list.getChildAt(i).findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        }
        // Advances the main looper a second before the click and idles it afterwards, so the
        // click's effects are applied before returning.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row))
        ShadowLooper.idleMainLooper()
    }

    private fun payByWallet(intercity: Activity) {
        click(intercity, R.id.tvMethod)
        pick(intercity, R.id.lvPaymentMethods, app.getString(R.string.wallet))
        click(intercity, R.id.btnApply)
    }

    /**
     * The fare formatted by the app's own helper for 12.5 in USD, so comparisons follow the app's
     * rounding and format.
     */
    private val price = NumberUtils.roundNumber("USD", 12.5)

    /** The route North (around the user) - South, and the intercity screen opened from home's tab. */
    private fun routes(days: IntArray = IntArray(7) { it }): Activity {
        // North's coordinates are near the user, so the departure field fills with North; the last
        // argument is the fare.
        val route = server.addIntercityRoute("autoaide", "North", 10.77, 106.70, "South", 10.30, 106.40, 12.5)
        // days defaults to 0 to 6, every day. Passing a single day leaves all the other days
        // without departures.
        server.setIntercityDays(route, *days)
        val intercity = openService(home(), R.string.book_intercity)
        waitUntil("the routes") { shown(intercity, R.id.rvScheduleTrip) }
        // the departure typed in by the zone starts one more search a second later
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        return intercity
    }

    private fun openSchedule(intercity: Activity) {
        // Tapping the first route row opens its schedule with the calendar and the zone names.
        tap(rows(intercity, R.id.rvScheduleTrip)[0])
        waitUntil("the schedule") { shown(intercity, R.id.calendar_date) && text(intercity, R.id.tvZoneName1) == "North" }
        ShadowLooper.idleMainLooper()
    }

    /** The route's schedule, tomorrow (picked in the month calendar) at its first departure. */
    private fun schedule(intercity: Activity) {
        openSchedule(intercity)
        tomorrow(intercity)
        // Next stays disabled until a departure time is tapped.
        assertFalse(intercity.findViewById<View>(R.id.btnNext).isEnabled)
        tap(rows(intercity, R.id.rvDepartureTime)[0])
    }

    private fun tomorrow(intercity: Activity) {
        click(intercity, R.id.viewMonth)
        // The calendar screen is launched by hand with the request the intercity screen started,
        // and its result is handed back with receiveResult.
        val request = nextIntent()
        val calendar = launch(CalendarActivity::class.java, request)
        click(calendar, R.id.viewTomorrow)
        shadowOf(intercity).receiveResult(request, shadowOf(calendar).resultCode, shadowOf(calendar).resultIntent)
        ShadowLooper.idleMainLooper()
    }

    /** Next, then the stops that the place search hands back: the payment screen. */
    private fun payment(intercity: Activity) {
        click(intercity, R.id.btnNext)
        val search = nextIntent()
        // The stops arrive as pickup and destination extras of an OK result, the shape the place
        // search returns.
        shadowOf(intercity).receiveResult(search, Activity.RESULT_OK, Intent()
            .putExtra("pickup", place("1 North Street", 10.7769, 106.7009)).putExtra("destination", place("9 South Street", 10.30, 106.40)))
        // The seat counter showing marks the payment step.
        waitUntil("the seats") { shown(intercity, R.id.tv_seat_value) }
    }

    /** Tomorrow's departure, its stops, and one seat: the fare to book. */
    private fun oneSeat(intercity: Activity) {
        schedule(intercity)
        payment(intercity)
        click(intercity, R.id.tv_increase_seat)
        // The request button enables once the fare for the seat is known.
        waitUntil("the fare") { intercity.findViewById<View>(R.id.btnRequest).isEnabled }
    }

    @Test
    fun searchAnIntercityRoute() {
        val intercity = routes()
        // the departure is the zone the user stands in
        assertEquals("North", text(intercity, R.id.edtDeparture))
        assertEquals(listOf("North - South"), rows(intercity, R.id.rvScheduleTrip).map { it.findViewById<TextView>(R.id.tvName).text.toString() })
        type(intercity, R.id.edtArrival, "Nowhere")
        waitUntil("no route") { shown(intercity, R.id.tvNoRoute) }
        assertFalse(shown(intercity, R.id.rvScheduleTrip))
    }

    @Test
    fun chooseDateTimeAndVehicle() {
        val intercity = routes()
        schedule(intercity)
        // The route's departures are 08:00 and 14:00, on a Coach, at the formatted fare.
        assertTrue(texts(intercity).containsAll(listOf("North", "South", "Coach", "08:00", "14:00", price)))
        assertTrue(intercity.findViewById<View>(R.id.btnNext).isEnabled)
        payment(intercity)
        assertTrue(texts(intercity).containsAll(listOf("1 North Street", "9 South Street", "Coach")))
        // The departure time is matched by its ending, since the shown text carries more in front
        // of it.
        assertTrue(texts(intercity).any { it.endsWith("08:00") })
    }

    @Test
    fun aDayWithoutDeparturesOffersNoTrip() {
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so minus one maps tomorrow onto the 0 to
        // 6 range routes uses; for example, a Monday tomorrow gives 1.
        val tomorrowDay = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }[Calendar.DAY_OF_WEEK] - 1
        val intercity = routes(intArrayOf(tomorrowDay))
        openSchedule(intercity)
        // today has no departure on this route
        assertTrue(shown(intercity, R.id.tvNoTrip))
        assertTrue(rows(intercity, R.id.rvDepartureTime).isEmpty())
        assertFalse(intercity.findViewById<View>(R.id.btnNext).isEnabled)
        tomorrow(intercity)
        assertFalse(shown(intercity, R.id.tvNoTrip))
        // Tomorrow has both departures, so there are two rows.
        assertEquals(2, rows(intercity, R.id.rvDepartureTime).size)
    }

    @Test
    fun bookAndPayASeat() {
        val intercity = routes()
        schedule(intercity)
        payment(intercity)
        // Seats start at 0, and the request button stays off until there is at least one.
        assertEquals("0", text(intercity, R.id.tv_seat_value))
        assertFalse(intercity.findViewById<View>(R.id.btnRequest).isEnabled)
        click(intercity, R.id.tv_increase_seat)
        waitUntil("the fare") { intercity.findViewById<View>(R.id.btnRequest).isEnabled }
        assertTrue(texts(intercity).contains(price))
        // one free bag a seat, no extra luggage on this route
        click(intercity, R.id.tv_increase_luggage)
        // With one seat, one bag is the most allowed, so the increase button disables at 1.
        assertEquals("1", text(intercity, R.id.tv_value_luggage))
        assertFalse(intercity.findViewById<View>(R.id.tv_increase_luggage).isEnabled)
        click(intercity, R.id.btnRequest)
        waitUntil("the booking") { texts(intercity).contains(app.getString(R.string.book_success_view_detail)) }
        click(intercity, R.id.btnYes)
        val detail = nextScreen()
        assertTrue(detail is MyBookDetailActivity)
        waitUntil("the booking's details") { texts(detail).containsAll(listOf("1 North Street", "9 South Street", price)) }
        val request = server.driver().booking(server.driver().lastBookingId()).getJSONObject("request")
        // The server records 1 passenger, 1 bag and paymentType 1 for this booking.
        assertEquals(listOf(1, 1, 1), listOf(request.optInt("paxNumber"), request.optInt("luggageNumber"), request.optInt("paymentType")))
        // jobType in the jupiter object marks the booking as intercity.
        assertEquals("intercity", server.driver().booking(server.driver().lastBookingId()).getJSONObject("jupiter").optString("jobType"))
    }

    @Test
    fun fewerSeatsBookFewerFreeBags() {
        val intercity = routes()
        schedule(intercity)
        payment(intercity)
        repeat(2) { click(intercity, R.id.tv_increase_seat) }
        // one free bag a seat, no extra luggage on this route: two seats carry two bags
        repeat(2) { click(intercity, R.id.tv_increase_luggage) }
        assertEquals("2", text(intercity, R.id.tv_value_luggage))
        // Removing a seat lowers the luggage to the new limit, from 2 down to 1, rather than
        // keeping 2.
        click(intercity, R.id.tv_decrease_seat)
        assertEquals("1", text(intercity, R.id.tv_value_luggage))
        waitUntil("the fare") { intercity.findViewById<View>(R.id.btnRequest).isEnabled }
        click(intercity, R.id.btnRequest)
        waitUntil("the booking") { texts(intercity).contains(app.getString(R.string.book_success_view_detail)) }
        val request = server.driver().booking(server.driver().lastBookingId()).getJSONObject("request")
        // The server receives the reduced counts: one seat and one bag.
        assertEquals(listOf(1, 1), listOf(request.optInt("paxNumber"), request.optInt("luggageNumber")))
    }

    @Test
    fun payASeatFromTheWallet() {
        val intercity = routes()
        oneSeat(intercity)
        payByWallet(intercity)
        // a seat is paid when it is booked: the fare and the method to confirm
        click(intercity, R.id.btnRequest)
        // The confirm dialog shows the pay-seat prompt, the wallet method and the fare together.
        assertTrue(texts(intercity).containsAll(listOf(app.getString(R.string.intercity_pay_seat), app.getString(R.string.wallet), price)))
        click(intercity, R.id.btnYes)
        waitUntil("the wallet refused") { texts(intercity).contains(app.getString(R.string.warning_wallet_balance)) }
        assertTrue(texts(intercity).contains(app.getString(R.string.top_up)))
        // A refused wallet payment leaves no booking on the server.
        assertTrue(server.driver().bookingIds().isEmpty())
        // with money in the wallet the seat is booked
        server.driver().topUpPassenger(server.userIdByPhone("2025550123"), 20.0, "USD")
        // Closing the refusal lets the same request be made again.
        click(intercity, R.id.imv_close)
        click(intercity, R.id.btnRequest)
        click(intercity, R.id.btnYes)
        waitUntil("the booking") { texts(intercity).contains(app.getString(R.string.book_success_view_detail)) }
        // The wallet booking records paymentType 13, where bookAndPayASeat's booking recorded 1.
        assertEquals(13, server.driver().booking(server.driver().lastBookingId()).getJSONObject("request").optInt("paymentType"))
    }

    @Test
    fun anUnpaidSeatHoldsBackTheNext() {
        val intercity = routes()
        server.driver().topUpPassenger(server.userIdByPhone("2025550123"), 20.0, "USD")
        oneSeat(intercity)
        payByWallet(intercity)
        // two seats on a $20 wallet: the second trip's $12.50 finds $7.50 left and stays unpaid
        repeat(2) {
            click(intercity, R.id.btnRequest)
            click(intercity, R.id.btnYes)
            waitUntil("the booking") { texts(intercity).contains(app.getString(R.string.book_success_view_detail)) }
            // Back dismisses the success dialog so the second booking can start from the same
            // screen.
            ShadowDialog.getLatestDialog().onBackPressed()
        }
        val d = server.driver()
        // Each booking is driven from accept through complete, and the value of complete is what
        // lands in codes, one per booking.
        val codes = d.bookingIds().map { d.accept(it); d.startTrip(it); d.arrive(it); d.pickUp(it); d.drop(it); d.complete(it) }
        // The first completion returns 0; the second returns 519.
        assertEquals(listOf(0, 519), codes)
        click(intercity, R.id.btnRequest)
        click(intercity, R.id.btnYes)
        // With a trip unpaid, a new request is refused with the outstanding-payment warning, and
        // its pay now button opens PaymentPendingActivity.
        waitUntil("the outstanding payment") { texts(intercity).contains(app.getString(R.string.warning_outstading_payment, app.getString(R.string.app_name))) }
        tap(viewWithText(intercity, app.getString(R.string.pay_now)))
        assertTrue(nextScreen() is PaymentPendingActivity)
    }

    /** A booked seat's stops change from its detail, within the route's zones only. */
    @Test
    fun stopsOfABookedSeatChangeWithinTheRoute() {
        val intercity = routes()
        oneSeat(intercity)
        click(intercity, R.id.btnRequest)
        waitUntil("the booking") { texts(intercity).contains(app.getString(R.string.book_success_view_detail)) }
        click(intercity, R.id.btnYes)
        val detail = nextScreen()
        // Hands back a new destination as a place-search result to the detail screen, keeping the
        // same pickup.
        fun changeDestination(address: String, lat: Double, lng: Double) {
            click(detail, R.id.tvChangeDes)
            shadowOf(detail).receiveResult(nextIntent(), Activity.RESULT_OK, Intent()
                .putExtra("pickup", place("1 North Street", 10.7769, 106.7009)).putExtra("destination", place(address, lat, lng)))
        }
        // A point outside the route's zones is refused with the out-of-zone toast.
        changeDestination("Far Away", 11.5, 107.5)
        waitUntil("the refusal") { toastTexts().contains(app.getString(R.string.out_zone)) }
        changeDestination("8 South Street", 10.31, 106.41)
        waitUntil("the new destination") { texts(detail).contains("8 South Street") }
        assertFalse(texts(detail).contains("9 South Street"))
        // The server's booking holds the new address, not just the detail screen.
        assertEquals("8 South Street", server.driver().booking(server.driver().lastBookingId()).getJSONObject("request").getJSONObject("destination").getString("address"))
    }
}
