/*
 * Wraps a Google map view inside a MapViewExtension, which reports touches and zoom gestures back
 * here, and exposes camera, projection, marker, polyline and heatmap calls through
 * QUpMapInterface. Touch callbacks drive the location sync: touch down stops polling, touch up
 * starts a 5-second poll, and each poll compares the map coordinate under focus (or the camera
 * target) with the last recorded latLng. If it moved and no zoom is in progress,
 * listener.onRequest fires 600 ms later. Most methods dereference mGoogleMap with !!, so they
 * throw until it has been set, which this class never does itself.
 */
package com.mivitra.mapprovider.map

import android.Manifest
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.TileProvider
import com.google.maps.android.heatmaps.Gradient
import com.google.maps.android.heatmaps.HeatmapTileProvider
import com.mivitra.lib.library.util.DeviceUtils
import com.mivitra.mapprovider.database.LocationDB

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class QUpSupportMapFragment : SupportMapFragment(), QUpMapInterface, MapTouchEventListener, MapViewExtension.Listener {
    /**
     * View returned by onCreateView; it holds the map view and delivers touch and zoom callbacks
     * to this fragment.
     */
    private var extension: MapViewExtension? = null
    internal var listener: QUpMap.Listener? = null
    internal var mGoogleMap: GoogleMap? = null
    /**
     * Repeating poll started on touch up; it is stopped on touch down, after a request fires, and
     * in onDestroyView.
     */
    private var mPingFuture: Disposable? = null
    /**
     * Pending 600 ms delayed request; each move, each poll tick and onDestroyView cancel it.
     */
    private var syncDisposable: Disposable? = null
    /**
     * True during a pinch zoom or after a double tap; while true, syncLocation records the new
     * position but schedules no request.
     */
    private var mIsZoom: Boolean = false
    private var focus: Point? = null
    /**
     * Last coordinate recorded by syncLocation or setFocus, compared against to detect that the
     * map moved.
     */
    private var latLng: LatLng? = null

    override fun setListener(listener: QUpMap.Listener) {
        this.listener = listener
    }

    override fun setFocus(focus: Point) {
        this.focus = focus
        // Recording the coordinate now means the next poll at an unchanged camera sees no
        // movement; needs both the map and onCreateView's extension, or !! throws.
        latLng = mGoogleMap!!.projection.fromScreenLocation(focus)
        extension!!.setCenterCoordinates(focus)
    }

    override fun setGestureEnable(isEnable: Boolean) {
        if (mGoogleMap != null) {
            mGoogleMap!!.uiSettings.isScrollGesturesEnabled = isEnable
            mGoogleMap!!.uiSettings.isZoomGesturesEnabled = isEnable
        }
    }

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?): View? = (super.onCreateView(inflater, container, savedInstanceState) as ViewGroup?)
            .let { map ->
                val context = activity!!
                extension = MapViewExtension(context).also { extension ->
                    map?.let(extension::addView)
                    extension.addTouchEventListener(this)
                    extension.addZoomListener(this)
                }
                getMapAsync(MapReadyCallback(this))
                // The map view is wrapped by the extension, which is what gets returned
                extension
            }

    override fun onDestroyView() {
        mPingFuture?.dispose()
        syncDisposable?.dispose()
        super.onDestroyView()
    }

    /**
     * Jumps without animation to the stored last known location at zoom 13; does nothing when none
     * is stored.
     */
    internal fun loadLastLocation() {
        val context = activity!!
        val location = LocationDB.getInstance(context).lastKnowLocation
        if (location != null) {
            newLatLngZoom(LatLng(location.latitude, location.longitude), false)
        }
    }

    private fun stopPingLocation() {
        // dispose() on a null field yields null, but the also block still runs, so the field is
        // cleared either way.
        mPingFuture?.dispose().also {
            mPingFuture = null
        }
    }

    private fun startPingLocation() {
        stopPingLocation()
        // Example: the first tick comes 100 ms after touch up; if the map moved, a 600 ms timer
        // fires onRequest at about 700 ms and stops the poll, so no 5100 ms tick runs; if it did
        // not move, ticks repeat every 5 s.
        mPingFuture = Observable.interval(100, 5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (syncDisposable != null) {
                        if (!syncDisposable!!.isDisposed) {
                            syncDisposable!!.dispose()
                        }
                    }
                    syncLocation()
                }, PingErrorHandler)
    }

    internal fun setting() {
        with(mGoogleMap!!.uiSettings) {
            isZoomGesturesEnabled = true
            isScrollGesturesEnabled = true
            isTiltGesturesEnabled = false
            isZoomControlsEnabled = false
            isRotateGesturesEnabled = false
        }
        // Only takes effect when a location permission is granted.
        setMyLocationEnabled(true)
    }

    private fun syncLocation() {
        try {
            // With a focus point, the coordinate under that pixel is tracked; without one, the
            // camera centre is.
            val newLatLng: LatLng = focus?.let {mGoogleMap!!.projection.fromScreenLocation(it)} ?: mGoogleMap!!.cameraPosition.target
            // If both coordinates equal the last recorded ones, this returns before scheduling a
            // request or updating latLng.
            latLng?.let {
                // Exact double comparison, so any tiny change counts as movement.
                if (newLatLng.latitude == it.latitude && newLatLng.longitude == it.longitude) return
            }
            if (!mIsZoom) {
                syncDisposable = Observable.timer(600, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            listener?.onRequest()
                            // After one request the poll stops until the next touch up.
                            stopPingLocation()
                        }, SyncErrorHandler)
            }
            // Updated even while zooming, so a position change caused by zoom never triggers a
            // request on a later tick.
            latLng = newLatLng
        } catch (e: Exception) {
            // Any exception, including a null map, is only printed.
            e.printStackTrace()
        }
    }

    override fun getZoomLevel(): Float? {
        return mGoogleMap!!.cameraPosition.zoom
    }

    override fun target(): LatLng {
        return mGoogleMap!!.cameraPosition.target
    }

    override fun toScreenLocation(latLng: LatLng): Point? {
        return mGoogleMap!!.projection.toScreenLocation(latLng)
    }

    override fun fromScreenLocation(point: Point): LatLng? {
        return mGoogleMap!!.projection.fromScreenLocation(point)
    }

    override fun getVisibleRegion(): Any? {
        return mGoogleMap!!.projection.visibleRegion
    }

    override fun scrollBy(xPixel: Float, yPixel: Float) {
        mGoogleMap!!.moveCamera(CameraUpdateFactory.scrollBy(xPixel, yPixel))
    }

    override fun zoomTo(zoom: Float) {
         mGoogleMap!!.moveCamera(CameraUpdateFactory.zoomTo(zoom))
    }

    override fun newLatLngZoom(latLng: LatLng, isAnimate: Boolean) {
        // Zoom is fixed at 13; unlike most methods here, a null map is silently ignored.
        val cu = CameraUpdateFactory.newLatLngZoom(latLng, 13f)
        mGoogleMap?.also {
            if (isAnimate) it.animateCamera(cu) else it.moveCamera(cu)
        }
    }

    override fun clear() {
        mGoogleMap!!.clear()
    }

    override fun addMarker(marker: QUpMarker<*>): Any? {
        // Throws if the marker's alpha is null.
        val options = MarkerOptions().alpha(marker.alpha!!).position(LatLng(marker.lat, marker.lon))
        val bitmap = marker.icon
        // A positive resource id wins over the bitmap; with neither, the default marker icon is
        // used.
        if (marker.resId > 0) {
            options.icon(BitmapDescriptorFactory.fromResource(marker.resId))
        } else if (bitmap != null) {
            options.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        }
        // The anchor is applied only when both u and v are positive; if either is 0, the default
        // anchor stays.
        if (marker.v > 0f && marker.u > 0f) {
            options.anchor(marker.u, marker.v).infoWindowAnchor(marker.u, marker.v)
        }
        marker.index?.let { options.zIndex(it.toFloat()) }
        return mGoogleMap!!.addMarker(options)
    }

    override fun setOnMarkerClickListener() {
        mGoogleMap!!.setOnMarkerClickListener { marker ->
            if (!TextUtils.isEmpty(marker.title)) {
                marker.showInfoWindow()
            }
            // Returning true consumes the click, suppressing the map's default camera move and
            // info window; only markers with a non-empty title show one.
            true
        }
    }

    override fun setOnMarkerClick(listener: (Any)->Unit) {
        // The map keeps one marker-click listener, so this replaces the one set by
        // setOnMarkerClickListener.
        mGoogleMap!!.setOnMarkerClickListener{
            listener.invoke(it)
            true
        }
    }

    override fun setRotateGesturesEnabled(isRotate: Boolean) {
        mGoogleMap!!.uiSettings.isRotateGesturesEnabled = isRotate
    }

    override fun newLatLngBounds(latLngBounds: LatLngBounds) {
        // Uses a fixed 70 px padding around the bounds.
        mGoogleMap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 70))
    }

    override fun newLatLngBounds(latLngBounds: LatLngBounds, padding : Int) {
        mGoogleMap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, padding))
    }

    override fun addPolyline(rectOptions: PolylineOptions): Any? {
        // Overrides whatever colour and width the caller set.
        rectOptions.color(Color.parseColor("#4A4A4A"))
        rectOptions.width(5f)
        return mGoogleMap!!.addPolyline(rectOptions)
    }

    override fun setMyLocationEnabled(isEnable: Boolean) {
        activity?.also {
            // Returns only when both permissions are missing; either one is enough. Nothing
            // happens while detached.
            if (DeviceUtils.isNotGranted(it, Manifest.permission.ACCESS_FINE_LOCATION) && DeviceUtils.isNotGranted(it, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                return@also
            }
            mGoogleMap!!.isMyLocationEnabled = isEnable
        }
    }

    override fun onMapTouchDown() {
        // A new gesture clears the zoom flag, cancels polling and disables clicks until touch up.
        mIsZoom = false
        stopPingLocation()
        listener?.onEnableClick(false)
    }

    override fun onMapTouchMove(ev: MotionEvent) {
        // Cancelling on every move means a request can only follow after the finger lifts and the
        // map settles.
        syncDisposable?.also {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        listener?.move()
    }

    override fun onMapTouchUp() {
        listener?.onEnableClick(true)
        // Restarts polling, which also cancels any earlier poll first.
        startPingLocation()
    }

    override fun onDoubleTap(): Boolean {
        mIsZoom = true
        listener?.zoom()
        return false
    }

    override fun getMapId(): Int {
        return 555
    }

    override fun onZoomStart() {
        // Scrolling is disabled during a pinch so the map does not pan; skipped when
        // setGestureEnable(false) already turned zoom off.
        if (mGoogleMap?.uiSettings?.isZoomGesturesEnabled == true) {
            mIsZoom = true
			mGoogleMap!!.uiSettings.isScrollGesturesEnabled = false
        }
    }

    override fun onZoomEnd() {
        if (mGoogleMap == null) return
        // Restores scrolling only if zoom gestures are on, so a disabled gesture state is kept.
        if (mGoogleMap?.uiSettings?.isZoomGesturesEnabled == true) {
            mIsZoom = false
			mGoogleMap!!.uiSettings.isScrollGesturesEnabled = true
        }
        listener?.zoom()
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom : Int) {
        mGoogleMap!!.setPadding(left, top, right, bottom)
    }

    override fun setOnCameraIdleListener(listener: () -> Unit) {
        mGoogleMap!!.setOnCameraIdleListener { listener.invoke() }
    }

    /**
     * Heatmap colours, paired by index with startpoints: green from 0.1 of the maximum intensity,
     * red at 1.0.
     */
    private val colors = intArrayOf(
            Color.parseColor("#00FF00"),
            Color.parseColor("#F6FD00"),
            Color.parseColor("#FFA21C"),
            Color.parseColor("#FF2A39")
    )

    /**
     * Must have the same length as colors and rise in order.
     */
    private val startpoints = floatArrayOf(
            0.1f, 0.3f, 0.6f, 1.0f
    )

    override fun addTileOverlay(listLocation: List<LatLng>, radius: Int): Any? {
        val gradient = Gradient(colors, startpoints)
        // Clamps the radius into the 10–50 range the heatmap provider accepts: 5 becomes 10, 80
        // becomes 50, 30 stays 30.
        val r = when {
            radius < 10 -> 10
            radius > 50 -> 50
            else -> radius
        }
        // The heatmap is drawn at half opacity over the map.
        val provider: TileProvider? = HeatmapTileProvider.Builder().data(listLocation).gradient(gradient).radius(r).opacity(0.5).build()
        return mGoogleMap!!.addTileOverlay(TileOverlayOptions().tileProvider(provider))

    }

    /**
     * Two-finger taps are ignored.
     */
    override fun onTwoFingerTap() {
    }
}
