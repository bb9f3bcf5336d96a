package com.ralvalix.pegasus.data.network.response

/**
 * Socket push "request_change_payment_method": the trip's payment failed (returnCode) and the
 * passenger must pick another method, authorize the card (clientSecret) or finish a 3-D Secure page
 * (url, type). msg is the text shown for it.
 */
class RequestChangeMethodResponse : AbstractResponse() {
    var msg: String? = null
    var url: String? = null
    var type: String? = null
    var clientSecret: String? = null
    var preAuthAmount: String? = null
    var totalAmount: String? = null
}
