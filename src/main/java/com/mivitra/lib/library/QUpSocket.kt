/*
 * Wraps a Socket.IO client so that requests can be sent as RxJava Observables or suspend calls.
 * Each request resolves with the first server message on the same event name or, for the "chat"
 * event, with the acknowledgement's second argument. Raw socket events pass through onPacket,
 * which updates status, ignores repeat connect and error events that arrive within one second of
 * the last, and calls the abstract lifecycle hooks. Every send goes through
 * checkConnectionAndRetry, which sends only when connected and authenticated (or in Mode.WOA);
 * otherwise it reconnects and retries every 5 seconds. A 30-second timer per action is held in
 * timers and cancelled when a reply arrives. connect must run first, because it sets gson and
 * socket.
 */
package com.mivitra.lib.library

import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.lang.reflect.Type
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Subclasses supply logging and the open, reopen, error, connecting and close hooks that onPacket
 * invokes.
 */
abstract class QUpSocket protected constructor() {
    /**
     * Set only by connect, so the typed on and emit variants throw
     * UninitializedPropertyAccessException if called before connect.
     */
    private lateinit var gson: Gson
    internal var socket: Socket? = null
    /**
     * With 5-second spacing, the first attempt plus 6 retries reach the timeout path about 30
     * seconds after the emit when the socket never becomes usable.
     */
    internal val maxRetry = 6
    /**
     * Written by onPacket and disconnect, and read by checkConnectionAndRetry to choose between
     * sending, waiting or reconnecting.
     */
    var status = Status.NOT_CONNECTED

    /**
     * Zero means no connection since the last connect call; onPacket uses this to pick onOpen over
     * reOpen.
     */
    private var mLastTimeConnect = 0L
    /**
     * Start of the current outage, set on disconnect or on the first error after a connect;
     * compared with mLastTimeError to decide when onConnecting fires.
     */
    private var mLastTimeDisconnect = 0L
    private var mLastTimeError = 0L
    /**
     * Errors counted since the last successful connect; this count also throttles log output.
     */
    private var mErrorTimes = 0
    /**
     * Keyed by action, so a second emit on the same action replaces and disposes the first one's
     * timer.
     */
    private val timers = HashMap<String, Disposable>()
    internal val queues = HashMap<String, Any>()
    /**
     * Counts exhausted retry cycles for checkAuthenticateTimeout.
     */
    private var countTimeoutWaiting = 0
    /**
     * Cleared on every disconnect; while false, sends wait for it unless the mode is WOA.
     */
    var isAuthenticated = false
    var isAuthenticateTimeout = false

    enum class Status {
        NOT_CONNECTED, DISCONNECTED, CONNECTING, CONNECTED
    }

    enum class SocketType {
        SENT, RECEIVED, TIMEOUT, ON
    }

    enum class Mode {
        ON, WOO, WOOL, WOE, WOA
    }

    protected abstract fun printLog(type: SocketType, action: String, any: Any?)
    protected abstract fun printLog(action: String, msg: String, any: Any?)
    protected abstract fun onOpen(vararg objects: Any?)
    protected abstract fun reOpen(vararg objects: Any?)
    protected abstract fun onError(e: Exception?, times: Int)
    protected abstract fun onConnecting(times: Int)
    protected abstract fun onClose()
    open fun onServerClose() {}

