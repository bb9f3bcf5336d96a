/*
 * Models a flight lookup result made of a code, a check array and a list of InfoAir entries with
 * origin, destination and schedule fields. InfoAir turns its epoch-second departure and arrival
 * times into display strings in the device locale. It also builds a flight label from iata plus
 * the digits of ident.
 */
package com.ralvalix.pegasus.data.model

import android.annotation.SuppressLint
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AirportInfo : Serializable {
    var check: BooleanArray? = null
        private set
    var info: List<InfoAir>? = null
        private set
    var code = 0
        private set

    inner class InfoAir : Serializable {
        var aircrafttype: String? = null
            private set
        var departuretime: Long = 0
            private set
        var destinationIata: String? = null
            private set
        var originIata: String? = null
            private set
        var arrivaltime: Long = 0
            private set
        var ident: String? = null
            private set
        var destination_airpor: String? = null
            private set
        var origin_airport: String? = null
            private set
        var iata: String? = null
            private set
        var zoneName: String? = null
        var destination: String? = null
        var origin: String? = null
        var icao: String? = null
        var timezone: String? = null
        var _id: String? = null
        val departureTime: String
            get() {
                // Times are stored in seconds, so they are multiplied by 1000 for Date, e.g. 1
                // becomes 1000 ms.
                val date = Date(departuretime * 1000)
                // Formats in the device's default time zone, not the timezone field.
                @SuppressLint("SimpleDateFormat") val sdf = SimpleDateFormat("EEE - dd MMM, yyyy h:mm aa ZZZZZ", Locale.getDefault())
                return sdf.format(date)
            }
        val arrivalTime: String
            get() {
                val date = Date(arrivaltime * 1000)
                @SuppressLint("SimpleDateFormat") val sdf = SimpleDateFormat("EEE - dd MMM, yyyy h:mm aa ZZZZZ", Locale.getDefault())
                return sdf.format(date)
            }
        val iataShow: String
            get() {
                // Strips every non-digit from ident, so ident "AB123" with iata "XY" shows
                // "XY123"; ident must not be null here.
                val flightNumber = ident!!.replace("[^0-9]".toRegex(), "")
                return String.format("%s%s", iata, flightNumber)
            }
    }
}
