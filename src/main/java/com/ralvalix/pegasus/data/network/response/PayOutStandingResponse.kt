/*
 * Models a payment response whose payload may arrive under either "response" or "info". Its
 * returnCode prefers the code inside that payload over the inherited one. Setting returnCode
 * writes only the inherited value, so a non-null payload code still wins on the next read.
 */
package com.ralvalix.pegasus.data.network.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PayOutStandingResponse : AbstractResponse() {
    @SerializedName(value = "response", alternate = arrayOf("info"))
    var response: Response? = null

    override var returnCode: Int
        get() {
        // Example: a payload code of 5 with an inherited code of 0 reads as 5. A null payload, or
        // a payload whose code is null, falls back to the inherited code.
        return if (response != null && response!!.returnCode != null) {
           response!!.returnCode!!
        } else super.returnCode
        }
        set(value) {
            super.returnCode = value
        }

    inner class Response : Serializable {
        var returnCode: Int? = null
        var response: Response? = null
        var clientSecret: String? = null

        @SerializedName("3ds_url")
        var url: String = ""

        // Prefers the message of the nested response when present
        var message: String? = null
            get() = response?.message ?: field
    }
}