    /**
     * Any existing socket is disconnected and the timestamps are reset, so the next connect event
     * calls onOpen rather than reOpen. All handlers are attached before connect() so no early
     * event is missed.
     */
    open fun connect(url: String, gson: Gson, options: IO.Options) {
        this.gson = gson
        if (socket != null) {
            socket?.disconnect()
            mLastTimeConnect = 0L
            mLastTimeDisconnect = 0L
            mLastTimeError = 0L
            mErrorTimes = 0
            socket = null
        }
        // Connect, reconnect-error and error events all map to EVENT_ERROR, and reconnect maps to
        // EVENT_CONNECT, so onPacket handles only four cases.
        socket = IO.socket(url, options).also {
            it.on(Socket.EVENT_CONNECT) { os ->
                onPacket(Socket.EVENT_CONNECT, os)
                log("SocketEvent", "socket connected", *os)
            }.on(Socket.EVENT_CONNECTING) { os ->
                log("SocketEvent", "socket connecting", *os)
            }.on(Socket.EVENT_CONNECT_ERROR) { os ->
                onPacket(Socket.EVENT_ERROR, os)
                log("SocketEvent", "socket connect error", *os)
            }.on(Socket.EVENT_ERROR) { os ->
                onPacket(Socket.EVENT_ERROR, os)
                log("SocketEvent", "socket error", *os)
            }.on(Socket.EVENT_DISCONNECT) { os ->
                onPacket(Socket.EVENT_DISCONNECT, os)
                log("SocketEvent", "socket disconnect", *os)
            }.on(Socket.EVENT_RECONNECT) { os ->
                onPacket(Socket.EVENT_CONNECT, os)
                log("SocketEvent", "socket reconnect", *os)
            }.on(Socket.EVENT_RECONNECTING) { os ->
                onPacket(Socket.EVENT_RECONNECTING, os)
                log("SocketEvent", "socket reconnecting", *os)
            }.on(Socket.EVENT_RECONNECT_ERROR) { os ->
                onPacket(Socket.EVENT_ERROR, os)
                log("SocketEvent", "socket reconnect error", *os)
            }
        }
        socket?.connect()
    }

    private fun onPacket(action: String, args: Array<out Any?>) {
        when (action) {
            Socket.EVENT_CONNECT -> {
                status = Status.CONNECTED
                val currentTimeMillis = System.currentTimeMillis()
                val lastTimeConnect = mLastTimeConnect
                // Status is already CONNECTED before this check. Example: a connect at 10_000 ms
                // followed by one at 10_400 ms gives 400 < 1000, so the second one returns without
                // calling any hook.
                if (currentTimeMillis - lastTimeConnect < 1000) return
                mLastTimeConnect = currentTimeMillis
                //reset timeout && disconnect data
                mLastTimeError = 0L
                mErrorTimes = 0
                mLastTimeDisconnect = 0L
                // A previous connect time means this socket has been open before, so subclasses
                // get reOpen instead of onOpen.
                if (lastTimeConnect > 0) {
                    reOpen(*args)
                } else {
                    onOpen(*args)
                }
                // Only the "refer_user" payload is flushed automatically on connect; other queued
                // actions wait for callQueueRequest.
                callQueueReferrer()
            }
            Socket.EVENT_ERROR -> {
                val currentTimeMillis = System.currentTimeMillis()
                // An error within one second of the previous one is neither counted nor reported.
                if (currentTimeMillis - mLastTimeError < 1000) return
                // If there was no disconnect first, the first error marks the start of the outage.
                if (mLastTimeDisconnect == 0L) {
                    mLastTimeDisconnect = currentTimeMillis
                }
                mLastTimeError = currentTimeMillis
                mErrorTimes += 1
                // If args[0] is not an Exception, the hook receives null, but the count still
                // rises.
                onError(args[0] as? Exception, mErrorTimes)
            }
            Socket.EVENT_RECONNECTING -> {
                status = Status.CONNECTING
                // The hook fires only once errors have gone on for more than 25 s after the outage
                // began. Example: disconnect at 0 and last error at 26_000 gives 26_000 > 25_000,
                // so onConnecting gets the attempt number in args[0].
                if (mLastTimeError - mLastTimeDisconnect > mTimeToError) {
                    onConnecting(args[0] as Int)
                }
            }
            Socket.EVENT_DISCONNECT -> {
                status = Status.DISCONNECTED
                isAuthenticated = false
                mLastTimeDisconnect = System.currentTimeMillis()
                // The reason string is compared case-insensitively; a server-initiated close calls
                // onServerClose before onClose.
                if (args.isNotEmpty() && "io server disconnect".equals(args[0].toString(), true)) {
                    onServerClose()
                }
                onClose()
            }
        }
    }

