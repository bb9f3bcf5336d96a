/*
 * Backs a RecyclerView of bookings that are grouped under sticky date headers. Each row shows the
 * booking's status, a booking-mode icon, pickup timing, destination, fare and vehicle image.
 * Formatting settings, strings and the image base URL come from the view model at bind time. A
 * header's id is the hash of its formatted pickup-date section, so adjacent rows with the same
 * section text share one header. The updateBook overloads edit the backing list in place according
 * to each booking's updateStatus, and the list overload acts only on bookings whose status
 * changed.
 */
package com.ralvalix.pegasus.ui.book.list.city

import android.content.Context
import android.text.TextUtils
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
import com.ralvalix.pegasus.util.getDrawables
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import com.ralvalix.pegasus.util.sectioned.AnimalsAdapter
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.header_recycle_view.StickyRecyclerHeadersAdapter
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.list_city_item.view.*
import kotlinx.android.synthetic.main.view_header.view.*
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ListCityAdapter(
    internal var mContext: Context,
    internal var presenter: ListBookingViewModel,
    private val onItemClick: (Int) -> Unit
) : AnimalsAdapter<ListCityAdapter.MyBookViewHolder>(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    override fun getItemsCount(): Int {
        return itemCount
    }

    // Stickyheader
    override fun getHeaderId(position: Int): Long {
        // Position -1 maps to id -1, and a null item at a valid position maps to id 0.
        if (position == -1) return -1
        val book = getItem(position) ?: return 0
        // A booking without pickUpTime is grouped using the current UTC instant rendered by
        // Date.toString(), so it falls under the section of the moment the id is computed.
        return DateUtils.formatDateSection(book.pickUpTime
                ?: DateTime.now(DateTimeZone.UTC).toDate().toString()).hashCode().toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        return HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_header, parent, false)
        )
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder)
            // Requires a non-null item at the position; a null item throws here, even though
            // getHeaderId tolerates one.
            holder.onBind(items[position]!!)
    }
    // End stickyheader

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyBookViewHolder {
        return MyBookViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.list_city_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyBookViewHolder, position: Int) {
        holder.onBind(items[position], presenter, onItemClick)
    }

    fun updateBook(book: Book) {
        // The index is read before removal, so it is the slot a replacement goes back into.
        val index = indexOf(book)
        remove(book)
        // With REMOVE_ADD, a booking not already listed is inserted at the top, and one already
        // listed is only removed. With REMOVE it is only removed. With any other status, a listed
        // booking is put back at its old index, replacing the stored instance, and an unlisted one
        // is ignored.
        if (book.updateStatus == Book.REMOVE_ADD) {
            if (index == -1)
                add(0,book)
        } else if (book.updateStatus != Book.REMOVE) {
            if (index > -1)
                add(index,book)
        }
    }

    /**
     * Matches by equals against every current item and calls the single-book overload only when
     * the status differs. A matching booking with an unchanged status is left untouched.
     */
    fun updateBook(bookList: List<Book>) {
        for (modifiedBook in bookList) {
            for (j in 0 until itemCount) {
                val originalBook = getItem(j)
                if (modifiedBook == originalBook) {
                    if (modifiedBook.status != originalBook!!.status) {
                        updateBook(modifiedBook)
                    }
                }
            }
        }
    }

    class MyBookViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun onBind(book: Book, presenter: ListBookingViewModel, onItemClick: (Int) -> Unit) {

            // Set status
            when{
                // A statusString of 0 means no string resource. The view model's waiting text is
                // used instead, or the accepted-status string when that text is empty.
                book.statusString == 0 -> {
                    val statusWaiting = presenter.getTextWaitingStatus()
                    if (statusWaiting.isNotEmpty()) {
                        itemView.tvStatus.text = statusWaiting
                    } else {
                        itemView.tvStatus.text = itemView.context.getString(R.string.status_order_accepted)
                    }
                }
                else -> {
                    itemView.tvStatus.text = itemView.context.getString(book.statusString)
                }
            }

            //Booking mode
            if (book.dispatchRideSharing) {
                itemView.imvBookMode.visibility()
                itemView.imvBookMode.setImageDrawable(itemView.context.getDrawables(R.drawable.vt_ride_sharing))
            } else if (book.pricingType == 1) {
                itemView.imvBookMode.visibility()
                itemView.imvBookMode.setImageDrawable(itemView.context.getDrawables(R.drawable.ic_affiliate))
            } else {
                itemView.imvBookMode.gone()
            }

            //Time
            if (!book.pickUpTime.isNullOrEmpty()){
                // Milliseconds from now until pickup, which is positive while pickup is still
                // ahead.
                val intervalTime = DateUtils.parseDateGTM(book.pickUpTime!!).time - System.currentTimeMillis()
                if (intervalTime > 0 ){

                    // toMinutes truncates, so 59 minutes 59 seconds becomes 59.
                    val minuteInterval = TimeUnit.MILLISECONDS.toMinutes(intervalTime)

                    // For example, 45 minutes ahead shows "in 45 min" in red, while 90 minutes
                    // ahead shows the formatted clock time in the link colour.
                    if (minuteInterval < 60 ){
                        itemView.tvTime.text = itemView.context.getString(R.string.in_count_min,minuteInterval.toString())
                        itemView.tvTime.setTextColor(ContextCompat.getColor(itemView.context,R.color.red_drop))

                    } else {
                        itemView.tvTime.text = DateUtils.formatDateGetTime(book.pickUpTime!!,
                            presenter.is24h())
                        itemView.tvTime.setTextColor(ContextCompat.getColor(itemView.context,R.color.link_color))
                    }

                } else if (intervalTime > -300000){
                    // Up to 300000 ms (five minutes) after pickup the row still reads "now".
                    itemView.tvTime.text = itemView.context.getString(R.string.now)
                    itemView.tvTime.setTextColor(ContextCompat.getColor(itemView.context,R.color.link_color))
                } else {
                    // Later than that, statuses 1, 2, 3 and 6 keep showing the clock time, and
                    // every other status shows the time-out text in red.
                    when(book.status){
                        1,
                        2,
                        3,
                        6 -> {
                            itemView.tvTime.text = DateUtils.formatDateGetTime(book.pickUpTime!!,
                                presenter.is24h())
                            itemView.tvTime.setTextColor(ContextCompat.getColor(itemView.context,R.color.link_color))
                        }
                        else -> {
                            itemView.tvTime.text = itemView.context.getString(R.string.status_time_out)
                            itemView.tvTime.setTextColor(ContextCompat.getColor(itemView.context,R.color.red_drop))
                        }
                    }
                }
            } else {
                // Cleared explicitly because holders are recycled and could otherwise keep a
                // previous row's time.
                itemView.tvTime.text = ""
            }


            // tvDestination
            val destination = book.destination
            val formatAddress = presenter.getFormatAddress()
            var isAddress = false
            // The address row and "to" label are shown only for a destination with a non-empty
            // address. Their visibility is set in both branches, so a recycled holder is reset.
            if (destination != null) {
                if (!TextUtils.isEmpty(destination.address)) {
                    itemView.tvDestination.text = destination.shortAddress(formatAddress)
                    isAddress = true
                }
            }
            if (!isAddress) {
                itemView.llAddress.gone()
                itemView.tvTo.gone()
            } else {
                itemView.llAddress.visibility()
                itemView.tvTo.visibility()
            }
            // A booking without an ETA shows a fare of 0.0 in its currency.
            itemView.tvAmount.text = NumberUtils.roundNumber(book.currencyISO, book.bookETA?.etaFare ?: 0.0)

            // The image URL is the view model's base URL with the booking's vehicle image path
            // appended. The placeholder also serves as the error image.
            val imageUrl =  presenter.getImageUrl() + book.vehicleImageRequest
            Glide.with(itemView.context)
                .load(imageUrl)
                .placeholder(R.drawable.ic_cartype_default)
                .error(R.drawable.ic_cartype_default)
                .into(itemView.imvCarType)
            // adapterPosition is read when the click happens, not at bind time, so it reflects the
            // row's current position. That can be RecyclerView.NO_POSITION if the row has been
            // removed.
            view.addOnClick {
                onItemClick(adapterPosition)
            }

        }
    }

   class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun onBind(model: Any) {

            // A model that is not a Book, or one without a pickup time, is labelled with the
            // current UTC instant.
            val pickUpTime = if (model is Book) {
                model.pickUpTime ?: DateTime.now(DateTimeZone.UTC).toDate().toString()
            } else {
                DateTime.now(DateTimeZone.UTC).toDate().toString()
            }

            itemView.title_text.text = DateUtils.formatDateSection(pickUpTime)
            val currentDate = Calendar.getInstance()
            val  localCalendar = Calendar.getInstance()
            localCalendar.timeInMillis = DateUtils.parseDateGTM(pickUpTime).time
            val currentDay = currentDate.get(Calendar.DAY_OF_MONTH)
            val currentMonth = currentDate.get(Calendar.MONTH)
            val currentYear = currentDate.get(Calendar.YEAR)
            // Calendar is lenient, so adding a day rolls over the month. For example, Jan 31
            // becomes Feb 1, which is why the tomorrow check reads the month from this advanced
            // calendar.
            currentDate[Calendar.DAY_OF_MONTH] = currentDate.get(Calendar.DAY_OF_MONTH) + 1
            val followingDay = currentDate.get(Calendar.DAY_OF_MONTH)

            when {
                // "Today" requires day, month and year to match the local calendar. "Tomorrow"
                // compares only day and month against the advanced date. Any other date hides the
                // label.
                currentDay == localCalendar.get(Calendar.DAY_OF_MONTH) &&
                        currentMonth == localCalendar.get(Calendar.MONTH) &&
                        currentYear == localCalendar.get(Calendar.YEAR) -> itemView.title_text_date.text =
                    itemView.context.getString(R.string.today)
                followingDay == localCalendar.get(Calendar.DAY_OF_MONTH) &&
                        currentDate.get(Calendar.MONTH) == localCalendar.get(Calendar.MONTH) -> itemView.title_text_date.text =
                    itemView.context.getString(R.string.tomorrow)
                else -> itemView.title_text_date.gone()
            }

        }
    }
}
