/*
 * Serializable location update for a user, with optional destinations per booking, each holding a
 * location, booking id and status.
 */
package com.ralvalix.pegasus.ui.trip.event

import com.mivitra.mapprovider.model.BookingLocation
import java.io.Serializable

class UpdateLocationEvent : Serializable {
    // Stored as [lon, lat]
    var geo: DoubleArray? = null
    var userId: String? = null
    var focusDirection = false

    var destination: List<Destination>? = null

    /**
     * Both lat and lon read 0.0 while geo is null, so an unset position looks the same as the
     * point (0, 0).
     */
    var lat: Double
        get() = if (geo != null) geo!![1] else 0.0
        set(lat) {
            // The array is allocated on the first write, so setting only lat leaves lon at 0.0
            // until it is set too.
            if (geo == null) geo = DoubleArray(2)
            geo!![1] = lat
        }
    var lon: Double
        get() = if (geo != null) geo!![0] else 0.0
        set(lon) {
            if (geo == null) geo = DoubleArray(2)
            geo!![0] = lon
        }

    /**
     * As an inner class, each Destination holds a reference to its enclosing event, which is also
     * Serializable.
     */
    inner class Destination : Serializable {
        var destination: BookingLocation? = null
        var bookId: String? = null
        var status: String? = null
    }
}