    private fun log(type: SocketType, action: String, any: Any) {
        printLog(type, action, any)
    }

    /**
     * When nothing is passed, the empty array itself is logged.
     */
    private fun log(tag: String, msg: String, vararg any: Any?) {
        val o = if (any.isNotEmpty()) any[0] else any
        // After more than 10 errors, only every tenth is logged: errors 11 to 19 are silent, 20
        // logs, 21 to 29 are silent, and so on.
        if (mErrorTimes > MAX_INIT && mErrorTimes % MAX_INIT != 0) return
        printLog(tag, msg, o)
    }

    /**
     * If the server sent more than one argument, the last one is taken as an Ack and answered with
     * the action name. A missing or null payload becomes an empty JSONObject, and the listener is
     * called before logging.
     */
    fun on(action: String, listener: Emitter.Listener): QUpSocket {
        socket?.on(action, Emitter.Listener { ret ->
            if (ret.size > 1) {
                val ack = ret[ret.size - 1] as Ack
                ack.call(action)
            }
            val obj = if (ret.isNotEmpty() && ret[0] != null) ret[0] else JSONObject()
            listener.call(obj)
            log(SocketType.ON, action, obj)
        })
        return this
    }

    /**
     * Same as the untyped on, except that the payload's toString() is parsed by gson into the
     * given type before the listener sees it.
     */
    fun on(action: String, listener: Emitter.Listener, type: Type): QUpSocket {
        socket?.on(action, Emitter.Listener { ret ->
            if (ret.size > 1) {
                val ack = ret[ret.size - 1] as Ack
                ack.call(action)
            }
            val obj = if (ret.isNotEmpty() && ret[0] != null) ret[0] else JSONObject()
            listener.call(gson.fromJson<Any>(obj.toString(), type))
            log(SocketType.ON, action, obj)
        })
        return this
    }

    /**
     * Nothing is sent until subscription. Except in WOO and WOOL, a one-shot listener on the same
     * event name is used as the reply.
     */
    protected open fun emit(action: String, any: Any, mode: Mode): Observable<Any> {
        return Observable.create<Any> { e ->
            if (mode !in arrayOf(Mode.WOO, Mode.WOOL)) {
                socket?.once(action, Emitter.Listener { args ->
                    cancelTimer(action)
                    val obj = if (args.isNotEmpty() && args[0] != null) args[0] else JSONObject()
                    if (!e.isDisposed) {
                        e.onNext(obj)
                        e.onComplete()
                    }
                    // The request id is copied into the reply after delivery, so it reaches only
                    // the log.
                    if (any is JSONObject && any.has("x-request-id")) {
                        (obj as? JSONObject)?.put("x-request-id", any["x-request-id"])
                    }
                    log(SocketType.RECEIVED, action, obj)
                })
            }
            // Only the "chat" action completes through the ack, using its second argument; for
            // other actions the ack is ignored.
            val ack = Ack { ret ->
                if (!e.isDisposed && action == "chat") {
                    if (ret.size > 1 && ret[1] != null) {
                        cancelTimer(action)
                        e.onNext(ret[1])
                        e.onComplete()
                    }
                }
            }
            // socket.off(action) removes every listener on this event name, including ones added
            // through on, not just the one-shot reply listener.
            val onTimeout = {
                queues.remove(action)
                if (mode !in arrayOf(Mode.WOO, Mode.WOOL)) {
                    socket?.off(action)
                }
                if (mode != Mode.WOE) {
                    if (!e.isDisposed) {
                        e.onError(TimeoutException("timeout"))
                    }
                    log(SocketType.TIMEOUT, action, any)
                }
            }
            // The untyped variant always arms the 30-second timer when it sends, including in WOE.
            checkConnectionAndRetry(action, any, mode, true, maxRetry, ack, onTimeout)
        }
    }

