/*
 * Groups a driver's type string with optional settlement and referral fee data.
 */
package com.ralvalix.pegasus.data.model

import java.io.Serializable

data class Driver(
        var type: String = "",
        var settlement: Settlement? = null,
        var money: List<ReferralFee>? = null
): Serializable
