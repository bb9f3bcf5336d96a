// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps): the real map is
// drawn by Google Play services, which are absent here, so SupportMapFragment.getMapAsync would
// never call back. This plain stand-in of the called members calls back once the fragment's view
// exists and keeps the camera, markers, polylines and tile overlays in memory; nothing is drawn.
// Screen points map to coordinates linearly around the camera target (256 px per 360 degrees at
// zoom 0, doubling per zoom level).
package com.google.android.gms.maps

import android.graphics.Point
import android.view.View
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.VisibleRegion
import kotlin.math.ln
import kotlin.math.min
import kotlin.math.pow

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

class UiSettings {
    var isZoomGesturesEnabled = true
    var isScrollGesturesEnabled = true
    var isTiltGesturesEnabled = true
    var isZoomControlsEnabled = false
    var isRotateGesturesEnabled = true
}

class CameraUpdate internal constructor(internal val next: (GoogleMap) -> CameraPosition)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate { CameraPosition(latLng, zoom) }

    @JvmStatic
    fun zoomTo(zoom: Float) = CameraUpdate { CameraPosition(it.cameraPosition.target, zoom) }

    @JvmStatic
    fun scrollBy(xPixel: Float, yPixel: Float) = CameraUpdate {
        val p = it.projection
        CameraPosition(p.fromScreenLocation(Point(p.width / 2 + xPixel.toInt(), p.height / 2 + yPixel.toInt())), it.cameraPosition.zoom)
    }

    /** The bounds' centre, at the largest zoom that shows the bounds inside the view less padding. */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate {
        val p = it.projection
        val lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude).coerceAtLeast(1e-6)
        val latSpan = (bounds.northeast.latitude - bounds.southwest.latitude).coerceAtLeast(1e-6)
        val fit = min((p.width - 2 * padding) / lngSpan, (p.height - 2 * padding) / latSpan) * 360 / 256
        // When the view has no size yet, this keeps the current zoom and moves to the centre. The
        // real SDK throws for this update before the map's layout.
        CameraPosition(bounds.center, if (fit > 0) (ln(fit) / ln(2.0)).toFloat().coerceIn(2f, 21f) else it.cameraPosition.zoom)
    }
}

class Projection internal constructor(private val map: GoogleMap) {
    internal val width get() = map.view.width
    internal val height get() = map.view.height
    /**
     * It is read from the map on every call, so a Projection taken earlier follows later camera
     * moves. The real one is a snapshot of the moment it was taken.
     */
    private val pixelsPerDegree get() = 256 * 2.0.pow(map.cameraPosition.zoom.toDouble()) / 360

    fun toScreenLocation(latLng: LatLng): Point {
        val target = map.cameraPosition.target
        return Point(
            (width / 2 + (latLng.longitude - target.longitude) * pixelsPerDegree).toInt(),
            (height / 2 - (latLng.latitude - target.latitude) * pixelsPerDegree).toInt()
        )
    }

    fun fromScreenLocation(point: Point): LatLng {
        val target = map.cameraPosition.target
        return LatLng(target.latitude - (point.y - height / 2) / pixelsPerDegree, target.longitude + (point.x - width / 2) / pixelsPerDegree)
    }

    val visibleRegion: VisibleRegion
        get() = VisibleRegion(LatLngBounds(fromScreenLocation(Point(0, height)), fromScreenLocation(Point(width, 0))))
}

class GoogleMap internal constructor(internal val view: View) {
    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker): View?
        fun getInfoContents(marker: Marker): View?
    }

    val markers: MutableList<Marker> = ArrayList()
    val polylines: MutableList<Polyline> = ArrayList()
    val tileOverlays: MutableList<TileOverlay> = ArrayList()
    val uiSettings = UiSettings()
    val projection = Projection(this)
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set
    var isMyLocationEnabled = false
    var padding = IntArray(4)
        private set
    var onMarkerClickListener: OnMarkerClickListener? = null
        private set
    private var onCameraIdleListener: OnCameraIdleListener? = null

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.next(this)
        // This calls the idle listener at once, inside the move. The real map reports idle later,
        // once the camera has stopped.
        onCameraIdleListener?.onCameraIdle()
    }

    /**
     * Here the jump is instant and the same as moveCamera. The real SDK animates over time.
     */
    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun addMarker(options: MarkerOptions): Marker = Marker(markers, options).also { markers.add(it) }

    fun addPolyline(options: PolylineOptions): Polyline = Polyline(polylines, options).also { polylines.add(it) }

    fun addTileOverlay(options: TileOverlayOptions): TileOverlay = TileOverlay(tileOverlays, options.tileProvider).also { tileOverlays.add(it) }

    fun clear() {
        markers.clear()
        polylines.clear()
        tileOverlays.clear()
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        onMarkerClickListener = listener
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        onCameraIdleListener = listener
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding = intArrayOf(left, top, right, bottom)
    }
}
