/*
 * Serializable holder for a single SOS phone number, empty until set.
 */
package com.ralvalix.pegasus.data.model

import java.io.Serializable

class SOSNumberResponse:Serializable {
    var SOSPhoneNumber:String = ""
}
