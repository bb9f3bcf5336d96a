/*
 * Supplies a Google Maps info-window adapter that shows the same inflated layout for every marker,
 * inside the map's default info-window frame.
 */
package com.ralvalix.pegasus.ui.trip.event

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.ralvalix.pegasus.R

class CustomInfoWindowAdapter(val mcontext: Context) : GoogleMap.InfoWindowAdapter {
    /**
     * Returning null here makes the map keep its default window frame and call getInfoContents for
     * the body.
     */
    override fun getInfoWindow(marker: Marker): View? {
        return null
    }

    override fun getInfoContents(marker: Marker): View {
        // The marker argument is unused, so each marker gets a fresh copy of the same layout with
        // no per-marker data bound.
        val view = (mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.infowindow_custom, null)
        return view
    }
}
