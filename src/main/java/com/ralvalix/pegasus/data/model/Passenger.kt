package com.ralvalix.pegasus.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Holds a passenger's promo code, promo id, type and per-currency referral values; strings default
 * to empty and the list to null.
 */
data class Passenger(
    @SerializedName("promoCode") var promoCode: String = "",
    @SerializedName("promoId") var promoId: String = "",
    @SerializedName("type") var type: String = "",
    @SerializedName("valueByCurrencies") var valueByCurrencies: List<ReferralFee>? = null
) : Serializable
