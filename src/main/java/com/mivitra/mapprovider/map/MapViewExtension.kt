package com.mivitra.mapprovider.map

import android.content.Context
import android.graphics.Point
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout

/**
 * Frame around a provider's map view that watches the touches going to it, without taking any:
 * down, move and up go to the touch listeners; double tap, two-finger tap and the start and end
 * of a pinch go to the zoom listeners.
 */
class MapViewExtension(context: Context) : FrameLayout(context) {
    private val touchListeners = ArrayList<MapTouchEventListener>()
    private val zoomListeners = ArrayList<Listener>()
    private var centerCoordinates: Point? = null

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            zoomListeners.forEach { it.onDoubleTap() }
            return true
        }
    })

    private val scale = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            zoomListeners.forEach { it.onZoomStart() }
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            zoomListeners.forEach { it.onZoomEnd() }
        }
    })

    interface Listener {
        fun onZoomStart()
        fun onZoomEnd()
        fun onDoubleTap(): Boolean
        fun onTwoFingerTap()
    }

    fun addTouchEventListener(listener: MapTouchEventListener) {
        touchListeners.add(listener)
    }

    fun addZoomListener(listener: Listener) {
        zoomListeners.add(listener)
    }

    /**
     * The screen point the map treats as its centre, e.g. the tip of the pick-up pin.
     */
    fun setCenterCoordinates(point: Point) {
        centerCoordinates = point
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        gestures.onTouchEvent(ev)
        scale.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> touchListeners.forEach { it.onMapTouchDown() }
            MotionEvent.ACTION_MOVE -> touchListeners.forEach { it.onMapTouchMove(ev) }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchListeners.forEach { it.onMapTouchUp() }
            MotionEvent.ACTION_POINTER_UP -> if (ev.pointerCount == 2 && ev.eventTime - ev.downTime < TAP_TIMEOUT) {
                zoomListeners.forEach { it.onTwoFingerTap() }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        private const val TAP_TIMEOUT = 300L
    }
}
