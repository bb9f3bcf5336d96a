/*
 * Uses the same return-code override as the outstanding-payment response, with a payload that
 * carries only a code and is read from "response" or "info". A missing payload or payload code
 * falls back to the inherited value, and the setter changes only the inherited value.
 */
package com.ralvalix.pegasus.data.network.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PayOutStandingTnGResponse : AbstractResponse() {
    @SerializedName(value = "response", alternate = arrayOf("info"))
    var response: Response? = null

    override var returnCode: Int
        get() {
        return if (response != null && response!!.returnCode != null) {
            response!!.returnCode!!
        } else super.returnCode
        }
        set(value) {
            super.returnCode = value
        }

    inner class Response:Serializable{
        var returnCode: Int? = null
    }
}
