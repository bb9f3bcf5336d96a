/*
 * Cancellation response; its details sit in a nested Info that may be null.
 */
package com.ralvalix.pegasus.data.network.response

import com.ralvalix.pegasus.data.model.Receipt

import java.io.Serializable

class BookCancelResponse : AbstractResponse() {

    var info: Info? = null

    inner class Info : Serializable {
        var canceller: String? = null
        var charge: Boolean = false
        /**
         * Declared val, so Kotlin code cannot reassign it from 0.0.
         */
        val techFee: Double = 0.toDouble()
        var ticketDetail: Receipt? = null

        var bookId: String = ""
    }
}
