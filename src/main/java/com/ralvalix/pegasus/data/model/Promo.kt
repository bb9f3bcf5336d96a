/*
 * Models a promotion read from JSON and formats its amount as text. Percent promos use the first
 * currency entry, or else the plain value, with "%"; other promos round per-currency values
 * through NumberUtils.
 */
package com.ralvalix.pegasus.data.model

import android.text.TextUtils

import com.google.gson.annotations.SerializedName
import com.mivitra.lib.library.util.NumberUtils

import java.io.Serializable

class Promo : Serializable {

    private class Value: Serializable {
        @SerializedName("currencyISO")
        var currencyISO: String? = null

        @SerializedName("value")
        var value: String? = null
    }

    @SerializedName("_id")
    var _id: String? = null

    @SerializedName("fleetId")
    var fleetId: String? = null

    @SerializedName("notes")
    var notes: String? = null

    @SerializedName("promoCustomerType")
    var promoCustomerType: String? = null

    @SerializedName("promotionCode")
    var promotionCode: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("userId")
    var userId: String? = null

    @SerializedName("validFrom")
    var validFrom: String? = null

    @SerializedName("validTo")
    var validTo: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("valueByCurrencies")
    private var valueByCurrencies: List<Value>? = null

    @SerializedName("applyVerifiedCustomers")
    var applyVerifiedCustomers: Boolean? = false

    /**
     * A type of "Percent" in any letter case gives, for example, "10%" from a first entry "10";
     * otherwise every non-empty value is rounded and joined with ", ".
     */
    fun getAllValue(): String {
        if (type.equals("Percent", true)) {
            return "${valueByCurrencies?.getOrNull(0)?.value ?: value}%"
        } else {
            val listValue = ArrayList<String>()
            valueByCurrencies?.forEach {
                it.value?.let { value ->
                    if (value.isNotEmpty()) {
                        listValue.add(NumberUtils.roundNumber(it.currencyISO, value.toDouble()))
                    }
                }
            }
            // With no usable entries this returns an empty string.
            return TextUtils.join(", ", listValue)
        }
    }

    /**
     * The percent form ignores currencyISO; otherwise only the first entry whose currency matches
     * it is rounded.
     */
    fun getValue(currencyISO: String): String? {
        return if (type.equals("Percent", true)) {
            // An empty first currency value falls back to the plain value
            "${valueByCurrencies?.getOrNull(0)?.value?.takeIf { it.isNotEmpty() } ?: value}%"
        } else {
            val value = valueByCurrencies?.filter {
                currencyISO == it.currencyISO
            }?.getOrNull(0)?.value
            // No match, or a null or empty value, gives null instead of text.
            if (value.isNullOrEmpty()) {
                null
            } else {
                NumberUtils.roundNumber(currencyISO, value.toDouble())
            }
        }
    }

    /**
     * Two promos are equal when their codes match, including when both are null.
     */
    override fun equals(other: Any?): Boolean {
        return other is Promo && promotionCode == other.promotionCode
    }

    /**
     * A null code hashes to 0, so this stays consistent with equals.
     */
    override fun hashCode(): Int {
        return promotionCode.hashCode()
    }
}
