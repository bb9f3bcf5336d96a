/*
 * Turns server push events about bookings, payments, chat, calls and top-ups into local store
 * updates and user notifications. Most handlers look up the stored Book by id through DBSource and
 * stop without any change when it is missing. Otherwise they change status or fields on both the
 * store and the in-memory Book, pick a localized message from the string resources, and pass the
 * Book and message to QUpNotificationManager. Accepting a reserved booking adds a device calendar
 * reminder through CalendarContract, while starting or cancelling a trip removes it. Handlers keep
 * no state between calls, so they can run in any order.
 */
package com.ralvalix.pegasus.data.source

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.AddressModel
import com.ralvalix.pegasus.data.model.Notification
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.book.Message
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
import com.ralvalix.pegasus.data.source.intef.DBSource
import com.ralvalix.pegasus.ui.note.InstructionsEvent
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.checkPhotoUrl
import com.mivitra.lib.library.util.DeviceUtils
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.payment.ErrorCode
import com.mivitra.mapprovider.model.address
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A singleton that holds only functions. The store, the notification manager and the context are
 * passed in on each call, so callers need no setup step before using any handler.
 */
object HandleServerAction {

    /**
     * Builds the top-up result text. The status is compared with "success" ignoring case, and on
     * success a non-empty transaction id selects the string that embeds it, otherwise the no-id
     * variant. On failure, a response whose from is "cc" has its returnCode turned into a string
     * resource id by ErrorCode.getErrorCode; any other source gets the generic failure text.
     */
    fun onTopupTnG(response: TopUpTnGResponse, notificationManager: QUpNotificationManager, context: Context) {
        var message = if ("success".equals(response.status, true)) {
            val transactionId = response.transactionId
            if (transactionId.isNullOrEmpty())  context.getString(R.string.topup_success_pax_noid)
            else  context.getString(R.string.topup_success_pax, transactionId)
        } else {
            if (response.from == "cc") context.getString(ErrorCode.getErrorCode(response.returnCode))
            else context.getString(R.string.topup_failed)
        }

        // A non-empty server error text is added in parentheses after either the success or the
        // failure text. For example, "Top-up failed" with "timeout" becomes "Top-up failed
        // (timeout)".
        val errorMessage = response.errorMessage
        if (!errorMessage.isNullOrEmpty()) {
            message = java.lang.String.format(Locale.getDefault(), "%s (%s)", message, errorMessage)
        }

        notificationManager.pushTopUpNotification(response, message)
    }

    /**
     * The message is fixed and does not depend on the payload. The payload and the
     * isFromNotification flag go unchanged to the notification manager.
     */
    fun onTnGPay(response: PayTnGModel.PayTnGInfo, notification: QUpNotificationManager, context: Context, isFromNotification: Boolean) {
        val message =  context.getString(R.string.passenger_pay_by_tng)
        notification.pushNotificationTnGPay(response, message, isFromNotification)
    }

    /**
     * A chat message for a booking that is not in the local store is dropped: nothing is saved and
     * no notification is shown.
     */
    fun onMessageReceiver(model: MessageReceive, dbSource: DBSource,
                  notification: QUpNotificationManager, context: Context) {
        val bookId = model.bookId
        if (dbSource.getBook(bookId) != null) {
            val body = model.body
            val messageDisplay : String
            // The checkPhotoUrl result only changes the preview text in the notification: 0 shows
            // the image label, 1 the voice label, and any other value the raw body. The stored
            // Message always keeps the original body.
            when (body.checkPhotoUrl()) {
                0 -> messageDisplay =  context.getString(R.string.chat_image)
                1 ->  messageDisplay =  context.getString(R.string.chat_voice)
                else -> messageDisplay = model.body

            }
            val id = model.id
            // The timestamp is the local receive time in epoch milliseconds, as a string. The
            // false flag and the trailing 1 are the same for every received message.
            val message = Message(bookId, id, false, model.body, Date().time.toString(), 1)
            dbSource.addMessageReceive(message, bookId)
            notification.pushNotificationMessage(bookId, messageDisplay, message)
        }
    }

    /**
     * Marks arrival at the sender. A null info ends the handler without any change. On success the
     * status becomes 6 and the sender-specific text is pushed.
     */
    fun onArrivedSender(response: BookDriverArrivedSenderResponse,
                  dbSource: DBSource,
                  notification: QUpNotificationManager,
                  context: Context) {
        val info = response.info
        if(info != null) {
            val book = dbSource.getBook(info.bookId?:"")
            if (book != null) {
                // The status is written twice. updateStatus sets the stored value by id, then the
                // in-memory Book gets the same value and updateBook saves the whole object, so the
                // notification carries the new status.
                dbSource.updateStatus(response.bookId, 6)
                book.status = 6
                dbSource.updateBook(book)
                val message =  context.getString(R.string.driver_arrived_sender)
                notification.pushNotificationBook(book, message)
            }
        }

    }

