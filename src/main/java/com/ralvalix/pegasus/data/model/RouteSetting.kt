/*
 * Per-route settings: rate id, currency, seat and luggage limits, and a nested block of timing and
 * fares.
 */
package com.ralvalix.pegasus.data.model

import com.ralvalix.pegasus.data.model.user.CreditBalance
import java.io.Serializable

class RouteSetting : Serializable {
    /**
     * Groups schedules, duration, distance, per-seat prices and cancellation penalties; prices and
     * penalties are lists of CreditBalance.
     */
    class TimeAndFare : Serializable {
        var schedules: List<ScheduleSetting>? = null
        var duration: Double? = 0.0
        var distance: Double = 0.0
        var durationUnit: String? = null
        var pricePerSeat: List<CreditBalance>? = null
        var cancellationPenalty: List<CreditBalance>? = null
    }

    var routeId: String? = null
    var intercityRateId: String? = null
    var timeAndFare: TimeAndFare? = null
    var limitSeatLuggage: SeatLuggageSetting? = null
    var currencyISO: String? = null
}
