/*
 * Response with a nullable receipt and a charge flag that defaults to false.
 */
package com.ralvalix.pegasus.data.network.response

import com.ralvalix.pegasus.data.model.Receipt

class BookNowShowResponse : AbstractResponse() {
    var ticketDetail: Receipt? = null
    var charge = false
}
