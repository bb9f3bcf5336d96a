/*
 * Vehicle capacity and fare data, with each fee grouped by currency. The companion get operator
 * builds this type from any object by parsing its toString text as JSON with Gson, so callers can
 * write CarPriceResponse[value].
 */
package com.ralvalix.pegasus.data.network.response

import com.google.gson.Gson
import java.io.Serializable

class CarPriceResponse : Serializable {

    inner class Fare : Serializable {
        var feesByCurrencies: List<FeesByCurrencies>? = null
    }

    inner class FeesByCurrencies : Serializable {
        var minReservation: Double? = null
        var minNow: Double? = null
        var feePerMinute: Double? = null
        var feeAfterSecondDistance: Double? = null
        var feeSecondDistance: Double? = null
        var feeFirstDistance: Double? = null
        var startingReservation: Double? = null
        var startingNow: Double? = null
        var currencyISO: String? = null
    }

    var maxPassengers: Int? = null
    var maxLuggages: Int? = null
    var fare: Fare? = null

    companion object {
        /**
         * A null argument yields null; otherwise the argument's string form must be JSON that
         * matches these fields, or Gson throws.
         */
        operator fun get(request: Any?): CarPriceResponse? {
            return if (request == null) null else Gson().fromJson(
                request.toString(),
                CarPriceResponse::class.java
            )
        }
    }
}
