/*
 * Describes an additional service with a fee, and converts whole lists to and from JSON through
 * Gson.
 */
package com.ralvalix.pegasus.data.network.response

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import java.io.Serializable

class AddiServicesModel : Serializable {
    /**
     * Taken from either the fee or the value key; 0.0 if both are absent.
     */
    @SerializedName(value = "fee", alternate = ["value"])
    var fee: Double = 0.0
    var name: String? = null
    var type: String? = null

    var active: Boolean? = false

    companion object {
        /**
         * Parses object.toString() as a JSON array, so the argument must print as JSON, such as a
         * JsonArray or a JSON string.
         */
        operator fun get(`object`: Any): ArrayList<AddiServicesModel> {
            return Gson().fromJson<Any>(`object`.toString() , object : TypeToken<ArrayList<AddiServicesModel>>() {}.type) as ArrayList<AddiServicesModel>
        }

        /**
         * Inverse of the parser above; turns the list back into a JSON array string.
         */
        operator fun get(`object`: ArrayList<AddiServicesModel>): String {
            return Gson().toJson(`object` , object : TypeToken<ArrayList<AddiServicesModel>>() {}.type)
        }
    }
}
