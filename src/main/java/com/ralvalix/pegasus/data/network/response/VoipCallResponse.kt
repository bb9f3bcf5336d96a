package com.ralvalix.pegasus.data.network.response

/**
 * Push "incomingCall": who calls (name), the SIP call id and when the call started (epoch ms).
 */
class VoipCallResponse {
    var name: String? = null
    var callId: String? = null
    var timestamp: String? = null
}
