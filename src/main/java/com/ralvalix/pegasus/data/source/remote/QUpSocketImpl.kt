/*
 * Keeps one socket.io session for the passenger app and turns server pushes into local storage
 * updates, notifications and bus events. After each open or reopen it registers the stored login
 * again. A successful register syncs user info, settings and bookings into SqlPersistentStore
 * before the listener and the bus hear about it. The fields listener and queries hold a register
 * request that is still pending until it is answered or fails, and reInit grows the wait before
 * each forced reconnect. Push handlers are bound in implEvent; most of them ack the event id and
 * then hand the payload to HandleServerAction.
 */
package com.ralvalix.pegasus.data.source.remote

import android.content.Context
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.Notification
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.book.Message
import com.ralvalix.pegasus.data.model.user.AddCardSenangpayModel
import com.ralvalix.pegasus.data.model.user.UserInfo
import com.ralvalix.pegasus.data.network.event.SocketEvent
import com.ralvalix.pegasus.data.network.response.AnotherAcceptEvent
import com.ralvalix.pegasus.data.network.response.BookCancelResponse
import com.ralvalix.pegasus.data.network.response.BookCompletedResponse
import com.ralvalix.pegasus.data.network.response.BookDeliveredResponse
import com.ralvalix.pegasus.data.network.response.BookDispatchTimeOutResponse
import com.ralvalix.pegasus.data.network.response.BookDriverAcceptResponse
import com.ralvalix.pegasus.data.network.response.BookDriverArrivedBuyerResponse
import com.ralvalix.pegasus.data.network.response.BookDriverArrivedRecipientResponse
import com.ralvalix.pegasus.data.network.response.BookDriverArrivedResponse
import com.ralvalix.pegasus.data.network.response.BookDriverArrivedSenderResponse
import com.ralvalix.pegasus.data.network.response.BookDriverCollectGoodsResponse
import com.ralvalix.pegasus.data.network.response.BookDriverCollectedCashResponse
import com.ralvalix.pegasus.data.network.response.BookDropOffResponse
import com.ralvalix.pegasus.data.network.response.BookIncidentResponse
import com.ralvalix.pegasus.data.network.response.BookMatchedResponse
import com.ralvalix.pegasus.data.network.response.BookNewResponse
import com.ralvalix.pegasus.data.network.response.BookNoDriverResponse
import com.ralvalix.pegasus.data.network.response.BookNowShowResponse
import com.ralvalix.pegasus.data.network.response.BookStartTripResponse
import com.ralvalix.pegasus.data.network.response.BookStopDispatchResponse
import com.ralvalix.pegasus.data.network.response.BookUpDestinationResponse
import com.ralvalix.pegasus.data.network.response.BookUpdateResponse
import com.ralvalix.pegasus.data.network.response.DoAnyThingResponse
import com.ralvalix.pegasus.data.network.response.DriverTopUpForPaxModel
import com.ralvalix.pegasus.data.network.response.ForceUpdate
import com.ralvalix.pegasus.data.network.response.ListBookResponse
import com.ralvalix.pegasus.data.network.response.MessageReceive
import com.ralvalix.pegasus.data.network.response.PayOutStandingResponse
import com.ralvalix.pegasus.data.network.response.PayOutStandingTnGResponse
import com.ralvalix.pegasus.data.network.response.PayTnGModel
import com.ralvalix.pegasus.data.network.response.RatingResponse
import com.ralvalix.pegasus.data.network.response.RequestBookResponse
import com.ralvalix.pegasus.data.network.response.RequestChangeMethodResponse
import com.ralvalix.pegasus.data.network.response.SignInResponse
import com.ralvalix.pegasus.data.network.response.TokenMapResponse
import com.ralvalix.pegasus.data.network.response.TopUpTnGResponse
import com.ralvalix.pegasus.data.source.HandleServerAction
import com.ralvalix.pegasus.data.source.QUpNotificationManager
import com.ralvalix.pegasus.data.source.db.SqlPersistentStore
import com.ralvalix.pegasus.ui.trip.event.IntercityBookEvent
import com.ralvalix.pegasus.ui.trip.event.UpdateBookEvent
import com.ralvalix.pegasus.ui.trip.event.UpdateLocationEvent
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.analytics.utils.Logger
import com.mivitra.lib.BuildConfig
import com.mivitra.lib.library.BusProvider
import com.mivitra.lib.library.QUpSocket
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.library.util.TLSSocketFactory
import com.mivitra.mapprovider.model.BookingLocation
import io.reactivex.Observable
import io.socket.client.IO
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSocketFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject

