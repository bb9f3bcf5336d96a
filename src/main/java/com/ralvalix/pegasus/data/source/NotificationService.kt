/*
 * Receives Firebase Cloud Messaging callbacks for the app. A new registration token is written to
 * the local store, and each incoming message is parsed into a typed model and passed to one
 * HandleServerAction method; both happen only when the store reports saved user data. The
 * message's data map supplies two strings: "action" selects the branch and "data" holds the JSON
 * that Gson parses. Each callback injects the dependencies itself, so the injected fields cannot
 * be read before that step.
 */
package com.ralvalix.pegasus.data.source

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralvalix.pegasus.data.model.Notification
import com.ralvalix.pegasus.data.model.book.Book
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
import com.ralvalix.pegasus.data.network.response.BookIncidentResponse
import com.ralvalix.pegasus.data.network.response.BookMatchedResponse
import com.ralvalix.pegasus.data.network.response.BookNoDriverResponse
import com.ralvalix.pegasus.data.network.response.BookNowShowResponse
import com.ralvalix.pegasus.data.network.response.BookStartTripResponse
import com.ralvalix.pegasus.data.network.response.BookStopDispatchResponse
import com.ralvalix.pegasus.data.network.response.BookUpdateResponse
import com.ralvalix.pegasus.data.network.response.DriverTopUpForPaxModel
import com.ralvalix.pegasus.data.network.response.MessageReceive
import com.ralvalix.pegasus.data.network.response.PayTnGModel
import com.ralvalix.pegasus.data.network.response.RequestChangeMethodResponse
import com.ralvalix.pegasus.data.network.response.TopUpTnGResponse
import com.ralvalix.pegasus.data.network.response.VoipCallResponse
import com.ralvalix.pegasus.data.source.db.SqlPersistentStore
import com.mivitra.analytics.utils.Logger

import dagger.android.AndroidInjection

import javax.inject.Inject

class NotificationService : FirebaseMessagingService() {

    /**
     * Passed to nearly every handler so it can show a notification to the user.
     */
    @Inject
    lateinit var notification: QUpNotificationManager

    /**
     * Local store. It gates both callbacks through isHaveUserData and is passed to most handlers.
     */
    @Inject
    lateinit var dbSource: SqlPersistentStore

    /**
     * Injected Gson instance. It parses every payload, so any type adapters registered on it apply
     * here.
     */
    @Inject
    lateinit var gson: Gson

    /**
     * Called by Firebase when the device's registration token changes.
     */
    override fun onNewToken(token: String) {
        // Must run before dbSource is read, because a lateinit field read before injection throws
        // UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        // With no saved user there is nothing to attach the token to, so the token is dropped.
        if (dbSource.isHaveUserData()) {
            // Only the user row's token changes: the stored user has no fleet settings to save again.
            dbSource.updateDeviceToken(token)
        }
        // The base class is called last, after the local update.
        super.onNewToken(token)
    }