    /**
     * Follows the same flow as onArrivedSender: status 6 is written by id and on the Book, the
     * Book is saved, and only the text differs.
     */
    fun onArrivedBuyer(response: BookDriverArrivedBuyerResponse,
                  dbSource: DBSource,
                  notification: QUpNotificationManager,
                  context: Context) {
        val info = response.info
        if(info != null) {
            val book = dbSource.getBook(info.bookId?:"")
            if (book != null) {
                dbSource.updateStatus(response.bookId, 6)
                book.status = 6
                dbSource.updateBook(book)
                val message =  context.getString(R.string.driver_arrived_buyer)
                notification.pushNotificationBook(book, message)
            }
        }

    }

    /**
     * Marks arrival at one recipient of a multi-drop delivery and moves the booking to status 8.
     * info is not checked for null before the lookup, unlike the sender and buyer handlers.
     */
    fun onArrivedRecipient(response: BookDriverArrivedRecipientResponse,
                           dbSource: DBSource,
                           notification: QUpNotificationManager,
                           context: Context) {
        val info = response.info
        val book = dbSource.getBook(info?.bookId ?: "")
        if (book != null) {
            // Only the first recipient whose order equals info.order is marked "arrived"; the
            // variable holds a recipient, not a position. With orders 1, 2 and 3 and info.order 2,
            // only the second recipient changes. When none match or there is no delivery info, the
            // status update and the notification still go ahead.
            val index = book.deliveryInfo?.recipients?.firstOrNull { it.order == response.info?.order}
            index?.status = "arrived"
            dbSource.updateStatus(response.bookId, 8)
            book.status = 8
            dbSource.updateBook(book)
            val message = context.getString(R.string.driver_arrived_recipient)
            notification.pushNotificationBook(book, message)
        }
    }

    /**
     * Handles goods collection for a delivery booking: resets the recipients, writes status 8,
     * saves the Book and notifies.
     */
    fun onCollectedGoods(response: BookDriverCollectGoodsResponse,
                  dbSource: DBSource,
                  notification: QUpNotificationManager,
                  context: Context) {
        val info = response.info
        if(info != null) {
            val book = dbSource.getBook(info.bookId?:"")
            if (book != null) {
                // Every recipient goes back to "booked", even ones already marked arrived or
                // delivered. onArrivedRecipient and onDelivered later move recipients forward from
                // this state, one at a time.
                book.deliveryInfo?.recipients?.forEach {
                    it.status = "booked"
                }
                dbSource.updateStatus(response.bookId, 8)
                book.status = 8
                dbSource.updateBook(book)
                val message = context.getString(R.string.driver_collected_goods)
                notification.pushNotificationBook(book, message)
            }
        }
    }

    /**
     * Follows the same flow as the other arrival handlers, with status 7 and the cash-collected
     * text.
     */
    fun onCollectedCash(response: BookDriverCollectedCashResponse,
                        dbSource: DBSource,
                        notification: QUpNotificationManager,
                        context: Context) {
        val info = response.info
        if(info != null) {
            val book = dbSource.getBook(info.bookId?:"")
            if (book != null) {
                dbSource.updateStatus(response.bookId, 7)
                book.status = 7
                dbSource.updateBook(book)
                val message = context.getString(R.string.driver_collected_cash)
                notification.pushNotificationBook(book, message)
            }
        }
    }

    /**
     * Marks one recipient as delivered and keeps the booking at status 8, as the existing comment
     * on the updateStatus line notes.
     */
    fun onDelivered(response: BookDeliveredResponse,
                           dbSource: DBSource,
                           notification: QUpNotificationManager,
                           context: Context) {
        val info = response.info
        val book = dbSource.getBook(info?.bookId ?: "")
        if (book != null) {
            // The recipient is matched by order in the same way as in onArrivedRecipient. With
            // three recipients and order 3, only the third becomes "delivered"; the others keep
            // their current status.
            val index = book.deliveryInfo?.recipients?.firstOrNull { it.order == response.info?.order}
            index?.status = "delivered"
            dbSource.updateStatus(response.bookId, 8)// vì giao xong vẫn set lại status là collected
            book.status = 8
            dbSource.updateBook(book)
            val message = context.getString(R.string.driver_delivered)
            notification.pushNotificationBook(book, message)
        }
    }

    /**
     * The booking is removed from the store before the notification is pushed, so the notification
     * gets the last in-memory copy. A delivery booking (deliveryInfo present) gets a text that
     * includes its id; any other booking gets a generic text.
     */
    fun onIncident(response: BookIncidentResponse, dbSource: DBSource,
                   notification: QUpNotificationManager, context: Context){
        val info = response.info
        if(info != null) {
            var message: String
            val book= dbSource.getBook(info.bookId)
            if(book != null){
                // bookId is asserted non-null. A stored Book without an id throws here, before
                // anything is deleted.
                val bookId = book.bookId!!
                dbSource.deleteBook(bookId)
                message = if (book.deliveryInfo != null) {
                    context.getString(R.string.order_incident, book.bookId!!)
                }else {
                    context.getString(R.string.booking_incident)
                }
                notification.pushNotificationToHome(book, message)
            }
        }

    }

