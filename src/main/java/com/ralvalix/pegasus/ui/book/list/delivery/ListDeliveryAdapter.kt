/*
 * Shows delivery bookings in a RecyclerView and groups them under sticky date headers. Each row
 * shows a status, a pickup time or countdown, up to two destinations, the fare, a vehicle image
 * and a COD/COP tag. getHeaderId groups the rows, and the header holder builds its title from the
 * same date-section string. updateBook changes the adapter's item list in place; it relies on
 * indexOf, remove and add from AnimalsAdapter. Taps report the row's adapter position to the
 * onItemClick callback.
 */
package com.ralvalix.pegasus.ui.book.list.delivery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.ui.book.list.ListBookingViewModel
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.getColors
import com.ralvalix.pegasus.util.getDrawables
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import com.ralvalix.pegasus.util.sectioned.AnimalsAdapter
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.header_recycle_view.StickyRecyclerHeadersAdapter
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.list_delivery_item.view.*
import kotlinx.android.synthetic.main.view_header.view.*
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * presenter supplies the 24-hour setting, the address format and the image base URL to each bound
 * row. onItemClick receives the adapter position of the tapped row.
 */
class ListDeliveryAdapter(
        internal var mContext : Context,
        internal var presenter : ListBookingViewModel,
        private val onItemClick: (adapterPosition: Int) -> Unit) : AnimalsAdapter<ListDeliveryAdapter.MyBookViewHolder>(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Rows share a sticky header when their formatted date-section strings are equal, because the
     * id is that string's hash. A position of -1 returns -1, and a null item returns 0.
     */
    override fun getHeaderId(position: Int): Long {
        if (position == -1)
            return -1
        val delivery = getItem(position) ?: return 0
        // A booking with no pickupTime falls back to the current UTC time. Such a booking is
        // therefore filed under today's section.
        val pickUpTime = if (delivery.pickUpTime != null) delivery.pickUpTime!! else DateTime.now(DateTimeZone.UTC).toDate().toString()
        return DateUtils.formatDateSection(pickUpTime).hashCode().toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        return HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_header, parent, false))
    }

    /**
     * The header for a position is bound from that position's item. Its title therefore uses the
     * same pickup time that produced the header id.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder)
            holder.onBind(items[position])
    }

    /**
     * itemCount is passed straight through, so the sticky-header logic sees the same count as the
     * RecyclerView.
     */
    override fun getItemsCount(): Int {
        return itemCount
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(model: Any) {
            with(itemView) {
                // Anything that is not a Book, or a Book without a pickup time, is labelled with
                // the current UTC time. This matches the fallback in getHeaderId.
                val pickUpTime = if (model is Book && model.pickUpTime != null) model.pickUpTime!! else DateTime.now(DateTimeZone.UTC).toDate().toString()
                title_text.text = DateUtils.formatDateSection(pickUpTime)
                val today = Calendar.getInstance()
                var calTime = Calendar.getInstance()
                calTime.timeInMillis = DateUtils.parseDateGTM(pickUpTime).time
                val todayDate = today.get(Calendar.DATE)
                val todayMonth = today.get(Calendar.MONTH)
                val todayYear = today.get(Calendar.YEAR)
                // Calendar is lenient, so day 31 plus one rolls over into the next month. From
                // here on, today holds tomorrow's date and month.
                today.set(Calendar.DATE, todayDate + 1)
                val tomorrow = today.get(Calendar.DATE)
                when {
                    todayDate == calTime.get(Calendar.DATE) && todayMonth == calTime.get(Calendar.MONTH) && todayYear == calTime.get(Calendar.YEAR) -> title_text_date.text = context.getString(R.string.today)
                    // Tomorrow is matched on day of month and month only. Any other date hides the
                    // secondary label.
                    tomorrow == calTime.get(Calendar.DATE) && today.get(Calendar.MONTH) == calTime.get(Calendar.MONTH) -> title_text_date.text = context.getString(R.string.tomorrow)
                    else -> title_text_date.gone()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyBookViewHolder {
        return MyBookViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_delivery_item, parent, false))
    }

    override fun onBindViewHolder(holder: MyBookViewHolder, position: Int) {
        holder.onBind(items[position], presenter, onItemClick)
    }

    /**
     * The index is read before the book is removed, so it records where the book used to be. With
     * REMOVE_ADD, the book goes to the top only if it was not already listed. With REMOVE, it is
     * just dropped. For any other status, a book found at index 3 is put back at index 3, and a
     * book not found stays out.
     */
    fun updateBook(book : Book) {
        indexOf(book).apply {
            remove(book)
            when (book.updateStatus) {
                Book.REMOVE_ADD -> {
                    if (this == -1) {
                        add(0, book)
                    }
                }
                Book.REMOVE -> {

                }
                else -> {
                    if (this > -1)
                        add(this, book)
                }
            }
        }
    }

    class MyBookViewHolder(val view: View) : RecyclerView.ViewHolder (view){
        fun onBind(book : Book,
                   presenter : ListBookingViewModel,
                   onItemClick: (adapterPosition: Int) -> Unit) {
            with(itemView) {
                // set status order
                if (book.getStatusOrder != 0)
                    tvStatus.text = context.getString(book.getStatusOrder)
                else
                    tvStatus.text = context.getString(R.string.status_order_accepted)
                // In this branch the pickup time is used with !!, so a timed-out booking that is
                // not pending, pre or confirm-pre must have a pickUpTime.
                if (book.timeout && book.status != Book.PENDING && book.status != Book.PRE && book.status != Book.CONFIRM_PRE) {
                    // pickup time
                    tvTime.text = DateUtils.formatDateGetTime(book.pickUpTime!!, presenter.is24h())
                    tvTime.setTextColor(ContextCompat.getColor(context, R.color.link_color))
                } else if (book.timeout && (book.status == Book.PENDING || book.status == Book.PRE || book.status == Book.CONFIRM_PRE)) {
                    // time out
                    tvTime.text = context.getString(R.string.delivery_time_out)
                    tvTime.setTextColor(ContextCompat.getColor(context, R.color.red_drop))
                } else if (!book.pickUpTime.isNullOrEmpty()) {
                    // pickup time
                    val pickUpTime = DateUtils.parseDateGTM(book.pickUpTime!!).time
                    // Milliseconds remaining until pickup; a negative value means the pickup time
                    // has passed.
                    val duration = (pickUpTime - System.currentTimeMillis())
                    if (duration > 0) {
                        // toMinutes truncates, so 59m59s shows as 59. For example, 45 minutes left
                        // shows "in 45 min" in red, while 90 minutes left shows the formatted
                        // clock time.
                        val mins = TimeUnit.MILLISECONDS.toMinutes(duration)
                        if (mins < 60) {
                            tvTime.text = context.getString(R.string.in_count_min, mins.toString())
                            tvTime.setTextColor(ContextCompat.getColor(context, R.color.red_drop))
                        } else {
                            tvTime.text = DateUtils.formatDateGetTime(book.pickUpTime!!, presenter.is24h())
                            tvTime.setTextColor(ContextCompat.getColor(context, R.color.link_color))
                        }
                    } else {
                        // A pickup time that is now or in the past is shown with the asap text.
                        tvTime.text = context.getString(R.string.asap)
                        tvTime.setTextColor(ContextCompat.getColor(context, R.color.link_color))
                    }
                } else {
                    tvTime.text = ""
                }

                // destination
                val recipients = book.deliveryInfo?.recipients
                // Only the first two recipients are shown. The second destination line is hidden
                // when there is only one recipient. If the list is null or empty, both destination
                // views keep whatever text they had.
                if (!recipients.isNullOrEmpty()) {
                    val address1 = recipients[0].address?.shortAddress(presenter.getFormatAddress())
                    tvDestination.text = "${context.getString(R.string.to)} ${address1}"
                    if (recipients.size > 1) {
                        tvDestination2.visibility()
                        val address2 = recipients[1].address?.shortAddress(presenter.getFormatAddress())
                        tvDestination2.text = "${context.getString(R.string.to)} $address2"

                    } else {
                        tvDestination2.gone()
                    }
                }
                tvOrderId.text = String.format("#%s", book.bookId)
                // The fare is rounded in the booking's currency and falls back to 0.0 when there
                // is no ETA.
                tvAmount.text = NumberUtils.roundNumber(book.currencyISO, book.bookETA?.etaFare ?: 0.0)

                // The image URL is the presenter's base URL followed by the booking's vehicle
                // image path. The default car icon is shown while loading and on error.
                val urlImage = presenter.getImageUrl() + book.vehicleImageRequest
                Glide.with(context).load(urlImage).placeholder(R.drawable.ic_cartype_default).error(R.drawable.ic_cartype_default).into(imvCarType)

                // The tag is hidden first so a recycled row does not keep an old tag. COP is
                // checked after COD, so when both apply the COP styling wins.
                tv_order_mode.gone()
                book.deliveryInfo?.recipients?.any { it.isCOD() }?.let {
                    if (it) {
                        tv_order_mode.visibility()
                        tv_order_mode.apply {
                            background = context.getDrawables(R.drawable.bg_tag_cod)
                            setTextColor(context.getColors(R.color.txt_cod))
                            text = context.getString(R.string.cod)
                        }
                    }
                }

                book.deliveryInfo?.merchants?.any { it.isCOP() }?.let {
                    if (it) {
                        tv_order_mode.visibility()
                        tv_order_mode.apply {
                            background = context.getDrawables(R.drawable.bg_tag_cop)
                            setTextColor(context.getColors(R.color.txt_cop))
                            text = context.getString(R.string.cop)
                        }
                    }
                }

                // adapterPosition is read when the tap happens, not at bind time. The callback
                // therefore gets the row's current position after items are inserted or removed.
                view.addOnClick {
                    onItemClick.invoke(adapterPosition)
                }
            }
        }
    }
}
