/*
 * Delivery response; every field of the nested Info is nullable, and order is the only numeric
 * one.
 */
package com.ralvalix.pegasus.data.network.response

import java.io.Serializable

class BookDeliveredResponse : AbstractResponse() {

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
