package com.ralvalix.pegasus.trips

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.mivitra.mapprovider.model.BookingLocation
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.data.source.QUpService
import com.ralvalix.pegasus.testing.AppTest
import com.ralvalix.pegasus.ui.home.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What the trips jobs' tests do as a user: a ride booked on home (the home screen's own booking call),
 * then the booking list and the booking's detail, on a device whose location service runs and whose
 * GPS knows where the passenger stands.
 */
abstract class TripScreens : AppTest() {
    protected lateinit var home: HomeActivity
    /** The current bookings screen, once [rideDetail] opened it. */
    protected lateinit var bookings: Activity

    /** Signs in and books a ride now from 12 Main St to 99 Oak Ave through the home screen's booking; returns its id. */
    protected fun bookRide(later: java.util.Date? = null, wallet: Double? = null, stop: Boolean = false): String {
        home = signedInAt(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 10.7769; longitude = 106.7009; accuracy = 5f; time = System.currentTimeMillis()
        })
        val trip = home.presenter!!.tripViewModel
        trip.pickup = place("12 Main St, Springfield", 10.7769, 106.7009)
        trip.destination = place("99 Oak Ave, Springfield", 10.7869, 106.7109)
        trip.vehicleTypeRequest = "Sedan"
        trip.timePickUp = later
        if (stop) trip.extraDestination = place("5 Elm St, Springfield", 10.7819, 106.7059)
        if (wallet != null) payByWallet(wallet)
        home.presenter!!.makeBook()
        waitUntil("the booking") { server.driver().bookingIds().isNotEmpty() }
        return server.driver().lastBookingId()
    }

    /** The driver tops the passenger's wallet up by [amount] USD (change owed); the ride is paid from it. */
    private fun payByWallet(amount: Double) {
        server.driver().topUpPassenger(server.userIdByPhone("2025550123")!!, amount, "USD")
        home.presenter!!.getListCard()
        waitUntil("the wallet") { home.presenter!!.cards.any { it.type == CreditCard.WALLET } }
        home.presenter!!.tripViewModel.card.value = home.presenter!!.cards.first { it.type == CreditCard.WALLET }
    }

    private fun place(address: String, lat: Double, lng: Double) = BookingLocation(address).apply {
        geo = doubleArrayOf(lng, lat)
        country = "US"
    }

    /** Side menu -> My bookings: the current bookings screen. */
    protected fun myBookings(): Activity {
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_my_booking, 0)
        return nextScreen()
    }

    /** Books a ride and opens its detail from the current bookings list. */
    protected fun rideDetail(stop: Boolean = false): Pair<String, Activity> {
        val id = bookRide(stop = stop)
        bookings = myBookings()
        val rows = bookings.findViewById<RecyclerView>(R.id.lvMyBookingNow)
        waitUntil("the booking's row") { rows.findViewHolderForAdapterPosition(0) != null }
        tap(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        return id to nextScreen()
    }

    /** The detail of a ride the driver has accepted. */
    protected fun acceptedRide(): Pair<String, Activity> {
        val (id, detail) = rideDetail()
        server.driver().accept(id)
        waitUntil("the driver") { texts(detail).contains("Confirmed") }
        return id to detail
    }
}
