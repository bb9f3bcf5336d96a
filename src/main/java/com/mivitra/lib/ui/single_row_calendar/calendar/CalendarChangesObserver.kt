package com.mivitra.lib.ui.single_row_calendar.calendar

import java.util.Date

/**
 * Hears the calendar's changes; every method does nothing unless overridden.
 */
interface CalendarChangesObserver {
    /** A date was selected or deselected. */
    fun whenSelectionChanged(isSelected: Boolean, position: Int, date: Date) {}

    /** The first date shown now lies in another week, month or year than before. */
    fun whenWeekMonthYearChanged(weekNumber: String, monthNumber: String, monthName: String, year: String, date: Date) {}
}
