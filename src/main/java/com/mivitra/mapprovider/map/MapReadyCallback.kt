package com.mivitra.mapprovider.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

/**
 * Hands the ready Google map to its fragment: default gestures and my-location, the camera on the
 * last stored position, then the listener's onMapLoaded.
 */
class MapReadyCallback(private val fragment: QUpSupportMapFragment) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        fragment.mGoogleMap = googleMap
        fragment.setting()
        fragment.loadLastLocation()
        fragment.listener?.onMapLoaded()
    }
}
