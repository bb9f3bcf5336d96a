/*
 * Runs a booking map screen. It places pickup, destination and extra-destination markers on a
 * QUpMap and opens location search screens when a marker is tapped. It forwards Otto bus events
 * for ETA, location and book responses to the HomeViewModel presenter, then shows the outcome and
 * moves to the booking detail or booking list screen. Label pins are repositioned in screen pixels
 * relative to an anchor pin. Most methods dereference presenter with !!, so they must run only
 * while it is attached.
 */
package com.ralvalix.pegasus.ui.trip

import android.content.Intent
import android.graphics.Point
import android.widget.ImageView
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.vehicle.VehicleMarker
import com.ralvalix.pegasus.data.network.response.RequestBookResponse
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity
import com.ralvalix.pegasus.ui.book.list.MyBookingActivity
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.ralvalix.pegasus.ui.location.LocationActivity
import com.ralvalix.pegasus.ui.location2.Location2Activity
import com.ralvalix.pegasus.ui.trip.event.UpdateETA
import com.ralvalix.pegasus.ui.trip.event.UpdateLocationEvent
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.showMessage
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.mapprovider.map.QUpMap
import com.mivitra.mapprovider.map.QUpMarker
import com.squareup.otto.Subscribe
import android.view.View

@ActivityScoped
class NewBookFragment : AppFragment2<HomeViewModel>(), View.OnLayoutChangeListener {

    companion object {
        /**
         * Request code used for every location search screen started here, whichever marker or
         * path launched it.
         */
        private const val REQUEST_SEARCH = 1175
    }

    /**
     * Marker taps are matched by comparing the tapped marker with each pin's underlying marker, so
     * a null pin simply never matches.
     */
    private var pinPickUp: QUpMarker<Any>? = null

    private var pinDes: QUpMarker<Any>? = null

    private var pinExDes: QUpMarker<Any>? = null
    private var pinPlus: QUpMarker<Any>? = null

    private var pinDesNeo: QUpMarker<Any>? = null
    private var point: Point? = null
    var latLng: LatLng? = null
    var currentLocation: LatLng? = null
    /**
     * When null, the confirm branch of onLocationClick returns without moving the camera.
     */
    private var latLngBounds: LatLngBounds.Builder? = null

    /**
     * Inside the showMessage lambda, activity is checked again because the fragment may be
     * detached by the time it runs; firstBooking is passed as "bookId" even when null.
     */
    private fun showErrorOneDemand(firstBooking: String?) {
        activity?.let {
            showMessage(it, R.string.error_limit_on_demand, {
                activity?.let {
                    val intent = Intent(it, MyBookDetailActivity::class.java)
                    intent.putExtra("bookId", firstBooking)
                    startActivity(intent)
                }
            })
        }
    }

