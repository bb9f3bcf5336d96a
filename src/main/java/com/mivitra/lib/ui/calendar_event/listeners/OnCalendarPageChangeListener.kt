package com.mivitra.lib.ui.calendar_event.listeners

/**
 * Called after the calendar has moved to another month.
 */
interface OnCalendarPageChangeListener {
    fun onChange()
}
