/*
 * Gson-mapped credit amount with its ISO currency code, plus a companion parser for lists of
 * balances.
 */
package com.ralvalix.pegasus.data.model.user

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import java.io.Serializable

class CreditBalance : Serializable {

    @SerializedName("value")
    @Expose
    var value: Double = 0.toDouble()

    @SerializedName("currencyISO")
    @Expose
    var currencyISO: String? = null

    companion object {

        operator fun get(`object`: Any): List<CreditBalance> {
            // The argument's toString must be JSON array text; the anonymous TypeToken keeps the
            // List element type that plain class literals would erase.
            return Gson().fromJson<List<CreditBalance>>(`object`.toString(), object : TypeToken<List<CreditBalance>>() {}.getType())
        }
    }

}
