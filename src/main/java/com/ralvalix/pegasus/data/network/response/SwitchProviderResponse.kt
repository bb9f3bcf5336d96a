package com.ralvalix.pegasus.data.network.response

/**
 * Reply of the socket event switchProvider; returnCode 1 means the switch was accepted.
 */
class SwitchProviderResponse : AbstractResponse()