    /**
     * Runs for each data message Firebase delivers to this service.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Injection happens per message; the service does not inject anywhere else.
        AndroidInjection.inject(this)
        // Messages that arrive while no user is stored are ignored entirely and are not logged.
        if (dbSource.isHaveUserData()) {
            val data = remoteMessage.data
            // Either key may be missing from the map, which yields null; onHandleIntent then does
            // nothing.
            onHandleIntent(
                data["data"],
                data["action"]
            )
        }
    }

    // Parses the push payload by its action key and hands it to HandleServerAction.
    private fun onHandleIntent(data: String?, action: String?) {
        // Both values are required. If either is null, no handler runs and nothing is logged.
        if (data != null && action != null) {
            // The when has no else branch, so an unknown action parses nothing and is only logged
            // below.
            when (action) {
                "ccAssigned" -> {
                    // For this and the other wrapped actions, the JSON is the inner Info object
                    // alone, and a fresh response object is built around it.
                    val response = BookDriverAcceptResponse()
                    response.info = gson.fromJson(data, BookDriverAcceptResponse.Info::class.java)
                    // ccAssigned shares onAcceptJob with accept and confirmed; only this action
                    // passes true as the first argument.
                    HandleServerAction.onAcceptJob(true, response, dbSource, notification, this)
                }
                "stoppedDispatch" -> {
                    // Here the JSON is the full response object. If Gson meets malformed JSON it
                    // throws before the Logger call, and this method does not catch it.
                    gson.fromJson(data, BookStopDispatchResponse::class.java).let {
                        HandleServerAction.onStopDispatch(it, dbSource, notification, this)
                    }
                }
                "dispatchTimeout" -> {
                    gson.fromJson(data, BookDispatchTimeOutResponse::class.java).let {
                        HandleServerAction.onDispatchTimeout(it, dbSource, notification, this)
                    }
                }
                "accept" -> {
                    val response = BookDriverAcceptResponse()
                    response.info = gson.fromJson(data, BookDriverAcceptResponse.Info::class.java)
                    HandleServerAction.onAcceptJob(false, response, dbSource, notification, this)
                }
                "arrive" -> {
                    gson.fromJson(data, BookDriverArrivedResponse::class.java).let {
                        HandleServerAction.onArrived(it, dbSource, notification, this)
                    }
                }
                "noShow" -> {
                    gson.fromJson(data, BookNowShowResponse::class.java).let {
                        HandleServerAction.onNoShowJob(it, dbSource, notification, this)
                    }
                }
                "startedTrip" -> {
                    gson.fromJson(data, BookStartTripResponse::class.java).let {
                        HandleServerAction.onStartTrip(it, dbSource, notification, this)
                    }
                }
                "nb" -> {
                    // The new-booking payload is parsed directly into the Book model rather than a
                    // response wrapper.
                    gson.fromJson(data, Book::class.java).let {
                        HandleServerAction.onNewBook(it, dbSource, notification, this)
                    }
                }
                "matched_booking" -> {
                    // This payload is a JSON array. The TypeToken keeps the generic element type,
                    // so each element becomes BookMatchedResponse.Data and not a generic map.
                    val response = BookMatchedResponse()
                    response.data = gson.fromJson<ArrayList<BookMatchedResponse.Data>>(
                        data, object :
                            TypeToken<ArrayList<BookMatchedResponse.Data>>() {}.type
                    )
                    HandleServerAction.matchedBook(response, dbSource, notification, this)
                }
                "chat" -> {
                    gson.fromJson(data, MessageReceive::class.java).let {
                        HandleServerAction.onMessageReceiver(it, dbSource, notification, this)
                    }
                }
                "incomingCall" -> {
                    gson.fromJson(data, VoipCallResponse::class.java).let {
                        HandleServerAction.onVoipCall(it, dbSource, notification, this)
                    }
                }
                "delivered" -> {
                    val deliveredResponse = BookDeliveredResponse()
                    deliveredResponse.info = gson.fromJson(
                        data,
                        BookDeliveredResponse.Info::class.java
                    )
                    HandleServerAction.onDelivered(deliveredResponse, dbSource, notification, this)
                }
                "cancel" -> {
                    val response = BookCancelResponse()
                    response.info = gson.fromJson(data, BookCancelResponse.Info::class.java)
                    HandleServerAction.onCancelJob(response, dbSource, notification, this)
                }
                "incident" -> {
                    val response = BookIncidentResponse()
                    response.info = gson.fromJson(data, BookIncidentResponse.InFo::class.java)
                    HandleServerAction.onIncident(response, dbSource, notification, this)
                }
                "confirmed" -> {
                    // Handled exactly like accept: the same Info type and onAcceptJob with false.
                    val response = BookDriverAcceptResponse()
                    response.info = gson.fromJson(data, BookDriverAcceptResponse.Info::class.java)
                    HandleServerAction.onAcceptJob(false, response, dbSource, notification, this)
                }
                "complete" -> {
                    val response = BookCompletedResponse()
                    response.info = gson.fromJson(data, BookCompletedResponse.Info::class.java)
                    // Unlike most handlers, this call also passes a trailing true.
                    HandleServerAction.onCompleteJob(response, dbSource, notification, this, true)
                }
                "noDriver" -> {
                    gson.fromJson(data, BookNoDriverResponse::class.java).let {
                        HandleServerAction.noDriver(it, dbSource, notification, this)
                    }
                }
                "payByWallet" -> {
                    // The wallet payment handler receives no dbSource, only the parsed info, the
                    // notification manager and this service.
                    gson.fromJson(data, PayTnGModel.PayTnGInfo::class.java).let {
                        HandleServerAction.onTnGPay(it, notification, this, true)
                    }
                }
                "driverTopUpForPaxByWallet" -> {
                    // DriverTopUpForPaxModel wraps its Info the same way the booking responses do,
                    // and its handler also takes no dbSource.
                    val model = DriverTopUpForPaxModel()
                    model.info = gson.fromJson(data, DriverTopUpForPaxModel.Info::class.java)
                    HandleServerAction.onDriverTopupForPax(model, notification, this)
                }
                "collectedCash" -> {
                    val response = BookDriverCollectedCashResponse()
                    response.info = gson.fromJson(
                        data,
                        BookDriverCollectedCashResponse.Info::class.java
                    )
                    HandleServerAction.onCollectedCash(response, dbSource, notification, this)
                }
                "topupSuccessful" -> {
                    gson.fromJson(data, TopUpTnGResponse::class.java).let {
                        HandleServerAction.onTopupTnG(it, notification, this)
                    }
                }
                "arrivedSender" -> {
                    val response = BookDriverArrivedSenderResponse()
                    response.info = gson.fromJson(
                        data,
                        BookDriverArrivedSenderResponse.Info::class.java
                    )
                    HandleServerAction.onArrivedSender(response, dbSource, notification, this)
                }
                "changePaymentMethod" -> {
                    gson.fromJson(data, RequestChangeMethodResponse::class.java).let {
                        HandleServerAction.onChangePaymentMethod(it, dbSource, notification, this, true)
                    }
                }
                "newInboxPsg" -> {
                    // The inbox payload is parsed into the app's own Notification model, not a
                    // network response type.
                    gson.fromJson(data, Notification::class.java).let {
                        HandleServerAction.onNewInbox(it, dbSource, notification, this)
                    }
                }
                "collectedGoods" -> {
                    val response = BookDriverCollectGoodsResponse()
                    response.info = gson.fromJson(
                        data,
                        BookDriverCollectGoodsResponse.Info::class.java
                    )
                    HandleServerAction.onCollectedGoods(response, dbSource, notification, this)
                }
                "acceptedByAnother" -> {
                    gson.fromJson(data, AnotherAcceptEvent::class.java).let {
                        HandleServerAction.onAnotherAcceptIntercityBook(it, dbSource, notification, this)
                    }
                }
                "editBooking" -> {
                    val response = BookUpdateResponse()
                    response.info = gson.fromJson(data, BookUpdateResponse.Info::class.java)
                    HandleServerAction.onEditBookCC(response, dbSource, notification, this)
                }
                "arrivedBuyer" -> {
                    val response = BookDriverArrivedBuyerResponse()
                    response.info = gson.fromJson(
                        data,
                        BookDriverArrivedBuyerResponse.Info::class.java
                    )
                    HandleServerAction.onArrivedBuyer(response, dbSource, notification, this)
                }
                "arrivedRecipient" -> {
                    val response = BookDriverArrivedRecipientResponse()
                    response.info = gson.fromJson(
                        data,
                        BookDriverArrivedRecipientResponse.Info::class.java
                    )
                    HandleServerAction.onArrivedRecipient(response, dbSource, notification, this)
                }
            }

            // Runs after any branch, or after none for an unknown action, and records the raw
            // action and JSON.
            Logger.d("NotificationService", action, data)
        }
    }
}
