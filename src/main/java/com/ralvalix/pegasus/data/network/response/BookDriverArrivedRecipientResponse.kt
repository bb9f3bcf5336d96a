/*
 * Same shape as the buyer and sender variants, plus a nullable numeric order inside Info.
 */
package com.ralvalix.pegasus.data.network.response

import java.io.Serializable

class BookDriverArrivedRecipientResponse : AbstractResponse() {

    var info: Info? = null

    inner class Info : Serializable {

        var bookId: String? = null
        var client: String? = null
        var fleetId: String? = null
        var jobType: String? = null
        var order: Int? = null
        var userId: String? = null

    }
}
