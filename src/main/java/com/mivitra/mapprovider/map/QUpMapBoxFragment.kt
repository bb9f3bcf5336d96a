/*
 * Implements the shared map interface on the Tencent map SDK by wrapping a QUpMapView in a
 * MapViewExtension, which sends touch and zoom events back to this fragment. Public methods
 * convert Google LatLng, bounds and polyline types into Tencent types before calling the map.
 * Touch events drive a pipeline: touch down stops polling, and touch up starts a poll that
 * compares the coordinate under the focus point with the stored latLng. A change then schedules a
 * delayed onRequest to the listener unless a zoom is active. Most methods dereference mTencentMap
 * with !!, so they need onCreateView to have run first.
 */
package com.mivitra.mapprovider.map

import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions
import com.mivitra.mapprovider.database.LocationDB
import com.mivitra.mapprovider.model.DidiTileGenerator
import com.mivitra.mapprovider.model.Didimapper
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.HeatDataNode
import com.tencent.tencentmap.mapsdk.maps.model.HeatOverlayOptions
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class QUpMapBoxFragment : Fragment(), QUpMapInterface, MapTouchEventListener,
    MapViewExtension.Listener {
    /**
     * Pending 600 ms timer from syncLocation; move events and poll ticks dispose it, so only the
     * newest change can fire onRequest.
     */
    private var syncDisposable: Disposable? = null
    private var extension: MapViewExtension? = null
    private var mTencentMap: TencentMap? = null
    /**
     * Last map coordinate seen under the focus point (or camera target); syncLocation compares
     * against it to detect movement.
     */
    private var latLng: com.tencent.tencentmap.mapsdk.maps.model.LatLng? = null
    /**
     * Interval poll subscription started on touch up and stopped on touch down, destroy or a fired
     * onRequest.
     */
    private var mPingFuture: Disposable? = null
    private var mapView: QUpMapView? = null
    /**
     * True from zoom start or double tap until zoom end or the next touch down; while set,
     * syncLocation schedules no onRequest.
     */
    private var mIsZoom = false
    /**
     * Screen point whose map coordinate is tracked; when null, syncLocation uses the camera target
     * instead.
     */
    private var focus: Point? = null
    private var listener: QUpMap.Listener? = null

    override fun setListener(listener: QUpMap.Listener) {
        this.listener = listener
    }

    /**
     * Also resets latLng to the coordinate under the new point, so the next poll treats that
     * position as unchanged and does not fire onRequest until the map actually moves.
     */
    override fun setFocus(focus: Point) {
        this.focus = focus
        mapView!!.setFocus(focus)
        extension!!.setCenterCoordinates(focus)
        latLng = mTencentMap!!.projection.fromScreenLocation(this.focus!!)
    }

    override fun getMapId(): Int = 559

    /**
     * Scroll and zoom gestures are always switched together; a call before the view exists is
     * ignored.
     */
    override fun setGestureEnable(mIsGestureScrollEnabled: Boolean) {
        if (mapView != null) {
            mTencentMap!!.uiSettings.isScrollGesturesEnabled = mIsGestureScrollEnabled
            mTencentMap!!.uiSettings.isZoomGesturesEnabled = mIsGestureScrollEnabled
        }
    }

    override fun onTwoFingerTap() {}
    override fun setRotateGesturesEnabled(rotateGesturesEnabled: Boolean) {}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The extension becomes the root view and registers this fragment for touch and zoom
        // callbacks before the map is configured.
        val context = requireActivity()
        mapView = QUpMapView(context)
        extension = MapViewExtension(context)
        extension!!.addView(mapView!!)
        extension!!.addTouchEventListener(this)
        extension!!.addZoomListener(this)
        mTencentMap = mapView!!.map
        //set default zoom size map
        if (mTencentMap != null) {
            // setting() turns the location layer on and the next lines switch it off again, so it
            // ends disabled.
            setting()
            loadLastLocation()
            setMyLocationEnabled(false)
            // The listener is read when the callback runs, so a listener set after onCreateView
            // still receives onMapLoaded.
            if (mTencentMap != null) mTencentMap!!.setOnMapLoadedCallback {
                if (listener != null) listener!!.onMapLoaded()
            }
        }
        return extension
    }

    /**
     * When the database holds no last location the camera stays where the SDK put it; otherwise it
     * jumps without animation at zoom 15.
     */
    private fun loadLastLocation() {
        val activity = requireActivity()
        val lastLocation = LocationDB.getInstance(activity).lastKnowLocation
        if (lastLocation != null) newLatLngZoom(
            LatLng(
                lastLocation.latitude,
                lastLocation.longitude
            ), false
        )
    }

    override fun onResume() {
        super.onResume()
        mapView!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView!!.onPause()
    }

    /**
     * Both subscriptions are disposed before the map view is destroyed, so no poll or timer
     * callback reaches syncLocation or the listener afterwards.
     */
    override fun onDestroyView() {
        if (mPingFuture != null) {
            mPingFuture!!.dispose()
        }
        syncDisposable?.dispose()
        if (mapView != null) mapView!!.onDestroy()
        mapView = null
        super.onDestroyView()
    }

    override fun getZoomLevel(): Float = mTencentMap!!.cameraPosition.zoom

    override fun target(): LatLng {
        val latLng = mTencentMap!!.cameraPosition.target
        return LatLng(latLng.latitude, latLng.longitude)
    }

    override fun toScreenLocation(latLng: LatLng): Point {
        return mTencentMap!!.projection.toScreenLocation(com.tencent.tencentmap.mapsdk.maps.model.LatLng(latLng.latitude, latLng.longitude))
    }

    override fun fromScreenLocation(point: Point): LatLng {
        val latLng = mTencentMap!!.projection.fromScreenLocation(point)
        return LatLng(latLng.latitude, latLng.longitude)
    }

    override fun scrollBy(x: Float, y: Float) {
        mTencentMap!!.moveCamera(CameraUpdateFactory.scrollBy(x, y))
    }

    override fun zoomTo(v: Float) {
        mTencentMap!!.moveCamera(CameraUpdateFactory.zoomTo(v))
    }

    /**
     * The zoom is always 15, whatever the current zoom level.
     */
    override fun newLatLngZoom(latLng: LatLng, isAnimate: Boolean) {
        val update = CameraUpdateFactory.newLatLngZoom(
            com.tencent.tencentmap.mapsdk.maps.model.LatLng(
            latLng.latitude,
            latLng.longitude
        ), 15f)

        if (isAnimate) mTencentMap!!.animateCamera(update) else mTencentMap!!.moveCamera(update)
    }

    /**
     * Example: with an extension height of 900 and zero map padding, the insets are left 70, right
     * 70, top 70 and bottom 300, so the bounds fit into the upper part of the view.
     */
    override fun newLatLngBounds(latLngBounds: LatLngBounds) {
        extension?.let {
            val padding = mTencentMap!!.mapPadding
            val h = it.height / 3
            val px = 70

            val left: Int = padding.left + px
            val right: Int = padding.right + px
            val top: Int = padding.top + px
            val bottom: Int = padding.bottom + h
            val southWest = com.tencent.tencentmap.mapsdk.maps.model.LatLng(
                latLngBounds.southwest.latitude,
                latLngBounds.southwest.longitude
            )
            val northEast = com.tencent.tencentmap.mapsdk.maps.model.LatLng(
                latLngBounds.northeast.latitude,
                latLngBounds.northeast.longitude
            )
            val bounds: com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds = com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds(southWest, northEast)
            mTencentMap!!.moveCamera(
                CameraUpdateFactory
                    .newLatLngBoundsRect(
                        bounds,
                        left, right, top, bottom
                    )
            )
        }
    }

    /**
     * Same as the overload above, but the caller's padding replaces the 70 px on the left, right
     * and top; the bottom still adds a third of the view height.
     */
    override fun newLatLngBounds(latLngBounds: LatLngBounds, padding: Int) {
        val inset = padding
        extension?.let {
            val padding = mTencentMap!!.mapPadding
            val h = it.height / 3
            val px = inset

            val left: Int = padding.left + px
            val right: Int = padding.right + px
            val top: Int = padding.top + px
            val bottom: Int = padding.bottom + h
            val southWest = com.tencent.tencentmap.mapsdk.maps.model.LatLng(
                latLngBounds.southwest.latitude,
                latLngBounds.southwest.longitude
            )
            val northEast = com.tencent.tencentmap.mapsdk.maps.model.LatLng(
                latLngBounds.northeast.latitude,
                latLngBounds.northeast.longitude
            )
            val bounds: com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds = com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds(southWest, northEast)
            mTencentMap!!.moveCamera(
                CameraUpdateFactory
                    .newLatLngBoundsRect(
                        bounds,
                        left, right, top, bottom
                    )
            )
        }
    }

    /**
     * Only the points of the given options are copied; the colour is fixed to dark grey and the
     * width to 5.
     */
    override fun addPolyline(rectOptions: PolylineOptions): Any {
        val options = com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions()

        val points = ArrayList<com.tencent.tencentmap.mapsdk.maps.model.LatLng>()
        for (point in rectOptions.points){
            val latLng = com.tencent.tencentmap.mapsdk.maps.model.LatLng(point.latitude, point.longitude)
            points.add(latLng)
        }

        options.color(Color.parseColor("#4A4A4A"))
        options.width(5f)
        options.addAll(points)
        return mTencentMap!!.addPolyline(options)
    }

    override fun clear() {
        mTencentMap!!.clear()
    }

    /**
     * alpha must not be null or !! throws. A positive resId wins over a bitmap icon, and an anchor
     * is set only when both u and v are above 0. The Tencent Marker is returned as Any.
     */
    override fun addMarker(marker: QUpMarker<*>): Any {
        val options = MarkerOptions(com.tencent.tencentmap.mapsdk.maps.model.LatLng(marker.lat, marker.lon))
        options.alpha(marker.alpha!!)
        if (marker.resId > 0) {
            options.icon(BitmapDescriptorFactory.fromResource(marker.resId))
        } else if (marker.icon != null) {
            options.icon(BitmapDescriptorFactory.fromBitmap(marker.icon))
        }
        if (marker.v > 0 && marker.u > 0) {
            options.anchor(marker.u, marker.v)
        }
        if (marker.index != null) {
            options.zIndex(marker.index!!)
        }
        return mTencentMap!!.addMarker(options)
    }

    override fun setMyLocationEnabled(enabled: Boolean) {
        mTencentMap!!.setMyLocationEnabled(enabled)
    }

    /**
     * Uses the shared listener below, which opens the info window only for titled markers.
     */
    override fun setOnMarkerClickListener() {
        mTencentMap!!.setOnMarkerClickListener(MarkerInfoClickListener)
    }

    override fun setOnMarkerClick(listener: (Any) -> Unit) {
        // Returning true marks the click as handled for the SDK.
        mTencentMap!!.setOnMarkerClickListener {
            listener.invoke(it)
            true
        }
    }

    override fun onDestroy() {
        if (mapView != null) mapView!!.onDestroy()
        super.onDestroy()
    }

    /**
     * Setting the field to null makes repeated calls harmless.
     */
    private fun stopPingLocation() {
        if (mPingFuture != null) mPingFuture!!.dispose()
        mPingFuture = null
    }

    // Checks the map centre every 5 s until a move has been reported
    private fun startPingLocation() {
        stopPingLocation()
        // The first tick comes after 100 ms. Each tick cancels a pending timer and checks again,
        // so a reported move restarts the 600 ms wait.
        mPingFuture = Observable.interval(100, 5000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.newThread()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe({
                if (syncDisposable != null && !syncDisposable!!.isDisposed) syncDisposable!!.dispose()
                syncLocation()
            }, pingErrorConsumer)
    }

    /**
     * Poll errors are dropped silently.
     */
    private val pingErrorConsumer: Consumer<Throwable?> = Consumer { }

    private fun setting() {
        mTencentMap!!.uiSettings.isZoomGesturesEnabled = true
        mTencentMap!!.uiSettings.isScrollGesturesEnabled = true
        mTencentMap!!.uiSettings.isTiltGesturesEnabled = false
        mTencentMap!!.uiSettings.isZoomControlsEnabled = false
        mTencentMap!!.uiSettings.isScaleViewEnabled = false
        setMyLocationEnabled(true)
    }

    // Notifies the listener 600 ms after the focus point has moved, unless a zoom is in progress
    private fun syncLocation() {
        try {
            var target: com.tencent.tencentmap.mapsdk.maps.model.LatLng

            if (focus != null) {
                target = mTencentMap!!.projection.fromScreenLocation(focus!!)
            } else {
                target = mTencentMap!!.cameraPosition.target
            }

            // Exact equality on both axes; an unmoved point returns before any timer is scheduled.
            if (latLng != null && target.latitude == latLng!!.latitude && target.longitude == latLng!!.longitude) return
            // latLng is still updated below during a zoom, so a move seen while zooming is
            // absorbed and never reported later.
            if (!mIsZoom) {
                syncDisposable = Observable.timer(600, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread()).observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe({
                        if (listener != null) listener!!.onRequest()
                        stopPingLocation()
                    }, syncErrorConsumer)
            }
            latLng = target
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clearing mIsZoom here lets a drag that follows a zoom be reported.
     */
    override fun onMapTouchDown() {
        mIsZoom = false
        stopPingLocation()
        if (listener != null) listener!!.onEnableClick(false)
    }

    /**
     * Each move cancels a pending notification, so onRequest fires only after movement has settled
     * for 600 ms.
     */
    override fun onMapTouchMove(motionEvent: MotionEvent) {
        if (syncDisposable != null && !syncDisposable!!.isDisposed) syncDisposable!!.dispose()
        if (listener != null) listener!!.move()
    }

    override fun onMapTouchUp() {
        if (listener != null) listener!!.onEnableClick(true)
        startPingLocation()
    }

    /**
     * Returning true reports the double tap as consumed.
     */
    override fun onDoubleTap(): Boolean {
        mIsZoom = true
        if (listener != null) listener!!.zoom()
        return true
    }

    /**
     * Scroll gestures come back only if onZoomStart could have disabled them; listener.zoom is
     * called in every case.
     */
    override fun onZoomEnd() {
        if (mTencentMap!!.uiSettings.isZoomGesturesEnabled) {
            mIsZoom = false
            mTencentMap!!.uiSettings.isScrollGesturesEnabled = true
        }
        if (listener != null) listener!!.zoom()
    }

    override fun onZoomStart() {
        if (mTencentMap!!.uiSettings.isZoomGesturesEnabled) {
            mIsZoom = true
            mTencentMap!!.uiSettings.isScrollGesturesEnabled = false
        }
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        mTencentMap!!.setPadding(left, top, right, bottom)
    }

    /**
     * Each location gets weight 1.0, so heat reflects how many points fall in an area.
     */
    override fun addTileOverlay(listLocation: List<LatLng>, radius: Int): Any {
        val options = HeatOverlayOptions()
        val data: MutableList<HeatDataNode> = ArrayList()
        for (location in listLocation) {
            val latLng = com.tencent.tencentmap.mapsdk.maps.model.LatLng(location.latitude, location.longitude)
            data.add(HeatDataNode(latLng, 1.0))
        }
        options.nodes(data)
        options.radius(radius)
        options.colorMapper( Didimapper())
            .heatTileGenerator(DidiTileGenerator())
        return mTencentMap!!.addHeatOverlay(options)
    }

    override fun setOnCameraIdleListener(listener: () -> Unit) {
        // Only the finished camera change is forwarded; this replaces any camera change listener
        // set before.
        mTencentMap!!.setOnCameraChangeListener(object : TencentMap.OnCameraChangeListener {
            override fun onCameraChangeFinished(cameraPosition: CameraPosition) {
                listener.invoke()
            }

            override fun onCameraChange(cameraPosition: CameraPosition) {

            }
        })
    }

    override fun getVisibleRegion(): Any {
        return mTencentMap!!.projection.visibleRegion
    }

    companion object {
        /**
         * Timer errors are ignored.
         */
        private val syncErrorConsumer: Consumer<Throwable> = Consumer { }

        private object MarkerInfoClickListener: TencentMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                // Returns true even for untitled markers, so every marker click is consumed.
                if (!TextUtils.isEmpty(marker.title)) marker.showInfoWindow()
                return true
            }
        }
    }
}
