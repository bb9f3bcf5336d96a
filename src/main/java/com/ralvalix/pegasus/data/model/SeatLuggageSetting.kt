/*
 * Serializable seat and luggage rules. Every field is nullable despite its non-null default, so
 * readers still need null checks.
 */
package com.ralvalix.pegasus.data.model

import com.ralvalix.pegasus.data.model.user.CreditBalance

import java.io.Serializable

class SeatLuggageSetting : Serializable {
    var allowStartLessMinRequiredSeats: Boolean? = false
    var warningMinimumSeats: Int? = 0
    var allowToAddExtraLuggage: Boolean? = false
    /**
     * Null by default, meaning no extra luggage fee list is set.
     */
    var feePerExtraLuggage: List<CreditBalance>? = null
    var freeLuggagePerSeat: Int? = 0
}
