package com.mivitra.lib.ui.single_row_calendar.selection

import java.util.Date

/**
 * Method used to customise selection of dates.
 */
interface CalendarSelectionManager {

    /**
     * @param position of the calendar date under consideration.
     * @param date calendar date item under consideration.
     * @return true when the item can be selected.
     * false otherwise.
     */
    fun canBeItemSelected(position: Int, date: Date): Boolean
}