    /**
     * The store is changed through the boolean overload of updateStatus. The in-memory
     * stoppedDispatch flag only affects the Book passed to the notification, which uses the
     * variant that carries an action.
     */
    fun onStopDispatch(response: BookStopDispatchResponse, dbSource: DBSource,
                       notification: QUpNotificationManager, context: Context) {

        val book = dbSource.getBook(response.bookId)
        if (book != null) {
            book.stoppedDispatch = true
            dbSource.updateStatus(response.bookId, true)
            val message = context.getString(R.string.book_stopped_cancel, response.bookId)
            notification.pushNotificationWithAction(book, message)
        }
    }

    /**
     * Only a PRE booking moves to PENDING, both in memory and in the store. A booking in any other
     * status keeps it and still gets the retry-dispatch notification.
     */
    fun noDriver(response: BookNoDriverResponse, dbSource: DBSource,
                   notification: QUpNotificationManager, context: Context) {
        val book = dbSource.getBook(response.bookId)
        if (book != null) {
            if (book.status == Book.PRE) {
                book.status = Book.PENDING
                dbSource.updateStatus(book.bookId!!, Book.PENDING)
            }
            val message = context.getString(R.string.try_dispatch)
            notification.pushNotificationBook(book, message)
        }
    }

    /**
     * Shows a notification only. The stored booking is not changed.
     */
    fun onDispatchTimeout(response: BookDispatchTimeOutResponse, dbSource: DBSource,
                          notification: QUpNotificationManager, context: Context) {
        val book = dbSource.getBook(response.bookId)
        if (book != null) {
            val message = context.getString(R.string.timeout_dispatch)
            notification.pushNotificationBook(book, message)
        }
    }

    /**
     * Runs in four steps. First it picks the message from the booking's status before any update.
     * Then it copies driver, vehicle and payment details from the payload. Next it may add a
     * calendar reminder. Last it applies info.status and saves the Book. A null isCCAssigned
     * behaves like false.
     */
    fun onAcceptJob(isCCAssigned: Boolean? = false, response: BookDriverAcceptResponse,
                    dbSource: DBSource, notification: QUpNotificationManager,
                    context: Context) {
        val info = response.info
        if (info != null) {
            val book = dbSource.getBook(info.bookId)
            if (book != null) {
                val anotherAccepted = info.anotherAccepted
                // The order of the branches decides the text. A CC assignment comes first, then
                // delivery bookings, then the anotherAccepted flag, then the stored status. For
                // example, status 5 on an intercity booking gives driver_accepted, while status 5
                // on any other booking gives another_driver_accepted. Statuses 1 and 6 give
                // another_driver_accepted, and any other status gives driver_accepted.
                val message = when {
                    isCCAssigned == true -> context.getString(R.string.order_assigned_by_cc, info.bookId)
                    book.deliveryInfo != null -> context.getString(R.string.driver_accepted_order)
                    anotherAccepted == true -> context.getString(R.string.another_driver_accepted)
                    else -> when (book.status) {
                        1 -> context.getString(R.string.another_driver_accepted)
                        5 -> if (book.intercityInfo != null) context.getString(R.string.driver_accepted) else context.getString(R.string.another_driver_accepted)
                        6 -> context.getString(R.string.another_driver_accepted)
                        else -> context.getString(R.string.driver_accepted)
                    }
                }
                // The driver fields up to travelMode are overwritten even when the payload holds
                // null. The fields after that are copied only when present or non-empty, so values
                // already stored survive a partial payload.
                info.drvInfo?.let {
                    book.liked = it.liked
                    book.plateNumber = it.plateNumber
                    book.driverFirstName = it.firstName
                    book.driverLastName = it.lastName
                    book.driverAvatar = it.avatar
                    book.driverPhone = it.phone
                    // The literal text "?&amp;" and the current time in milliseconds are appended,
                    // so the stored URL differs on every accept, for example "car.png" becomes
                    // "car.png?&amp;" followed by the millis.
                    book.vehicleAvatar = it.vehicleAvatar + "?&amp;" + System.currentTimeMillis()
                    book.vhcPhone = it.vhcPhone
                    book.vehicleMakeName = it.vehicleMakeName
                    book.vehicleModelName = it.vehicleModelName
                    book.travelMode = it.travelMode
                    if (!it.evpNumber.isNullOrEmpty())
                        book.driverEvpNumber = it.evpNumber
                    if (!it.evpExpiryDate.isNullOrEmpty())
                        book.driverEvpExpiryDate = it.evpExpiryDate
                    if (!it.fleetId.isNullOrEmpty())
                        book.fleetId = it.fleetId
                    if (!it.caseNumber.isNullOrEmpty())
                        book.caseNumber = it.caseNumber
                    if (!it.userId.isNullOrEmpty())
                        book.driverUserId = it.userId
                    if (!it.fleetId.isNullOrEmpty())
                        book.fleetId = it.fleetId
                    if (!it.vhcId.isNullOrEmpty())
                        book.vhcId = it.vhcId
                    if (!it.companyName.isNullOrEmpty())
                        book.companyName = it.companyName
                    if (it.rating != null)
                        book.rating = it.rating
                    if (it.voipAccount != null)
                        book.voipAccount = it.voipAccount
                    // The destinations list is replaced as a whole when present; it is never
                    // merged with the stored list.
                    if (it.destinations != null) {
                        book.destinations = it.destinations
                    }

                }
                // Currency symbol, token and currency ISO are kept from earlier events unless this
                // payload has a non-empty value.
                if (!info.currencySymbol.isNullOrEmpty()) {
                    book.currencySymbol = info.currencySymbol
                }
                if (!info.token.isNullOrEmpty()) {
                    book.token = info.token
                }
                if (!info.currencyISO.isNullOrEmpty()) {
                    book.currencyISO = info.currencyISO
                }
                if (info.dispatch3rd != null) {
                    book.dispatch3rd = info.dispatch3rd!!
                }
                // The reminder is added only while the Book still has its earlier status PRE,
                // before setStatus below replaces it. Moving this block after setStatus would
                // change which bookings get a reminder. info.paxAppAlert takes priority over the
                // top-level value, and the result goes through toInt to become the reminder's
                // minutes.
                if (book.status == Book.PRE) {
                    addRemind(context, (info.paxAppAlert ?: response.paxAppAlert).toInt(), book)
                }
                if (info.intercityInfo != null) {
                    book.intercityInfo = info.intercityInfo!!
                }
                // info.status is asserted non-null. A payload without it throws here, after the
                // fields above have changed in memory but before anything is saved.
                book.setStatus(info.status!!)
                dbSource.updateBook(book)
                notification.pushNotificationBook(book, message)
            }
        }
    }

