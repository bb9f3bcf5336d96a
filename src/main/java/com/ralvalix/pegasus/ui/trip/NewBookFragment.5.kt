/*
 * Manages the booking screen's map markers and panels in a fragment that works through its
 * presenter, a HomeViewModel. Pickup and destination each keep a pair of markers returned by
 * addMarkerWithNeo, and each add first removes the stored pair, so the map holds at most one pair
 * per role. Luggage and passenger counters take their starting value from the presenter and write
 * it back. Their rows show only when the nearby vehicle allows them and is not a super helper.
 * showHomeView puts the screen back in its home state, hiding the confirm panel and counters, and
 * then hands the trip model to swapPickAndDestination.
 */
package com.ralvalix.pegasus.ui.trip

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.vehicle.VehicleDriverNear
import com.ralvalix.pegasus.data.model.vehicle.VehicleNear
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.ralvalix.pegasus.util.addMarkerWithNeo
import com.ralvalix.pegasus.util.addNeo
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.slideFromLeft
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.TextView
import com.mivitra.mapprovider.map.QUpMap
import com.mivitra.mapprovider.map.QUpMarker
import com.mivitra.mapprovider.model.BookingLocation

@ActivityScoped
class NewBookFragment : AppFragment2<HomeViewModel>(), View.OnLayoutChangeListener {
    //marker
    private var pinPickUp: QUpMarker<Any>? = null
    private var pinPickUpNeo: QUpMarker<Any>? = null

    private var pinDes: QUpMarker<Any>? = null
    private var pinDesNeo: QUpMarker<Any>? = null

    /**
     * Single extra-destination marker from addNeo; each addExtraMarker call replaces it rather
     * than adding another.
     */
    private var pinExDes: QUpMarker<Any>? = null

    /**
     * Read by showHomeView: while false, the camera is not animated toward the trip point.
     */
    private var mIsMapLoaded = false

    private fun addPickUpMarker(pickup: BookingLocation?, min: String) {
        // A null pickup returns early and leaves any existing pickup markers on the map.
        if (pickup == null) return

        if (pinPickUp != null) pinPickUp?.remove()
        if (pinPickUpNeo != null) pinPickUpNeo?.remove()

        // The first element of the returned pair is kept as the neo marker and the second as the
        // pin; pickup passes 2 and 4 where destination passes 3 and 5, and only pickup passes the
        // min label.
        val resultPair = addMarkerWithNeo(
            activity!!,
            R.drawable.ic_pick_up,
            pickup,
            2,
            4,
            requireView().findViewById<QUpMap>(R.id.map),
            min,
            presenter!!.formatAddress
        )

        pinPickUpNeo = resultPair.first
        pinPickUp = resultPair.second
        // Only the pickup pair is handed to setMakerByMoveMap; destination markers are not.
        setMakerByMoveMap(pinPickUpNeo, pinPickUp)
    }

    private fun addDestinationMarker(destination: BookingLocation, isExtra: Boolean = false) {
        if (pinDesNeo != null) pinDesNeo?.remove()
        if (pinDes != null) pinDes?.remove()
        // isExtra picks the alternate destination icon; the default false uses ic_des_map.
        val strDrawable =
            if (isExtra) R.drawable.ic_des_map_2 else R.drawable.ic_des_map
        val pair = addMarkerWithNeo(
            activity!!,
            strDrawable,
            destination,
            3,
            5,
            requireView().findViewById<QUpMap>(R.id.map),
            anchorLabel = presenter!!.formatAddress
        )
        pinDesNeo = pair.first
        pinDes = pair.second
    }

    private fun addExtraMarker(destination: BookingLocation) {
        if (pinExDes != null) pinExDes?.remove()

        val marker = addNeo(
            activity!!,
            R.drawable.ic_des_map_1,
            destination,
            requireView().findViewById<QUpMap>(R.id.map),
            1
        )
        pinExDes = marker
    }

