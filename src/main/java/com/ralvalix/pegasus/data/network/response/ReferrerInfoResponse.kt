/*
 * Models a referrer lookup response and exposes the phone number and country of the info payload's
 * phone as shortcuts. Each getter returns null when either info or its phone is missing, so
 * callers need not check both levels.
 */
package com.ralvalix.pegasus.data.network.response

import com.ralvalix.pegasus.data.model.user.PhoneFormat

import java.io.Serializable

class ReferrerInfoResponse : AbstractResponse() {
    var info: Info? = null

    val number: String?
        get() {
            if (info != null && info!!.phone != null) {
                val phone = info!!.phone
                return phone!!.number
            }
            return null
        }

    val country: String?
        get() {
            if (info != null && info!!.phone != null) {
                val phone = info!!.phone
                return phone!!.country
            }
            return null
        }

    /**
     * Info is a nested class rather than an inner one, so it can be created without an outer
     * response.
     */
    class Info : Serializable {
        var phone: PhoneFormat? = null
        var userId: String? = null
        var fleetId: String? = null
    }
}