    /**
     * A delivery booking gets the order wording and any other booking gets the trip wording.
     */
    fun onStartTrip(response: BookStartTripResponse,
                    dbSource: DBSource,
                    notification: QUpNotificationManager,
                    context: Context) {
        val book = dbSource.getBook(response.bookId)
        if (book != null) {
            var message = if (book.deliveryInfo != null) {
                context.getString(R.string.driver_started_order)
            } else {
                context.getString(R.string.driver_start_trip)
            }
            // Status 1 is written by id. deleteRemind then removes the calendar event titled with
            // this booking id, but only when calendar read permission is granted.
            dbSource.updateStatus(response.bookId, 1)
            book.status = 1
            deleteRemind(context, response.bookId)
            notification.pushNotificationBook(book, message)
        }
    }

    /**
     * Status 6 is written to the store by id. The in-memory value is set so the notification shows
     * the new status.
     */
    fun onArrived(response: BookDriverArrivedResponse,
                  dbSource: DBSource,
                  notification: QUpNotificationManager,
                  context: Context) {
        val book = dbSource.getBook(response.bookId)
        if (book != null) {
            dbSource.updateStatus(response.bookId, 6)
            book.status = 6
            val message = context.getString(R.string.driver_arrived)
            notification.pushNotificationBook(book, message)
        }
    }

