package com.ralvalix.pegasus.booking

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.mivitra.mapprovider.map.QUpMarker
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLooper

class RouteTest : HomeScreens() {
    /** Taps [pin] on the home screen's map. */
    private fun tapPin(home: HomeActivity, pin: QUpMarker<Any>?) {
        var map: GoogleMap? = null
        (home.lazy.get().childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        waitUntil("the map") { map?.onMarkerClickListener != null }
        map!!.onMarkerClickListener!!.onMarkerClick(pin!!.marker as Marker)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun extraStopIsAddedThenSwappedOnTheRouteScreen() {
        server.setVehicleType("autoaide", "Sedan", "exDes", true)
        val home = confirm(home())
        val fragment = home.lazy.get()
        val trip = home.presenter!!.tripViewModel
        tapPin(home, fragment.pinPlus)
        search(home, R.id.edtExtraDestination, "Harbor")
        waitUntil("the extra stop") { trip.extraDestination != null && fragment.pinExDes != null }
        val destination = trip.destination!!.address
        val extra = trip.extraDestination!!.address
        tapPin(home, fragment.pinPickUp)
        val route = nextScreen()
        assertEquals(listOf(trip.pickup!!, trip.destination!!, trip.extraDestination!!).map { it.shortAddress(home.presenter!!.formatAddress) },
            listOf(R.id.tvPickUp, R.id.tvDestination, R.id.tvExtraDestination).map { text(route, it) })
        click(route, R.id.imvSwap)
        click(route, R.id.btnDone)
        returnResult(home, route)
        waitUntil("the swapped route") { trip.destination?.address == extra && trip.extraDestination?.address == destination }
    }
}
