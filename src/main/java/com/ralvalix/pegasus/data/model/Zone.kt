/*
 * Serializable map zone holding a name, id, timezone and nested coordinate rings that are turned
 * into a map polyline on request.
 */
package com.ralvalix.pegasus.data.model

import com.google.android.gms.maps.model.LatLng

import java.io.Serializable
import java.util.ArrayList

class Zone : Serializable {
    private val coordinates: ArrayList<ArrayList<DoubleArray>>? = null
    val timezone: String? = null
    val zoneId: String? = null
    val name: String? = null
    /**
     * Uses only the first ring and swaps each pair, reading it[1] as latitude and it[0] as
     * longitude, so [10.5, 20.0] becomes LatLng(20.0, 10.5). Returns null when there are no
     * coordinates.
     */
    fun getPolyline(): List<LatLng>? {
        if (coordinates == null || coordinates!!.isEmpty()) return null
        return coordinates!![0].map { LatLng(it[1], it[0]) }
    }
}
