/*
 * Each test sets one trip option on its own screen, comes back to the home screen, books with cash
 * and checks the request that the test server stored. The options are flight info at an airport
 * pickup, a paid extra service and an hourly package. `backHome` must follow every option screen:
 * it hands that screen's result to the home screen and waits until the home screen is resumed, so
 * the next click lands on a live screen. `book` is always the last step, because it reads back the
 * driver's most recent booking. `sheet` finds sheet labels that may sit in a root view other than
 * the activity's own.
 */
package com.ralvalix.pegasus.booking

import android.app.Activity
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.google.android.material.tabs.TabLayout
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.home.HomeActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Locale

/** The trip options of the booking sheet: flight info at an airport, extra services, hourly packages. */
class OptionsTest : HomeScreens() {
    /** Pays in cash and requests the ride; returns the request the stand-in stored. */
    private fun book(home: HomeActivity): JSONObject {
        // Cash is picked before the request so the booking goes through without any card step in
        // this flow.
        payBy(home, "Cash")
        click(home, R.id.btnRequest)
        // The stored request is read only after the success text shows; reading earlier could find
        // no booking, or an older one.
        waitOn(home, "the success message") { "Your request was accepted." in texts(home) }
        // `lastBookingId` ties the stored request to the booking this call just made, as long as
        // no other booking was made after it.
        return server.driver().booking(server.driver().lastBookingId()).getJSONObject("request")
    }

    /** The result of [screen] goes back to the home screen, which comes to the front again with its open sheet. */
    private fun backHome(home: HomeActivity, screen: Activity) {
        // The option screen's result reaches the home screen only through this hand-over; without
        // it, the option would not be applied to the trip.
        returnResult(home, screen)
        // Clicks made before RESUMED could land on a paused activity, so the next step waits for
        // it.
        waitUntil("the home screen") { home.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
    }

    /**
     * Looks through every root that `roots` returns and takes the first view with this id that is
     * shown, skipping hidden copies; `firstNotNullOf` throws if none is shown.
     */
    private fun sheet(home: HomeActivity, id: Int) = roots(home).firstNotNullOf { it.findViewById<TextView>(id)?.takeIf { v -> v.isShown } }

    @Test
    fun flightNumberGivenAtTheAirportShowsAgainAndGoesWithTheBooking() {
        // The airport sits exactly at the GPS fix `here`, so the pickup falls inside it and the
        // app offers to take flight details.
        server.addAirport("autoaide", "City Airport", "VVTS", here.latitude, here.longitude, "Asia/Ho_Chi_Minh")
        val home = confirm(home())
        waitOn(home, "the offer to give the flight") { "Open the flight information?" in texts(home) }
        click(home, R.id.btnYes)
        val flight = nextScreen()
        type(flight, R.id.edt_flight_number, "VN123")
        // Going back from the flight screen is what sets its result, which `backHome` then passes
        // on.
        flight.onBackPressed()
        backHome(home, flight)
        click(home, R.id.btn_confirm)
        click(home, R.id.tv_option)
        click(home, R.id.flight_info)
        val again = nextScreen()
        // The number typed on the first visit comes back when the flight screen opens again, so
        // the app kept it for the trip.
        assertEquals("VN123", text(again, R.id.edt_flight_number))
        again.onBackPressed()
        backHome(home, again)
        click(home, R.id.btn_cancel)
        val request = book(home)
        assertEquals("VN123", request.getJSONObject("moreInfo").getJSONObject("flightInfo").getString("flightNumber"))
        assertEquals(1, request.getInt("type")) // from the airport
    }

    @Test
    fun chosenExtraServiceRaisesTheFareAndGoesWithTheBooking() {
        // One service priced 5.0, so the sheet label moves from $0.00 to $5.00 once it is ticked.
        server.addService("autoaide", "Child seat", "Optional", 5.0)
        val home = confirm(home())
        val fare = fare(home)!!
        click(home, R.id.tv_option)
        // Nothing is chosen yet, so the services total starts at zero.
        assertEquals("Additional services ($0.00)", sheet(home, R.id.tv_add_service).text.toString())
        click(home, R.id.tv_add_service)
        val services = nextScreen()
        val list = services.findViewById<ListView>(R.id.lv_add_services)
        // The list is filled asynchronously; with one service added, one row means it is ready to
        // tap.
        waitUntil("the services") { list.childCount == 1 }
        tap(list.getChildAt(0).findViewById(R.id.cbService))
        services.onBackPressed()
        backHome(home, services)
        assertEquals("Additional services ($5.00)", sheet(home, R.id.tv_add_service).text.toString())
        click(home, R.id.btn_confirm)
        // The expected text is the earlier fare plus 5, with two decimals in US format: a fare of
        // 12.3 gives "$17.30".
        waitOn(home, "the fare with the service") { text(home, R.id.tvMoney) == String.format(Locale.US, "$%.2f", fare + 5) }
        val service = book(home).getJSONArray("services").getJSONObject(0)
        assertEquals("Child seat", service.getString("name"))
        assertTrue(service.getBoolean("enable"))
    }

    @Test
    fun chosenHourlyPackageShowsOnTheSheetAndGoesWithTheBooking() {
        // Two packages for the Sedan; the sheet should first pick "2 hours" with a fare of 50.0,
        // then "4 hours" with 90.0.
        server.addHourlyPackage("autoaide", "Sedan", "2 hours", 2.0, 40.0, 50.0, 20.0, 1.0)
        server.addHourlyPackage("autoaide", "Sedan", "4 hours", 4.0, 80.0, 90.0, 20.0, 1.0)
        val home = home()
        val tabs = home.findViewById<TabLayout>(R.id.tabServiceType)
        // The Hourly tab is found by its title rather than its position among the service-type
        // tabs.
        tap((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Hourly" }.view)
        click(home, R.id.tvSkip)
        // Without any choice, the sheet shows the 2-hour package and its fare.
        waitOn(home, "the shortest package") { text(home, R.id.tv_package) == "2 hours" && fare(home) == 50.0 }
        click(home, R.id.tv_change_package)
        val packages = nextScreen()
        val list = packages.findViewById<ListView>(R.id.lv_duration)
        waitUntil("the packages") { list.childCount == 2 }
        // Position 1 is the second row, "4 hours", in the order the packages were added; the list
        // must already hold both rows.
        list.performItemClick(list.getChildAt(1), 1, 1)
        tapAction(packages, R.id.actionDone)
        backHome(home, packages)
        waitOn(home, "the longer package") { text(home, R.id.tv_package) == "4 hours" && fare(home) == 90.0 }
        val request = book(home)
        assertEquals("4 hours", request.getString("packageRateName"))
        assertEquals(3, request.getInt("type")) // hourly
    }
}
