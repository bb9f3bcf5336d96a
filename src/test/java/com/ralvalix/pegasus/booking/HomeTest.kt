package com.ralvalix.pegasus.booking

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.material.tabs.TabLayout
import com.ralvalix.pegasus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.math.abs

class HomeTest : HomeScreens() {
    @Test
    fun homeShowsThePickupANearbyDriverTheServiceTabsAndTheVehiclesEta() {
        // A second vehicle type for rides (the van) makes the vehicle list worth opening.
        server.setVehicleType("autoaide", "Van", "bNb", true)
        val home = home()
        assertEquals(listOf("re"), server.receivedEvents().filter { it == "re" })
        val fragment = home.lazy.get()
        var map: GoogleMap? = null
        (fragment.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        // The stand-in's driver waits a few hundred metres north-east of the passenger.
        waitUntil("the driver's pin") {
            map?.markers?.any { abs(it.position.latitude - (here.latitude + 0.003)) < 1e-6 && abs(it.position.longitude - (here.longitude + 0.004)) < 1e-6 } == true
        }
        fun tabs(id: Int) = home.findViewById<TabLayout>(id).let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }
        assertEquals(listOf("City", "Delivery", "Intercity"), tabs(R.id.tab_menu))
        assertEquals(listOf("Now", "Book later"), tabs(R.id.tabServiceType))
        assertEquals("Request a Sedan", text(home, R.id.btnRequest))
        // The vehicle list: each type with the time its nearest driver needs to come.
        click(home, R.id.view_all)
        waitOn(home, "the vehicle list") { roots(home).any { it.findViewById<RecyclerView>(R.id.rcv_vehicle)?.getChildAt(0) != null } }
        val row = roots(home).firstNotNullOf { it.findViewById<RecyclerView>(R.id.rcv_vehicle) }.getChildAt(0)
        assertEquals(listOf("Sedan", "1 min"), listOf(R.id.tv_vehicle, R.id.tv_time).map { row.findViewById<TextView>(it).text.toString() })
    }

    /** The confirm view's pickup label carries the chosen type's nearest driver's time, and none when no driver of it is near. */
    @Test
    fun pickupLabelShowsTheTimeOfTheChosenTypesNearestDriver() {
        server.setVehicleType("autoaide", "Van", "bNb", true)
        val home = confirm(home())
        val fragment = home.lazy.get()
        // The label is drawn into the marker's image: the time is a line under the address, so the plain label is shorter.
        fun labelHeight() = (fragment.pinPickUp!!.marker as Marker).icon!!.bitmap!!.height
        val withTime = labelHeight()
        // The stand-in's one driver drives a sedan: the van has none near.
        click(home, R.id.view_all)
        waitOn(home, "the vehicle list") { roots(home).any { it.findViewById<RecyclerView>(R.id.rcv_vehicle)?.getChildAt(1) != null } }
        val list = roots(home).firstNotNullOf { it.findViewById<RecyclerView>(R.id.rcv_vehicle) }
        tapRow(list, (0 until list.childCount).first { list.getChildAt(it).findViewById<TextView>(R.id.tv_vehicle).text == "Van" })
        waitOn(home, "the van") { text(home, R.id.tv_vehicle) == "Van" }
        assertTrue("$withTime > ${labelHeight()}", withTime > labelHeight())
    }

    /** The nearby-vehicles reply gives the sedan a round-trip rate (its fare hidden); its estimate at the regular rate shows the fare. */
    @Test
    fun vehicleListShowsTheFareOfTheEstimate() {
        server.setVehicleType("autoaide", "Van", "bNb", true)
        server.setVehicleType("autoaide", "Sedan", "typeRate", 2)
        val home = home()
        server.setVehicleType("autoaide", "Sedan", "typeRate", 0)
        click(home, R.id.view_all)
        waitOn(home, "the sedan's fare") {
            roots(home).firstNotNullOfOrNull { it.findViewById<RecyclerView>(R.id.rcv_vehicle)?.getChildAt(0) }
                ?.findViewById<TextView>(R.id.tv_money)?.let { it.isShown && it.text.startsWith("$") } == true
        }
    }
}
