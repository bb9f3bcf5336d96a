/*
 * Declares the contract a map fragment must meet so QUpMap can drive it without knowing the map
 * backend. QUpMap forwards its calls one-to-one to these methods and casts the implementing object
 * to Fragment when committing it.
 */
package com.mivitra.mapprovider.map

import android.graphics.Point

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions

interface QUpMapInterface {
    fun getMapId(): Int
    fun setFocus(focus: Point)
    fun setGestureEnable(mIsGestureScrollEnabled: Boolean)
    fun target(): LatLng?
    fun toScreenLocation(latLng: LatLng): Point?
    fun fromScreenLocation(point: Point): LatLng?
    fun getZoomLevel(): Float?
    fun getVisibleRegion(): Any?
    fun scrollBy(x: Float, y: Float)
    fun zoomTo(v: Float)
    fun newLatLngZoom(latLng: LatLng, isAnimate: Boolean)
    fun newLatLngBounds(latLngBounds: LatLngBounds)
    fun newLatLngBounds(latLngBounds: LatLngBounds, padding: Int)
    fun clear()
    /**
     * Results are typed Any? so each backend can return its own marker, overlay or polyline
     * object, and callers must know which backend is active to use them.
     */
    fun addMarker(marker: QUpMarker<*>): Any?
    fun setMyLocationEnabled(enabled: Boolean)
    fun setOnMarkerClickListener()
    fun setOnMarkerClick(listener: (Any) -> Unit)
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int)
    fun addTileOverlay(listLocation: List<LatLng>, radius: Int): Any?
    fun setOnCameraIdleListener(listener: () -> Unit)
    fun setRotateGesturesEnabled(rotateGesturesEnabled: Boolean)
    fun addPolyline(rectOptions: PolylineOptions): Any?
    fun setListener(listener: QUpMap.Listener)
}
