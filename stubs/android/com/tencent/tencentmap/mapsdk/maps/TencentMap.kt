// Stand-in for the Tencent Maps SDK (com.tencent.map:tencent-map-vector-sdk, a native renderer
// that is not served): a plain stand-in of the members the app calls. The map view is an empty
// frame whose map keeps the camera, markers, polylines and heat overlays in memory; nothing is
// drawn. Screen points map to the camera target at the view's centre, 256 px per 360 degrees at
// zoom 0, doubling per zoom level.
package com.tencent.tencentmap.mapsdk.maps

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.HeatOverlay
import com.tencent.tencentmap.mapsdk.maps.model.HeatOverlayOptions
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.Polyline
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions
import kotlin.math.pow

open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val map = TencentMap(this)

    /**
     * The lifecycle calls do nothing here, while the real SDK's map view pauses, resumes and frees
     * its native renderer through them.
     */
    fun onResume() {}
    fun onPause() {}
    fun onDestroy() {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post { map.loaded() }
    }
}

class UiSettings {
    var isZoomGesturesEnabled = true
    var isScrollGesturesEnabled = true
    var isTiltGesturesEnabled = true
    var isZoomControlsEnabled = true
    var isScaleViewEnabled = true
}

class CameraUpdate internal constructor(internal val next: (TencentMap) -> CameraPosition)

object CameraUpdateFactory {
    @JvmStatic
    fun zoomBy(amount: Float) = CameraUpdate { CameraPosition(it.cameraPosition.target, it.cameraPosition.zoom + amount) }

    /** The point under focus stays where it is on the screen. */
    @JvmStatic
    fun zoomBy(amount: Float, focus: Point?) = CameraUpdate {
        if (focus == null) return@CameraUpdate CameraPosition(it.cameraPosition.target, it.cameraPosition.zoom + amount)
        val p = it.projection
        val focusLatLng = p.fromScreenLocation(focus)
        val target = it.cameraPosition.target
        val scale = 2.0.pow(-amount.toDouble())
        CameraPosition(LatLng(focusLatLng.latitude + (target.latitude - focusLatLng.latitude) * scale, focusLatLng.longitude + (target.longitude - focusLatLng.longitude) * scale), it.cameraPosition.zoom + amount)
    }

    @JvmStatic
    fun zoomTo(zoom: Float) = CameraUpdate { CameraPosition(it.cameraPosition.target, zoom) }

    @JvmStatic
    fun scrollBy(x: Float, y: Float) = CameraUpdate {
        CameraPosition(it.projection.fromScreenLocation(Point(it.view.width / 2 + x.toInt(), it.view.height / 2 + y.toInt())), it.cameraPosition.zoom)
    }

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate { CameraPosition(latLng, zoom) }

    /** Centres the bounds; the insets are accepted and the zoom is kept. */
    @JvmStatic
    fun newLatLngBoundsRect(bounds: LatLngBounds, left: Int, right: Int, top: Int, bottom: Int) = CameraUpdate {
        // The real SDK picks the zoom that fits the bounds inside the given insets, where this
        // stub only moves the centre.
        CameraPosition(
            LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2, (bounds.southwest.longitude + bounds.northeast.longitude) / 2),
            it.cameraPosition.zoom
        )
    }
}

class Projection internal constructor(private val map: TencentMap) {
    /**
     * Latitude is mapped linearly to screen pixels here, unlike the real map's Mercator
     * projection, so points far from the equator land at other screen positions than on a real
     * map.
     */
    private val pixelsPerDegree get() = 256 * 2.0.pow(map.cameraPosition.zoom.toDouble()) / 360

    fun toScreenLocation(latLng: LatLng): Point {
        val target = map.cameraPosition.target
        return Point((map.view.width / 2 + (latLng.longitude - target.longitude) * pixelsPerDegree).toInt(), (map.view.height / 2 - (latLng.latitude - target.latitude) * pixelsPerDegree).toInt())
    }

    fun fromScreenLocation(point: Point): LatLng {
        val target = map.cameraPosition.target
        return LatLng(target.latitude - (point.y - map.view.height / 2) / pixelsPerDegree, target.longitude + (point.x - map.view.width / 2) / pixelsPerDegree)
    }

    val visibleRegion: LatLngBounds
        get() = LatLngBounds(fromScreenLocation(Point(0, map.view.height)), fromScreenLocation(Point(map.view.width, 0)))
}

class TencentMap internal constructor(internal val view: MapView) {
    fun interface OnMapLoadedCallback {
        fun onMapLoaded()
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    interface OnCameraChangeListener {
        fun onCameraChange(cameraPosition: CameraPosition)
        fun onCameraChangeFinished(cameraPosition: CameraPosition)
    }

    val markers: MutableList<Marker> = ArrayList()
    val polylines: MutableList<Polyline> = ArrayList()
    val heatOverlays: MutableList<HeatOverlay> = ArrayList()
    val uiSettings = UiSettings()
    val projection = Projection(this)
    val mapPadding = Rect()
    var cameraPosition = CameraPosition(LatLng(39.9, 116.4), 10f)
        private set
    var isMyLocationEnabled = false
        private set
    private var loadedCallback: OnMapLoadedCallback? = null
    private var markerClickListener: OnMarkerClickListener? = null
    private var cameraChangeListener: OnCameraChangeListener? = null
    private var isLoaded = false

    internal fun loaded() {
        isLoaded = true
        loadedCallback?.onMapLoaded()
    }

    fun setOnMapLoadedCallback(callback: OnMapLoadedCallback) {
        loadedCallback = callback
        if (isLoaded) callback.onMapLoaded()
    }

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.next(this)
        cameraChangeListener?.onCameraChange(cameraPosition)
        cameraChangeListener?.onCameraChangeFinished(cameraPosition)
    }

    /**
     * The camera jumps at once and each listener method is called once, while the real SDK moves
     * the camera over time and reports changes while it moves.
     */
    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun addMarker(options: MarkerOptions): Marker = Marker(markers, options).also { markers.add(it) }

    fun addPolyline(options: PolylineOptions): Polyline = Polyline(polylines, options).also { polylines.add(it) }

    fun addHeatOverlay(options: HeatOverlayOptions): HeatOverlay = HeatOverlay(heatOverlays, options).also { heatOverlays.add(it) }

    fun clear() {
        markers.clear()
        polylines.clear()
        heatOverlays.clear()
    }

    fun setMyLocationEnabled(enabled: Boolean) {
        isMyLocationEnabled = enabled
    }

    /**
     * The listener is only stored and never called, since the stub takes no touch input, unlike
     * the real map, which calls it when a marker is tapped.
     */
    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    fun setOnCameraChangeListener(listener: OnCameraChangeListener?) {
        cameraChangeListener = listener
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) = mapPadding.set(left, top, right, bottom)
}
