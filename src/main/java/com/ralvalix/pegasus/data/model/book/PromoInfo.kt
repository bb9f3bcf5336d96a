package com.ralvalix.pegasus.data.model.book

import java.io.Serializable

/**
 * The promo applied to a booking: its value, type (e.g. amount or percent) and currency.
 */
class PromoInfo : Serializable {
    var value: String? = null
    var type: String? = null
    var currencyISO: String? = null
}
