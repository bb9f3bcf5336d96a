/*
 * Standalone add-card reply; the payload is kept as an untyped Gson JsonObject instead of a model
 * class.
 */
package com.ralvalix.pegasus.data.network.response

import com.google.gson.JsonObject

import java.io.Serializable

class AddCardResponse : Serializable {

    var returnCode: Int = 0
    var response: JsonObject? = null
}
