/*
 * Shows intercity bookings in a RecyclerView, grouped under sticky date headers; the bookings are
 * held in the list inherited from AnimalsAdapter. getHeaderId gives each row a header id derived
 * from its formatted pickup date, so rows whose dates format the same share one header.
 * HeaderViewHolder draws that date and a today or tomorrow label, and MyBookViewHolder fills one
 * booking row. updateBook applies a changed booking to the list according to its updateStatus.
 */
package com.ralvalix.pegasus.ui.book.list.intercity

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
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.sectioned.AnimalsAdapter
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.header_recycle_view.StickyRecyclerHeadersAdapter

import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.list_intercity_item.view.*
import kotlinx.android.synthetic.main.view_header.view.*

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ListIntercityAdapter(
    internal var mContext: Context,
    internal var presenter: ListBookingViewModel,
    private val onItemClick: (Int) -> Unit
) : AnimalsAdapter<ListIntercityAdapter.MyBookViewHolder>(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    override fun getItemsCount(): Int {
        return itemCount
    }

    /**
     * The id is the hash of the section string from DateUtils.formatDateSection, so two bookings
     * whose pickups format to the same section share an id. A position of -1 returns -1 and a null
     * item returns 0. A booking with no pickup time uses the current UTC time as a string.
     */
    override fun getHeaderId(position: Int): Long {
        if (position == -1)
            return -1
        val book = getItem(position)
        if (book != null) {
            val time = book.pickUpTime
                ?: DateTime.now(DateTimeZone.UTC).toDate().toString()
            val date = DateUtils.formatDateSection(time)
            return date.hashCode().toLong()
        }
        return 0
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        val header = LayoutInflater.from(parent.context).inflate(R.layout.view_header, parent, false)
        return HeaderViewHolder(header)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            // Reads items directly, without the null check on getItem used in getHeaderId.
            val model = items[position]
            holder.onBind(model)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyBookViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_intercity_item, parent, false)
        return MyBookViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyBookViewHolder, position: Int) = holder.onBind(items[position], presenter, onItemClick)

    /**
     * The index is taken before removal so the booking can go back into the same slot. With
     * REMOVE_ADD, a booking that was not in the list is added at the top, and one that was in the
     * list is only removed. REMOVE only removes. With any other status, a booking at index 3 is
     * removed and re-added at 3, and an absent booking is not added.
     */
    fun updateBook(book: Book) {
        val index = indexOf(book)
        remove(book)
        if (book.updateStatus == Book.REMOVE_ADD) {
            if (index == -1) {
                add(0, book)
            }
        } else if (book.updateStatus != Book.REMOVE) {
            if (index > -1) {
                add(index, book)
            }
        }
    }

    class MyBookViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(book: Book, presenter: ListBookingViewModel, onItemClick: (index: Int) -> Unit) {
            with(itemView) {
                val intercityInfo = book.intercityInfo
                // The four ride statuses show the booking's own status string. Otherwise an
                // intercityInfo status of 0 shows the accepted text, and everything else shows the
                // confirm-reservation text.
                when {
                    book.status == Book.CONFIRM ->  tvStatus.text = context.getString(book.statusString)
                    book.status == Book.IN_CAR ->  tvStatus.text = context.getString(book.statusString)
                    book.status == Book.DROP_OFF ->  tvStatus.text = context.getString(book.statusString)
                    book.status == Book.ARRIVED ->  tvStatus.text = context.getString(book.statusString)
                    intercityInfo?.status == 0 ->  tvStatus.text = context.getString(R.string.status_order_accepted)
                    else -> tvStatus.text = context.getString(R.string.status_confirm_reservation)
                }
                // If intercityInfo is null, String.format writes each zone as "null".
                tvRouteName.text = String.format("%s - %s", intercityInfo?.routeFromZone, intercityInfo?.routeToZone)

                if (!book.pickUpTime.isNullOrEmpty()) {
                    // This is the number of milliseconds until pickup, and it is negative once
                    // pickup has passed. Pickup in 45 min shows "in 45 min" in red. Pickup in 2 h
                    // shows the clock time in link colour. Pickup 3 min ago (-180000) shows "now"
                    // in yellow. Anything later than that shows the time for ride statuses and the
                    // time-out text otherwise.
                    val intervalTime = DateUtils.parseDateGTM(book.pickUpTime!!).time - System.currentTimeMillis()
                    when {
                        intervalTime > 0 -> {
                            // toMinutes truncates, so 59 min 59 s left shows 59.
                            val minuteInterval = TimeUnit.MILLISECONDS.toMinutes(intervalTime)
                            if (minuteInterval < 60) {
                                tvTime?.text = context.getString(R.string.in_count_min, minuteInterval.toString())
                                tvTime.setTextColor(ContextCompat.getColor(context, R.color.red_drop))
                            } else {
                                tvTime?.text = DateUtils.formatDateGetTime(book.pickUpTime!!, presenter.is24h())
                                tvTime.setTextColor(ContextCompat.getColor(context, R.color.link_color))
                            }
                        }
                        // pick-up time passed less than five minutes ago
                        intervalTime > -300000 -> {
                            tvTime?.text = context.getString(R.string.now)
                            tvTime.setTextColor(ContextCompat.getColor(context, R.color.yellow_time))
                        }
                        else -> when (book.status) {
                            Book.CONFIRM, Book.IN_CAR, Book.DROP_OFF, Book.ARRIVED -> {
                                tvTime?.text = DateUtils.formatDateGetTime(book.pickUpTime!!, presenter.is24h())
                                tvTime.setTextColor(ContextCompat.getColor(context, R.color.link_color))
                            }
                            else -> {
                                tvTime?.text = context.getString(R.string.status_time_out)
                                tvTime.setTextColor(ContextCompat.getColor(context, R.color.red_drop))
                            }
                        }
                    }
                } else {
                    tvTime?.text = ""
                }

                // A missing ETA is shown as a fare of 0.0.
                tvFare.text = NumberUtils.roundNumber(book.currencyISO, book.bookETA?.etaFare ?:0.0)
                // The image is the destination zone's picture, found under the fleet folder at the
                // presenter's image base URL. The default city background is used while it loads
                // and if loading fails.
                val urlName = String.format("%simages/%s/zone/%s.png", presenter.getImageUrl(), presenter.getFleetId(), book.intercityInfo?.routeToZoneId)
                Glide.with(context)
                    .load(urlName)
                    .placeholder(R.drawable.bg_city_default)
                    .error(R.drawable.bg_city_default)
                    .into(imvRoundMaps)
                // adapterPosition is read when the click happens, so the callback gets the row's
                // position at that moment rather than at bind time.
                view.addOnClick { onItemClick.invoke(adapterPosition)}
            }
        }
    }

    /**
     * Fills one sticky header with the section date, plus a today or tomorrow label when it
     * applies, and otherwise hides the label.
     */
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(model: Any) {
            // Anything that is not a Book, or a Book with no pickup time, falls back to the
            // current UTC time.
            val pickUpDate =
                if (model is Book) (model.pickUpTime ?: DateTime.now(DateTimeZone.UTC).toDate().toString())
                else DateTime.now(DateTimeZone.UTC).toDate().toString()
            itemView.title_text.text = DateUtils.formatDateSection(pickUpDate)
            val calendarToday = Calendar.getInstance()
            val calendarPickUp = Calendar.getInstance()
            calendarPickUp.timeInMillis = DateUtils.parseDateGTM(pickUpDate).time
            val today = calendarToday[Calendar.DAY_OF_MONTH]
            // Calendar is lenient, so on the 31st of a 31-day month adding one rolls over to the
            // 1st of the next month. The month check below then compares against that rolled-over
            // month.
            calendarToday[Calendar.DAY_OF_MONTH] = today + 1
            val tomorrow = calendarToday[Calendar.DAY_OF_MONTH]
            when {
                // Today compares day, month and year against a fresh calendar. Tomorrow compares
                // only day and month.
                today == calendarPickUp[Calendar.DAY_OF_MONTH] &&
                        Calendar.getInstance().let { it[Calendar.MONTH] == calendarPickUp[Calendar.MONTH] && it[Calendar.YEAR] == calendarPickUp[Calendar.YEAR] } -> itemView.title_text_date.text = itemView.context.getString(R.string.today)
                tomorrow == calendarPickUp[Calendar.DAY_OF_MONTH] &&
                        calendarToday[Calendar.MONTH] == calendarPickUp[Calendar.MONTH] -> itemView.title_text_date.text = itemView.context.getString(R.string.tomorrow)
                else -> itemView.title_text_date.gone()
            }
        }
    }
}
