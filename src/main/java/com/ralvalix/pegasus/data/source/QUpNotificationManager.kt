/*
 * Turns booking, receipt, chat, wallet, payment and VoIP call events into Android notifications or
 * direct screen launches, and posts matching events on the bus so open screens can refresh. Most
 * entry points first update the Book (msg, updateStatus) and post a bus event. They then build an
 * Intent and hand it to pushNotification, which clears earlier notifications and posts the new one
 * under the shared TAG. The payment-screen methods launch the screen at once when the app is
 * visible and otherwise post a notification, remembering its intent in the static currentIntent.
 * The call notification is posted under a fixed id so that it survives the clearing and can be
 * cancelled later.
 */
package com.ralvalix.pegasus.data.source

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.media.RingtoneManager

import androidx.core.app.NotificationCompat

import com.ralvalix.pegasus.BaseApplication
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.Notification
import com.ralvalix.pegasus.data.model.Receipt
import com.ralvalix.pegasus.data.model.UpdateIntercityBookEvent
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.book.Message
import com.ralvalix.pegasus.data.network.event.UpdateWalletBalanceEvent
import com.ralvalix.pegasus.data.network.response.PayTnGModel
import com.ralvalix.pegasus.data.network.response.RequestChangeMethodResponse
import com.ralvalix.pegasus.data.network.response.TopUpTnGResponse
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.launch.LauncherActivity
import com.ralvalix.pegasus.ui.home.event.FinishEvent
import com.ralvalix.pegasus.ui.home.event.InboxEvent
import com.ralvalix.pegasus.ui.home.event.NewInboxEvent
import com.ralvalix.pegasus.ui.messages.MessagesActivity
import com.ralvalix.pegasus.ui.notification.NotificationActivity
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity
import com.ralvalix.pegasus.ui.receipt.ReceiptActivity
import com.ralvalix.pegasus.ui.trip.event.UpdateBookEvent
import com.ralvalix.pegasus.ui.trip.event.UpdateOrderDeliveryEvent
import com.ralvalix.pegasus.ui.trip.event.UpdateReceiptEvent
import com.ralvalix.pegasus.ui.voip.CallActivity
import com.ralvalix.pegasus.ui.wallet.WalletActivity
import com.mivitra.lib.library.BusProvider
import com.mivitra.lib.library.util.DeviceUtils

import javax.inject.Inject

import org.linphone.core.Call

/**
 * Holds no per-notification state; every method reads the current context through the getter and
 * posts to the injected bus.
 */
class QUpNotificationManager @Inject constructor(context: Context, private val bus: BusProvider) {
    companion object {
        /**
         * Every notify and cancel here uses this tag, so (TAG, id) pairs identify this class's
         * notifications. VOIP_CALL is only used through its hashCode, as the call notification's
         * id.
         */
        const val TAG = "direct_tag"
        const val IS_FROM_NOTIFICATION = "is_from_notification"
        const val VOIP_CALL = "voipCall"

        /**
         * Static, so it is shared by every instance. It is only written, never cleared, in this
         * class, and only when a payment-related screen was shown as a notification instead of
         * being launched.
         */
        var currentIntent: Intent? = null
    }

    private val mContext: Context = context

    /**
     * Evaluated on every access, so the answer can change between calls. Each method copies it
     * once into c, so all its type checks and its launch see the same object. Falls back to
     * mContext when getContext() returns null.
     */
    private val context: Context
        get() = if (mContext is BaseApplication) {
            mContext.getContext() ?: mContext
        } else {
            mContext
        }

    /**
     * Every notification from this class goes through here except the call notification. Earlier
     * ones other than the call notification are cleared first, so only the newest stays visible.
     */
    private fun pushNotification(id: Int, msg: String, intent: Intent) {
        intent.putExtra(IS_FROM_NOTIFICATION, true)

        val c = context
        val pIntent = PendingIntent.getActivity(c, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT)

        val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val title = c.getString(R.string.app_name)
        val style = NotificationCompat.BigTextStyle()
            .setBigContentTitle(title)
            .bigText(msg)
        // On Android 8.0 and later the channel's own settings decide sound, vibration and lights,
        // so the builder values below only take effect on older versions.
        val notificationBuilder = NotificationCompat.Builder(c, "channel_01")
            .setTicker(msg)
            .setContentTitle(title)
            .setContentText(msg)
            .setSmallIcon(R.drawable.ic_notify)
            .setAutoCancel(true)
            .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
            .setLights(Color.RED, 3000, 3000)
            .setSound(notificationSound)
            .setStyle(style)
            .setContentIntent(pIntent)

        val notificationManager = c.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Clearing runs before notify, so the notification posted on the next line is never among
        // those removed.
        cancelAllButOnGoingCall(notificationManager)
        notificationManager.notify(TAG, id, notificationBuilder.build())
    }