    /**
     * Routing example: isReservation=true and isImmediate=false opens MyBookingActivity and never
     * finishes. isReservation=false with a one-booking-on-demand presenter opens the detail screen
     * in a new cleared task and finishes the host.
     */
    private fun showMessageRequestSuccess(messageID: Int, isImmediate: Boolean, isReservation: Boolean, bookId: String) {
        // Any failure of the analytics logger is swallowed so the success message is still shown.
        try {
            AppEventsLogger.newLogger(activity).logEvent("Android - Request")
        } catch (e: Throwable) {
            // ignored
        }
        activity?.let {
            showMessage(it, messageID, {
                activity?.let { activity ->
                    var isFinish = (presenter as HomeViewModel).isOneBookDemand() && !isReservation
                    // Immediate requests and anything that is not a reservation go to the detail
                    // screen; only non-immediate reservations go to the booking list.
                    if (isImmediate || !isReservation) {
                        val intent = Intent(activity, MyBookDetailActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .putExtra("bookId", bookId)
                        if (isFinish) {
                            // Clear-task needs new-task; without finishing, the home screen stays for the result.
                            activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        } else {
                            activity.startActivityForResult(intent, 102)
                        }
                    } else {
                        startActivity(Intent(activity, MyBookingActivity::class.java))
                    }
                    // isFinish can only be true when isReservation is false, so finishing happens
                    // only after the detail screen was started.
                    if (isFinish) activity.finish()
                }

            })
        }

    }

    /**
     * Delegates to onTimePickUpClick, passing isBookLater, which defaults to false.
     */
    private fun errorTimePickUp(isBookLater: Boolean = false) {
        onTimePickUpClick(isBookLater)
    }

    /**
     * Bus handler that relays the event's update type, mode and nearby vehicle to the presenter;
     * throws if the presenter is null.
     */
    @Subscribe
    fun onUpdateETA(updateETA: UpdateETA) {
        presenter!!.updateETA(updateETA.updateType, updateETA.mode, updateETA.vehicleNear)
    }


    @Subscribe
    fun onUpdateLocationEvent(locEvent: UpdateLocationEvent) {
        presenter!!.updateLocation(locEvent)
    }

    @Subscribe
    fun onRequestResponse(onRequestBookResponse: RequestBookResponse) {
        presenter!!.onRequestBookResponse(onRequestBookResponse)
    }

    /**
     * Example: closestValue=(false, 300) turns 300 into a label through DateUtils.getOnlyMin with
     * 60L and draws the pickup with it. A null pair or first=true draws the pickup with no label.
     * Either way, a marker is added only in confirm state.
     */
    private fun updateCloset(closestValue: Pair<Boolean, Long>?) {
        val pickup = presenter!!.tripViewModel.pickup

        if (closestValue != null && !closestValue.first) {
            val times = DateUtils.getOnlyMin(closestValue.second, 60L, context!!)
            if (presenter!!.tripViewModel.isConfirm) {
                addPickUpMarker(pickup, times)
            }
            return
        }

        if (presenter!!.tripViewModel.isConfirm) {
            addPickUpMarker(pickup)
        }
    }

    /**
     * The map is set up only after a last-location lookup, through InitMapCallback.
     */
    private fun initMap() {
        getLastLocation(InitMapCallback(this))
    }


    /**
     * With an extra destination set, tapping the plus pin swaps the two destinations, tapping the
     * extra pin is ignored and any other marker opens Location2Activity. Without an extra
     * destination, only the pickup, destination and plus pins react. The plus pin opens an EXTRA
     * search with the pickup field hidden.
     */
    fun setMarkerClick() {
        val map = requireView().findViewById<QUpMap>(R.id.map) ?: return
        map.setOnMarkerClick { marker ->
            activity?.let { it ->
                if (presenter!!.tripViewModel.extraDestination != null) {
                    when (marker) {
                        pinPlus?.marker -> switchDesToExtra()
                        pinExDes?.marker -> {
                            // tapping the extra destination pin does nothing
                        }
                        else -> startSearchLocationHasExtraDestination()
                    }
                    return@let
                }
                when (marker) {
                    pinPickUp?.marker -> {
                        val intent = getSearchIntent(it, LocationActivity.SearchType.FROM, showDes = presenter!!.isShowDes, showExtra = presenter!!.isShowExtra)
                        startActivityForResult(intent, REQUEST_SEARCH)
                    }
                    pinDes?.marker -> {
                        val intent = getSearchIntent(it, LocationActivity.SearchType.TO, showDes = presenter!!.isShowDes, showExtra = presenter!!.isShowExtra)
                        startActivityForResult(intent, REQUEST_SEARCH)
                    }
                    pinPlus?.marker -> {
                        val intent = getSearchIntent(it, LocationActivity.SearchType.EXTRA, showPick = false, showDes = true, showExtra = false)
                        startActivityForResult(intent, REQUEST_SEARCH)
                    }
                }
            }
        }
    }

    /**
     * Both destinations must exist or nothing happens. The view model is swapped first, then both
     * pins animate to their new places. Markers are redrawn only when the anchor pin's animation
     * ends, but checkFromAirport runs at once.
     */
    private fun switchDesToExtra() {
        val tripViewModel = presenter!!.tripViewModel
        val destination = tripViewModel.destination ?: return
        val extraDestination = tripViewModel.extraDestination ?: return
        tripViewModel.destination = extraDestination
        tripViewModel.extraDestination = destination
        pinDesNeo?.let {
            VehicleMarker(it.marker!!).animateTo(extraDestination.getLatLng()) {
                addDestinationMarker(extraDestination, true)
                setMakerByMoveMap(pinDesNeo, pinDes, pinPlus)
                addExtraMarker(destination)
            }
        }
        pinExDes?.let {
            VehicleMarker(it.marker!!).animateTo(destination.getLatLng())
        }
        presenter!!.checkFromAirport()
    }

    private fun startSearchLocationHasExtraDestination() {
        val tripViewModel = presenter!!.tripViewModel
        startActivityForResult(Location2Activity.getSearchIntent(requireContext(),
                tripViewModel.pickup,
                tripViewModel.destination,
                tripViewModel.extraDestination,
                tripViewModel.vehicleTypeRequest), REQUEST_SEARCH)
    }

    /**
     * Projects the anchor pin to screen pixels and places pin neo.height pixels above it. pin is
     * shifted half its width left or right by dpToPx, and extra is then placed half pin's width
     * plus pad_16 to the right of pin. position[0] is read as latitude and position[1] as
     * longitude.
     */
    fun setMakerByMoveMap(pinNeo: QUpMarker<Any>?, pin: QUpMarker<Any>?, extra: QUpMarker<Any>? = null) {
        pinNeo?.let { neo ->
            val point = requireView().findViewById<QUpMap>(R.id.map)
                    .toScreenLocation(LatLng(neo.position!![0], neo.position!![1]))

            point?.let { p ->
                var w = 0
                var we = 0
                if (pin != null) w = pin.width
                if (extra != null) we = extra.width
                // Example: p.x=500, w=200, we=50 gives 500 > 250, so -1 and pX=400; p.x=50 gives
                // 50 < 100, so 1 and pX=150.
                val pX = when (dpToPx(p.x, w, we)) {
                    -1 -> p.x - w / 2
                    1 -> p.x + w / 2
                    else /* 0 */ -> p.x
                }
                val t = Point(pX, p.y - neo.height)
                val latLng = requireView().findViewById<QUpMap>(R.id.map).fromScreenLocation(t)

                if (latLng != null) {
                    pin?.setPosition(latLng.latitude, latLng.longitude)
                }

            }
        }
        // extra is placed from pin's stored position, so it follows whatever pin position the
        // block above just set.
        if (pin != null && extra != null) {
            val point1 = requireView().findViewById<QUpMap>(R.id.map)
                    .toScreenLocation(LatLng(pin.position!![0], pin.position!![1]))

            point1?.let {
                val pad16 = resources.getDimension(R.dimen.pad_16).toInt()
                val point2 = Point((it.x + pin.width / 2 + pad16), it.y)
                val latLng2 = requireView().findViewById<QUpMap>(R.id.map).fromScreenLocation(point2)

                if (latLng2 != null) {
                    extra.setPosition(latLng2.latitude, latLng2.longitude)
                }
            }

        }
    }

    /**
     * Returns a side rather than a converted size: -1 when x is past w/2 - we + w, 1 when x is
     * left of w - w/2 (half of w, rounded up for odd w), and 0 otherwise.
     */
    private fun dpToPx(dpValue: Int, w: Int, we: Int): Int {
        val value = when {
            dpValue > (w / 2) - we + w -> -1
            dpValue < w - (w / 2) -> 1
            else -> 0
        }
        return value
    }

    /**
     * The isAdded check drops location results that arrive after the fragment is detached;
     * validBook(false) runs only after the location has been stored.
     */
    private fun onRequestClick() {
        // detect device location
        getLastLocation {_location ->
            if (isAdded) {
                presenter!!.setMyLocation(_location)
                presenter!!.validBook(false)
            }
        }
    }

    /**
     * In confirm state, the camera frames the bounds if a destination pin exists and otherwise
     * zooms to the pickup. Outside confirm state, a null location does nothing; a real one
     * recenters the map, stores it in latLng and currentLocation, and then calls animate and
     * onLocating in that order.
     */
    fun onLocationClick() {
        getLastLocation {_location ->
            if (!isAdded) return@getLastLocation
            val tripViewModel = presenter?.tripViewModel
            if (tripViewModel != null && tripViewModel.isConfirm) {
                // Without bounds the button stays visible and the camera is left unchanged.
                if (latLngBounds == null) return@getLastLocation
                val button = requireView().findViewById<FloatingActionButton>(R.id.imvLocation)
                button.gone()
                if (pinDes != null) {
                    requireView().findViewById<QUpMap>(R.id.map)
                            .newLatLngBounds(latLngBounds!!.build())
                } else if (pinPickUp != null) {
                    requireView().findViewById<QUpMap>(R.id.map)
                            .newLatLngZoom(LatLng(pinPickUp!!.lat, pinPickUp!!.lon), false)
                }
                return@getLastLocation
            }
            if (_location != null) {
                val button = requireView().findViewById<FloatingActionButton>(R.id.imvLocation)
                button.gone()
                latLng = LatLng(_location.latitude, _location.longitude)
                currentLocation = latLng
                requireView().findViewById<QUpMap>(R.id.map)
                        .newLatLngZoom(latLng!!, false)
                animate()
                onLocating(latLng)
            }
        }

    }

    /**
     * Example: pinView on screen at (100, 300), size 40x60, gives a focus point of (120, 360), its
     * bottom centre. Any failure, such as a missing view, is swallowed.
     */
    private fun animate() {
        try {
            val location = IntArray(2)
            requireView().findViewById<ImageView>(R.id.pinView)
                    .getLocationOnScreen(location)
            val point = Point(
                    location[0] + requireView().findViewById<ImageView>(R.id.pinView).width / 2,
                    location[1] + requireView().findViewById<ImageView>(R.id.pinView).height
            )
            requireView().findViewById<QUpMap>(R.id.map).setFocus(point)
        } catch (e: Throwable) {
        }
    }


}
