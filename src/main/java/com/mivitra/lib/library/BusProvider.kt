/*
 * Forwards registering, unregistering and posting to a private inner Otto bus instead of the
 * inherited one. Events posted off the main thread are re-posted through a main-looper Handler,
 * and a failed unregister only prints its stack trace.
 */
package com.mivitra.lib.library

import android.os.Handler
import android.os.Looper
import com.squareup.otto.Bus
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BusProvider @Inject constructor() : Bus() {

    private val bus = Bus()
    private val mHandler = Handler(Looper.getMainLooper())
    override fun register(obj: Any) {
        bus.register(obj)
    }

    override fun unregister(obj: Any) {
        try {
            bus.unregister(obj)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun post(event: Any) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            bus.post(event)
        } else {
            mHandler.post { bus.post(event) }
        }
    }
}