/**
 * A singleton, so the socket state, the pending register and the reconnect counter are shared by
 * every injection site; httpClient is read only in init and is not kept as a field.
 */
@Singleton
class QUpSocketImpl @Inject constructor(
    internal val context: Context,
    private val notification: QUpNotificationManager,
    private val dbSource: SqlPersistentStore,
    internal val bus: BusProvider,
    private val gson: Gson,
    httpClient: OkHttpClient) : QUpSocket() {

    /**
     * Tag passed to Logger for every debug line and for sendLog output.
     */
    private val tag = QUpSocketImpl::class.java.simpleName

    /**
     * Listener of the register call that is still pending; register sets it, and it is cleared
     * after a server answer or in onError once a retry has failed.
     */
    private var listener: SignInResponse.Listener? = null
    /**
     * Login payload of the pending register; checkUserReAuthorize takes it and clears it, and a
     * stored login wins over it.
     */
    private var queries: JSONObject? = null

    /**
     * These IO setters are process-wide defaults, so every socket.io connection created after this
     * uses the injected OkHttp client, not just this instance.
     */
    init {
        IO.setDefaultOkHttpCallFactory(httpClient)
        IO.setDefaultOkHttpWebSocketFactory(httpClient)
    }

    /**
     * Handlers are bound before the register is re-sent, so pushes that arrive right after
     * authentication already have a handler.
     */
    override fun onOpen(vararg objects: Any?) {
        Logger.d(tag, "onOpen")
        implEvent()
        checkUserReAuthorize()
    }

    /**
     * Nothing is done on close; reconnection is driven from onServerClose and reOpen.
     */
    override fun onClose() {
    }

    /**
     * A reopened socket keeps its bound handlers, so only the login is sent again.
     */
    override fun reOpen(vararg objects: Any?) {
        Logger.d(tag, "reOpen")
        checkUserReAuthorize()
    }

    /**
     * The attempt count is not used; every attempt posts the same reconnecting event.
     */
    override fun onConnecting(times: Int) {
        bus.post(SocketEvent("reconnecting"))
    }

    /**
     * The first error (times 0) only posts "error". Later errors with a pending register also
     * report a failure to that listener, using a default SignInResponse, and clear the pending
     * request. The listener field is read inside the coroutine on Main, so it is the value at run
     * time that gets used.
     */
    override fun onError(e: Exception?, times: Int) {
        if (times > 0 && listener != null) {
            CoroutineScope(Dispatchers.Main).launch {
                handleError(listener, SignInResponse())
                queries = null
                listener = null
            }
        }
        bus.post(SocketEvent("error"))
    }

    /**
     * A String is logged as the stack trace as it stands and a Throwable is rendered to text; any
     * other type leaves stacktrace null.
     */
    override fun printLog(action: String, msg: String, any: Any?) {
        var stackTrace: String? = null
        when(any) {
            is String -> {
                stackTrace = any
            }
            is Throwable -> {
                stackTrace = Log.getStackTraceString(any)
            }
        }
        val info = JSONObject()
        info.put("error", msg)
        info.put("stacktrace", stackTrace)
        sendLog(action, info)
    }

    override fun printLog(type: SocketType, action: String, any: Any?) {
        // Actions "f4" and "f3" are never logged; "f3" is the location push bound in implEvent.
        if (!listOf("f4", "f3").contains(action)) {
            // SENT and TIMEOUT payloads are logged under "body" and everything else under
            // "response", so request and reply entries can be told apart.
            val body = if (type == SocketType.SENT || type == SocketType.TIMEOUT) "body" else "response"
            val info = JSONObject()
            if (any is JSONObject) {
                // The request id is lifted to the top level so it sits beside the type and status
                // fields, not only inside the payload.
                if (any.has("x-request-id")) info.put("x-request-id", any["x-request-id"])
                // Rebuilding the object from its toString copy means fixedJson clears keys on the
                // copy and never on the caller's JSONObject.
                info.put(body, fixedJson(JSONObject(any.toString())))
            } else
                info.put(body, JSONArray().put(any))
            info.put("type", type.toString())
            sendLog(action, info)
        }
    }

    /**
     * Copies info, then adds connection status and socket id. The user lookups are best effort: if
     * any of them throws, the log is still sent with whatever fields were already added.
     */
    private fun sendLog(event: String, info: JSONObject) {
        val log = JSONObject(info.toString())
        log.put("status", connected())
        log.put("socketId", id())
        try {
            val map = dbSource.getUserIdAndFleetId()
            log.put("fleetId", map["fleetId"])
            log.put("userId", map["userId"])
            log.put("phone", dbSource.getFullPhone() )
        } catch (ignore: Throwable) { }
        Logger.d(tag, event, log)
    }

    /**
     * Clears each sensitive key that is present (documents, encoded data, card number, cvv, expiry
     * date, password) and returns the same object it was given.
     */
    private fun fixedJson(fixedJson: JSONObject): JSONObject {
        val keys = arrayOf("verificationDocument", "dataObjEncode", "cardNumber", "cvv", "expiredDate", "password")
        keys.forEach {
            if (fixedJson.has(it)) {
                fixedJson.put(it, null)
            }
        }
        return fixedJson
    }

    /**
     * While the socket is still connecting, posts a reconnecting event before the base emit queues
     * the call, so subscribers see the wait.
     */
    override fun <S> emit(action: String, any: Any, mode: Mode, clazz: Type, timeout: Boolean): Observable<S> {
        if (status == Status.CONNECTING) {
            bus.post(SocketEvent("reconnecting"))
        }
        return super.emit(action, any, mode, clazz, timeout)
    }

    /**
     * Suspending twin of emit with the same reconnecting signal.
     */
    override suspend fun <S> emitAsync(action: String, any: Any, mode: Mode, clazz: Type, timeout: Boolean): S {
        if (status == Status.CONNECTING) {
            bus.post(SocketEvent("reconnecting"))
        }
        return super.emitAsync(action, any, mode, clazz, timeout)
    }

    /**
     * A close from the server side leads into the delayed reconnect in checkConnection.
     */
    override fun onServerClose() {
        checkConnection()
    }

    /**
     * The options argument is ignored and a fixed config is built. No multiplexing and no forced
     * new Manager, timeout -1, a query naming the platform, and websocket tried before polling.
     */
    override fun connect(url: String, gson: Gson, options: IO.Options) {
        val config = IO.Options()
        config.multiplex = false // turn on/off multiplexing
        config.forceNew = false // force new connection
        config.timeout = -1 // connection timeout
        config.query = "platform=android-pax"
        config.transports = arrayOf("websocket", "polling")

        try {
            // Sets the JVM-wide default factory for every HttpsURLConnection in the process. An
            // SSLException is only printed, and the connect still goes ahead.
            HttpsURLConnection.setDefaultSSLSocketFactory(TLSSocketFactory() as SSLSocketFactory)
        } catch (exc: SSLException) {
            exc.printStackTrace()
        }
        super.connect(url, gson, config)
    }

    /**
     * Grows by one on each checkConnection that passes its guards; the reconnect delay scales with
     * it.
     */
    private var reInit = 0
    /**
     * The pending queries are taken and cleared first so they cannot be replayed twice. A stored
     * login, tagged with verifyCode, replaces them when one exists. For example, a pending request
     * plus a stored user sends the stored login with the pending listener.
     */
    private fun checkUserReAuthorize() {
        var queries = this.queries
        this.queries = null
        val login = dbSource.getUserInfo()?.getUserLogin(context)
        login?.put("verifyCode", "1")
        if (login != null) {
            queries = login
        }
        if (queries != null) {
            // Register suspends on the network, so it runs on IO; register stores the queries and
            // listener again.
            CoroutineScope(Dispatchers.IO).launch { register(queries, this@QUpSocketImpl.listener) }
        }
    }

    /**
     * Skips the attempt when a connection is already in progress or no user is stored. The wait is
     * reInit times 5 seconds, so the first call waits 5 s and the third waits 15 s.
     */
    private fun checkConnection() {
        if (status == Status.CONNECTING) return
        if (!dbSource.isHaveUserData()) return
        reInit++
        CoroutineScope(Dispatchers.IO).launch {
            delay(reInit * 5 * 1000L)
            // The stored login is read after the delay, so a user cleared meanwhile ends the
            // attempt silently.
            val queries = dbSource.getUserInfo()?.getUserLogin(context) ?: return@launch
            val infoTimesInit = JSONObject().put("TimesInit", reInit)
            sendLog("SocketReInit", infoTimesInit)
            // Connects to the stored server, then registers; if the socket is not connected yet,
            // register keeps the request pending for onOpen.
            connect(dbSource.getServer(), gson, IO.Options())
            queries.put("verifyCode", "1")
            register(queries, this@QUpSocketImpl.listener)
        }
    }

    /**
     * The request is saved before the connection check, so an offline call waits for
     * checkUserReAuthorize after the next open. On success the pending fields are cleared before
     * handleAuthor runs. Any throw, including ones from handleAuthor, marks isAuthenticateTimeout
     * and reports a default SignInResponse through handleError, and the pending fields stay set.
     */
    internal suspend fun register(queries: JSONObject, listener: SignInResponse.Listener?) {
        this.listener = listener
        this.queries = queries
        if (!connected()) return
        try {
            val response = emitWOAAsync<SignInResponse>("register", queries, SignInResponse::class.java)
            this.queries = null
            this.listener = null
            handleAuthor(queries, response, listener)
        } catch (e: Throwable) {
            isAuthenticateTimeout = true
            handleError(listener, SignInResponse())
        }
    }

    private suspend fun handleAuthor(queries: JSONObject, response: SignInResponse, listener: SignInResponse.Listener?) {
        // Any return code other than SUCCESSFUL goes to handleError and stops here, so nothing is
        // stored.
        if (response.returnCode != SignInResponse.SUCCESSFUL) {
            handleError(listener, response)
            return
        }
        isAuthenticated = true

        /**
         * @note Store info to local
         */
        val info = response.info!!
        // The device token and "ime" come from the request, not the response, so they are copied
        // onto the stored info.
        if (queries.has("deviceToken")) info.deviceToken = queries.getString("deviceToken")
        if (queries.has("ime")) info.imei = queries.getString("ime")
        val rvsSettingReq = response.rvsSetting
        val localRvSSettings = dbSource.getRvsSetting()
        // imagesUrl is asserted non-null; a missing value throws into register's catch.
        dbSource.addImageUrl(response.imagesUrl!!, response.tokenMapProvider, response.trackUrl, response.mapUrl)

        // The full profile is fetched only when there are no local settings or the server's
        // settings changed. Settings are saved only after the fetch succeeds, so a failed fetch
        // leaves the old settings and the next login compares again.
        if (localRvSSettings == null || localRvSSettings.isChanged(rvsSettingReq)) {
            try {
                val info4Req = JSONObject()
                info4Req.put("userId", info.userId)
                info4Req.put("fleetId", info.fleetId)
                val fullInfo = emitAsync<UserInfo>("getUserInfo", info4Req, UserInfo::class.java)
                fullInfo.let {
                    // The fetched profile lacks identity and device fields from register, so they
                    // are copied over before it replaces the stored user.
                    it.userId = info.userId
                    it.deviceToken = info.deviceToken
                    it.fleetId = info.fleetId
                    it.phoneFormat = info.phoneFormat
                    it.imei = info.imei
                    it.voipAccount = info.voipAccount

                    it.referral?.let(dbSource::saveReferral)
                    it.referralHistory?.let(dbSource::saveReferralInfo)
                }

                // Any failure in this block, including a null rvsSettingReq, is swallowed; login
                // still completes.
                dbSource.addRvsSetting(rvsSettingReq!!)
                dbSource.addUserInfo(fullInfo)
            }catch (ignore: Throwable) {}
        }

        val savedLocMode = dbSource.getLocationMode()
        val mode = info.locationMode
        // Writes when the server mode is null or differs from the saved one, so a null server mode
        // clears the stored mode.
        if (mode == null || savedLocMode != mode) {
            dbSource.updateLocationMode(info.locationMode)
        }

        // Bookings are synced before onSuccess, so the listener reads an up-to-date local book
        // list.
        getAllBooking()

        withContext(Dispatchers.Main) {
            // An absent revision is passed to the listener as an empty string.
            listener?.onSuccess(response.currentRev ?: "")
            startServiceAndPostReconnect(listener, response)
            bus.post(SocketEvent("authenticated", response.returnCode, response))
        }

        // Subscribes to the fleet's inbox topic, e.g. fleet 12 gives "12_inbox_p"; the success and
        // failure listeners do nothing.
        FirebaseMessaging.getInstance().subscribeToTopic("${info.fleetId}_inbox_p").addOnCompleteListener {
        }.addOnFailureListener {
        }
    }

    /**
     * Active bookings and reservations are merged and replace the local list. cleanBook runs only
     * after the fetch succeeded, so a failed request leaves the stored books untouched. Each book
     * is then posted as an UpdateBookEvent.
     */
    private suspend fun getAllBooking() {
        try {
            val response = emitAsync<ListBookResponse>("getLB", JSONObject(), ListBookResponse::class.java)
            val books = ArrayList<Book>()
            response.booking?.let { books.addAll(it) }
            response.reservation?.let { books.addAll(it) }
            // Store the books to local
            dbSource.cleanBook()
            dbSource.addListBooking(books)
            refreshBookDetail(books)
        } catch (wtf: Throwable) {
            wtf.printStackTrace()
        }
    }

    /**
     * SERVER_UNAVAILABLE with a stored user is rewritten to SUCCESSFUL, so the reconnect event
     * lets the app go on with local data. INVALID_VERIFY_CODE and ACCOUNT_DELETED wipe the stored
     * user. CHANGE_SERVER disconnects and stores the new endpoints, picking dispatchv2 when
     * BuildConfig.SOCKET_V2 is set. The raw response is posted only when a listener was pending,
     * and the reconnect event is always posted.
     */
    private fun handleError(listener: SignInResponse.Listener?, response: SignInResponse) {
        when(response.returnCode) {
            SignInResponse.SERVER_UNAVAILABLE -> {
                bus.post(SocketEvent("error"))
                if (dbSource.isHaveUserData()) {
                    response.returnCode = SignInResponse.SUCCESSFUL
                }
            }
            SignInResponse.INVALID_VERIFY_CODE -> {
                dbSource.clearAllUserInfo(context)
            }
            SignInResponse.CHANGE_SERVER -> {
                disconnect()
                response.info?.let {
                    dbSource.addTestingInfo(
                            if (BuildConfig.SOCKET_V2) it.dispatchv2 else it.dispatch,
                            it.map, it.report, it.driver_signup, it.serverMenu)
                }
            }
            SignInResponse.ACCOUNT_DELETED -> {
                dbSource.clearAllUserInfo(context)
            }
        }
        if (listener != null) bus.post(response)
        bus.post(SocketEvent("reconnect", response.returnCode, response))
    }

    /**
     * An exception from any subscriber stops the loop, so the remaining books are not posted.
     */
    private fun refreshBookDetail(books: List<Book>) {
        try {
            books.forEach { bus.post(UpdateBookEvent(it)) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fire-and-forget acknowledgement on a fresh IO scope; callers do not wait for it.
     */
    private fun ack(id: String) {
        val scope = CoroutineScope(Dispatchers.IO)
        networkBoundResource2(scope, { emitWOOAsync<Any>("ack", id, Any::class.java, false) })
    }

    /**
     * Each handler casts it[0] to the class passed as the last argument of on, so the two must
     * match. Handlers that ack do so before processing, so the server is answered even if the
     * processing throws.
     */
    private fun implEvent() {
        on("cancel", {
            val response = it[0] as BookCancelResponse
            ack(response.id)
            HandleServerAction.onCancelJob(response, dbSource, notification, context)
        }, BookCancelResponse::class.java)

        // Only returnCode 1 acts. A placeholder Book that carries just the id and updateStatus -1
        // tells UpdateBookEvent subscribers the booking is gone, and then the timer is cancelled.
        on("cancelResult", {
            val response = it[0] as BookCancelResponse
            if (response.returnCode == 1) {
                dbSource.deleteBook(response.bookId)
                HandleServerAction.deleteRemind(context, response.bookId)
                val book = Book()
                book.bookId = response.bookId
                book.updateStatus = -1
                bus.post(response)
                bus.post(UpdateBookEvent(book))
                cancelTimer(null)
            }
        }, BookCancelResponse::class.java)

        // Like most handlers below, this one acks first and leaves storage and notification work
        // to HandleServerAction.
        on("noDriver", {
            val response = it[0] as BookNoDriverResponse
            ack(response.id)
            HandleServerAction.noDriver(response, dbSource, notification, context)
        }, BookNoDriverResponse::class.java)

        on("stoppedDispatch", {
            val response = it[0] as BookStopDispatchResponse
            ack(response.id)
            HandleServerAction.onStopDispatch(response, dbSource, notification, context)
        }, BookStopDispatchResponse::class.java)

        on("dispatchTimeout", {
            val response = it[0] as BookDispatchTimeOutResponse
            ack(response.id)
            HandleServerAction.onDispatchTimeout(response, dbSource, notification, context)
        }, BookDispatchTimeOutResponse::class.java)

        // The same accept handler gets true here and false for the driver accept and confirmed
        // events.
        on("ccAssigned", {
            val response = it[0] as BookDriverAcceptResponse
            ack(response.id)
            HandleServerAction.onAcceptJob(true, response, dbSource, notification, context)
        }, BookDriverAcceptResponse::class.java)

        on("accept", { // driver accept book
            val response = it[0] as BookDriverAcceptResponse
            ack(response.id)
            HandleServerAction.onAcceptJob(false, response, dbSource, notification, context)
        }, BookDriverAcceptResponse::class.java)

        on("confirmed", {
            val response = it[0] as BookDriverAcceptResponse
            ack(response.id)
            HandleServerAction.onAcceptJob(false, response, dbSource, notification, context)
        }, BookDriverAcceptResponse::class.java)

        on("startedTrip", {
            val response = it[0] as BookStartTripResponse
            ack(response.id)
            HandleServerAction.onStartTrip(response, dbSource, notification,context)
        }, BookStartTripResponse::class.java)

        on("arrive", {
            val response = it[0] as BookDriverArrivedResponse
            ack(response.id)
            HandleServerAction.onArrived(response, dbSource, notification, context)
        }, BookDriverArrivedResponse::class.java)


        // The payload is a bare booking id and is not acked. An unknown id is ignored. The local
        // copy gets IN_CAR so the notification shows the new status, with a different text for
        // superHelper bookings.
        on("pickup", {
            val bookId = it[0] as String
            val originBook = dbSource.getBook(bookId)
            originBook?.let { book ->
                dbSource.updateStatus(bookId, Book.IN_CAR)
                book.status = Book.IN_CAR
                val message = if (!book.superHelper) {
                    context.getString(R.string.ride_status_changed, context.getString(R.string.status_pickup))
                } else {
                    context.getString(R.string.booking_status_changed_delivering)
                }
                notification.pushNotificationBook(book, message)
            }
        }, String::class.java)

        // Not acked. The new destination is stored through this updateStatus overload, and
        // DROP_OFF is set only on the copy used for the notification.
        on("drop", {
            val response = it[0] as BookDropOffResponse
            val originBook = dbSource.getBook(response.bookId)
            originBook?.let { book ->
                dbSource.updateStatus(response.bookId, response.destination)
                book.destination = response.destination
                book.status = Book.DROP_OFF
                val message = context.getString(R.string.ride_status_changed, context.getString(R.string.status_drop_off))
                notification.pushNotificationDrop(book, message, false)
            }
        }, BookDropOffResponse::class.java)

        // editBooking and updateBooking share one handler.
        on("editBooking", {
            val response = it[0] as BookUpdateResponse
            ack(response.id)
            HandleServerAction.onEditBookCC(response, dbSource, notification, context)
        }, BookUpdateResponse::class.java)

        on("updateBooking", {
            val response = it[0] as BookUpdateResponse
            ack(response.id)
            HandleServerAction.onEditBookCC(response, dbSource, notification, context)
        }, BookUpdateResponse::class.java)

        on("complete", {
            val response = it[0] as BookCompletedResponse
            ack(response.id)
            HandleServerAction.onCompleteJob(response, dbSource, notification, context, false)
        }, BookCompletedResponse::class.java)


        // The third argument selects the branch in onUpdateDestination: 1 for the main
        // destination, 2 for the first extra destination, 3 for a dispatcher edit.
        on("updateBDestination", {
            val response = it[0] as BookUpDestinationResponse
            val location = response.destination
            location?.let { l -> onUpdateDestination(response.bookId, l, 1) }
        }, BookUpDestinationResponse::class.java)

        on("updateBExtraDestination", {
            val response = it[0] as BookUpDestinationResponse
            val location = response.extraDestination
            // Only the first extra destination is used; an empty or null list is ignored.
            if (!location.isNullOrEmpty()) onUpdateDestination(response.bookId, location[0], 2)
        }, BookUpDestinationResponse::class.java)

        on("updateDestinationMD", {
            val response = it[0] as BookUpDestinationResponse
            val location = response.destination
            location?.let { l -> onUpdateDestination(response.bookId, l, 3) }
        }, BookUpDestinationResponse::class.java)


        // Wipes the local user and closes the socket before telling the UI, so no handler runs
        // against a stale account.
        on("duplicatedAccount", {
            dbSource.clearAllUserInfo(context)
            disconnect()
            bus.post(SocketEvent("duplicatedAccount"))
        }, Any::class.java)

        // Only the kickOut action is handled. Code "deleted" takes the deleted-account path; any
        // other code wipes the user and posts the server's message with code 0. Other actions are
        // ignored.
        on("doAnything", {
            val response = it[0] as DoAnyThingResponse
            if (response.action == "kickOut") {
                when(response.code) {
                    "deleted" -> handelDeletedCustomer()
                    else -> {
                        dbSource.clearAllUserInfo(context)
                        disconnect()
                        val msg = response.msg
                        bus.post(SocketEvent("doAnything", 0, msg))
                    }
                }
            }
        }, DoAnyThingResponse::class.java)

        on("nb", {
            val response = it[0] as BookNewResponse
            ack(response.id)
            val book = response.info
            HandleServerAction.onNewBook(book, dbSource, notification, context)
        }, BookNewResponse::class.java)

        on("noShow", {
            val response = it[0] as BookNowShowResponse
            ack(response.id)
            HandleServerAction.onNoShowJob(response, dbSource, notification, context)
        }, BookNowShowResponse::class.java)

        on("incident", {
            val response = it[0] as BookIncidentResponse
            ack(response.id)
            HandleServerAction.onIncident(response, dbSource, notification, context)
        }, BookIncidentResponse::class.java)

        on("newInbox", {
            val inbox = it[0] as Notification
            ack(inbox.id)
            HandleServerAction.onNewInbox(inbox, dbSource, notification, context)
        }, Notification::class.java)

        // Location pushes go straight to the bus, with no ack and, because of printLog, no
        // logging.
        on ("f3", {
            val event = it[0] as UpdateLocationEvent
            bus.post(event)
        }, UpdateLocationEvent::class.java)

        on("forceUpdate", {
            onForceUpdate(it[0] as ForceUpdate)
        }, ForceUpdate::class.java)

        // Stores the map token only on returnCode 1; a null token then throws from the assertion.
        on("getTokenMapProvider", {
            val response = it[0] as TokenMapResponse
            if (response.returnCode == 1) {
                dbSource.addMapToken(response.tokenMapProvider!!)
            }
        }, TokenMapResponse::class.java)

        on("request_change_payment_method", {
            val response = it[0] as RequestChangeMethodResponse
            ack(response.id)
            HandleServerAction.onChangePaymentMethod(response, dbSource, notification, context, false)
        }, RequestChangeMethodResponse::class.java)

        // The payload is ignored; the event only stops the "sos" timer.
        on("sos", {
            cancelTimer("sos")
        }, Any::class.java)

        on("chat", {
            val receive = it[0] as MessageReceive
            ack(receive.id)
            HandleServerAction.onMessageReceiver(receive, dbSource, notification, context)
        }, MessageReceive::class.java)

        on("matched_booking", {
            val response = it[0] as BookMatchedResponse
            ack(response.id)
            HandleServerAction.matchedBook(response, dbSource, notification, context)
        }, BookMatchedResponse::class.java)

        on("topupSuccessful", {
            val response = it[0] as TopUpTnGResponse
            ack(response.id)
            HandleServerAction.onTopupTnG(response, notification, context)
        }, TopUpTnGResponse::class.java)

        on("driverTopUpForPaxByWallet", {
            val model = it[0] as DriverTopUpForPaxModel
            ack(model.id)
            HandleServerAction.onDriverTopupForPax(model, notification, context)
        }, DriverTopUpForPaxModel::class.java)

        // This result and those up to add_card_senangpay are posted to the bus as they arrive,
        // without an ack.
        on("preauth_result", {
            val response = it[0] as RequestBookResponse
            bus.post(response)
        }, RequestBookResponse::class.java)

        on("tip_result", {
            val response = it[0] as RatingResponse
            bus.post(response)
        }, RatingResponse::class.java)

        on("pay_outstanding_result", {
            val response = it[0] as PayOutStandingResponse
            bus.post(response)
        }, PayOutStandingResponse::class.java)

        // Acks, then passes the nested response on; a null response throws after the ack was sent.
        on("payByWallet", {
            val model = it[0] as PayTnGModel
            ack(model.id)
            HandleServerAction.onTnGPay(model.response!!, notification, context, false)
        }, PayTnGModel::class.java)

        on("payOutstandingSuccessful", {
            val response = it[0] as PayOutStandingTnGResponse
            bus.post(response)
        }, PayOutStandingTnGResponse::class.java)

        on("add_card_senangpay", {
            val model = it[0] as AddCardSenangpayModel
            bus.post(model)
        }, AddCardSenangpayModel::class.java)

        // Carries the same type as preauth_result, so it is wrapped in IntercityBookEvent to keep
        // subscribers apart.
        on("chargeIntercityBooking_result", {
            val response = it[0] as RequestBookResponse
            bus.post(IntercityBookEvent(response))
        }, RequestBookResponse::class.java)

        // This handler and the five after it follow the booking's delivery steps; each acks and
        // delegates to its own HandleServerAction method.
        on("arrivedSender", {
            val response = it[0] as BookDriverArrivedSenderResponse
            ack(response.id)
            HandleServerAction.onArrivedSender(response, dbSource, notification, context)
        }, BookDriverArrivedSenderResponse::class.java)

        on("arrivedBuyer", {
            val response = it[0] as BookDriverArrivedBuyerResponse
            ack(response.id)
            HandleServerAction.onArrivedBuyer(response, dbSource, notification, context)
        }, BookDriverArrivedBuyerResponse::class.java)

        on("arrivedRecipient", {
            val response = it[0] as BookDriverArrivedRecipientResponse
            ack(response.id)
            HandleServerAction.onArrivedRecipient(response, dbSource, notification, context)
        }, BookDriverArrivedRecipientResponse::class.java)

        on("collectedGoods", {
            val response = it[0] as BookDriverCollectGoodsResponse
            ack(response.id)
            HandleServerAction.onCollectedGoods(response, dbSource, notification, context)
        }, BookDriverCollectGoodsResponse::class.java)

        on("collectedCash", {
            val response = it[0] as BookDriverCollectedCashResponse
            ack(response.id)
            HandleServerAction.onCollectedCash(response, dbSource, notification, context)
        }, BookDriverCollectedCashResponse::class.java)

        on("delivered", {
            val response = it[0] as BookDeliveredResponse
            ack(response.id)
            HandleServerAction.onDelivered(response, dbSource, notification, context)
        }, BookDeliveredResponse::class.java)

        on("acceptedByAnother", {
            val event = it[0] as AnotherAcceptEvent
            ack(event.id)
            HandleServerAction.onAnotherAcceptIntercityBook(event, dbSource, notification, context)
        }, AnotherAcceptEvent::class.java)
    }

    /**
     * Same cleanup as a kickOut, but the posted event is "deletedAccount".
     */
    private fun handelDeletedCustomer() {
        dbSource.clearAllUserInfo(context)
        disconnect()
        bus.post(SocketEvent("deletedAccount"))
    }

    /**
     * Posts a NEW_APP_RELEASE reconnect event when NumberUtils.isOlderVersion holds for
     * minRevSupport against "4.6.4530". A null minRevSupport throws, is printed, and nothing is
     * posted.
     */
    private fun onForceUpdate(forceUpdate: ForceUpdate) {
        try {
            if (NumberUtils.isOlderVersion(forceUpdate.minRevSupport!!, "4.6.4530")) {
                bus.post(SocketEvent("reconnect", SignInResponse.NEW_APP_RELEASE, forceUpdate))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An unknown booking is ignored. Case 2 replaces all extra destinations with a one-element
     * list, case 3 uses the dispatcher message, and any other value updates the main destination
     * with the driver message. Each path updates storage and the local copy before the
     * notification.
     */
    private fun onUpdateDestination(bookId: String, destination: BookingLocation, isCustomer: Int) {
        val originBook = dbSource.getBook(bookId)
        originBook?.let { book ->
            val message: String = when(isCustomer) {
                2 -> {
                    val list = listOf(destination)
                    dbSource.updateExDestinationLocal(bookId, list)
                    book.extraDestinations = list
                    context.getString(R.string.booking_edit_by_driver)
                }
                3 -> {
                    dbSource.updateDestination(bookId, destination)
                    book.destination = destination
                    context.getString(R.string.booking_edit_by_dispatcher)
                }
                else -> {
                    dbSource.updateDestination(bookId, destination)
                    book.destination = destination
                    context.getString(R.string.booking_edit_by_driver)
                }
            }
            notification.pushNotificationBook(book, message)
        }
    }

     /**
      * Sends the chat payload and returns the parsed Message; errors are not caught here and reach
      * the caller.
      */
     suspend fun sendMessage(action: String, queries: JSONObject, c: Class<Message>): Message {
       return emitWOOAsync(action, queries, c)
    }

}
