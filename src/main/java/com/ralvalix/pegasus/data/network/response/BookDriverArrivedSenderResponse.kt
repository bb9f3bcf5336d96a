/*
 * Response whose nested Info holds five nullable string identifiers for the booking.
 */
package com.ralvalix.pegasus.data.network.response

import java.io.Serializable

class BookDriverArrivedSenderResponse : AbstractResponse() {

    var info: Info? = null

    inner class Info : Serializable {

        var bookId: String? = null
        var client: String? = null
        var fleetId: String? = null
        var jobType: String? = null
        var userId: String? = null

    }
}
