/*
 * Gson maps the returnCode and response keys onto this class, and the nested Response carries
 * isActive, termAndPolicy and countryCode. The nested object is internal, so code outside the
 * module reads it through the three top-level getters. Those getters fall back to false, an empty
 * string or null when response is missing.
 */
package com.ralvalix.pegasus.data.network.response

import com.google.gson.annotations.SerializedName

class FleetResponse {
    @SerializedName("returnCode")
    var returnCode = 0

    @SerializedName("response")
    internal var response: Response? = null

    class Response {

        @SerializedName("isActive")
        var isActive: Boolean = false

        @SerializedName("termAndPolicy")
        var termAndPolicy: TermsPolicyResponse? = null

        @SerializedName("countryCode")
        var countryCode = ""

    }

    val isActive: Boolean
        get() = if (response != null) {
            response!!.isActive
        } else false

    val countryCode: String
        get() = if (response != null) {
            response!!.countryCode
        } else ""

    val termAndPolicy: TermsPolicyResponse?
        get() = if (response != null) {
            response!!.termAndPolicy
        } else null


}
