package com.ralvalix.pegasus.data.network.response

/**
 * Reply of POST /api/checkUnionpayCard: response is true for a UnionPay card.
 */
class UnionCheckResponse : AbstractResponse() {
    var response: Boolean = false
}
