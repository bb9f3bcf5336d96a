package com.mivitra.lib.ui.calendar_event

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.mivitra.lib.ui.calendar_event.listeners.OnCalendarPageChangeListener
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * Month calendar: arrows page through the months, and a tap picks one day between the minimum
 * and the maximum date (days outside are greyed out and cannot be picked).
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val page = Calendar.getInstance()
    private var minimum: Calendar? = null
    private var maximum: Calendar? = null
    private var selected: Calendar? = null
    private var forwardListener: OnCalendarPageChangeListener? = null
    private var previousListener: OnCalendarPageChangeListener? = null
    private val days = ArrayList<TextView>()

    /** The first day of the month shown. */
    val currentPageDate: Calendar
        get() = page.clone() as Calendar

    val selectedDates: List<Calendar>
        get() = listOfNotNull(selected?.clone() as Calendar?)

    init {
        orientation = VERTICAL
        val header = LinearLayout(context)
        header.addView(cell("<") { movePage(-1) })
        header.addView(cell(">") { movePage(1) })
        addView(header)
        val names = LinearLayout(context)
        val weekdays = DateFormatSymbols.getInstance().shortWeekdays
        for (i in 0 until 7) names.addView(cell(weekdays[(page.firstDayOfWeek - 1 + i) % 7 + 1]) {})
        addView(names)
        for (week in 0 until 6) {
            val row = LinearLayout(context)
            for (d in 0 until 7) row.addView(cell("") {}.also { days.add(it) })
            addView(row)
        }
        page.time = Calendar.getInstance().time
        startOfMonth(page)
        refresh()
    }

    /** Shows the month of date and picks date when it may be picked. */
    fun setDate(date: Calendar) {
        page.timeInMillis = date.timeInMillis
        startOfMonth(page)
        if (isAllowed(date)) selected = date.clone() as Calendar
        refresh()
    }

    fun setMinimumDate(date: Calendar) {
        minimum = date.clone() as Calendar
        refresh()
    }

    fun setMaximumDate(date: Calendar) {
        maximum = date.clone() as Calendar
        refresh()
    }

    fun setOnForwardPageChangeListener(listener: OnCalendarPageChangeListener) {
        forwardListener = listener
    }

    fun setOnPreviousPageChangeListener(listener: OnCalendarPageChangeListener) {
        previousListener = listener
    }

    private fun movePage(months: Int) {
        page.add(Calendar.MONTH, months)
        refresh()
        (if (months > 0) forwardListener else previousListener)?.onChange()
    }

    private fun refresh() {
        val day = page.clone() as Calendar
        day.add(Calendar.DAY_OF_MONTH, -((day[Calendar.DAY_OF_WEEK] - day.firstDayOfWeek + 7) % 7))
        for (cell in days) {
            val date = day.clone() as Calendar
            val inMonth = date[Calendar.MONTH] == page[Calendar.MONTH]
            cell.text = if (inMonth) date[Calendar.DAY_OF_MONTH].toString() else ""
            cell.isEnabled = inMonth && isAllowed(date)
            cell.setTextColor(if (cell.isEnabled) Color.BLACK else Color.LTGRAY)
            cell.setBackgroundColor(if (inMonth && sameDay(date, selected)) Color.parseColor("#5891D8") else Color.TRANSPARENT)
            cell.setOnClickListener {
                if (it.isEnabled) {
                    selected = date
                    refresh()
                }
            }
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    private fun isAllowed(date: Calendar): Boolean =
        minimum.let { it == null || sameDay(it, date) || date.after(it) } && maximum.let { it == null || sameDay(it, date) || date.before(it) }

    private fun sameDay(a: Calendar, b: Calendar?): Boolean =
        b != null && a[Calendar.YEAR] == b[Calendar.YEAR] && a[Calendar.DAY_OF_YEAR] == b[Calendar.DAY_OF_YEAR]

    private fun startOfMonth(c: Calendar) {
        c.set(c[Calendar.YEAR], c[Calendar.MONTH], 1, 0, 0, 0)
        c.set(Calendar.MILLISECOND, 0)
    }

    private fun cell(text: String, onClick: () -> Unit) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        minHeight = (40 * resources.displayMetrics.density).toInt()
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        setOnClickListener { onClick() }
    }
}
