/*
 * Ticket result extending AbstractResponse, carrying a Receipt and an optional wallet payment
 * model.
 */
package com.ralvalix.pegasus.data.network.response

import com.ralvalix.pegasus.data.model.Receipt

class GetTicketResponse : AbstractResponse() {
    var response: Receipt? = null
    var payByWallet: PayTnGModel? = null

}
