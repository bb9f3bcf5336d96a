/*
 * Response whose nested Info carries booking, client, fleet, job type and user identifiers, all
 * nullable.
 */
package com.ralvalix.pegasus.data.network.response

import java.io.Serializable

class BookDriverCollectedCashResponse : AbstractResponse() {

    var info: Info? = null

    inner class Info : Serializable {

        var bookId: String? = null
        var client: String? = null
        var fleetId: String? = null
        var jobType: String? = null
        var userId: String? = null

    }
}
