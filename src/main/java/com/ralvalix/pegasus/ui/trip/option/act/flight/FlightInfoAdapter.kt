/*
 * Shows AirportInfo.InfoAir entries as formatted departure times and tracks one selected entry.
 * getView reuses rows through a ViewHolder kept in each view's tag and highlights the row at the
 * selected index. setSelectedIndex changes that index and redraws the list, and the no-argument
 * getItem returns the selected entry or null.
 */
package com.ralvalix.pegasus.ui.trip.option.act.flight

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.AirportInfo
import com.ralvalix.pegasus.util.DateUtils
import java.util.Date

class FlightInfoAdapter(
    val mContext: Context, val is24h: Boolean
) : ArrayAdapter<AirportInfo.InfoAir>(
    mContext, 0
) {
    // -1 means no flight is selected
    private var mSelectedIndex = -1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val view = if (convertView == null) {
            val newView =
                (mContext as Activity).layoutInflater.inflate(R.layout.flight_item, parent, false)
            holder = ViewHolder(newView)
            newView.tag = holder
            newView
        } else {
            holder = convertView.tag as ViewHolder
            convertView
        }
        getItem(position)?.let {
            // departuretime is taken as seconds and multiplied into the milliseconds Date expects,
            // so 1 becomes 1000 ms.
            val date = Date(it.departuretime * 1000)
            holder.rbFlightInfo.text =
                DateUtils.formatDateFlight(date, is24h)
            // This is set on every bind because a recycled view keeps its earlier selected state.
            holder.rbFlightInfo.isSelected = mSelectedIndex == position
        }
        return view
    }

    fun getItem(): AirportInfo.InfoAir? {
        return if (mSelectedIndex != -1) {
            getItem(mSelectedIndex)
        } else {
            null
        }
    }

    fun setSelectedIndex(position: Int) {
        mSelectedIndex = position
        // Rebinding the visible rows moves the highlight to the new position.
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) {
        var rbFlightInfo: TextView = itemView.findViewById(R.id.tvFlightInfo)
    }
}
