package com.ralvalix.pegasus.data.network.response

/**
 * Socket push "topupSuccessful": outcome of a wallet top-up. from "cc" means a card top-up whose
 * failure is described by returnCode.
 */
class TopUpTnGResponse : AbstractResponse() {
    var status: String? = null
    var transactionId: String? = null
    var from: String? = null
    var errorMessage: String? = null
}
