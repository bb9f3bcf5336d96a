/*
 * Parses date strings into Date objects, formats Date objects and date strings for display, and
 * renders durations as localized text. Parsing goes through parseDateGTM or parseDate. Each tries
 * its patterns one after another and returns the current time when none fit. Most formatters that
 * take a string call parseDateGTM, then render the result in the device zone or a given zone id.
 * Every parse or format call builds its own SimpleDateFormat, so no formatter is shared between
 * calls. The 24-hour flag picks between an HH pattern and an h or hh pattern with an am/pm marker.
 */
package com.ralvalix.pegasus.util

import android.content.Context
import android.text.TextUtils
import com.ralvalix.pegasus.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    // Tries each known format in turn (GMT where set); falls back to the current time.
    fun parseDateGTM(date: String): Date {
        try {
            // The quoted 'Z' is matched as plain text, not as a zone, so the GMT zone set next is
            // what makes a value ending in T03:04:05.000Z read as 03:04 UTC.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            format.timeZone = TimeZone.getTimeZone("GMT")
            // parse throws on unparseable text, which moves on to the next pattern. It does not
            // require the whole string to be consumed, so longer patterns must come before shorter
            // ones.
            return format.parse(date)
        } catch (e: Exception) {
            try {
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                format.timeZone = TimeZone.getTimeZone("GMT")
                return format.parse(date)
            } catch (e: Exception) {
                try {
                    val format = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
                    format.timeZone = TimeZone.getTimeZone("GMT")
                    return format.parse(date)
                } catch (e: Exception) {
                    try {
                        // No zone is set here, so the time is read in the device zone, and the day
                        // defaults to the start of the epoch because the pattern has no date
                        // fields.
                        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
                        return format.parse(date)
                    } catch (e: Exception) {
                        try {
                            // Locale.US lets English day and month names match whatever the device
                            // language is. This is the layout of Date.toString() text.
                            val format = SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy", Locale.US)
                            format.timeZone = TimeZone.getTimeZone("GMT")
                            return format.parse(date)
                        } catch (e: Exception) {
                            // Bad input and the present moment give the same kind of result, so
                            // callers cannot tell a parse failure from a real current time.
                            return Date()
                        }
                    }
                }
            }
        }
    }

    // Tries each known format in the default time zone; falls back to the current time.
    fun parseDate(date: String): Date {
        try {
            // Without a zone the trailing 'Z' is ignored and the wall time is read in the device
            // zone. The same string therefore gives a different instant than parseDateGTM unless
            // the device runs on UTC.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            return format.parse(date)
        } catch (e: Exception) {
            try {
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                return format.parse(date)
            } catch (e3: Exception) {
                try {
                    // This is reached only for input without seconds, because the pattern above
                    // would otherwise have matched first and kept them.
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                    return format.parse(date)
                } catch (e3: Exception) {
                    try {
                        // These last two patterns read back the output of formatDate(Date, is24h).
                        // With no year field, the year defaults to the epoch year. Input like "Mar
                        // 05, 14:30" fails here at the missing am/pm marker and falls to the next
                        // pattern.
                        val format = SimpleDateFormat("MMM dd, h:mm aa", Locale.getDefault())
                        return format.parse(date)
                    } catch (e: Exception) {
                        try {
                            val format = SimpleDateFormat("MMM dd, HH:mm", Locale.getDefault())
                            return format.parse(date)
                        } catch (e2: Exception) {
                            return Date()
                        }
                    }
                }
            }
        }
    }

    /**
     * Output has the same layout as the third pattern in parseDate, so it can be parsed back
     * there.
     */
    fun formatDate(date: Date): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        return format.format(date)
    }

    fun formatDateNoYear(date: Date): String {
        // Locale.US keeps the month abbreviation in English on every device.
        val format = SimpleDateFormat("dd MMM", Locale.US)
        return format.format(date)
    }

    /**
     * No zone is set, so the result is in the device zone.
     */
    fun formatDate(date: Date, is24h: Boolean): String {
        val format: SimpleDateFormat
        if (is24h) {
            format = SimpleDateFormat("MMM dd, HH:mm", Locale.getDefault())
        } else {
            format = SimpleDateFormat("MMM dd, h:mm aa", Locale.getDefault())
        }
        return format.format(date)
    }

    /**
     * parseDate reads the string in the device zone and the formatter writes in the same zone. The
     * wall-clock time in the input is therefore shown unchanged, now with a year.
     */
    fun formatDate(date: String, is24h: Boolean): String {
        val format: SimpleDateFormat
        if (is24h) {
            format = SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault())
        } else {
            format = SimpleDateFormat("MMM dd, yyyy h:mm aa", Locale.getDefault())
        }
        format.setTimeZone(TimeZone.getDefault())
        return format.format(parseDate(date))
    }

    /**
     * The input is read as UTC and shown in the given zone. For example, 12:00 UTC with
     * "Asia/Tokyo" comes out as 21:00.
     */
    fun formatDate(date: String, timezone: String?, is24h: Boolean): String {
        val format: SimpleDateFormat
        if (is24h) {
            format = SimpleDateFormat("MMM dd, HH:mm", Locale.getDefault())
        } else {
            format = SimpleDateFormat("MMM dd, h:mm aa", Locale.getDefault())
        }
        // TextUtils.isEmpty treats null and "" alike, so both use the device zone.
        if (TextUtils.isEmpty(timezone)) {
            format.setTimeZone(TimeZone.getDefault())
        } else {
            // TimeZone.getTimeZone returns GMT for an id it does not recognize, so a mistyped id
            // shows UTC time instead of failing.
            format.setTimeZone(TimeZone.getTimeZone(timezone))
        }
        return format.format(parseDateGTM(date))
    }

    fun formatDateInbox(date: Date, is24h: Boolean): String {
        val format: SimpleDateFormat
        if (is24h) {
            format = SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault())
        } else {
            format = SimpleDateFormat("MMM dd, yyyy h:mm aa", Locale.getDefault())
        }
        return format.format(date)
    }

    /**
     * Produces the same layout that parseDateGTM tries first. The output is UTC and always ends in
     * a literal Z.
     */
    fun formatDateGMT(date: Date): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        format.setTimeZone(TimeZone.getTimeZone("GMT"))
        return format.format(date)
    }

    /**
     * Uses the same zone handling as formatDate(String, String?, Boolean), but the pattern
     * includes the year.
     */
    fun formatDateNoDayOfWeek(date: String, timezone: String?, is24h: Boolean): String {
        val format: SimpleDateFormat
        if (is24h) {
            format = SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault())
        } else {
            format = SimpleDateFormat("MMM dd, yyyy h:mm aa", Locale.getDefault())
        }
        if (TextUtils.isEmpty(timezone)) {
            format.setTimeZone(TimeZone.getDefault())
        } else {
            format.setTimeZone(TimeZone.getTimeZone(timezone))
        }
        return format.format(parseDateGTM(date))
    }

    fun formatDateNoDay(date: String, timezone: String?, is24h: Boolean): String {
        // Shows only month and day. Since the input is UTC, a time near midnight UTC can land on
        // the neighbouring day in the target zone.
        val format = SimpleDateFormat("MMM dd", Locale.getDefault())
        if (TextUtils.isEmpty(timezone)) {
            format.setTimeZone(TimeZone.getDefault())
        } else {
            format.setTimeZone(TimeZone.getTimeZone(timezone))
        }
        return format.format(parseDateGTM(date))
    }

    /**
     * The 12-hour pattern uses hh, so nine o'clock in the evening shows as "09:05 PM", unlike the
     * "9:05 PM" from formatDate.
     */
    fun formatDateGetTime(date: String, is24h: Boolean): String {
        val format: SimpleDateFormat
        if (is24h) {
            format = SimpleDateFormat("HH:mm", Locale.getDefault())
        } else {
            format = SimpleDateFormat("hh:mm aa", Locale.getDefault())
        }
        format.setTimeZone(TimeZone.getDefault())
        return format.format(parseDateGTM(date))
    }

    /**
     * The Date is already parsed, so only the choice of display zone affects the result.
     */
    fun formatDateGetTimeByTimezone(date: Date, is24h: Boolean, timezone: String?): String {
        val format: SimpleDateFormat
        if (is24h) {
            format = SimpleDateFormat("HH:mm", Locale.getDefault())
        } else {
            format = SimpleDateFormat("hh:mm aa", Locale.getDefault())
        }
        if (!timezone.isNullOrEmpty()) {
            format.setTimeZone(TimeZone.getTimeZone(timezone))
        } else {
            format.setTimeZone(TimeZone.getDefault())
        }
        return format.format(date)
    }

    /**
     * Writes the full weekday and month names, then a line break, then the time and the zone
     * offset. All of it is in the device zone.
     */
    fun formatDateFlight(date: Date, is24h: Boolean): String {
        val format: SimpleDateFormat
        if (is24h) {
            format = SimpleDateFormat("EEEE, MMMM d, yyyy\nHH:mm, ZZZZZ", Locale.getDefault())
        } else {
            format = SimpleDateFormat("EEEE, MMMM d, yyyy\nh:mm aa, ZZZZZ", Locale.getDefault())
        }
        return format.format(date)
    }

    /**
     * Shows the date only, converted from UTC to the device zone, so the day shown may differ from
     * the day written in the input.
     */
    fun formatDateYY(date: String): String {
        val format = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        format.setTimeZone(TimeZone.getDefault())
        return format.format(parseDateGTM(date))
    }

    // Shows only the time for today's dates, otherwise the full date.
    fun formatDateInBox(date: String, is24h: Boolean): String {
        val dateUTC = parseDateGTM(date)
        val format: SimpleDateFormat
        // isToday compares against the current day in the device zone, the same zone used for the
        // output.
        if (android.text.format.DateUtils.isToday(dateUTC.time)) {
            if (is24h) {
                format = SimpleDateFormat("HH:mm", Locale.getDefault())
            } else {
                format = SimpleDateFormat("hh:mm aa", Locale.getDefault())
            }
        } else {
            format = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
        }
        format.setTimeZone(TimeZone.getDefault())
        return format.format(dateUTC)
    }

    /**
     * The divisors treat the summed durations as seconds. The sum splits into whole hours and
     * leftover minutes, and any remaining seconds are dropped. For example, 3900 gives 1 hour and
     * 5 minutes and uses format_hour_mins, while 7260 gives 2 hours and 1 minute and uses
     * format_hours_min.
     */
    fun getMin(duration: Long, increaseDuration: Long, context: Context): String {
        val secs = duration + increaseDuration
        val hours = secs / 3600
        val mins = secs % 3600 / 60
        return if (hours > 0) {
            if (hours > 1 && mins > 1) {
                context.getString(R.string.format_hours_mins, hours, mins)
            } else if (hours > 1 && mins <= 1) {
                context.getString(R.string.format_hours_min, hours, mins)
            } else if (hours <= 1 && mins > 1) {
                context.getString(R.string.format_hour_mins, hours, mins)
            } else {
                context.getString(R.string.format_hour_min, hours, mins)
            }
        } else {
            // A count of 0 also takes the singular branch, so 59 seconds formats as format_min
            // with 0.
            if (mins > 1) {
                context.getString(R.string.format_mins, mins)
            } else {
                context.getString(R.string.format_min, mins)
            }
        }
    }

    /**
     * Hours are not split out. For example, 3900 seconds becomes 65 and uses format_mins_n.
     */
    fun getOnlyMin(duration: Long, increaseDuration: Long, context: Context): String {
        val secs = duration + increaseDuration
        val mins = secs / 60
        return if (mins > 1) {
            context.getString(R.string.format_mins_n, mins)
        } else {
            context.getString(R.string.format_min_n, mins)
        }
    }

    fun getMinChat(duration: Long, increaseDuration: Long, context: Context): String {
        val secs = duration + increaseDuration
        // The remainder by 3600 drops whole hours, so 3900 seconds gives 5 minutes, the same as
        // 300 seconds.
        val mins = secs % 3600 / 60
        return if (mins > 1) {
            context.getString(R.string.format_mins, mins)
        } else {
            context.getString(R.string.format_min, mins)
        }
    }

    /**
     * Writes the full month name and year in the device locale and zone.
     */
    fun formatMonth(date: Date): String {
        val format = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        return format.format(date)
    }

    fun formatDateSection(date: String): String {
        // Shows the date in the device zone with the abbreviated weekday last.
        val format = SimpleDateFormat("MMM dd, EEE", Locale.getDefault())
        format.setTimeZone(TimeZone.getDefault())
        return format.format(parseDateGTM(date))
    }

    /**
     * Tries 12-hour time, then 24-hour time, then a full date and time, all in the given zone or
     * else the device zone. Time-only results fall on the epoch day in that zone.
     */
    fun parseDateTimezone(date: String, timezone: String?): Date {
        try {
            // Input like "14:30" fails here at the missing am/pm marker and is handled by the next
            // pattern.
            val format = SimpleDateFormat("hh:mm aa", Locale.getDefault())
            if (timezone.isNullOrEmpty()) {
                format.setTimeZone(TimeZone.getDefault())
            } else {
                format.setTimeZone(TimeZone.getTimeZone(timezone))
            }
            return format.parse(date)
        } catch (e: Exception) {
            try {
                val format = SimpleDateFormat("HH:mm", Locale.getDefault())
                if (timezone.isNullOrEmpty()) {
                    format.setTimeZone(TimeZone.getDefault())
                } else {
                    format.setTimeZone(TimeZone.getTimeZone(timezone))
                }
                return format.parse(date)
            } catch (e3: Exception) {
                try {
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                    if (timezone.isNullOrEmpty()) {
                        format.setTimeZone(TimeZone.getDefault())
                    } else {
                        format.setTimeZone(TimeZone.getTimeZone(timezone))
                    }
                    return format.parse(date)
                } catch (e2: Exception) {
                    return Date()
                }
            }
        }
    }
}
