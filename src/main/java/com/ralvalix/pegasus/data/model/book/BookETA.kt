/*
 * Serializable fare estimate for one vehicle type, holding the base, minimum and estimated fares,
 * each separate fee, tax, promo and tip amounts, currency and promo code. It also holds a rate
 * type, optional package rates and an optional route. Every amount starts at 0.0.
 */
package com.ralvalix.pegasus.data.model.book

import java.io.Serializable
import java.util.ArrayList

class BookETA : Serializable {
    var basicFare = 0.0
    var etaFare = 0.0
    var min = false
    var vehicleType: String? = null
    var serviceFee = 0.0
    var rushHourFee = 0.0
    var tollFee = 0.0
    var techFee = 0.0
    var promoAmount = 0.0
    var airportFee = 0.0
    var meetDriverFee = 0.0
    var bookingFee = 0.0
    var tip = 0.0
    var minFare = 0.0
    var normalFare = false
    var subTotal = 0.0
    var tax = 0.0
    var otherFees = 0.0
    var currencyISO: String? = null
    var promoCode: String? = null
    var dynamicSurcharge = 0.0
    var supportExtraLocation = true

    /**
     * Starts at -1, so an unset rate type stays distinct from a rate type of 0.
     */
    var typeRate = -1
    var packages: ArrayList<PackageRate>? = null
    var route: String? = null
}
