/*
 * Serializable fare breakdown for one booking: base amounts in currencyISO, with the charged
 * currency and amount kept as a separate pair. Callers either use the empty constructor and set
 * fields one by one, or pass all ten values at once.
 */
package com.ralvalix.pegasus.data.model

import java.io.Serializable

class Rate : Serializable {
    var bookId: String? = null
    var currencyISO: String? = null
    var total: Double = 0.toDouble()
    var fare: Double = 0.toDouble()
    var tip: Double = 0.toDouble()
    var promoAmount: Double = 0.toDouble()
    var subTotal: Double = 0.toDouble()
    var paidBy: String? = null
    var currencyISOCharged: String? = null
    var totalCharged: Double = 0.toDouble()

    /**
     * Leaves every string null and every amount 0.0 until set.
     */
    constructor() {

    }

    /**
     * Parameters are non-null here, but the properties stay nullable and can be set to null
     * afterwards.
     */
    constructor(
        bookId: String, currencyISO: String, total: Double, fare: Double, tip: Double, promoAmount: Double, subTotal: Double,
        paidBy: String, currencyISOCharged: String, totalCharged: Double
    ) {
        this.bookId = bookId
        this.currencyISO = currencyISO
        this.total = total
        this.fare = fare
        this.tip = tip
        this.promoAmount = promoAmount
        this.subTotal = subTotal
        this.paidBy = paidBy
        this.currencyISOCharged = currencyISOCharged
        this.totalCharged = totalCharged
    }
}
