/*
 * Holds the airline and flight number of a booking.
 */
package com.ralvalix.pegasus.data.model.book

import java.io.Serializable

class FlightInfo : Serializable {
    var airline: String? = null
    var flightNumber: String? = null
}
