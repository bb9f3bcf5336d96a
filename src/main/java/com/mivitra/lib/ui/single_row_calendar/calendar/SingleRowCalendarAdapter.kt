/*
 * Each date's view type is the layout id that its CalendarViewManager returns, and
 * onCreateViewHolder inflates that id directly. Selection is read through the isSelected callback
 * on every bind. Item ids equal positions.
 */
package com.mivitra.lib.ui.single_row_calendar.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Date

/**
 * Items of the single-row calendar: each date gets the layout and the data its CalendarViewManager
 * gives for it, and a tap on it goes to onClick.
 */
class SingleRowCalendarAdapter(
    private val dates: List<Date>,
    private val viewManager: CalendarViewManager,
    private val itemWidth: Int,
    private val isSelected: (Int) -> Boolean,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<SingleRowCalendarAdapter.CalendarViewHolder>() {

    class CalendarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    init {
        /**
         * Stable ids come from getItemId, which returns the position.
         */
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = dates.size

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * The view type is also the layout to inflate. If selection changes the returned id, a holder
     * from the other layout is needed.
     */
    override fun getItemViewType(position: Int): Int =
        viewManager.setCalendarViewResourceId(position, dates[position], isSelected(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder =
        CalendarViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        // Inflating with the parent gives the view its layoutParams, so only a positive width is
        // forced on it.
        if (itemWidth > 0) holder.itemView.layoutParams.width = itemWidth
        viewManager.bindDataToCalendarView(holder, dates[position], position, isSelected(position))
        // The position is read when the tap happens, not when the view is bound. It can be
        // NO_POSITION, which the calendar's click lambda ignores.
        holder.itemView.setOnClickListener { onClick(holder.adapterPosition) }
    }
}
