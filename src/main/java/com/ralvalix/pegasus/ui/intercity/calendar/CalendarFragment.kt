/*
 * Lets the user pick a date and returns it to the calling activity as the "selectedDate" extra
 * with RESULT_OK, or sets RESULT_CANCELED on back. The calendar allows days from now up to
 * getMaximumBookAhead days ahead, opens on the injected selectDate, and keeps the title on the
 * month being shown. Two shortcut rows return today or tomorrow straight away, and the done menu
 * item returns the first date picked on the calendar. Every result path sets the result before it
 * finishes the activity.
 */
package com.ralvalix.pegasus.ui.intercity.calendar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.intercity.IntercityViewModel
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.addOnClick
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.calendar_event.CalendarView
import com.mivitra.lib.ui.calendar_event.listeners.OnCalendarPageChangeListener
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

@ActivityScoped
class CalendarFragment @Inject constructor() : AppFragment2<IntercityViewModel>() {

    /**
     * CalendarModule supplies this from the launching intent's extra, and it may be null.
     */
    @JvmField
    @Inject
    var selectDate: Date? = null

    private var btnDone: MenuItem? = null

    override fun getDefaultLayout(): Int = R.layout.calendar_fragment
        
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        // The title shows the month of the preselected date, and this step is skipped when
        // selectDate is null.
        selectDate?.apply { setTitle(DateUtils.formatMonth(this)) }
        // Both labels pass formatDateSection the toString text of a Date taken from now in UTC.
        // The second label uses the same moment plus one day.
        requireView().findViewById<TextView>(R.id.tvToday).text = DateUtils.formatDateSection(DateTime.now(DateTimeZone.UTC).toDate().toString())
        requireView().findViewById<TextView>(R.id.tvTomorrow).text = DateUtils.formatDateSection(DateTime.now(DateTimeZone.UTC).plusDays(1).toDate().toString())

        // A single Calendar holding now serves as both the first page shown and the earliest day
        // that can be picked.
        val minDateCalendar = Calendar.getInstance()
        requireView().findViewById<CalendarView>(R.id.viewCalendar).setDate(minDateCalendar)
        requireView().findViewById<CalendarView>(R.id.viewCalendar).setMinimumDate(minDateCalendar)
        
        // If getMaximumBookAhead gives 30, maxDateCalendar lands 30 days after now, and that is
        // the last selectable day.
        val maximumDays = presenter!!.getMaximumBookAhead()
        val maxDateCalendar = Calendar.getInstance()
        maxDateCalendar.add(Calendar.DATE, maximumDays.toInt())
        requireView().findViewById<CalendarView>(R.id.viewCalendar).setMaximumDate(maxDateCalendar)
        
        // This second setDate replaces the one made above with the minimum date, so the calendar
        // opens on selectDate. This step relies on selectDate being set.
        val date = Calendar.getInstance()
        date.time = selectDate
        requireView().findViewById<CalendarView>(R.id.viewCalendar).setDate(date)

        // Both page listeners rebuild the title from currentPageDate, so the title follows the
        // shown month whether the user pages forward or back.
        requireView().findViewById<CalendarView>(R.id.viewCalendar).setOnForwardPageChangeListener(object : OnCalendarPageChangeListener {
            override fun onChange() {
                setTitle(DateUtils.formatMonth(requireView().findViewById<CalendarView>(R.id.viewCalendar).currentPageDate.time))
            }
        })

        requireView().findViewById<CalendarView>(R.id.viewCalendar).setOnPreviousPageChangeListener(object : OnCalendarPageChangeListener {
            override fun onChange() {
                setTitle(DateUtils.formatMonth(requireView().findViewById<CalendarView>(R.id.viewCalendar).currentPageDate.time))
            }
        })
        
        // The shortcut returns the current moment regardless of what is selected on the calendar
        // and closes the screen.
        requireView().findViewById<ConstraintLayout>(R.id.viewToday).addOnClick {
            val resultIntent = Intent()
            resultIntent.putExtra("selectedDate", DateTime.now(DateTimeZone.UTC).toDate())
            activity?.setResult(Activity.RESULT_OK, resultIntent)

            activity?.finish()
        }

        requireView().findViewById<ConstraintLayout>(R.id.viewTomorrow).addOnClick {
            val resultIntent = Intent()
            resultIntent.putExtra("selectedDate", DateTime.now(DateTimeZone.UTC).plusDays(1).toDate())
            activity?.setResult(Activity.RESULT_OK, resultIntent)

            activity?.finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_done, menu)
        btnDone = menu.findItem(R.id.actionDone)
        // Clears the icon that came from the menu resource.
        btnDone?.setIcon(0)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.actionDone -> {
                val resultIntent = Intent()
                // Takes the first of selectedDates, so with nothing selected the index lookup
                // fails.
                resultIntent.putExtra("selectedDate", requireView().findViewById<CalendarView>(R.id.viewCalendar).selectedDates[0].time)
                activity?.setResult(Activity.RESULT_OK, resultIntent)

                activity?.finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
        
    /**
     * A canceled result with an empty Intent is set before super.back(), so leaving without a pick
     * reports RESULT_CANCELED to the caller.
     */
    override fun back(): Boolean {
        activity!!.setResult(Activity.RESULT_CANCELED, Intent())
        return super.back()
    }
}