    /**
     * Applies a partial edit made by the call centre. Fields in info.dt replace stored ones only
     * when present, and for strings only when non-empty. None of these steps can set a stored
     * field back to null.
     */
    fun onEditBookCC(response: BookUpdateResponse,
                     dbSource: DBSource, notification: QUpNotificationManager, context: Context) {
        val info = response.info
        if(info != null) {
            val book = dbSource.getBook(info.bookId)
            if (book != null) {
                // update book
                info.dt?.let {
                    it.extraDestinations?.let { destinations ->
                        book.extraDestinations = destinations
                    }
                    // A destination or pickup without geo is ignored entirely, so an update that
                    // carries only a label cannot replace an address that has a location.
                    it.destination?.let { destination ->
                        if (destination.geo != null) {
                            book.destination = destination
                        }
                    }
                    it.pickup?.let { pickup ->
                        if (pickup.geo != null) {
                            book.pickup = pickup
                        }
                    }
                    if (!it.vehicleTypeRequest.isNullOrEmpty()) {
                        book.vehicleTypeRequest = it.vehicleTypeRequest
                    }
                    if (!it.note.isNullOrEmpty()) {
                        book.note = it.note
                    }
                    if (!it.vehicleType.isNullOrEmpty()) {
                        book.vehicleType = it.vehicleType
                    }
                    if (it.stoppedDispatch != null) {
                        book.stoppedDispatch = it.stoppedDispatch
                    }
                    if (!it.pickUpTime.isNullOrEmpty())  {
                        book.pickUpTime = it.pickUpTime
                    }
                    if (it.tip != null) {
                        book.tip = it.tip
                    }
                    if (it.promoInfo != null) {
                        book.promoInfo = it.promoInfo
                    }
                    if (it.bookAddServices != null) {
                        book.bookAddServices = it.bookAddServices
                    }
                    // A paymentType of 0 is treated as absent, so an edit cannot set the value 0.
                    if (it.paymentType != 0) {
                        book.paymentType = it.paymentType
                    }
                    if (it.paxNumber != null) {
                        book.paxNumber = it.paxNumber
                    }
                    if (it.luggageNumber != null) {
                        book.luggageNumber = it.luggageNumber
                    }
                    // Instructions are merged: content and images are replaced separately. A Book
                    // with no instructions gets a new InstructionsEvent to hold them.
                    it.instructions?.let { instructionsEvent ->
                        val instructions = book.instructions ?: InstructionsEvent()
                        if (instructionsEvent.content != null) {
                            instructions.content = instructionsEvent.content
                        }
                        if (instructionsEvent.images != null) {
                            instructions.images = instructionsEvent.images
                        }
                        book.instructions = instructions
                    }
                    // Saving and notifying happen only inside the dt block, so an update without
                    // dt neither saves nor notifies.
                    dbSource.updateBook(book)

                    val message = context.getString(R.string.booking_edited_by_cc, info.bookId)
                    notification.pushNotificationBook(book, message)
                }
            }
        }
    }

    /**
     * Completion works from the ticket alone. The stored booking is never read: a new Book holding
     * only the id is built for the notification, and the stored row is deleted.
     */
    fun onCompleteJob(response: BookCompletedResponse, dbSource: DBSource,
                      notification: QUpNotificationManager, context: Context, isFromNotification: Boolean) {

        // The booking counter is updated only when referral is active. This runs before the null
        // checks, so it happens even when info or the ticket is missing.
        if (dbSource.isReferralActive())
            dbSource.updateBookingNumber()

        val info = response.info
        if(info != null) {
            val ticket = info.ticket
            if(ticket != null) {
                ticket.avatar = response.info?.avatar
                // The ticket's bookId is asserted non-null; a ticket without an id throws before
                // the store is changed.
                val bookId = ticket.bookId!!
                val book = Book(bookId)
                dbSource.deleteBook(bookId)

                // Text choice: a pending payment is checked first, then paymentBy 0 against
                // anything else, including null. For example, a non-delivery ticket that is not
                // pending, with paymentBy null and changedAmount 5.0, gives inform_excess_pax with
                // 5.0 rounded for the ticket currency.
                val message = if(ticket.delivery) {
                    if(ticket.isPending) {
                        context.getString(R.string.order_payment_pending_pax, bookId)
                    }else {
                        val isComplete = response.info?.paymentBy
                        if (isComplete == null || isComplete != 0) {
                            context.getString(R.string.order_completed)
                        } else {
                            context.getString(R.string.order_completed_by_cc)
                        }
                    }
                }else {
                    if (ticket.isPending) {
                        java.lang.String.format(context.getString(R.string.book_payment_pending_pax), bookId)
                    } else {
                        val isComplete = response.info?.paymentBy
                        if (isComplete == null || isComplete != 0) {
                            // changedAmount is checked before transferredAmount, so when both are
                            // positive only changedAmount appears in the text. For example,
                            // changedAmount 0.0 and transferredAmount 2.0 show 2.0. Either
                            // positive amount sets the flag through updateFlagWLBL(true); when
                            // both are 0.0 the plain completed text is used.
                            if(ticket.changedAmount > 0.0) {
                                dbSource.updateFlagWLBL(true)
                                context.getString(R.string.inform_excess_pax, NumberUtils.roundNumber(ticket.currencyISO, ticket.changedAmount))
                            }else if(ticket.transferredAmount > 0.0) {
                                dbSource.updateFlagWLBL(true)
                                context.getString(R.string.inform_excess_pax, NumberUtils.roundNumber(ticket.currencyISO, ticket.transferredAmount))
                            } else {
                                context.getString(R.string.book_completed)
                            }
                        } else {
                            context.getString(R.string.booking_completed_by_cc)
                        }
                    }
                }
                notification.pushNotificationComplete(book, ticket, message, isFromNotification)
            }
        }
    }

