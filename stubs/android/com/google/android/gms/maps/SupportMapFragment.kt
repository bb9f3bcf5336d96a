// Stand-in for the Google Maps SDK's SupportMapFragment (see GoogleMap.kt): its view is an empty
// frame, and getMapAsync hands the in-memory map to the callback, on the main thread, once that
// view exists.
package com.google.android.gms.maps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

open class SupportMapFragment : Fragment() {
    private var map: GoogleMap? = null
    private val pending = ArrayList<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = FrameLayout(inflater.context)
        map = GoogleMap(view)
        pending.forEach(::getMapAsync)
        pending.clear()
        return view
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        val map = map ?: return run { pending.add(callback) }
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }
}