    /**
     * JSONObject payloads get a fresh UUID under "x-request-id", which changes the caller's
     * object; other payload types are sent unchanged.
     */
    protected open fun <S> emit(action: String, any: Any, mode: Mode, clazz: Type, timeout: Boolean): Observable<S> {
        return Observable.create<S> { e ->
            val requestId = UUID.randomUUID().toString()
            (any as? JSONObject)?.put("x-request-id", requestId)
            if (mode !in arrayOf(Mode.WOO, Mode.WOOL)) {
                socket?.once(action, Emitter.Listener { ret ->
                    cancelTimer(action)
                    val obj = if (ret.isNotEmpty() && ret[0] != null) ret[0] else JSONObject()
                    if (!e.isDisposed) {
                        // A String reply is passed through as is; anything else is parsed from its
                        // toString(). Example: a reply of "ok" reaches the subscriber unparsed,
                        // while {"a":1} is parsed into clazz.
                        val clazzObj = (if (obj !is String) gson.fromJson<S>(obj.toString(), clazz) else obj) as S
                        e.onNext(clazzObj)
                        e.onComplete()
                    }
                    (obj as? JSONObject)?.put("x-request-id", requestId)
                    log(SocketType.RECEIVED, action, obj)
                })
            }
            val ack = Ack { ret ->
                if (!e.isDisposed && action == "chat") {
                    if (ret.size > 1 && ret[1] != null) {
                        cancelTimer(action)
                        val clazzObj =
                            if (ret[1] !is String) gson.fromJson<S>(ret[1].toString(), clazz) else ret[1]
                        e.onNext(clazzObj as S)
                        e.onComplete()
                    }
                }
            }
            val onTimeout = {
                queues.remove(action)
                if (mode !in arrayOf(Mode.WOO, Mode.WOOL)) {
                    socket?.off(action)
                }
                if (mode != Mode.WOE) {
                    if (!e.isDisposed) {
                        e.onError(TimeoutException("timeout"))
                    }
                    log(SocketType.TIMEOUT, action, any)
                }
            }
            checkConnectionAndRetry(action, any, mode, timeout, maxRetry, ack, onTimeout)
        }
    }

    /**
     * This is the suspend form of the typed emit. With timeout false, no timer is armed and await
     * returns only when a reply or chat ack arrives.
     */
    protected open suspend fun <S> emitAsync(action: String, any: Any, mode: Mode, clazz: Type, timeout: Boolean): S {
        val deferred = CompletableDeferred<S>()
        val requestId = UUID.randomUUID().toString()
        (any as? JSONObject)?.put("x-request-id", requestId)
        // If the deferred ends up cancelled, the one-shot reply listener is removed so that a late
        // reply finds no stale listener.
        deferred.invokeOnCompletion {
            if (deferred.isCancelled && mode !in arrayOf(Mode.WOO, Mode.WOOL)) {
                socket?.off(action)
            }
        }
        if (mode !in arrayOf(Mode.WOO, Mode.WOOL)) {
            socket?.once(action, Emitter.Listener { ret ->
                cancelTimer(action)
                val obj = if (ret.isNotEmpty() && ret[0] != null) ret[0] else JSONObject()
                if (!deferred.isCancelled) {
                    val clazzObj = (if (obj !is String) gson.fromJson<S>(obj.toString(), clazz) else obj) as S
                    deferred.complete(clazzObj)
                }
                (obj as? JSONObject)?.put("x-request-id", requestId)
                log(SocketType.RECEIVED, action, obj)
            })
        }
        val ack = Ack { ret ->
            if (!deferred.isCancelled && action == "chat") {
                if (ret.size > 1 && ret[1] != null) {
                    cancelTimer(action)
                    val clazzObj =
                        if (ret[1] !is String) gson.fromJson<S>(ret[1].toString(), clazz) else ret[1]
                    deferred.complete(clazzObj as S)
                }
            }
        }
        val onTimeout = {
            queues.remove(action)
            if (mode !in arrayOf(Mode.WOO, Mode.WOOL)) {
                socket?.off(action)
            }
            if (mode != Mode.WOE) {
                // The isActive check keeps a reply that has already completed the deferred from
                // being overwritten by the timeout.
                if (deferred.isActive) {
                    deferred.completeExceptionally(TimeoutException("timeout"))
                }
                log(SocketType.TIMEOUT, action, any)
            }
        }
        checkConnectionAndRetry(action, any, mode, timeout, maxRetry, ack, onTimeout)
        return deferred.await()
    }

