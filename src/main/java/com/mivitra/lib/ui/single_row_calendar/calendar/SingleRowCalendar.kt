/*
 * Selection is kept as keys from CalendarKeyProvider, not as positions. The adapter calls
 * isSelected on each bind and sends taps to the lambda built in init. select changes the key set
 * and tells the adapter and the observer only when the set really changed. reportPeriod runs once
 * in init and then on each scroll, and tells the observer only when the week, month or year of the
 * first visible date differs from the last one reported. The setters must come before init,
 * because init hands the dates, the view manager and the item width to the adapter only once.
 */
package com.mivitra.lib.ui.single_row_calendar.calendar

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivitra.lib.ui.single_row_calendar.selection.CalendarKeyProvider
import com.mivitra.lib.ui.single_row_calendar.selection.CalendarSelectionManager
import com.mivitra.lib.ui.single_row_calendar.utils.DateUtils
import java.util.Date

/**
 * A horizontal strip of dates. Set the view manager, observer, selection manager and dates, then
 * call init(). A tap selects one date (the selection manager may refuse it); code may select
 * several. Seven dates fill the width given to setViewSize.
 */
class SingleRowCalendar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private var viewManager: CalendarViewManager? = null
    private var observer: CalendarChangesObserver? = null
    private var selectionManager: CalendarSelectionManager? = null
    private var dates: List<Date> = emptyList()
    private var viewSize = 0
    private val keyProvider = CalendarKeyProvider(this)
    /**
     * Keys rather than positions. HashSet add and remove return false when nothing changes, and
     * select uses that to skip repeated callbacks.
     */
    private val selectedKeys = HashSet<Long>()
    /**
     * Null until the first report, so the first reportPeriod with a non-empty date list always
     * reaches the observer.
     */
    private var shownPeriod: String? = null

    fun setViewSize(size: Int) {
        viewSize = size
    }

    fun setCalendarViewManager(manager: CalendarViewManager) {
        viewManager = manager
    }

    fun setCalendarChangesObserver(observer: CalendarChangesObserver) {
        this.observer = observer
    }

    fun setCalendarSelectionManager(manager: CalendarSelectionManager) {
        selectionManager = manager
    }

    fun setDates(dates: List<Date>) {
        this.dates = dates
    }

    fun init() {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        // viewManager!! throws if no view manager was set. The item width is viewSize / 7, e.g.
        // 700 gives 100 px. It is 0 if setViewSize was never called, and then the adapter keeps
        // the layout's own width.
        adapter = SingleRowCalendarAdapter(dates, viewManager!!, viewSize / 7, ::isSelected) { position ->
            if (position == NO_POSITION || isSelected(position)) return@SingleRowCalendarAdapter
            // The selection manager is asked before anything is cleared, so a refused tap keeps
            // the current selection.
            if (selectionManager?.canBeItemSelected(position, dates[position]) == false) return@SingleRowCalendarAdapter
            // Each old date is deselected before the new one is selected. The observer therefore
            // hears the false callbacks before the true one.
            dates.indices.filter(::isSelected).forEach(::deselect)
            select(position, true)
        }
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = reportPeriod()
        })
        reportPeriod()
    }

    fun isSelected(position: Int): Boolean = keyProvider.getKey(position) in selectedKeys

    /**
     * Other dates are not cleared here, so several dates can stay selected. Each position still
     * passes the range and selection-manager checks in select.
     */
    fun setItemsSelected(positions: List<Int>, selected: Boolean) = positions.forEach { select(it, selected) }

    fun deselect(position: Int) = select(position, false)

    private fun select(position: Int, selected: Boolean) {
        if (position !in dates.indices) return
        if (selected && selectionManager?.canBeItemSelected(position, dates[position]) == false) return
        // A null key leaves the selection unchanged.
        val key = keyProvider.getKey(position) ?: return
        if (if (selected) selectedKeys.add(key) else selectedKeys.remove(key)) {
            adapter?.notifyItemChanged(position)
            observer?.whenSelectionChanged(selected, position, dates[position])
        }
    }

    private fun reportPeriod() {
        // findFirstVisibleItemPosition gives -1 before layout. It is raised to 0, so init reports
        // the first date.
        val first = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()?.coerceAtLeast(0) ?: 0
        val date = dates.getOrNull(first) ?: return
        val week = DateUtils.getWeekNumber(date)
        val month = DateUtils.getMonthNumber(date)
        val year = DateUtils.getYear(date)
        // E.g. scrolling from the 31st of one month to the 1st of the next within the same week
        // changes only the month part of the string, and that still triggers the callback.
        if ("$week/$month/$year" == shownPeriod) return
        shownPeriod = "$week/$month/$year"
        observer?.whenWeekMonthYearChanged(week, month, DateUtils.getMonthName(date), year, date)
    }
}
