package com.ralvalix.pegasus.data.network.event

/**
 * Bus event: connectivity changed; state is the ordinal of analytics Constants.Signal.
 */
class NetworkStateEvent(val state: Int)
