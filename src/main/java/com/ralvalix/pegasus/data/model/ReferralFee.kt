/*
 * Serializable referral fee amount paired with its currency code, defaulting to empty and zero.
 */
package com.ralvalix.pegasus.data.model

import java.io.Serializable

data class ReferralFee(
    var currencyISO: String = "",
    var value: Double = 0.0
) : Serializable
