/*
 * Callback contract for the down, move and up phases of a touch on the map, where only the move
 * step carries its MotionEvent.
 */
package com.mivitra.mapprovider.map

import android.view.MotionEvent

interface MapTouchEventListener {
    fun onMapTouchDown()
    fun onMapTouchMove(motionEvent: MotionEvent)
    fun onMapTouchUp()
}
