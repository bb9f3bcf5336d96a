package com.ralvalix.pegasus.data.model

import com.google.gson.annotations.SerializedName
import com.ralvalix.pegasus.data.network.response.AbstractResponse

/**
 * Carries a list of emergency contacts, read from the "response" key, on top of the shared
 * response fields.
 */
class EmergencyContactResponse : AbstractResponse() {
    @SerializedName("response")
    var response: List<EmergencyContact>? = null
        private set
}
