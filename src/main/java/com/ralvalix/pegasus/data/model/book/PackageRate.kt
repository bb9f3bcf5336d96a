/*
 * Serializable rate package with a per-currency fee lookup; equality and hashing use only _id, so
 * rates sharing an _id collapse into one entry in sets and maps.
 */
package com.ralvalix.pegasus.data.model.book

import java.io.Serializable

class PackageRate : Serializable {

    var name: String? = null
    var type: String? = null
    var duration: Double = 0.0
    var coveredDistance: Double = 0.0
    var value: Double = 0.0
    var _id: String? = null

    private var feesByCurrencies: List<FeeByCurrency>? = null

    /**
     * Needs type to be set, or the !! throws; case is ignored, so "DAY" also counts.
     */
    fun isDaily(): Boolean {
        return type!!.equals("day", true)
    }

    /**
     * Returns the first fee whose currencyISO matches; with no match it gives a new FeeByCurrency
     * with a null ISO and zero amounts.
     */
    fun feeByCurrencies(currencyISO: String): FeeByCurrency {
        for (fee in feesByCurrencies!!) {
            if (currencyISO == fee.currencyISO) {
                return fee
            }
        }
        return FeeByCurrency()
    }

    inner class FeeByCurrency : Serializable {
        var currencyISO: String? = null
            private set
        var basedFee: Double = 0.0
            private set
        var extraDuration: Double = 0.0
            private set
        var extraDistance: Double = 0.0
            private set
    }

    override fun equals(other: Any?): Boolean {
        if (other is PackageRate) {
            return other._id == _id
        }
        return false
    }

    override fun hashCode(): Int {
        return _id?.hashCode() ?: 0
    }
}
