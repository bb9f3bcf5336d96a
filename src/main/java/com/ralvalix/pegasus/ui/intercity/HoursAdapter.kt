/*
 * RecyclerView adapter that draws one row per ScheduleSetting.Time, placed on selectedDate and
 * shown in the route's time zone. Each bind sets the row border from checkedPosition, greys out
 * and disables slots already in the past, and writes the same seat price on every row. A tap
 * passes the slot to listener, stores its position in checkedPosition and rebinds every row, so
 * only one row stays highlighted.
 */
package com.ralvalix.pegasus.ui.intercity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.ScheduleSetting
import com.ralvalix.pegasus.data.model.user.CreditBalance
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.getDrawables
import com.mivitra.lib.library.util.NumberUtils

import kotlinx.android.synthetic.main.intercity_schedule_item.view.*

import java.util.Calendar
import java.util.Date

class HoursAdapter(private val price: CreditBalance?,
                   val list: List<ScheduleSetting.Time>,
                   private val is24h: Boolean,
                   private val routeTimeZone: String?,
                   private val selectedDate: Date?,
                   val listener: (ScheduleSetting.Time) -> Unit) : RecyclerView.Adapter<HoursAdapter.ViewHolder>() {

    /**
     * Index of the selected row. No position equals -1, so every row starts with the plain border.
     */
    var checkedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.intercity_schedule_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The id comes from the slot's hashCode, so slots with equal hashes share an id.
     */
    override fun getItemId(position: Int): Long {
        return list[position].hashCode().toLong()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(list[position],position)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(item : ScheduleSetting.Time, position: Int) {
            itemView.background = if (position == checkedPosition) {
                getDrawables(itemView.context, R.drawable.border_white_primary_8)
            } else {
                getDrawables(itemView.context, R.drawable.border_white)
            }
            price?.also {
                itemView.tvAmountPerSeat.text = NumberUtils.roundNumber(it.currencyISO, it.value)
            }
            // Starts from selectedDate and puts the slot's hour and minute on it. A null field
            // counts as 0, so hour 9 with a null minute gives 09:00 on that day.
            val cal = Calendar.getInstance()
            cal.time = selectedDate
            cal[Calendar.HOUR_OF_DAY] = item.hour?:0
            cal[Calendar.MINUTE] = item.minute?:0

            // Formats the local calendar time and parses it again through DateUtils with
            // routeTimeZone. The result can be null, which the safe call in the next check
            // handles.
            val time = DateUtils.parseDateTimezone(DateUtils.formatDate(cal.time),routeTimeZone)

            // Slots already in the past are shown greyed out and disabled
            if (time?.before(Date()) == true){
                itemView.isEnabled = false
                itemView.tvTime.setTextColor(Color.parseColor("#CBCBCB"))
                itemView.tvAmountPerSeat.setTextColor(Color.parseColor("#CBCBCB"))
                itemView.tvPerSeat.setTextColor(Color.parseColor("#CBCBCB"))
            }else{
                // A null time also lands here, because null == true is false, so a slot whose time
                // could not be read stays enabled.
                itemView.isEnabled = true
                itemView.tvTime.setTextColor(Color.parseColor("#4A4A4A"))
                itemView.tvAmountPerSeat.setTextColor(Color.parseColor("#4A4A4A"))
                itemView.tvPerSeat.setTextColor(Color.parseColor("#9B9B9B"))
            }
            itemView.tvTime.text = DateUtils.formatDateGetTimeByTimezone(time,is24h,routeTimeZone)
            // A click at NO_POSITION skips the listener but still sets checkedPosition to -1,
            // which clears the highlight. notifyDataSetChanged redraws every row, so the previous
            // pick loses its border.
            itemView.addOnClick {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.invoke(list[adapterPosition])
                }
                checkedPosition = adapterPosition
                notifyDataSetChanged()
            }
        }
    }
}
