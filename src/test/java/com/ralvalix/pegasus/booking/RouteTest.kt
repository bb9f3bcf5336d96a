/*
 * The test adds an extra stop through the plus pin, checks the fare rises and the route screen
 * lists the three stops in order, then swaps destination and extra stop there. It reads the trip
 * model the presenter holds to confirm the swap.
 */
package com.ralvalix.pegasus.booking

import com.ralvalix.pegasus.R
import org.junit.Assert.assertEquals
import org.junit.Test

class RouteTest : HomeScreens() {
    @Test
    fun extraStopIsAddedAndPricedThenSwappedOnTheRouteScreen() {
        // This test's extra stop rests on the Sedan's `exDes` field being true.
        server.setVehicleType("autoaide", "Sedan", "exDes", true)
        val home = confirm(home())
        val direct = fare(home)!!
        val fragment = home.lazy.get()
        val trip = home.presenter!!.tripViewModel
        tapPin(home, fragment.pinPlus)
        search(home, R.id.edtExtraDestination, "Harbor")
        waitUntil("the extra stop") { trip.extraDestination != null && fragment.pinExDes != null }
        // A route through the stop must cost more than the direct fare read before it.
        waitOn(home, "the fare through the stop") { fare(home)?.let { it > direct } == true }
        val destination = trip.destination!!.address
        val extra = trip.extraDestination!!.address
        tapPin(home, fragment.pinPickUp)
        val route = nextScreen()
        // The route screen shows pickup, destination and extra stop in that order, each shortened
        // with the presenter's address format.
        assertEquals(listOf(trip.pickup!!, trip.destination!!, trip.extraDestination!!).map { it.shortAddress(home.presenter!!.formatAddress) },
            listOf(R.id.tvPickUp, R.id.tvDestination, R.id.tvExtraDestination).map { text(route, it) })
        click(route, R.id.imvSwap)
        click(route, R.id.btnDone)
        returnResult(home, route)
        // After Done, the destination and the extra stop have exchanged addresses in the trip
        // model.
        waitUntil("the swapped route") { trip.destination?.address == extra && trip.extraDestination?.address == destination }
    }
}
