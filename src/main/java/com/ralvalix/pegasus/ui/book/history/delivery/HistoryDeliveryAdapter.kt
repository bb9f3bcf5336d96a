/*
 * Shows a history of completed deliveries as a list grouped under sticky date headers. The
 * receipts come from the ReceiptAnimalsAdapter base through items and getItem. getHeaderId gives
 * every receipt with the same formatted section date one id, so the sticky-header library shows a
 * single header above that run. HeaderViewHolder shows the section date and, when it matches, a
 * today or tomorrow label. HistoryViewHolder fills each delivery row from the receipt and from
 * settings read off the view model, and reports taps through onItemClick.
 */
package com.ralvalix.pegasus.ui.book.history.delivery

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.Receipt
import com.ralvalix.pegasus.ui.book.history.HistoryActivityViewModel
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.getDrawables
import com.ralvalix.pegasus.util.invisible
import com.ralvalix.pegasus.util.sectioned.ReceiptAnimalsAdapter
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.header_recycle_view.StickyRecyclerHeadersAdapter
import java.util.Calendar
import java.util.Locale
import kotlinx.android.synthetic.main.delivery_history_item.view.*
import kotlinx.android.synthetic.main.view_header.view.*
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * presenter supplies the 24-hour flag, the address format and the image base URL at every bind.
 * onItemClick receives the tapped row's adapter position, not a receipt.
 */
