/*
 * Holds driver, vehicle and contact details as plain mutable fields. It does not extend
 * AbstractResponse. Java serialization of it succeeds only if the nested Book types are
 * serializable too.
 */
package com.ralvalix.pegasus.data.network.response

import com.ralvalix.pegasus.data.model.book.Book
import java.io.Serializable

class DriverInfoResponse : Serializable {
    var avatar: String? = null
    var evpExpiryDate: String? = null
    var evpNumber: String? = null
    var fleetId: String? = null
    var voipAccount: String? = null
    var vhcId: String? = null
    var userId: String? = null
    var rating: Book.Rating? = null
    var liked: String? = null
    /**
     * phone and vhcPhone default to empty strings rather than null, so readers need no null
     * checks.
     */
    var phone: String = ""
    var vhcPhone: String = ""
    var companyName: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var plateNumber: String? = null
    var vehicleMakeName: String? = null
    var vehicleModelName: String? = null
    var vehicleAvatar: String? = null
    var caseNumber: String? = null
    var travelMode: String? = null
    var destinations: Book.Destinations? = null
}
