/*
 * Extension on QUpSocketImpl that tries to start QUpService and then posts a reconnect SocketEvent
 * on the bus whether or not that start threw.
 */
package com.ralvalix.pegasus.data.source.remote

import android.content.Intent

import com.ralvalix.pegasus.data.network.event.SocketEvent
import com.ralvalix.pegasus.data.network.response.SignInResponse
import com.ralvalix.pegasus.data.source.QUpService

internal fun QUpSocketImpl.startServiceAndPostReconnect(listener: SignInResponse.Listener?, response: SignInResponse) {
    try {
        context.startService(Intent(context, QUpService::class.java))
    } catch (e: Throwable) {
        // A failed service start is ignored; the reconnect event is still posted
    }
    bus.post(SocketEvent("reconnect"))
    listener?.let {
        // The listener is never called; a non-null listener only decides whether the sign-in
        // response is also posted.
        bus.post(response)
    }
}
