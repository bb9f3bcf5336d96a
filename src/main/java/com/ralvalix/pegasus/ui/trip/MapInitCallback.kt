/*
 * Runs when a location lookup finishes. It stores the fix on the fragment, then initialises the
 * map with a listener that keeps the fragment's pins, picked location and location button in step
 * with the camera. With a null fix, the map starts from whatever latLng the fragment already held.
 * The listener reads presenter, point and the trip's confirm state from the fragment on every
 * event. It also sets mIsMapLoaded, which MapCarPinObserver checks, so these fragment fields act
 * as shared state between the callbacks.
 */
package com.ralvalix.pegasus.ui.trip

import android.location.Location
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.ralvalix.pegasus.util.visibility
import com.mivitra.mapprovider.map.QUpMap

class MapInitCallback(private val fragment: NewBookFragment) : (Location?) -> Unit{
    override fun invoke(p1: Location?) {
        // A null fix leaves both stored positions unchanged.
        if (p1 != null) {
            fragment.latLng = LatLng(p1.latitude, p1.longitude)
            fragment.currentLocation = LatLng(p1.latitude, p1.longitude)
        }

        // The fragment may have been detached while the location was pending, and requireView
        // would then throw.
        if (fragment.isAdded) {
            val map: QUpMap = fragment.requireView().findViewById(R.id.map)
            // The presenter is asserted non-null, and its isSwitchMap result is passed to
            // initialize as given.
            val presenter = fragment.presenter!!
            map.initialize(fragment.childFragmentManager, presenter.isSwitchMap(), fragment.latLng, object : QUpMap.Listener() {
                override fun onRequest() {
                    // Once the trip is confirmed, the camera target no longer becomes a new pick
                    // location, but the location button helper still runs.
                    if (!fragment.presenter!!.tripViewModel.isConfirm) {
                        val target: LatLng? =
                                if (fragment.point != null) {
                                    fragment.requireView().findViewById<QUpMap>(R.id.map)
                                        .fromScreenLocation(fragment.point!!)
                                } else {
                                    fragment.requireView().findViewById<QUpMap>(R.id.map).target()
                                }
                        fragment.latLng = target
                        fragment.onLocating(fragment.latLng)
                    }
                    val imvLocation: FloatingActionButton = fragment.requireView().findViewById(R.id.imvLocation)
                    imvLocation.visibility()
                }

                override fun move() {
                    fragment.setMakerByMoveMap(fragment.pinPickUpNeo, fragment.pinPickUp)
                    fragment.setMakerByMoveMap(
                        fragment.pinDesNeo,
                        fragment.pinDes,
                        fragment.pinPlus
                    )
                }

                // Checked again because loading can finish after the fragment has been detached.
                override fun onMapLoaded() {
                    if(!fragment.isAdded) return
                    // Setting this flag is what allows MapCarPinObserver to start drawing the car
                    // pin.
                    fragment.mIsMapLoaded = true
                    fragment.setMarkerClick()
                    val cstPin: ConstraintLayout? = fragment.requireView().findViewById(R.id.cst_pin)
                    cstPin?.visibility()
                    fragment.onLocationClick()
                    // Pins are also repositioned on every camera idle, so they settle at the final
                    // camera position after a move.
                    fragment.requireView().findViewById<QUpMap>(R.id.map).setOnCameraIdleListener {
                        fragment.setMakerByMoveMap(
                            fragment.pinPickUpNeo,
                            fragment.pinPickUp
                        )
                        fragment.setMakerByMoveMap(
                            fragment.pinDesNeo,
                            fragment.pinDes,
                            fragment.pinPlus
                        )
                    }
                }

                override fun zoom() {
                    val imvLocation: FloatingActionButton = fragment.requireView().findViewById(R.id.imvLocation)
                    imvLocation.visibility()
                }

                override fun onEnableClick(enable: Boolean) {

                }
            })
        }
    }

}