    /**
     * Maps returnCode to a message and writes it back into response.msg, so the notification path
     * can also read it from the response. Nothing happens when the booking is not stored.
     */
    fun onChangePaymentMethod(response: RequestChangeMethodResponse,
                              dbSource: DBSource, notification: QUpNotificationManager, context: Context, isFromNotification: Boolean) {
        val book = dbSource.getBook(response.bookId)
        var message = ""
        if (book != null) {
            when (response.returnCode) {
                515 -> message = context.getString(R.string.pre_auth_pax_error, response.preAuthAmount, response.totalAmount)
                519 -> message = context.getString(R.string.warning_wallet_balance)
                201 -> message = context.getString(R.string.tng_payment_fail)
                // Code 113 asks for card authorization only when a client secret is present;
                // without one it falls back to the driver-payment-failed text. Code 528 always
                // asks for card authorization, and unlisted codes get the generic payment error.
                113 -> {
                    message = if (response.clientSecret.isNullOrEmpty()) {
                        context.getString(R.string.driver_payment_failed)
                    } else {
                        context.getString(R.string.card_auth_required, book.bookId)
                    }
                }
                528 -> {
                    message = context.getString(R.string.card_auth_required, book.bookId)
                }
                527 -> {
                    message = context.getString(R.string.error_527)
                }
                else -> message = context.getString(R.string.error_complete_payment)
            }
            response.msg = message
            notification.pushNotificationChangePaymentMethod(book, message, isFromNotification, response)
        }
    }

    /**
     * The title is the new_inbox pattern filled with the app name. The unread inbox flag is set
     * before the notification is pushed.
     */
    fun onNewInbox(response: Notification,
                   dbSource: DBSource,
                   notification: QUpNotificationManager,
                   context: Context) {
        val tittle = java.lang.String.format(context.getString(R.string.new_inbox), context.getString(R.string.app_name))
        dbSource.updateInboxNumber(true)
        notification.pushNotificationNewInbox(response, tittle)
    }

    /**
     * This handler takes the concrete SqlPersistentStore rather than DBSource and saves the
     * booking before notifying. A null book, or one with a null or empty id, is ignored. A PRE
     * status selects the reservation wording.
     */
    fun onNewBook(book: Book?, dbSource: SqlPersistentStore,
                  notification: QUpNotificationManager, context: Context) {
        if (book != null) {
            if (!book.bookId.isNullOrEmpty()) {
                dbSource.addBook(book)
                val message = if (book.status == Book.PRE) {
                    context.getString(R.string.request_reservation_accepted)
                } else {
                    context.getString(R.string.request_accepted)
                }
                notification.pushNotificationBook(book, message)
            }
        }
    }

    /**
     * Sends one notification for each matched booking that is also stored locally; ids not found
     * in the store are skipped. A null or empty list does nothing.
     */
    fun matchedBook(response: BookMatchedResponse,
                      dbSource: DBSource, notification: QUpNotificationManager, context: Context) {
        response.data?.let { data ->
            if(data.isEmpty()) return
            for (book in data) {
                val storedBook = dbSource.getBook(book.bookId)
                if (storedBook != null) {
                    val message = context.getString(R.string.book_ride_sharing_matched)
                    notification.pushNotificationBook(storedBook, message)
                }
            }
        }

    }

    /**
     * Deletes the booking first. A receipt is pushed only when a ticket detail is present; without
     * one, the booking just disappears with no notification.
     */
    fun onNoShowJob(response: BookNowShowResponse, dbSource: DBSource,
                    notification: QUpNotificationManager, context: Context) {
        val book = dbSource.getBook(response.bookId)
        if (book != null) {
            val bookId = book.bookId!!
            dbSource.deleteBook(bookId)

            response.ticketDetail?.let {
                // When charge is set, the text carries the ticket total rounded for its currency.
                // Otherwise it uses the plain no-show text. In both cases paidBy is set to
                // "noshow" on the ticket before it is passed on.
                val message = if (response.charge) {
                    context.getString(R.string.booking_no_show_charged, NumberUtils.roundNumber(it.currencyISO, it.total))
                } else {
                    context.getString(R.string.booking_no_show)
                }
                it.paidBy = "noshow"
                notification.pushNotificationReceipt(it, message)
            }
        }
    }