    /**
     * Runs each time a retry cycle is used up. Calls 1 to 5 do nothing, calls 6 to 20 force a
     * reconnect, and the 21st resets the counter and calls onServerClose.
     */
    internal fun checkAuthenticateTimeout() {
        if (!isAuthenticateTimeout) return
        countTimeoutWaiting += 1
        if (countTimeoutWaiting <= 5) return
        if (countTimeoutWaiting > 20) {
            countTimeoutWaiting = 0
            onServerClose()
        } else {
            socket?.disconnect()
            socket?.connect()
        }
    }

    /**
     * Retries recurse through a new IO coroutine after 5 s, with retryCount going from maxRetry
     * down to 0. At 0, onTimeout runs directly, without the 30-second timer.
     */
    internal fun checkConnectionAndRetry(action: String, any: Any, mode: Mode, timeout: Boolean, retryCount: Int, ack: Ack, onTimeout: () -> Unit) {
        val retry: () -> Unit = {
            if (retryCount > 0) {
                CoroutineScope(Dispatchers.IO).launch {
                    delay(5000)
                    checkConnectionAndRetry(action, any, mode, timeout, retryCount - 1, ack, onTimeout)
                }
            } else {
                checkAuthenticateTimeout()
                if (timeout) {
                    onTimeout()
                }
            }
        }
        when (status) {
            Status.NOT_CONNECTED -> {
                retry()
            }
            Status.CONNECTING -> {
                // While connecting or disconnected, each attempt restarts the socket before it
                // schedules the next check.
                socket?.disconnect()
                socket?.connect()
                retry()
            }
            Status.DISCONNECTED -> {
                socket?.disconnect()
                socket?.connect()
                retry()
            }
            Status.CONNECTED -> {
                // Even when connected, the send waits for authentication unless the mode is WOA.
                if (!isAuthenticated && mode != Mode.WOA) {
                    retry()
                } else {
                    if (timeout) {
                        // The timer is armed before the emit, so a fast reply's cancelTimer finds
                        // it and disposes it.
                        setupTimeout(action, onTimeout)
                    }
                    socket?.emit(action, arrayOf(any), ack)
                    log(SocketType.SENT, action, any)
                }
            }
        }
    }

