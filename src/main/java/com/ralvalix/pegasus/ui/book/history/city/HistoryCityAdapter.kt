/*
 * Binds a list of receipts to RecyclerView rows and adds sticky date headers. The rows come from
 * the ReceiptAnimalsAdapter base class through items, getItem and itemCount. getHeaderId groups
 * rows by the hash of their formatted date section, and onBindHeaderViewHolder draws the header
 * from the receipt at the given position. Each row shows the time, destination, fare, a colored
 * status, a vehicle image and a click callback. A receipt without completedTime uses the current
 * UTC time in both the header id and the bindings, so the row and its header agree.
 */
package com.ralvalix.pegasus.ui.book.history.city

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
import com.ralvalix.pegasus.util.invisible
import com.ralvalix.pegasus.util.visibility
import com.ralvalix.pegasus.util.sectioned.ReceiptAnimalsAdapter
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.ImageView
import com.mivitra.lib.ui.TextView
import com.mivitra.lib.ui.header_recycle_view.StickyRecyclerHeadersAdapter

import java.util.Calendar
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * presenter supplies is24h(), formatAddress and imageUrl to the rows, and onItemClick receives the
 * row's adapter position.
 */
class HistoryCityAdapter(internal var mContext: Context, internal var presenter: HistoryActivityViewModel,
                         private val onItemClick: ((Int) -> Unit)
) : ReceiptAnimalsAdapter<HistoryCityAdapter.HistoryViewHolder>(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Passes on itemCount, which the base adapter supplies, to the sticky-header interface.
     */
    override fun getItemsCount(): Int {
        return itemCount
    }

    /**
     * Rows whose dates format to the same section string get the same id, so they share one
     * header. For example, two receipts completed on the same day both hash formatDateSection of
     * that day.
     */
    override fun getHeaderId(position: Int): Long {
        // Position -1 is answered with -1 without looking up an item.
        if (position == -1) {
            return -1
        }
        // When getItem returns null the id is 0.
        val item: Receipt? = getItem(position)
        item?.let {
            it.completedTime?.let { completedTime ->
                return DateUtils.formatDateSection(completedTime).hashCode().toLong()
            }
            return DateUtils.formatDateSection(DateTime.now(DateTimeZone.UTC).toDate().toString()).hashCode().toLong()
        }

        return 0
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.view_header, parent, false)
        return HeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            // The header text comes from the receipt at the position the header library passes in.
            val item: Receipt = items[position]
            holder.onBind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val typeView = layoutInflater.inflate(R.layout.city_history_item, parent, false)
        return HistoryViewHolder(typeView)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val item: Receipt = items[position]
        holder.onBind(item, presenter, onItemClick = onItemClick)
    }

    class HistoryViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Sets every view on each bind, both shown and hidden states, so a recycled row keeps
         * nothing from the receipt it showed before.
         */
        fun onBind(receipt: Receipt, presenter: HistoryActivityViewModel, onItemClick: ((Int) -> Unit)) {
            // A receipt without completedTime falls back to the current UTC time, as the header
            // does.
            itemView.findViewById<TextView>(R.id.tvTime).text =
                    DateUtils.formatDateGetTime(receipt.completedTime ?: DateTime.now(DateTimeZone.UTC).toDate().toString(), presenter.is24h())

            //set destination
            val packageRateName = receipt.packageRateName
            // A non-empty packageRateName takes precedence over the destination and is shown
            // without the "to" prefix.
            if (!packageRateName.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.tvDestination).visibility()
                itemView.findViewById<TextView>(R.id.tvDestination).text = packageRateName
            } else {
                if (!receipt.destination.isNullOrEmpty()) {
                    itemView.findViewById<TextView>(R.id.tvDestination).visibility()
                    var address = receipt.destination

                    // A formatAddress of 0 picks shortAddress1 and any other value picks
                    // shortAddress2. A null result from either keeps the raw destination.
                    receipt.destinationAddressDetails?.let {
                        if (it.hashCode() > 0) {
                            address = if (presenter.formatAddress == 0) {
                                receipt.shortAddress1(it) ?: receipt.destination
                            } else {
                                receipt.shortAddress2(it) ?: receipt.destination
                            }
                        }
                    }

                    itemView.findViewById<TextView>(R.id.tvDestination).text = "${itemView.context.getString(R.string.to)} $address"
                } else {
                    // Without a package rate name or a destination, the view is removed from the
                    // layout.
                    itemView.findViewById<TextView>(R.id.tvDestination).gone()
                }

            }

            //set fare

            if (receipt.hideFare)
                // invisible keeps the fare's space in the row, unlike gone.
                itemView.findViewById<TextView>(R.id.tvFare).invisible()
            else {
                itemView.findViewById<TextView>(R.id.tvFare).visibility()
                // The rounded total is formatted together with the charged currency code.
                itemView.findViewById<TextView>(R.id.tvFare).text = NumberUtils.roundNumber(receipt.currencyISOCharged, receipt.total)
            }

            // Show Payment status
            when (receipt.paymentStatus) {
                "pending" -> {
                    // Payment status is checked first, so a pending or partial payment hides any
                    // transaction status.
                    itemView.findViewById<TextView>(R.id.tvStatus).apply {
                        setTextColor(Color.parseColor("#de6c59"))
                        setText(R.string.pending_payment)
                    }
                }
                "partial" -> {
                    itemView.findViewById<TextView>(R.id.tvStatus).apply {
                        setTextColor(Color.parseColor("#de6c59"))
                        setText(R.string.partial_payment)
                    }
                }
                else -> when (receipt.transactionStatus?.toLowerCase(Locale.US)) {
                    "noshow" -> {
                        // transactionStatus is lowercased with Locale.US, so a value such as
                        // "NoShow" still matches.
                        itemView.findViewById<TextView>(R.id.tvStatus).apply {
                            setTextColor(Color.parseColor("#EE6352"))
                            setText(R.string.noshow)
                        }
                    }
                    "canceled" -> {
                        itemView.findViewById<TextView>(R.id.tvStatus).apply {
                            setTextColor(Color.parseColor("#EE6352"))
                            setText(R.string.canceled)
                        }
                    }
                    "incident" -> {
                        itemView.findViewById<TextView>(R.id.tvStatus).apply {
                            setTextColor(Color.parseColor("#EE6352"))
                            setText(R.string.incident)
                        }
                    }
                    else -> {
                        // Any other transaction status, including null, is shown as completed in
                        // green.
                        itemView.findViewById<TextView>(R.id.tvStatus).apply {
                            setTextColor(Color.parseColor("#4FAF4F"))
                            setText(R.string.status_completed)
                        }
                    }
                }
            }

            // The vehicle image URL is the presenter's base URL followed by the receipt's request
            // path. Glide shows the default car drawable while loading and on failure.
            val vehicleImage = presenter.imageUrl + receipt.vehicleImageRequest

            Glide.with(itemView.context).load(vehicleImage)
                .placeholder(R.drawable.ic_cartype_default)
                .error(R.drawable.ic_cartype_default)
                .into(itemView.findViewById<ImageView>(R.id.imvCarType))

            // adapterPosition is read when the click happens, not at bind time, so it reflects
            // later moves. RecyclerView reports NO_POSITION (-1) for a row that is being removed.
            view.addOnClick {
                onItemClick.invoke(adapterPosition)
            }
        }
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun onBind(model: Receipt) {
            // Uses the same fallback as getHeaderId, so the header text matches the id it was
            // grouped by.
            var date = model.completedTime
            if (date == null) {
                date = DateTime.now(DateTimeZone.UTC).toDate().toString()
            }

            itemView.findViewById<android.widget.TextView>(R.id.title_text).text = DateUtils.formatDateSection(date)

            // todayCal and cal both use the device's default time zone and locale, while the
            // fallback date is built in UTC.
            val todayCal = Calendar.getInstance()
            val cal = Calendar.getInstance()
            // cal holds the receipt's date so its day, month and year can be compared with today.
            cal.timeInMillis = DateUtils.parseDateGTM(date).time
            val today = todayCal.get(Calendar.DAY_OF_MONTH)
            val todayMonth = todayCal.get(Calendar.MONTH)
            val todayYear = todayCal.get(Calendar.YEAR)
            // Calendar is lenient by default, so day + 1 rolls over on the next get. For example,
            // 31 January becomes 1 February, so tomorrow is 1 and todayCal's month moves to
            // February.
            todayCal.set(Calendar.DAY_OF_MONTH, todayCal.get(Calendar.DAY_OF_MONTH) + 1)
            val tomorrow = todayCal.get(Calendar.DAY_OF_MONTH)

            // The "today" label shows when the day of month, month and year match. Otherwise
            // "tomorrow" needs the day of month and month to match, and any other date hides the label.
            when (today == cal.get(Calendar.DAY_OF_MONTH) && todayMonth == cal.get(Calendar.MONTH) && todayYear == cal.get(Calendar.YEAR)) {
                true -> itemView.findViewById<android.widget.TextView>(R.id.title_text_date).text = itemView.context.getString(R.string.today)
                else -> when (tomorrow == cal.get(Calendar.DAY_OF_MONTH) && todayCal.get(Calendar.MONTH) == cal.get(Calendar.MONTH)) {
                    // This check reads todayCal's month after the rollover, so a month boundary
                    // still matches. The year is not compared.
                    true -> itemView.findViewById<android.widget.TextView>(R.id.title_text_date).text = itemView.context.getString(R.string.tomorrow)
                    else -> itemView.findViewById<android.widget.TextView>(R.id.title_text_date).gone()
                }
            }
        }

    }
}