    /**
     * Deletes the booking and its calendar reminder, then builds a receipt from the ticket detail.
     * Addresses and driver names come from the stored copy read before the delete. When there is
     * no ticket detail, nothing is shown.
     */
    fun onCancelJob(response: BookCancelResponse, dbSource: DBSource,
                    notification: QUpNotificationManager, context: Context) {
        val info = response.info
        info?.let {
            val book = dbSource.getBook(it.bookId)
            if (book != null) {
                val bookId = it.bookId
                dbSource.deleteBook(bookId)
                deleteRemind(context, bookId)
                val ticketDetail = it.ticketDetail
                if (ticketDetail != null) {
                    // The pickup is asserted non-null. Its address text is reused as the last
                    // argument in the messages for named cancellers.
                    val address = book.pickup!!.address()
                    ticketDetail.pickup = address
                    book.destination?.let { des ->
                        ticketDetail.destination = des.address()
                    }

                    book.extraDestinations?.let { extras ->
                        ticketDetail.extraDestination = extras.map { elm -> AddressModel(elm.address) }
                    }

                    // When the first name is null or empty, it is used as it stands. Otherwise the
                    // first and last names are joined with one space.
                    val fullName = if (book.driverFirstName.isNullOrEmpty()) book.driverFirstName else String.format("%s %s", book.driverFirstName, book.driverLastName)
                    ticketDetail.driverFirstName = book.driverFirstName
                    ticketDetail.driverLastName = book.driverLastName
                    ticketDetail.driverName = fullName
                    ticketDetail.canceller = it.canceller
                    ticketDetail.transactionStatus = "canceled"
                    // The canceller is lowercased with Locale.US so that matching does not depend
                    // on the device locale. "webbooking" and "timeout" share one message. A null
                    // or unlisted canceller falls into the else branch, which marks the receipt as
                    // paid by the driver.
                    val message: String = when (it.canceller?.lowercase(Locale.US)) {
                        "corpad" -> context.getString(R.string.booking_canceled_by_corpadmin, it.bookId, address)
                        "cc" -> if(ticketDetail.delivery) context.getString(R.string.order_canceled_by_cc, it.bookId, address) else context.getString(R.string.booking_canceled_by_cc, it.bookId, address)
                        "webbooking", "timeout" -> context.getString(R.string.book_canceled_by_wb, it.bookId, address)
                        "driver" -> context.getString(R.string.book_canceled_by_driver, it.bookId, address)
                        "api" -> context.getString(R.string.booking_canceled_by_api, it.bookId, address)
                        "dmc" ->  context.getString(R.string.booking_canceled_by_dmc, it.bookId, address)
                        else -> {
                            ticketDetail.paidBy = "driver"
                            // With a charge, the total is split: techFee comes from the event, and
                            // both subTotal and fare become total minus techFee. For example, a
                            // total of 10.0 and a techFee of 1.5 give 8.5 for each. currencyISO
                            // must be non-null on this path.
                            if (it.charge) {
                                ticketDetail.techFee = it.techFee
                                ticketDetail.subTotal = ticketDetail.total - ticketDetail.techFee
                                ticketDetail.fare = ticketDetail.total - ticketDetail.techFee
                                context.getString(R.string.confirm_cancel_book_charge, NumberUtils.roundNumber(ticketDetail.currencyISO!!, ticketDetail.total))
                            }else {
                                context.getString(R.string.booking_cancel)
                            }
                        }
                    }
                    notification.pushNotificationReceipt(ticketDetail, message)
                }
            }
        }
    }

    /**
     * handle push notification when the booking was accepted by another driver
     * */
    fun onAnotherAcceptIntercityBook(model: AnotherAcceptEvent, dbSource: DBSource, notification: QUpNotificationManager, context: Context) {
        // Copies driver details the same way as onAcceptJob, except that voipAccount, currency,
        // token, status and the reminder are left alone. The Book is saved and the notification
        // pushed even when drvInfo is null.
        val bookId = model.bookId
        val drivInfo = model.drvInfo
        val book = dbSource.getBook(bookId)
        if (book != null) {
            if (drivInfo != null) {
                book.liked = drivInfo.liked
                book.plateNumber = drivInfo.plateNumber
                book.driverFirstName = drivInfo.firstName
                book.driverLastName = drivInfo.lastName
                book.driverAvatar = drivInfo.avatar
                book.driverPhone = drivInfo.phone
                // Uses the same time-based suffix as onAcceptJob, so the stored vehicle image URL
                // is different after each event.
                book.vehicleAvatar = drivInfo.vehicleAvatar + "?&amp;" + System.currentTimeMillis()
                book.vhcPhone = drivInfo.vhcPhone
                book.vehicleMakeName = drivInfo.vehicleMakeName
                book.vehicleModelName = drivInfo.vehicleModelName
                book.travelMode = drivInfo.travelMode
                if (!drivInfo.evpNumber.isNullOrEmpty())
                    book.driverEvpNumber = drivInfo.evpNumber
                if (!drivInfo.evpExpiryDate.isNullOrEmpty())
                    book.driverEvpExpiryDate = drivInfo.evpExpiryDate
                if (!drivInfo.fleetId.isNullOrEmpty())
                    book.fleetId = drivInfo.fleetId
                if (!drivInfo.caseNumber.isNullOrEmpty())
                    book.caseNumber = drivInfo.caseNumber
                if (!drivInfo.userId.isNullOrEmpty())
                    book.driverUserId = drivInfo.userId
                if (!drivInfo.fleetId.isNullOrEmpty())
                    book.fleetId = drivInfo.fleetId
                if (!drivInfo.vhcId.isNullOrEmpty())
                    book.vhcId = drivInfo.vhcId
                if (!drivInfo.companyName.isNullOrEmpty())
                    book.companyName = drivInfo.companyName
                if (drivInfo.rating != null)
                    book.rating = drivInfo.rating
                if (drivInfo.destinations != null) {
                    book.destinations = drivInfo.destinations
                }


            }
            dbSource.updateBook(book)
            val message = context.getString(R.string.another_driver_accepted)
            notification.pushNotificationBookAssignedToAnother(message, book)
        }
    }

