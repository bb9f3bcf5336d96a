package com.ralvalix.pegasus.trips

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.mivitra.mapprovider.model.BookingLocation
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.booking.HomeScreens
import com.ralvalix.pegasus.ui.home.HomeActivity
import java.util.Calendar

/**
 * What the trips jobs' tests do as a user: a ride booked on the home screen (a searched destination, the
 * payment sheet, Request), then the booking list and the booking's detail.
 */
abstract class TripScreens : HomeScreens() {
    protected lateinit var home: HomeActivity
    /** The current bookings screen, once [rideDetail] opened it. */
    protected lateinit var bookings: Activity
    /** The booked ride's pickup, destination and stop. */
    protected lateinit var pickup: BookingLocation
    protected lateinit var destination: BookingLocation
    protected var extraStop: BookingLocation? = null

    /**
     * Books a ride now (or [later]) from where the passenger stands to "Library", found by the location search,
     * through the home screen's Request: [stop] adds a stop on the way ("Elm St"), [method] is picked on the
     * payment sheet (the wallet, topped up by [wallet] when Request finds it short). The passenger signs in first
     * unless [signedIn] is the home screen already. Returns the booking's id.
     */
    protected fun bookRide(later: Calendar? = null, wallet: String? = null, stop: Boolean = false,
                           method: String = if (wallet != null) "Wallet" else "Cash", signedIn: HomeActivity? = null): String {
        if (stop) server.setVehicleType("autoaide", "Sedan", "exDes", true)
        home = signedIn ?: home()
        later?.let { bookLater(home, it) }
        confirm(home, "Library")
        val trip = home.presenter!!.tripViewModel
        if (stop) {
            tapPin(home, home.lazy.get().pinPlus)
            search(home, R.id.edtExtraDestination, "Elm St")
            waitUntil("the stop") { trip.extraDestination != null }
        }
        payBy(home, method)
        wallet?.let { topUpAtRequest(home, it) }
        waitOn(home, "the fare") { home.findViewById<View>(R.id.btnRequest).isEnabled }
        pickup = trip.pickup!!
        destination = trip.destination!!
        extraStop = trip.extraDestination
        click(home, R.id.btnRequest)
        waitOn(home, "the booking's answer") { texts(home).any { it == "Your request was accepted." || it == "Your reservation was accepted." } }
        return server.driver().lastBookingId()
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
