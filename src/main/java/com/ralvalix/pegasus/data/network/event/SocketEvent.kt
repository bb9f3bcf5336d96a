/*
 * Holds one socket message: a status, an action code (default 0) and an optional payload.
 */
package com.ralvalix.pegasus.data.network.event

class SocketEvent(val status: String, val action: Int = 0, val data: Any? = null)
