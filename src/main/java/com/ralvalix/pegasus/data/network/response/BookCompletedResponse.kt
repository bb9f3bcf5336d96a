/*
 * Completion response; Info holds an avatar, a numeric payment code and a receipt, each nullable.
 */
package com.ralvalix.pegasus.data.network.response

import com.ralvalix.pegasus.data.model.Receipt

import java.io.Serializable

class BookCompletedResponse : AbstractResponse() {

    var info: Info? = null

    inner class Info : Serializable {

        var avatar: String? = null
        var paymentBy: Int? = null
        var ticket: Receipt? = null

    }
}
