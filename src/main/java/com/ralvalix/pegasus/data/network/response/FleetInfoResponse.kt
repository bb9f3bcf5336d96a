/*
 * Serializable holder for fleet map-icon, masked phone numbers and destination-editing settings.
 */
package com.ralvalix.pegasus.data.network.response

import java.io.Serializable

class FleetInfoResponse : Serializable {
    var ft = 0f
    var iconOnMap: String? = null
    var maskedPhoneNumber: ArrayList<String>? = null
    var editDestination = false
}
