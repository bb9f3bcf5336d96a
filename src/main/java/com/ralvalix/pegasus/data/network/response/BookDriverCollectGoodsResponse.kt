/*
 * jobType appears at top level and again inside Info; the two are separate fields and are set
 * independently.
 */
package com.ralvalix.pegasus.data.network.response

import java.io.Serializable

class BookDriverCollectGoodsResponse : AbstractResponse() {

    var info: Info? = null
    var jobType: String? = null

    inner class Info : Serializable {

        var bookId: String? = null
        var client: String? = null
        var fleetId: String? = null
        var jobType: String? = null
        var userId: String? = null
    }
}
