/*
 * Extends the Tencent map SDK's MapView with its own double-tap and pinch zoom handling. Every
 * touch goes first to a ScaleGestureDetector and a GestureDetectorCompat built in init. Their
 * listeners move the camera themselves, zooming about the point set by setFocus when there is one.
 */
package com.mivitra.mapprovider.map

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import androidx.core.view.GestureDetectorCompat

import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.MapView

class QUpMapView : MapView {

    private lateinit var mScaleGestureDetector: ScaleGestureDetector
    private lateinit var mGestureDetector : GestureDetectorCompat
    /**
     * Set between onScaleBegin and onScaleEnd; dispatchTouchEvent reads it to keep pinch events
     * from the underlying MapView.
     */
    internal var mIsScale = false
    internal var focus : Point?=null
    constructor(context: Context): super(context) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet) {
        init(context)
    }

    fun setFocus (focus : Point) {
        this.focus = focus
    }

    private val mGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (focus != null) {
                map.animateCamera(CameraUpdateFactory.zoomBy(1.0f, focus))
            } else
                map.animateCamera(CameraUpdateFactory.zoomBy(1.0f))
            return true
        }
    }

    private val mScaleGestureListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        private var lastSpanX = 0f
        override fun onScaleBegin(scaleGestureDetector: ScaleGestureDetector): Boolean {
            mIsScale = true
            lastSpanX = scaleGestureDetector.currentSpan
            return true
        }

        override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
            val spanX = scaleGestureDetector.currentSpan
            val scaleFactor: Float

            // The ratio of this span to the last one drives the zoom: a span going from 200 to 220
            // pixels gives 1.1 and zoomBy(0.2); a zero starting span gives 1 and so no zoom.
            scaleFactor = if (lastSpanX > 0) spanX / lastSpanX else 1f
            if (focus != null) {
                map.moveCamera(CameraUpdateFactory.zoomBy((scaleFactor - 1) * 2, focus))
            } else
                map.moveCamera(CameraUpdateFactory.zoomBy((scaleFactor - 1) * 2))
            // Storing the span makes each step relative to the previous event, not to the start of
            // the pinch.
            lastSpanX = spanX
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            mIsScale = false
            super.onScaleEnd(detector)
        }
    }

    private fun init(context: Context) {
        mGestureDetector = GestureDetectorCompat(context, mGestureListener)
        mScaleGestureDetector = ScaleGestureDetector(context, mScaleGestureListener)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        mScaleGestureDetector.onTouchEvent(event)
        // Events consumed by the gesture detector, and all events while a pinch is in progress,
        // never reach super, so the map's own handling does not act on them too.
        return mGestureDetector.onTouchEvent(event) || mIsScale || super.dispatchTouchEvent(event)
    }

    companion object {
        fun getCurrentSpanX(scaleGestureDetector: ScaleGestureDetector): Float {
            return scaleGestureDetector.currentSpanX
        }
    }
}
