/*
 * Top-up reply whose nested Response holds the 3DS URL, transaction details and updated wallet
 * balance. get parses any object's string form with Gson, and message reads through to the nested
 * field.
 */
package com.ralvalix.pegasus.data.network.response

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.ralvalix.pegasus.data.model.user.CreditBalance

import java.io.Serializable

class TopUpResponse : AbstractResponse() {

    /**
     * Null whenever response is null.
     */
    val message get() = response?.message

    inner class Response : Serializable {
        /**
         * The JSON key begins with a digit, which no Kotlin name can, so it is mapped explicitly.
         */
        @SerializedName("3ds_url")
        var url : String = ""

        var type : String = ""
        var transactionId : String = ""
        val clientSecret : String? = null
        val message : String? = null

        var paxWallet : CreditBalance? = null
    }

    var response : Response? = null

    companion object {

        @JvmStatic
        operator fun get(any : Any?) : TopUpResponse? {
            if(any == null) return null
            return Gson().fromJson(any.toString(), TopUpResponse::class.java)
        }
    }
}
