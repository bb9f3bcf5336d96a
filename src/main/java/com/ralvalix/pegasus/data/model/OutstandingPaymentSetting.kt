package com.ralvalix.pegasus.data.model

import com.google.gson.annotations.SerializedName
import com.ralvalix.pegasus.data.model.user.CreditBalance

import java.io.Serializable

/**
 * Holds an on/off switch and per-currency amounts for outstanding payments; the amount list has no
 * default and must be supplied.
 */
data class OutstandingPaymentSetting (
    @SerializedName("enable") var enable: Boolean = false,
    @SerializedName("amountByCurrencies") var amountByCurrencies: List<CreditBalance>
    ): Serializable {
}
