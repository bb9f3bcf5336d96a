/*
 * Serializable pair of a text value and an optional list of referral fee maximums.
 */
package com.ralvalix.pegasus.data.model

import java.io.Serializable

data class Settlement(
    var value: String = "",
    var maximum: MutableList<ReferralFee>? = null
) : Serializable
