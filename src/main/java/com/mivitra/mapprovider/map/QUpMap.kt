/*
 * Hosts a map fragment inside this FrameLayout and forwards map calls to it. The public initialize
 * stores the listener, can work out and persist the in-China flag from a LatLng, then picks a
 * fragment and hands it to the private initialize. The private initialize commits that fragment
 * into this view unless the view is paused. onPause and onResume track that state, and onResume
 * retries a commit that was held back while paused. Every map call goes to the chosen
 * QUpMapInterface and does nothing, or returns null, before initialize has run.
 */
package com.mivitra.mapprovider.map

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions
import com.mivitra.mapprovider.R
import com.mivitra.mapprovider.database.LocationDB

class QUpMap : FrameLayout {
    /**
     * True while a map has been chosen but its fragment is not yet committed; onResume uses it to
     * retry the commit.
     */
    private var mIsNewInstance: Boolean = false
    /**
     * Starts as RESUME, so a first initialize commits at once unless onPause ran before it.
     */
    private var state: Int = RESUME
    private var fragmentManager: FragmentManager? = null
    private var mapInterface: QUpMapInterface? = null
    private var listener: Listener? = null
    /**
     * Null until the public initialize runs; isInChina() reports false for null.
     */
    private var isInChina: Boolean? = null

    constructor(context: Context) : super(context) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout()
    }

    fun onPause() {
        state = PAUSE
    }

    fun onResume() {
        state = RESUME
        // Only true when a commit was skipped while paused, so both stored values are already set;
        // a failing transaction is printed here rather than rethrown.
        if (mIsNewInstance) {
            try {
                initialize(fragmentManager, mapInterface)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initLayout() {
        LayoutInflater.from(context).inflate(R.layout.qup_map_view, this)
    }

    fun initialize(fragmentManager: FragmentManager, isSwitchMap: Boolean, latLng: LatLng?, listener: Listener) {
        // Reset to false first so the isInChina!! below cannot fail when latLng is null; with a
        // null latLng nothing is persisted and QUpSupportMapFragment is chosen.
        this.isInChina = false
        this.listener = listener
        latLng?.let {
            isInChina = MathUtils.contains(context, it)
            LocationDB.getInstance(context).setInChina(isInChina!!)
        }
        // Only with isSwitchMap does the flag select QUpMapBoxFragment; otherwise
        // QUpSupportMapFragment is used whatever the location.
        if (isSwitchMap) {
            if (isInChina!!) {
                initialize(fragmentManager, QUpMapBoxFragment())
            } else {
                initialize(fragmentManager, QUpSupportMapFragment())
            }
        } else {
            initialize(fragmentManager, QUpSupportMapFragment())
        }
    }

    private fun initialize(fragmentManager: FragmentManager?, mapInterface: QUpMapInterface?) {
        if (mapInterface == null || fragmentManager == null) throw IllegalArgumentException("Either mapInterface or fragmentManager is null")
        this.mapInterface = mapInterface
        this.fragmentManager = fragmentManager
        // A listener given to the public initialize is passed to each newly chosen map here.
        listener?.let { mapInterface?.setListener(it) }
        mIsNewInstance = true
        // While paused the map is stored but not committed, leaving mIsNewInstance true so
        // onResume commits it.
        if (state != PAUSE) {
            try {
                // This view's own id is the container id, so the fragment replaces whatever this
                // layout holds; commitAllowingStateLoss lets the commit go through even after the
                // host has saved its state.
                fragmentManager.beginTransaction().replace(id, mapInterface as Fragment).commitAllowingStateLoss()
                mIsNewInstance = false
            } catch (e: Throwable) {
                // A failed transaction is passed on to the caller
                throw e
            }
        }
    }

    fun setFocus(focus: Point) {
        mapInterface?.setFocus(focus)
    }

    fun setGestureEnable(mIsGestureScrollEnabled: Boolean) {
        mapInterface?.setGestureEnable(mIsGestureScrollEnabled)
    }

    fun target(): LatLng? {
        return mapInterface?.target()
    }

    fun toScreenLocation(latLng: LatLng): Point? {
        return mapInterface?.toScreenLocation(latLng)
    }

    fun fromScreenLocation(point: Point): LatLng? {
        return mapInterface?.fromScreenLocation(point)
    }

    fun getZoomLevel(): Float? {
        return mapInterface?.getZoomLevel()
    }

    fun getVisibleRegion(): Any? {
        return mapInterface?.getVisibleRegion()
    }

    fun scrollBy(x: Float, y: Float) {
        mapInterface?.scrollBy(x, y)
    }

    fun zoomTo(v: Float) {
        mapInterface?.zoomTo(v)
    }

    fun newLatLngZoom(latLng: LatLng, isAnimate: Boolean) {
        mapInterface?.newLatLngZoom(latLng, isAnimate)
    }

    fun newLatLngBounds(latLngBounds: LatLngBounds) {
        mapInterface?.newLatLngBounds(latLngBounds)
    }

    fun newLatLngBounds(latLngBounds: LatLngBounds, padding: Int) {
        mapInterface?.newLatLngBounds(latLngBounds, padding)
    }

    fun clear() {
        mapInterface?.clear()
    }

    fun addMarker(marker: QUpMarker<*>): Any? {
        return mapInterface?.addMarker(marker)
    }

    fun setMyLocationEnabled(enabled: Boolean) {
        mapInterface?.setMyLocationEnabled(enabled)
    }

    fun setOnMarkerClickListener() {
        mapInterface?.setOnMarkerClickListener()
    }

    fun setOnMarkerClick(listener: (Any) -> Unit) {
        mapInterface?.setOnMarkerClick(listener)
    }

    fun setMapPadding(left: Int, top: Int, right: Int, bottom: Int) {
        mapInterface?.setPadding(left, top, right, bottom)
    }

    fun addTileOverlay(listLocation: List<LatLng>, radius: Int): Any? {
        return mapInterface?.addTileOverlay(listLocation, radius)
    }

    fun setOnCameraIdleListener(listener: () -> Unit) {
        mapInterface?.setOnCameraIdleListener(listener)
    }

    fun setRotateGesturesEnabled(rotateGesturesEnabled: Boolean) {
        mapInterface?.setRotateGesturesEnabled(rotateGesturesEnabled)
    }

    fun addPolyline(rectOptions: PolylineOptions): Any? {
        return mapInterface?.addPolyline(rectOptions)
    }

    fun isInChina(): Boolean {
        return isInChina ?: false
    }

    /**
     * Gives empty bodies for every AbsListener callback so callers override only the ones they
     * need.
     */
    open class Listener : AbsListener() {
        override fun move() {}
        override fun onMapLoaded() {}
        override fun zoom() {}
        override fun onEnableClick(enable: Boolean) {}
        override fun onRequest() {}
    }

    abstract class AbsListener {
        abstract fun move()
        abstract fun zoom()
        abstract fun onMapLoaded()
        abstract fun onEnableClick(enable: Boolean)
        abstract fun onRequest()
    }

    companion object {
        private const val PAUSE = 1
        private const val RESUME = 2
    }
}