    /**
     * Synchronized on the same monitor as cancelTimer, so replacing the timer and cancelling it
     * cannot interleave. The timer's error path also runs onTimeout.
     */
    @Synchronized
    private fun setupTimeout(action: String, onTimeout: () -> Unit) {
        cancelTimer(action)
        timers[action] = Observable.timer(30000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .subscribe({
                    onTimeout()
                }, {
                    onTimeout()
                })
    }

    /**
     * This variant waits for a same-named reply and fails with TimeoutException after 30 s.
     */
    fun emit(action: String, any: Any): Observable<Any> {
        return emit(action, any, Mode.ON)
    }

    fun emitWOE(action: String, any: Any): Observable<Any> {
        return emit(action, any, Mode.WOE)
    }

    fun emitWOO(action: String, any: Any): Observable<Any> {
        return emit(action, any, Mode.WOO)
    }

    fun emitWOOL(action: String, any: Any): Observable<Any> {
        return emit(action, any, Mode.WOOL)
    }

    fun <S> emit(action: String, any: Any, clazz: Type): Observable<S> {
        return emit(action, any, Mode.ON, clazz, true)
    }

    /**
     * Typed WOE never arms a timer, so without a reply the Observable never ends.
     */
    fun <S> emitWOE(action: String, any: Any, clazz: Type): Observable<S> {
        return emit(action, any, Mode.WOE, clazz, false)
    }

    /**
     * WOO registers no reply listener, so for actions other than "chat" the only terminal event is
     * the timeout error.
     */
    fun <S> emitWOO(action: String, any: Any, clazz: Type): Observable<S> {
        return emit(action, any, Mode.WOO, clazz, true)
    }

    fun <S> emitWOO(action: String, any: Any, clazz: Type, timeout: Boolean): Observable<S> {
        return emit(action, any, Mode.WOO, clazz, timeout)
    }

    fun <S> emitWOOL(action: String, any: Any, clazz: Type): Observable<S> {
        return emit(action, any, Mode.WOOL, clazz, true)
    }

    suspend fun <S> emitAsync(action: String, any: Any, clazz: Type): S {
        return emitAsync(action, any, Mode.ON, clazz, true)
    }

    /**
     * WOA is the only mode that sends while isAuthenticated is false.
     */
    suspend fun <S> emitWOAAsync(action: String, any: Any, clazz: Type): S {
        return emitAsync(action, any, Mode.WOA, clazz, true)
    }

    suspend fun <S> emitWOEAsync(action: String, any: Any, clazz: Type): S {
        return emitAsync(action, any, Mode.WOE, clazz, false)
    }

    suspend fun <S> emitWOOAsync(action: String, any: Any, clazz: Type): S {
        return emitAsync(action, any, Mode.WOO, clazz, true)
    }

    suspend fun <S> emitWOOAsync(action: String, any: Any, clazz: Type, timeout: Boolean): S {
        return emitAsync(action, any, Mode.WOO, clazz, timeout)
    }

    suspend fun <S> emitWOOLAsync(action: String, any: Any, clazz: Type): S {
        return emitAsync(action, any, Mode.WOOL, clazz, true)
    }

    fun off(action: String) {
        socket?.off(action)
    }

    fun connected(): Boolean {
        return status == Status.CONNECTED
    }

    fun id(): String? {
        return socket?.id()
    }

    /**
     * This removes every listener, including the lifecycle handlers from connect, so onPacket
     * stops receiving events.
     */
    fun off() {
        socket?.off()
    }

    /**
     * Status becomes DISCONNECTED, so a later emit restarts the socket through
     * checkConnectionAndRetry.
     */
    open fun disconnect() {
        status = Status.DISCONNECTED
        socket?.disconnect()
    }

    /**
     * Iterating over a copy allows removal from queues during the loop. Entries are sent
     * regardless of status, and their acks are ignored.
     */
    fun callQueueRequest() {
        val mapCopy = HashMap(queues)
        for ((key, value) in mapCopy) {
            socket?.emit(key, arrayOf(value), Ack { })
            queues.remove(key)
        }
    }

    private fun callQueueReferrer() {
        val mapCopy = HashMap(queues)
        for ((key, value) in mapCopy) {
            if (key == "refer_user") {
                socket?.emit(key, arrayOf(value), Ack { })
                queues.remove(key)
            }
        }
    }

    fun clearQueue() {
        queues.clear()
    }

    /**
     * A null action disposes and clears all timers; a non-null action with no timer does nothing.
     */
    @Synchronized
    fun cancelTimer(action: String?) {
        var timer = if (action != null) timers[action] else null
        if (timer != null) {
            try {
                timer.dispose()
                action?.run { timers.remove(this) }
            } catch (e: Throwable) {
            }
        } else if (action == null) {
            for (disposable in timers.values) {
                disposable.dispose()
            }
            timers.clear()
        }
    }

    companion object {
        /**
         * Period used by log to throttle output once errors pass this count.
         */
        const val MAX_INIT = 10
        /**
         * Milliseconds of continued errors after an outage starts before onConnecting is reported.
         */
        private const val mTimeToError = 25000L
    }
}