    /**
     * Sets the luggage and passenger rows independently, so a vehicle can allow one count without
     * the other.
     */
    private fun initLuggageAndPaxNumber(vehicleNear: VehicleNear) {
        // The row shows only when the vehicle allows luggage counts and is not a super helper;
        // otherwise it is hidden and the presenter's stored value is left untouched.
        if (vehicleNear.allowLuggageNumber && !vehicleNear.superHelper) {
            visibleLuggageNumber(true)
            // Second argument 1 means luggage here and in setLuggageOrPaxNumber below, while 0
            // means passengers in the next block.
            val number = presenter!!.getNumber(-1, 1, true).first.toInt()
            val tvLuggage = requireView().findViewById<TextView>(R.id.tv_luggage)
            tvLuggage.text = HtmlCompat.fromHtml(
                getString(R.string.format_x_luggage, number.toString()),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            // Writes the shown number back so the presenter's count matches the text; a result of
            // 2 is stored as "2" under index 1.
            presenter!!.setLuggageOrPaxNumber(number.toString(), 1)
        } else {
            visibleLuggageNumber(false)
        }

        if (vehicleNear.allowPaxNumber && !vehicleNear.superHelper) {
            visiblePassengerNumber(true)
            // Same steps as the luggage block, with index 0 for both the read and the write.
            val number = presenter!!.getNumber(-1, 0, true).first.toInt()
            val tvPassenger = requireView().findViewById<TextView>(R.id.tv_passenger)
            tvPassenger.text = HtmlCompat.fromHtml(
                getString(R.string.format_x_luggage, number.toString()),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            presenter!!.setLuggageOrPaxNumber(number.toString(), 0)
        } else {
            visiblePassengerNumber(false)
        }
    }

    private fun showHomeView() {
        removeAllRoute()
        val tripViewModel = presenter!!.getTripViewModel()
        // Pickup comes first: with no pickup the camera goes to the destination, and with neither
        // it stays put.
        val target = tripViewModel.getPickup() ?: tripViewModel.getDestination()
        if (target != null && mIsMapLoaded) animateToPickUp(target)

        // Clears destination text for normal services and pickup text for SUPER_HELP, leaving the
        // other field filled.
        if (tripViewModel.getServiceType() != VehicleDriverNear.ServiceType.SUPER_HELP) {
            requireView().findViewById<TextView>(R.id.tvDestination).text = null
        } else {
            requireView().findViewById<TextView>(R.id.tvPickUp).text = null
        }

        requireView().findViewById<FloatingActionButton>(R.id.imvBack).gone()

        // cst_home slides in from the left before the confirm panel is hidden and the home and pin
        // panels are made visible.
        requireView().findViewById<ConstraintLayout>(R.id.cst_home).slideFromLeft()

        requireView().findViewById<ConstraintLayout>(R.id.cst_confirm).gone()
        requireView().findViewById<ConstraintLayout>(R.id.cst_home).visibility()
        requireView().findViewById<ConstraintLayout>(R.id.cst_pin).visibility()

        // All three optional rows are hidden regardless of the current vehicle;
        // initLuggageAndPaxNumber shows them again when needed.
        visiblePassengerNumber(false)
        visibleLuggageNumber(false)
        visiblePackageRate(false)

        requireView().findViewById<ConstraintLayout>(R.id.viewInstruction).gone()

        requireView().findViewById<TabLayout>(R.id.tab_menu).visibility()
        requireView().findViewById<View>(R.id.tab_bg).visibility()
        presenter!!.isIconHome(false)
        // Runs last, after the routes, texts and panels have been reset.
        swapPickAndDestination(tripViewModel)
    }


    /**
     * Each of these helpers toggles a value, a label or action, and a divider view together, so
     * none of the three shows without the others.
     */
    private fun visiblePackageRate(visibility: Boolean) {
        if (visibility) {
            requireView().findViewById<TextView>(R.id.tv_package).visibility()
            requireView().findViewById<TextView>(R.id.tv_change_package).visibility()
            requireView().findViewById<View>(R.id.v15).visibility()
        } else {
            requireView().findViewById<TextView>(R.id.tv_package).gone()
            requireView().findViewById<TextView>(R.id.tv_change_package).gone()
            requireView().findViewById<View>(R.id.v15).gone()
        }
    }

    private fun visibleLuggageNumber(visibility: Boolean) {
        if (visibility) {
            requireView().findViewById<View>(R.id.v14).visibility()
            requireView().findViewById<TextView>(R.id.tv_luggage).visibility()
            requireView().findViewById<TextView>(R.id.lb_luggage).visibility()
        } else {
            requireView().findViewById<View>(R.id.v14).gone()
            requireView().findViewById<TextView>(R.id.tv_luggage).gone()
            requireView().findViewById<TextView>(R.id.lb_luggage).gone()
        }
    }

    private fun visiblePassengerNumber(visibility: Boolean) {
        if (visibility) {
            requireView().findViewById<View>(R.id.v13).visibility()
            requireView().findViewById<TextView>(R.id.tv_passenger).visibility()
            requireView().findViewById<TextView>(R.id.lb_passenger).visibility()
        } else {
            requireView().findViewById<View>(R.id.v13).gone()
            requireView().findViewById<TextView>(R.id.tv_passenger).gone()
            requireView().findViewById<TextView>(R.id.lb_passenger).gone()
        }
    }
}
