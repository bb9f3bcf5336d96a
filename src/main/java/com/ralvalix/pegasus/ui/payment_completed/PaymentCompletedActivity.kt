/*
 * Hosts the payment-completed screen and chooses which fragment fills the content frame: the
 * delivery one or the standard one. The Payment from the launching intent picks the route. When
 * the screen is opened from home with a booking id, the ticket is fetched first, and its delivery
 * flag, sent through the presenter's observable, chooses the fragment. Otherwise the Payment's own
 * delivery flag decides. Fragments come from injected Lazy providers, so only the chosen one is
 * built.
 */
package com.ralvalix.pegasus.ui.payment_completed

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.network.response.GetTicketResponse
import com.ralvalix.pegasus.data.source.QUpNotificationManager
import com.ralvalix.pegasus.ui.payment_completed.delivery.DeliveryCompletedFragment
import com.ralvalix.pegasus.util.replaceFragmentInActivity

import dagger.Lazy

import java.io.Serializable

import javax.inject.Inject

class PaymentCompletedActivity : AppActivity2<PaymentCompletedViewModel>() {
    /**
     * Injected from the launching intent's "payment" extra. If the extra is absent it stays null,
     * and the else branch below then shows the standard fragment.
     */
    @JvmField
    @Inject
    var payment: Payment? = null
    @JvmField
    @Inject
    var lazy: Lazy<PaymentCompletedFragment>? = null
    @JvmField
    @Inject
    var lazyDelivery: Lazy<DeliveryCompletedFragment>? = null

    override fun getViewModel(): Class<PaymentCompletedViewModel> = PaymentCompletedViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startServiceNotRunning()
        QUpNotificationManager.currentIntent = null
        // A null response leaves the frame untouched, and a response with no delivery flag picks
        // the standard fragment.
        presenter!!.ticketDetailObservable.observe(this, Observer<GetTicketResponse?> { response ->
            if (response != null) {
                checkReceiptType(response.response?.delivery == true)
            }
        })

        // Opened from home with a booking: load the ticket first to learn the receipt type
        if (payment?.fromHome == true && !payment?.bookId.isNullOrEmpty()) {
            presenter!!.getTicketDetailFromServer(payment?.bookId!!)
        } else {
            checkReceiptType(payment?.delivery == true)
        }
    }

    private fun checkReceiptType(isDelivery: Boolean) {
        if (isDelivery) {
            // Adds the delivery fragment only when the frame is empty, so recreation or a repeated
            // ticket response keeps the existing one. The standard branch does the same.
            val fragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
            if (fragment == null) {
                replaceFragmentInActivity(lazyDelivery?.get() as Fragment, R.id.contentFrame)
            }
        } else {
            if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
                replaceFragmentInActivity(lazy?.get() as Fragment, R.id.contentFrame)
            }
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.payment_completed_act
    }

    companion object {
        /**
         * Returns null when the extra is missing, and throws at the cast if another type sits
         * under that key.
         */
        fun getPayment(intent: Intent) =
            intent.getSerializableExtra("payment") as Payment?

        fun getIntent(
            delivery: Boolean? = false,
            context: Context,
            bookId: String,
            msg: String? = null,
            actionMode: Int? = 0,
            data: Any? = null,
            fromHome: Boolean? = false
        ): Intent {
            // Packs every argument into one Payment under the "payment" key, the same key
            // getPayment reads back.
            return Intent(context, PaymentCompletedActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("payment", Payment(delivery, bookId, msg, actionMode, data, fromHome))
        }
    }

    /**
     * Serializable so it can travel as an intent extra and be restored by getPayment.
     */
    data class Payment(
        var delivery: Boolean?,
        val bookId: String,
        var msg: String?,
        var actionMode: Int?,
        var data: Any?,
        var fromHome: Boolean? = false,
    ) : Serializable {
        companion object {
            const val ACTION_CHANGE_METHOD = 1
            const val ACTION_TNG_PAY = 2
        }
    }
}
