/*
 * Event that asks for an ETA update, with an optional booking mode and nearby vehicle.
 */
package com.ralvalix.pegasus.ui.trip.event

import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.vehicle.VehicleNear

class UpdateETA (
        val updateType: Int,
        val mode: Book.Mode? = null,
        val vehicleNear: VehicleNear? = null
) {
    companion object {
        /**
         * updateType is expected to hold one of these constants.
         */
        const val DEFAULT = -1
        const val HOURLY = 1
        const val CAR_TYPE = 2
    }
}
