package com.mivitra.lib.ui.single_row_calendar.calendar

import java.util.Date

/**
 * Supplies the look of the calendar's date items.
 */
interface CalendarViewManager {
    /** The layout of the item of this date, e.g. a different one when it is selected. */
    fun setCalendarViewResourceId(position: Int, date: Date, isSelected: Boolean): Int

    fun bindDataToCalendarView(holder: SingleRowCalendarAdapter.CalendarViewHolder, date: Date, position: Int, isSelected: Boolean)
}
