package com.ralvalix.pegasus.data.model.vehicle

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/**
 * A map marker (a driver's car or a route pin) that moves smoothly to a new position. userId is the
 * driver the marker stands for.
 */
class VehicleMarker(val marker: Any) {
    var userId: String? = null

    /**
     * Moves the marker to [latLng] in a short animation, then runs [onEnd]. A marker of another map
     * provider is left where it is and [onEnd] runs at once.
     */
    fun animateTo(latLng: LatLng, onEnd: () -> Unit = {}) {
        val googleMarker = marker as? Marker
        if (googleMarker == null) {
            onEnd()
            return
        }
        val start = googleMarker.position
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            addUpdateListener {
                val f = it.animatedFraction.toDouble()
                googleMarker.position = LatLng(
                    start.latitude + (latLng.latitude - start.latitude) * f,
                    start.longitude + (latLng.longitude - start.longitude) * f
                )
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    onEnd()
                }
            })
            start()
        }
    }
}