class HistoryDeliveryAdapter(
    internal var mContext: Context,
    internal var presenter: HistoryActivityViewModel,
    private val onItemClick: ((Int) -> Unit)
) : ReceiptAnimalsAdapter<HistoryDeliveryAdapter.HistoryViewHolder>(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Returns the adapter's own itemCount, so the header decoration counts the same rows that the
     * list shows.
     */
    override fun getItemsCount(): Int = itemCount

    /**
     * Header ids come from the hash of the formatted section string. Two receipts completed on the
     * same day format to equal strings, so they share one header. NO_POSITION returns -1, and a
     * position with no item returns 0.
     */
    override fun getHeaderId(position: Int): Long {
        if (position == RecyclerView.NO_POSITION) {
            return -1
        }
        val receipt: Receipt = getItem(position) ?: return 0
        // A receipt without completedTime takes the current UTC instant, so it is grouped under
        // the section for now.
        val dateStr = receipt.completedTime ?: DateTime.now(DateTimeZone.UTC).toDate().toString()
        return DateUtils.formatDateSection(dateStr).hashCode().toLong()

    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(com.ralvalix.pegasus.R.layout.view_header, parent, false)
        return HeaderViewHolder(view)
    }

    /**
     * Only HeaderViewHolder is bound and any other holder is left untouched. items[position] is
     * read directly, so position must be inside the list.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val receipt: Receipt

        when (holder) {
            is HeaderViewHolder -> {
                receipt = items[position]
                holder.onBind(receipt)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.delivery_history_item, parent, false)
        return HistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.onBind(items[position], presenter, onItemClick)
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(model: Receipt) {
            // Uses the same fallback as getHeaderId, so the header text matches the id that
            // grouped its rows.
            val dateStr = model.completedTime
                ?: DateTime.now(DateTimeZone.UTC).toDate().toString()

            itemView.apply {
                title_text.text = DateUtils.formatDateSection(dateStr)

                /**
                 * check if that date is today or not
                 */
                val now = Calendar.getInstance()
                val orderDate = Calendar.getInstance()
                // orderDate holds the parsed instant in the device's default zone, the same zone
                // as now, so the day fields can be compared.
                orderDate.timeInMillis = DateUtils.parseDateGTM(dateStr).time
                val today = now[Calendar.DAY_OF_MONTH]
                // sameMonth is read before now is moved forward, because the move can change the
                // month and year.
                val sameMonth = now[Calendar.MONTH] == orderDate[Calendar.MONTH] &&
                        now[Calendar.YEAR] == orderDate[Calendar.YEAR]
                // move the calendar to the next day so month ends roll over correctly
                now[Calendar.DAY_OF_MONTH] = today + 1
                // Calendar is lenient, so an out-of-range day is normalised when read. For
                // example, on January 31 setting day 32 reads back as February 1, so tomorrow is
                // 1.
                val tomorrow = now[Calendar.DAY_OF_MONTH]

                if (today == orderDate[Calendar.DAY_OF_MONTH] && sameMonth) {
                    title_text_date.text = context.getString(com.ralvalix.pegasus.R.string.today)
                } else if (tomorrow == orderDate[Calendar.DAY_OF_MONTH] && now[Calendar.MONTH] == orderDate[Calendar.MONTH]) {
                    title_text_date.text = context.getString(com.ralvalix.pegasus.R.string.tomorrow)
                } else {
                    title_text_date.gone()
                }
            }

        }
    }

    class HistoryViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun onBind(receipt: Receipt, presenter: HistoryActivityViewModel, onItemClick: (Int) -> Unit) {
            /**
             * (#00001)
             */
            itemView.apply {
                // The order id is bookId with a leading '#'.
                tvOrderId.text = String.format("#%s", receipt.bookId)
                // Like the header, a missing completedTime falls back to the current time.
                tvTime.text = DateUtils.formatDateGetTime(
                    receipt.completedTime ?: DateTime.now(DateTimeZone.UTC).toDate().toString(),
                    presenter.is24h()
                )
                // invisible rather than gone keeps the fare's space, so the row layout stays the
                // same when the fare is hidden.
                if (receipt.hideFare) {
                    tvFare.invisible()
                } else {
                    tvFare.visibility()
                    // The total is formatted by NumberUtils.roundNumber using the charged
                    // currency's ISO code.
                    tvFare.text = NumberUtils.roundNumber(receipt.currencyISOCharged, receipt.total)
                }

                val locations = receipt.deliveryInfo?.recipients
                // Holders are recycled, so both destination lines are reset first. Without this,
                // the text from a row bound earlier could remain.
                tvDestination.text = ""
                tvDestination2.gone()
                if (!locations.isNullOrEmpty()) {
                    // Only the first two recipients are shown, and any further recipients are not
                    // displayed.
                    val address = locations[0].address

                    val formatAddress = address?.shortAddress(presenter.formatAddress)
                    tvDestination.text = String.format("%s %s", context.getString(com.ralvalix.pegasus.R.string.to), formatAddress)

                    if (locations.size > 1) {
                        tvDestination2.visibility()
                        val shortAddress = locations[1].address?.shortAddress(presenter.formatAddress)
                        tvDestination2.text = String.format("%s %s", context.getString(com.ralvalix.pegasus.R.string.to), shortAddress)
                    }
                }

                /**
                 * show + setup tag status if needed
                 */
                tv_order_mode.gone()
                receipt.deliveryInfo?.cashOnDelivery?.let {
                    if (it) {
                        tv_order_mode.visibility()
                        tv_order_mode.background = context.getDrawables(R.drawable.bg_tag_cod)
                        tv_order_mode.setTextColor(context.getColor(R.color.txt_cod))
                        tv_order_mode.text = context.getString(R.string.cod)
                    }
                }

                // This check runs after cash on delivery, so when both flags are true the
                // cash-on-pickup tag is the one that stays.
                receipt.deliveryInfo?.cashOnPickUp?.let {
                    if (it) {
                        tv_order_mode.visibility()
                        tv_order_mode.background = context.getDrawables(R.drawable.bg_tag_cop)
                        tv_order_mode.setTextColor(context.getColor(R.color.txt_cop))
                        tv_order_mode.text = context.getString(R.string.cop)
                    }
                }

                when {
                    // Payment status is checked first. A pending or partial payment shows its
                    // label whatever the transaction status is.
                    receipt.paymentStatus == "pending" -> {
                        tvStatus.setTextColor(Color.parseColor("#de6c59"))
                        tvStatus.setText(com.ralvalix.pegasus.R.string.pending_payment)
                    }

                    receipt.paymentStatus == "partial" -> {
                        tvStatus.setTextColor(Color.parseColor("#de6c59"))
                        tvStatus.setText(com.ralvalix.pegasus.R.string.partial_payment)
                    }


                    else -> when (receipt.transactionStatus?.toLowerCase(Locale.US)) {
                        "canceled" -> {
                            tvStatus.setTextColor(Color.parseColor("#EE6352"))
                            tvStatus.setText(com.ralvalix.pegasus.R.string.canceled)
                        }

                        "incident" -> {
                            tvStatus.setTextColor(Color.parseColor("#EE6352"))
                            tvStatus.setText(com.ralvalix.pegasus.R.string.incident)
                        }

                        "noshow" -> {
                            tvStatus.setTextColor(Color.parseColor("#EE6352"))
                            tvStatus.setText(com.ralvalix.pegasus.R.string.noshow)
                        }

                        else -> {
                            // Any other transaction status, including null, shows as completed.
                            // The lowercasing with Locale.US means case differences such as
                            // "Canceled" still match the branches above.
                            tvStatus.setTextColor(Color.parseColor("#4FAF4F"))
                            tvStatus.setText(com.ralvalix.pegasus.R.string.status_completed)
                        }
                    }
                }
            }

            /**
             * Load car image
             */
            val carTypeImage = presenter.imageUrl + receipt.vehicleImageRequest
            // The image URL is the presenter's imageUrl joined directly with vehicleImageRequest.
            // The default car-type drawable shows while loading and if loading fails. The click
            // listener set below reads adapterPosition at tap time, so the position is current
            // even after the list changes.
            Glide.with(itemView.context)
                .load(carTypeImage)
                .placeholder(com.ralvalix.pegasus.R.drawable.ic_cartype_default)
                .error(com.ralvalix.pegasus.R.drawable.ic_cartype_default)
                .into(itemView.imvCarType)

            /**
             * onItemClick
             */
            view.addOnClick { onItemClick(adapterPosition) }

        }

    }
}
