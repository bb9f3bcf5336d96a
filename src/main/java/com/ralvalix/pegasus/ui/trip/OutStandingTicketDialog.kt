package com.ralvalix.pegasus.ui.trip

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.network.response.OutStandingResponse
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingActivity
import com.mivitra.lib.library.util.NumberUtils

/**
 * Tells the user that earlier trips are unpaid (the booking is blocked, error 12) and offers to pay
 * them now on the pending-payment screen.
 */
class OutStandingTicketDialog(private val context: Context) {
    private var viewModel: HomeViewModel? = null
    private var response: OutStandingResponse? = null
    private var listener: (() -> Unit)? = null

    fun setJsonObject(viewModel: HomeViewModel?, response: OutStandingResponse) {
        this.viewModel = viewModel
        this.response = response
    }

    /**
     * Runs when the user chooses to pay now, before the pending-payment screen opens.
     */
    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun show() {
        val outstanding = response ?: return
        val currency = outstanding.response?.mCurrency?.takeIf { it.isNotEmpty() } ?: viewModel?.currencyISO
        val total = outstanding.response?.totalOutstanding ?: 0.0
        val message = context.getString(R.string.warning_outstading_payment, context.getString(R.string.app_name)) +
                "\n" + NumberUtils.roundNumber(currency, total)
        AlertDialog.Builder(context)
            .setMessage(message)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.pay_now) { _, _ ->
                listener?.invoke()
                context.startActivity(PaymentPendingActivity.getIntent(context, outstanding))
            }
            .show()
    }
}

/**
 * Whether the response lists any unpaid booking.
 */
internal fun OutStandingResponse.isNotEmpty(): Boolean = response?.listBooking?.isNotEmpty() == true
