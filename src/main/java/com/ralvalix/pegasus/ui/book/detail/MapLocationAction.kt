/*
 * Receives a device location that may be null and starts the detail fragment's map with it, then
 * finishes map setup once the map reports it has loaded. A null location is passed on as a null
 * LatLng. After loading, the code marks mapLoaded on the fragment and pads the map and the pin
 * layout using the status bar height and the bottom sheet peek height. It then turns off rotation,
 * installs the marker click listener and adds the book's marker.
 */
package com.ralvalix.pegasus.ui.book.detail

import android.location.Location
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.util.getStatusBarHeight
import com.mivitra.mapprovider.map.QUpMap
import androidx.constraintlayout.widget.ConstraintLayout

class MapLocationAction(private val fragment: MyBookDetailFragment, private val book: Book) : Function1<Location?, Unit> {
    override fun invoke(location: Location?) {
        val latlng = if (location != null) LatLng(location.latitude, location.longitude) else null
        // The location can arrive after the fragment has been detached, and requireView() would
        // then throw.
        if (!fragment.isAdded) return

        val map = fragment.requireView().findViewById<QUpMap>(R.id.map)
        map.initialize(
            fragment.childFragmentManager,
            fragment.presenter!!.isSwitchMap,
            latlng,
            object : QUpMap.Listener() {
                override fun onMapLoaded() {
                    // Loading is asynchronous, so whether the fragment is still attached is
                    // checked again.
                    if (!fragment.isAdded) {
                        return
                    }
                    try {
                        fragment.mapLoaded = true
                        val topPadding = fragment.resources.getStatusBarHeight()
                        val pickupBottomPadding = fragment.behavior!!.peekHeight
                        fragment.requireView().findViewById<QUpMap>(R.id.map)
                            .setMapPadding(8, topPadding, 8, pickupBottomPadding + 20)
                        fragment.requireView().findViewById<ConstraintLayout>(R.id.cst_pin)
                            .setPadding(8, topPadding, 8, pickupBottomPadding)
                        fragment.requireView().findViewById<QUpMap>(R.id.map).setRotateGesturesEnabled(false)
                        fragment.requireView().findViewById<QUpMap>(R.id.map).setOnMarkerClickListener()

                        fragment.addMarker(book)
                    } catch (e: Throwable) {
                        Log.e("MapLocationAction", "Map setup after load failed", e)
                    }
                }
            }
        )
    }
}
