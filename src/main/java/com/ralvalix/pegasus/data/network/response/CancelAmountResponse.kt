package com.ralvalix.pegasus.data.network.response

import java.io.Serializable

class CancelAmountResponse : Serializable {
    var charge = false
    var currencyISO: String? = null
    private var value: String? = null

    // Raw amount as a number; missing or empty values count as zero
    fun getValue(): Double {
        return if (value == null || value!!.isEmpty()) 0.0 else value!!.toDouble()
    }
}