    /**
     * Clears the earlier notifications but keeps the ongoing call notification posted under TAG
     * and VOIP_CALL. Before Android 6.0 the active notifications cannot be listed, so all go.
     */
    private fun cancelAllButOnGoingCall(notificationManager: NotificationManager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            notificationManager.cancelAll()
            return
        }
        for (active in notificationManager.activeNotifications) {
            // A notification is kept only if both its tag and its id match the call notification.
            // Anything else posted by the app is cancelled, including notifications under other
            // tags.
            if (active.tag != TAG || active.id != VOIP_CALL.hashCode()) {
                notificationManager.cancel(active.tag, active.id)
            }
        }
    }

    /**
     * Posts a booking notification with "no" and "yes" buttons. Both open MyBookDetailActivity for
     * the booking and differ only in the "from" extra (3 for no, 2 for yes). Tapping the body acts
     * like "no". It builds its own notification rather than using pushNotification, but still
     * clears earlier ones first.
     */
    fun pushNotificationWithAction(book: Book, msg: String) {
        val c = context
        // The message is stored on the book before the event is posted, so bus subscribers receive
        // it.
        book.msg = msg
        bus.post(UpdateBookEvent(book))

        /* --- no --- */
        val noIntent = Intent(context, MyBookDetailActivity::class.java)
        noIntent.putExtra("bookId", book.bookId)
        noIntent.putExtra(IS_FROM_NOTIFICATION, true)
        // Assigning flags replaces any existing ones; NEW_TASK is then added on top. This mirrors
        // the yes intent below.
        noIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        noIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        noIntent.putExtra("from", 3)
        // Request codes 3 and 4 keep the two PendingIntents apart. Their intents have the same
        // component and differ only in extras, so with one shared code the second
        // FLAG_CANCEL_CURRENT call would cancel the first.
        val noPendingIntent = PendingIntent.getActivity(
            c,
            3,
            noIntent,
            PendingIntent.FLAG_CANCEL_CURRENT
        )
        /* --- yes ---*/
        val yesIntent = Intent(context, MyBookDetailActivity::class.java)
        yesIntent.putExtra("bookId", book.bookId)
        yesIntent.putExtra(IS_FROM_NOTIFICATION, true)
        yesIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        yesIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        yesIntent.putExtra("from", 2)
        val yesPendingIntent = PendingIntent.getActivity(
            c,
            4,
            yesIntent,
            PendingIntent.FLAG_CANCEL_CURRENT
        )

        val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val title = c.getString(R.string.app_name)
        val style = NotificationCompat.BigTextStyle()
            .setBigContentTitle(title)
            .bigText(msg)
        val notificationBuilder = NotificationCompat.Builder(c, "channel_01")
            .setTicker(msg)
            .setContentTitle(title)
            .setContentText(msg)
            .setSmallIcon(R.drawable.ic_notify)
            .setAutoCancel(true)
            .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
            .setLights(Color.RED, 3000, 3000)
            .setSound(notificationSound)
            .setStyle(style)
            .addAction(android.R.color.transparent, c.getString(R.string.no), noPendingIntent)
            .addAction(android.R.color.transparent, c.getString(R.string.yes), yesPendingIntent)
            .setContentIntent(noPendingIntent)

        val notificationManager = c.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        cancelAllButOnGoingCall(notificationManager)
        notificationManager.notify(TAG, book.hashCode(), notificationBuilder.build())
    }

    /*
     * booking events
     */

    fun pushNotificationToHome(book: Book, message: String) {
        val intent = Intent()
        book.msg = message
        // -1 is the same status pushNotificationReceipt sets.
        book.updateStatus = -1
        bus.post(UpdateBookEvent(book))
        // If bookId is null this throws after UpdateBookEvent has already been posted, and no
        // notification is shown.
        bus.post(FinishEvent(book.bookId!!))

        intent.setClass(context, HomeActivity::class.java)
        pushNotification(book.hashCode(), message, intent)
    }

    fun pushNotificationBook(book: Book, msg: String) {
        book.msg = msg
        // A book with deliveryInfo is announced as an order-delivery update; any other book goes
        // out as a plain booking update.
        if (book.deliveryInfo != null) {
            bus.post(UpdateOrderDeliveryEvent(book))
        } else {
            bus.post(UpdateBookEvent(book))
        }
        val intent = Intent(context, MyBookDetailActivity::class.java)
        intent.putExtra("bookId", book.bookId)
        pushNotification(book.hashCode(), msg, intent)
    }

    fun pushNotificationComplete(book: Book, receipt: Receipt, message: String, isFromNotification: Boolean) {
        val c = context
        book.msg = message
        book.updateStatus = -5

        if (receipt.delivery) {
            bus.post(UpdateOrderDeliveryEvent(book))
        } else {
            bus.post(UpdateBookEvent(book))
        }

        // Any positive changedAmount sends the user to the wallet and returns early. For example,
        // changedAmount 5 posts a WalletActivity notification, and neither
        // PaymentCompletedActivity nor currentIntent is touched.
        if (receipt.changedAmount > 0) {
            // go to wallet screen
            val intent = Intent()
            intent.setClass(context, WalletActivity::class.java)
            pushNotification(receipt.hashCode(), message, intent)
            return
        }

        val intent = PaymentCompletedActivity.getIntent(receipt.delivery, c, book.bookId!!, message)
        // A notification is posted instead of launching when the current context is
        // PaymentCompletedActivity or LauncherActivity, or when the app is not visible.
        // currentIntent is saved only if this call did not come from a notification and the
        // payment screen is not already current.
        if (c is PaymentCompletedActivity || c is LauncherActivity || !DeviceUtils.isAppVisible(c)) {
            if (!isFromNotification && c !is PaymentCompletedActivity) {
                currentIntent = intent
            }
            pushNotification(receipt.hashCode(), message, intent)
        } else {
            // NEW_TASK is needed when starting an activity from a context that may not be an
            // Activity, such as the application.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            c.startActivity(intent)
        }
    }

    fun pushNotificationDrop(book: Book, message: String, isFromNotification: Boolean) {
        val c = context
        // Unlike pushNotificationComplete, this builds the intent without the message. It also
        // does not treat an already-open PaymentCompletedActivity as a reason to notify. The book
        // is updated and announced only after the screen or notification is handled.
        val intent = PaymentCompletedActivity.getIntent(book.deliveryInfo != null, c, book.bookId!!)
        if (c is LauncherActivity || !DeviceUtils.isAppVisible(c)) {
            if (!isFromNotification) {
                currentIntent = intent
            }
            pushNotification(book.hashCode(), message, intent)
        } else {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            c.startActivity(intent)
        }

        book.msg = message
        book.updateStatus = -4
        bus.post(UpdateBookEvent(book))
    }

    fun pushNotificationReceipt(receipt: Receipt, message: String) {
        // The Book is created from the receipt's id alone, just to carry the status change. A null
        // bookId throws before anything is posted.
        val book = Book(receipt.bookId!!)
        book.updateStatus = -1
        bus.post(UpdateBookEvent(book))
        bus.post(UpdateReceiptEvent(receipt, message))

        // Putting the receipt in as the "model" extra requires Receipt to be Parcelable or
        // Serializable.
        val intent = Intent(context, ReceiptActivity::class.java).putExtra("model", receipt)
        pushNotification(receipt.hashCode(), message, intent)
    }

    fun pushNotificationNewInbox(notification: Notification, msg: String) {
        val intent = Intent(context, NotificationActivity::class.java)
            .putExtra("new_inbox", notification)
        bus.post(InboxEvent())
        bus.post(NewInboxEvent(notification))
        // The low 32 bits of the current time give a fresh id per call, and this value may be
        // negative.
        pushNotification(System.currentTimeMillis().toInt(), msg, intent)
    }

    fun pushNotificationChangePaymentMethod(book: Book, message: String, isFromNotification: Boolean, data: RequestChangeMethodResponse) {
        val c = context
        // The extra arguments 1 and data select the change-of-method variant of the payment
        // screen. The response itself is posted on the bus after the screen or notification is
        // handled.
        val intent = PaymentCompletedActivity.getIntent(book.deliveryInfo != null, c, book.bookId!!, message, 1, data)
        if (c is PaymentCompletedActivity || c is LauncherActivity || !DeviceUtils.isAppVisible(c)) {
            if (!isFromNotification && c !is PaymentCompletedActivity) {
                currentIntent = intent
            }
            pushNotification(book.hashCode(), message, intent)
        } else {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            c.startActivity(intent)
        }
        bus.post(data)
    }

    /*
     * chat message event
     */
    fun pushNotificationMessage(bookId: String, msg: String, receiveMessage: Message) {
        val c = context
        bus.post(receiveMessage)
        // The message is posted on the bus first. When the app is visible, no notification
        // appears: the chat opens directly, unless MessagesActivity is already the current
        // context.
        if (!DeviceUtils.isAppVisible(c)) {
            val intent = Intent(MessagesActivity.getIntent(c, bookId));
            pushNotification(bookId.hashCode(), msg, intent)
        } else {
            if(c !is MessagesActivity) {
                c.startActivity(Intent(MessagesActivity.getIntent(c, bookId)))
            }
        }
    }

    /*
     * top-up event
     */
    fun pushTopUpNotification(model: TopUpTnGResponse, msg: String) {
        val c = context
        val intent = Intent(c, WalletActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The id comes from the top-up's id, so a repeated event for the same top-up reuses the
        // same notification id.
        pushNotification(model.id.hashCode(), msg, intent)
        bus.post(UpdateWalletBalanceEvent(true, UpdateWalletBalanceEvent.Status.NOTIFY))
    }

    fun pushNotificationDriverTopupForPax(msg: String) {
        val c = context
        val intent = Intent(c, WalletActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        pushNotification(System.currentTimeMillis().toInt(), msg, intent)
    }

    fun pushNotificationTnGPay(model: PayTnGModel.PayTnGInfo, message: String, isFromNotification: Boolean) {
        val c = context
        // Returns without notifying or posting anything when the ticket or its bookId is null.
        val bookId = model.ticket?.bookId ?: return
        val intent = PaymentCompletedActivity.getIntent(model.ticket?.delivery, c, bookId, message, 2, model)
        // Only visibility decides here. Being on LauncherActivity or PaymentCompletedActivity does
        // not force a notification as it does in the other payment methods.
        if (!DeviceUtils.isAppVisible(c)) {
            if (!isFromNotification && c !is PaymentCompletedActivity) {
                currentIntent = intent
            }
            pushNotification(System.currentTimeMillis().toInt(), message, intent)
        } else {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            c.startActivity(intent)
        }
        bus.post(model)
    }

    fun pushNotificationBookAssignedToAnother(message: String, book: Book) {
        bus.post(UpdateIntercityBookEvent(book))
        val intent = Intent()
        intent.setClass(context, HomeActivity::class.java)
        pushNotification(System.currentTimeMillis().toInt(), message, intent)
    }

    // voip
    fun pushNotificationVoipCall(msg: String, callId: String?, name: String?) {
        val c = context
        // CallActivity is launched at once, and the same intent also backs the ongoing call
        // notification.
        val intent = CallActivity.getIntent(c, Call.State.IncomingReceived, callId, name)
        c.startActivity(intent)
        pushOnGoingCall(msg, intent, c)
    }

    /**
     * Takes its own context rather than the property. It does not clear other notifications, and
     * the fixed id means a new call replaces the previous call notification. setOngoing stops the
     * user from swiping it away, and cancelOnGoingCall removes it using the same tag and id.
     */
    fun pushOnGoingCall(msg: String, intent: Intent, context: Context) {
        val intentPending = PendingIntent.getActivity(
            context,
            1,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT
        )
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val title = context.getString(R.string.app_name)
        val style = NotificationCompat.BigTextStyle()
            .setBigContentTitle(title)
            .bigText(msg)
        val notificationBuilder = NotificationCompat.Builder(context, "channel_01")
            .setTicker(msg)
            .setContentTitle(title)
            .setContentText(msg)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSmallIcon(R.drawable.ic_notify)
            .setPriority(NotificationManager.IMPORTANCE_HIGH)
            .setAutoCancel(true)
            .setOngoing(true)
            .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
            .setLights(Color.RED, 3000, 3000)
            .setSound(defaultSoundUri)
            .setStyle(style)
            .setContentIntent(intentPending)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(TAG, VOIP_CALL.hashCode(), notificationBuilder.build())
    }

    fun cancelOnGoingCall() {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(TAG, VOIP_CALL.hashCode())
    }
    fun displayMissedCallNotification() {
        val c = context
        val intent = Intent(c, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val msg = c.getString(R.string.voip_missed_call);
        // A fixed id, so missed-call notifications always share one slot.
        pushNotification(3045982, msg, intent)
    }
}