    fun  onVoipCall(response: VoipCallResponse, dbSource: DBSource, notification: QUpNotificationManager, context: Context) {
        val currentTime = System.currentTimeMillis()
        // A call whose timestamp is 30000 ms (30 s) or more behind the device clock is dropped,
        // and a null timestamp counts as 0. For example, a timestamp of 1000000 with the clock at
        // 1025000 is 25000 ms old and rings. The timestamp must be in epoch milliseconds for this
        // comparison to hold.
        if (currentTime - (response.timestamp?.toLong() ?: 0L) >= 30000) {
            // has timeout
            return
        }
        // The VoIP service is started before the ringing notification is pushed.
        QUpVoipImpl.startVoIPService(context, dbSource)
        val title = context.getString(R.string.voip_is_calling, response.name)
        notification.pushNotificationVoipCall(title, response.callId, response.name)
    }

    fun onDriverTopupForPax(response: DriverTopUpForPaxModel,
                   notification: QUpNotificationManager,
                   context: Context) {
        // A null info shows nothing. A null changedAmount is shown as 0.0, rounded for the
        // currency.
        val info = response.info
        if(info != null) {
            val currencyISO = info.currencyISO
            val changedAmount = info.changedAmount
            val message = context.getString(R.string.driver_topup_for_pass_success,
                    NumberUtils.roundNumber(currencyISO, changedAmount?:0.0))
            notification.pushNotificationDriverTopupForPax(message)
        }
    }

    /**
     * Finds the calendar event whose title equals the reminder title for this booking id, which is
     * the same string addRemind writes, and deletes only the first match. Without calendar read
     * permission it returns before running the query.
     */
    fun deleteRemind(context: Context, bookId: String) {
        val projection =
            arrayOf("_id")
        val cr = context.contentResolver
        val uri = CalendarContract.Events.CONTENT_URI
        val selection = "((title = ?))"
        val selectionArgs =
            arrayOf(context.getString(R.string.title_reminder, bookId))
        // submit the query and capture the cursor
        if (DeviceUtils.isNotGranted(context, Manifest.permission.READ_CALENDAR)) {
            return
        }
        val cur = cr.query(uri, projection, selection, selectionArgs, null)

        if (cur != null) {
            if (cur.moveToFirst()) {
                // The _id value read from the cursor is the event id. It is appended to the events
                // URI to address that single row for deletion.
                val calID = cur.getLong(cur.getColumnIndex(projection[0]))
                val deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, calID)
                context.contentResolver.delete(deleteUri, null, null)
            }
            // The cursor is closed whether or not a row matched.
            cur.close()
        }

    }

    /**
     * Creates a busy calendar event at the pickup time with a zero-hour duration, titled so that
     * deleteRemind can find it later. It then attaches an alert reminder the given number of
     * minutes ahead. pickUpTime and pickup are asserted non-null.
     */
    private fun addRemind(context: Context, minutes: Int, book: Book) {
        val cr = context.contentResolver
        val values = ContentValues()
        // The pickup time string is parsed by DateUtils.parseDateGTM, and its epoch milliseconds
        // become the event start.
        values.put(CalendarContract.Events.DTSTART, DateUtils.parseDateGTM(book.pickUpTime!!).time)
        values.put(CalendarContract.Events.TITLE, context.getString(R.string.title_reminder, book.bookId))
        values.put(CalendarContract.Events.DESCRIPTION, book.note)
        values.put(CalendarContract.Events.EVENT_LOCATION, book.pickup!!.address())
        val timeZone = TimeZone.getDefault()
        values.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.id)
        // The calendar id is fixed at 1; no calendar is looked up from the provider.
        values.put(CalendarContract.Events.CALENDAR_ID, 1)
        values.put(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
        values.put(CalendarContract.Events.DURATION, "+P0H")
        values.put(CalendarContract.Events.HAS_ALARM, true)
        // insert event to calendar
        if (DeviceUtils.isNotGranted(context, Manifest.permission.WRITE_CALENDAR)) {
            return
        }
        val uri = cr.insert(CalendarContract.Events.CONTENT_URI, values)
        if (uri != null) {
            try {
                // The new event id is the last path segment of the returned URI, for example 42
                // for a URI ending in events/42. A failure while adding the reminder is caught, so
                // it leaves the event already stored.
                val eventID = uri.lastPathSegment?.toLong() ?: 0L
                val reminderValues = ContentValues()
                reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventID)
                reminderValues.put(
                    CalendarContract.Reminders.METHOD,
                    CalendarContract.Reminders.METHOD_ALERT
                )
                reminderValues.put(CalendarContract.Reminders.MINUTES, minutes)
                cr.insert(CalendarContract.Reminders.CONTENT_URI, reminderValues)
            } catch (e: Exception) {
                // the reminder is optional, the event is already stored
            }
        }

    }
}
