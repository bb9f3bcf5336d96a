package com.ralvalix.pegasus.data.network.response

import com.ralvalix.pegasus.data.model.Receipt
import java.io.Serializable

/**
 * Socket push "payByWallet" (and GetTicketResponse.payByWallet): the trip to pay with the TnG
 * eWallet and the payment link.
 */
class PayTnGModel : AbstractResponse() {
    var response: PayTnGInfo? = null

    class PayTnGInfo : Serializable {
        var url: String? = null
        var ticket: Receipt? = null
    }
}
