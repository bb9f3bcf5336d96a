/*
 * Holds a parsed flat-rate lookup: a return code plus a nested Response with airport and currency
 * data, flag groups (FlatRate, FlightInfo), additional services and rates. Every nested type is an
 * inner class, so each instance keeps a reference to an enclosing FlatRateResponse.
 */
package com.ralvalix.pegasus.data.network.response

import com.ralvalix.pegasus.data.model.AddServiceModel
import com.ralvalix.pegasus.data.model.AirportInfo
import com.ralvalix.pegasus.data.model.book.PackageRate
import com.ralvalix.pegasus.data.model.fleet.Currency
import com.ralvalix.pegasus.data.model.fleet.FleetInfo

class FlatRateResponse : java.io.Serializable {
    var returnCode = 0
    var response: Response? = null

    inner class Response : java.io.Serializable {
        var airportInfo: AirportInfo? = null
        var currency: Currency? = null
        var regular = false
        var airport: BooleanArray? = null
        var flatRate: FlatRate? = null
        var flightInfo: FlightInfo? = null
        var rates: Rate? = null
        var additionalService: FleetInfo.AdditionalService? = null
        var additionalServices: ArrayList<AddServiceModel>? = null
        /**
         * Computed on each read rather than stored: it returns rates.packages, or null when rates
         * is null, so callers avoid a two-level null check.
         */
        val packageRates: ArrayList<PackageRate>?
            get() = if (rates != null) {
                rates!!.packages
            } else null
    }

    inner class FlatRate : java.io.Serializable {
        var isFlat = false
        var isRoundTrip = false
    }

    inner class FlightInfo : java.io.Serializable {
        var fromAirport = false
        var toAirport = false
    }

    inner class Rate : java.io.Serializable {
        var packages: ArrayList<PackageRate>? = null
    }
}
