/*
 * Decodes an encoded polyline string into LatLng points, alternating latitude and longitude deltas
 * scaled by 1e-5.
 */
package com.mivitra.lib.library.util

import com.google.android.gms.maps.model.LatLng

object DirectionUtils {

    fun decodePolyLineDirection(encodedPath: String): List<LatLng> {
        val len = encodedPath.length

        var index = 0
        var lat = 0
        var lng = 0

        // Each point needs at least two characters, so len / 2 is an upper bound.
        val path = ArrayList<LatLng>(len / 2)

        while (index < len) {
            var shift = 0
            var result = 1
            var next5bits: Int
            do {
                // Starting result at 1 and subtracting 64 sums to the usual 5-bit chunks; a chunk
                // below 0x1f ends the value, and input ending mid-value throws.
                next5bits = encodedPath[index++].toInt() - 63 - 1
                result += next5bits shl shift
                shift += 5
            } while (next5bits >= 0x1f)
            // Example: "A" gives result 2, step +1; "@" gives 1, inverted to -2, step -1.
            if ((result and 1) != 0) {
                result = result.inv()
            }
            lat += result shr 1

            shift = 0
            result = 1
            do {
                next5bits = encodedPath[index++].toInt() - 63 - 1
                result += next5bits shl shift
                shift += 5
            } while (next5bits >= 0x1f)
            if ((result and 1) != 0) {
                result = result.inv()
            }
            lng += result shr 1

            path.add(LatLng(lat * 1e-5, lng * 1e-5))
        }
        return path
    }
}
