/*
 * Response whose nested Info holds booking, client, fleet, job type and user identifiers as
 * nullable strings.
 */
package com.ralvalix.pegasus.data.network.response

import java.io.Serializable

class BookDriverArrivedBuyerResponse : AbstractResponse() {

    var info: Info? = null

    inner class Info : Serializable {

        var bookId: String? = null
        var client: String? = null
        var fleetId: String? = null
        var jobType: String? = null
        var userId: String? = null

    }
}
