/*
 * Tests QUpSocket with no server: the inner socket.io Socket is read by reflection, and its
 * listeners are called by hand in place of server traffic. TestSocket writes each logged action
 * and each open or reopen into events, which is how the tests see what was emitted.
 */
package com.mivitra.lib.library

import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QUpSocketTest {
    private class TestSocket : QUpSocket() {
        val events = ArrayList<String>()
        override fun printLog(type: SocketType, action: String, any: Any?) { events += "$type $action" }
        override fun printLog(action: String, msg: String, any: Any?) {}
        override fun onOpen(vararg objects: Any?) { events += "open" }
        override fun reOpen(vararg objects: Any?) { events += "reopen" }
        override fun onError(e: Exception?, times: Int) {}
        override fun onConnecting(times: Int) {}
        override fun onClose() {}
    }

    private val socket = TestSocket()

    /** The socket.io client socket inside QUpSocket, after its connect event reached QUpSocket. */
    private fun connected(): Socket {
        // Reconnection is off so the client does not keep retrying; the connected state checked
        // below comes from calling the connect listener directly.
        socket.connect("http://localhost:9", Gson(), IO.Options().apply { reconnection = false })
        val raw = QUpSocket::class.java.getDeclaredField("socket").apply { isAccessible = true }.get(socket) as Socket
        raw.listeners(Socket.EVENT_CONNECT).last().call()
        assertTrue(socket.connected() && "open" in socket.events)
        return raw
    }

    /**
     * Unconfined with UNDISPATCHED runs the request on the calling thread up to its first
     * suspension, so the emit is logged before request returns.
     */
    private fun request(action: String, authenticate: Boolean = true) = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
        if (authenticate) socket.emitWOAAsync<JsonObject>(action, JSONObject(), JsonObject::class.java)
        else socket.emitAsync<JsonObject>(action, JSONObject(), JsonObject::class.java)
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun answersComeBackAndServerEventsAreAcknowledged() {
        val raw = connected()
        val login = request("login")
        // Before authentication only WOA requests go out; others wait for a later retry.
        request("book", authenticate = false)
        assertEquals(listOf("SENT login"), socket.events.filter { it.startsWith("SENT") })
        // Calling each login listener with a body plays the server's answer; the awaited result is
        // that body as a Gson JsonObject.
        raw.listeners("login").forEach { it.call(JSONObject("{\"code\":200}")) }
        assertEquals(200, runBlocking { login.await() }["code"].asInt)

        var acked: Any? = null
        socket.on("push", { })
        // The server's ack callback is expected to be answered with the event name, even though
        // the registered handler does nothing.
        raw.listeners("push").forEach { it.call(JSONObject(), Ack { args -> acked = args[0] }) }
        assertEquals("push", acked)
    }

    @Test
    fun unansweredRequestTimesOutAfter30Seconds() {
        val time = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { time }
        // Trampoline runs work scheduled on a new thread at once on the caller, keeping the whole
        // test on one thread; tearDown resets both handlers.
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
        val raw = connected()
        val slow = request("slow")
        time.advanceTimeBy(29, TimeUnit.SECONDS)
        assertTrue(slow.isActive)
        time.advanceTimeBy(1, TimeUnit.SECONDS)
        assertTrue(slow.getCompletionExceptionOrNull() is TimeoutException)
        // Timing out also removes the request's listener, so a late answer to slow finds nothing
        // to call.
        assertTrue(raw.listeners("slow").isEmpty())
    }
}
