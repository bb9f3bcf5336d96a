package com.mivitra.lib.ui.single_row_calendar.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Parts of a date as the calendar shows them, in the default locale.
 */
object DateUtils {
    private fun format(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /** Day of the month, e.g. "07". */
    fun getDayNumber(date: Date): String = format("dd", date)

    /** e.g. "Mon". */
    fun getDay3LettersName(date: Date): String = format("EEE", date)

    /** e.g. "Jan". */
    fun getMonth3LettersName(date: Date): String = format("MMM", date)

    /** e.g. "January". */
    fun getMonthName(date: Date): String = format("MMMM", date)

    /** e.g. "01". */
    fun getMonthNumber(date: Date): String = format("MM", date)

    /** Week of the year, e.g. "1". */
    fun getWeekNumber(date: Date): String = format("w", date)

    /** e.g. "2024". */
    fun getYear(date: Date): String = format("yyyy", date)
}
