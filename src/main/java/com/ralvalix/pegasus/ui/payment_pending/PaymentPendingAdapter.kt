/*
 * Turns outstanding-payment entries into rows showing the booking id, completed time, pending
 * amount and status label. Each row keeps a view holder in its tag, so its child views are looked
 * up only when the row is first inflated. The view model only supplies the 24-hour clock choice,
 * and the currency is fixed when the adapter is built.
 */
package com.ralvalix.pegasus.ui.payment_pending

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.network.response.OutStandingResponse
import com.ralvalix.pegasus.util.DateUtils
import com.mivitra.lib.library.util.NumberUtils

class PaymentPendingAdapter(
    internal var mContext: Context,
    val presenter: PaymentPendingViewModel,
    val mCurrency: String
) : ArrayAdapter<OutStandingResponse.Model>(mContext, 0) {

    inner class ViewHolder {
        var mBookId: TextView? = null
        var mTime: TextView? = null
        var mAmount: TextView? = null
        var mStatus: TextView? = null
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        var convertView = view
        val holder: ViewHolder
        if (convertView == null) {
            holder = ViewHolder()
            // The context must be an Activity here; any other context fails the cast.
            convertView = (mContext as Activity).layoutInflater.inflate(
                R.layout.payment_pending_item,
                parent,
                false
            )!!
            holder.mBookId = convertView.findViewById<View>(R.id.tvBookId) as TextView
            holder.mTime = convertView.findViewById<View>(R.id.tvTime) as TextView
            holder.mAmount = convertView.findViewById<View>(R.id.tvAmount) as TextView
            holder.mStatus = convertView.findViewById<View>(R.id.tvStatus) as TextView
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        val model = getItem(position)!!

        // For example, a bookId of 42 is shown as #42.
        holder.mBookId!!.text = String.format("#%s", model.bookId!!)
        holder.mTime!!.text = DateUtils.formatDateNoDayOfWeek(
            model.completedTime!!,
            model.timeZoneDestination,
            presenter.is24h()
        )
        // A null pending amount is shown as 0.0 rounded in the given currency.
        holder.mAmount!!.text =
            NumberUtils.roundNumber(mCurrency, model.pendingAmount ?: 0.0)
        // Only the exact values pending and partial get a label. Any other value, null included,
        // clears the text, so a reused row never keeps an old label.
        when (model.paymentStatus) {
            "pending" -> holder.mStatus!!.setText(R.string.pending_payment)
            "partial" -> holder.mStatus!!.setText(R.string.partial_payment)
            else -> holder.mStatus!!.text = ""
        }
        return convertView
    }

}
