/*
 * Exercises the library's custom widgets inside a Robolectric FragmentActivity: the month
 * CalendarView with minimum and maximum dates, the SingleRowCalendar date strip with its view
 * manager, observer and selection manager, the StickyRecyclerHeadersDecoration, and CardEditText
 * in its number, expiry and CVV modes. Each test builds a widget, drives it through taps or
 * setText, and compares what the widget reports back. The texts helper flattens a view tree into
 * its TextViews so calendar cells can be found by their label.
 */
package com.mivitra.lib.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivitra.lib.R
import com.mivitra.lib.ui.calendar_event.CalendarView
import com.mivitra.lib.ui.calendar_event.listeners.OnCalendarPageChangeListener
import com.mivitra.lib.ui.header_recycle_view.StickyRecyclerHeadersAdapter
import com.mivitra.lib.ui.header_recycle_view.StickyRecyclerHeadersDecoration
import com.mivitra.lib.ui.payment.CardEditText
import com.mivitra.lib.ui.payment.CardListener
import com.mivitra.lib.ui.payment.CardType
import com.mivitra.lib.ui.payment.ErrorCode
import com.mivitra.lib.ui.single_row_calendar.calendar.CalendarChangesObserver
import com.mivitra.lib.ui.single_row_calendar.calendar.CalendarViewManager
import com.mivitra.lib.ui.single_row_calendar.calendar.SingleRowCalendar
import com.mivitra.lib.ui.single_row_calendar.calendar.SingleRowCalendarAdapter
import com.mivitra.lib.ui.single_row_calendar.selection.CalendarSelectionManager
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /**
     * setup() takes the activity through create, start and resume, so widgets get a live context
     * and can be attached with setContentView.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Walks the tree depth-first in child order; a TextView is returned as a leaf, so every
     * visible label, including navigation labels such as ">", can be matched by text.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun monthCalendarPicksOnlyDaysBetweenMinimumAndMaximum() {
        val calendar = CalendarView(activity)
        val min = Calendar.getInstance().apply { set(2030, Calendar.MAY, 10) }
        calendar.setMinimumDate(min)
        // The allowed range is 10 to 15 May 2030: the minimum plus five days. The clone keeps min
        // itself unchanged.
        calendar.setMaximumDate((min.clone() as Calendar).apply { add(Calendar.DATE, 5) })
        calendar.setDate(min)
        var forward = 0
        calendar.setOnForwardPageChangeListener(object : OnCalendarPageChangeListener {
            override fun onChange() { forward++ }
        })
        // single() fails the test if a label is missing or shown twice, so each day number must
        // appear once on the page.
        val cell = { text: String -> texts(calendar).single { it.text == text } }
        // 9 lies before the minimum and 16 after the maximum, so neither tap changes the
        // selection, which stays on the 10th from setDate.
        cell("9").performClick()
        cell("16").performClick()
        assertEquals(10, calendar.selectedDates.single()[Calendar.DAY_OF_MONTH])
        // 12 lies inside the range, so it replaces the 10th rather than being added; selectedDates
        // still holds one date.
        cell("12").performClick()
        assertEquals(12, calendar.selectedDates.single()[Calendar.DAY_OF_MONTH])
        // The forward label moves one page on: the page date turns to June and the forward
        // listener fires exactly once.
        cell(">").performClick()
        assertEquals(Calendar.JUNE, calendar.currentPageDate[Calendar.MONTH])
        assertEquals(1, forward)
    }

    @Test
    fun dateStripSelectsOneTappedDateThatTheManagerAllows() {
        val strip = SingleRowCalendar(activity)
        val events = ArrayList<String>()
        strip.setCalendarViewManager(object : CalendarViewManager {
            // Every cell uses the platform's simple_list_item_1 layout, whose root is a TextView,
            // so the bind below can cast itemView and show the position.
            override fun setCalendarViewResourceId(position: Int, date: Date, isSelected: Boolean) = android.R.layout.simple_list_item_1
            override fun bindDataToCalendarView(holder: SingleRowCalendarAdapter.CalendarViewHolder, date: Date, position: Int, isSelected: Boolean) {
                (holder.itemView as TextView).text = "$position"
            }
        })
        strip.setCalendarChangesObserver(object : CalendarChangesObserver {
            // Events are recorded as strings so that their order can be compared in a single
            // assertion.
            override fun whenSelectionChanged(isSelected: Boolean, position: Int, date: Date) { events += "$isSelected $position" }
            override fun whenWeekMonthYearChanged(weekNumber: String, monthNumber: String, monthName: String, year: String, date: Date) { events += "period $year" }
        })
        strip.setCalendarSelectionManager(object : CalendarSelectionManager {
            // Position 2 can never be selected; every other position can.
            override fun canBeItemSelected(position: Int, date: Date) = position != 2
        })
        // Five dates, 1 to 5 January 2030 at 12:00 UTC; Date.UTC counts years from 1900, so 130
        // means 2030.
        strip.setDates((0 until 5).map { Date(Date.UTC(130, 0, 1 + it, 12, 0, 0)) })
        strip.setViewSize(350)
        strip.init()
        activity.setContentView(strip)
        // Asking for positions 0 and 2 selects only 0, because the manager refuses 2; the observer
        // records "true 0".
        strip.setItemsSelected(listOf(0, 2), true)
        // Runs posted and delayed UI tasks so the RecyclerView lays out and binds its holders;
        // findViewHolderForAdapterPosition returns null for positions not laid out.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        strip.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        strip.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The period event comes before any selection event; tapping 1 first deselects 0 and then
        // selects 1, so only one date is selected at a time; the tap on 2 adds nothing because the
        // manager refuses it.
        assertEquals(listOf("period 2030", "true 0", "false 0", "true 1"), events)
        assertTrue(strip.isSelected(1))
    }

    @Test
    fun stickyHeadersTakeRoomBeforeEachSectionOnly() {
        // Header ids by position: two items in section 1, two in section 2, and a last item with
        // id -1.
        val sections = listOf(1L, 1L, 2L, 2L, -1L)
        // One object serves both as the RecyclerView's adapter and as the decoration's header
        // source; items are 20 px tall and headers 30 px.
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
            override fun getItemCount() = sections.size
            override fun getItemsCount() = itemCount
            override fun getHeaderId(position: Int) = sections[position]
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = holder(20)
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun onCreateHeaderViewHolder(parent: ViewGroup) = holder(30)
            override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            fun holder(height: Int) = object : RecyclerView.ViewHolder(View(activity).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            }) {}
        }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        val decoration = StickyRecyclerHeadersDecoration(adapter)
        list.addItemDecoration(decoration)
        activity.setContentView(list)
        // Draining the main looper runs the layout pass, so the list has children to measure.
        ShadowLooper.idleMainLooper()
        // getItemOffsets is called directly for each laid-out child; the top of the filled Rect is
        // the space reserved above that item.
        val tops = (0 until list.childCount).map { Rect().apply { decoration.getItemOffsets(this, list.getChildAt(it), list, RecyclerView.State()) }.top }
        // Only the first item of each section gets the 30 px header gap; items 1 and 3 repeat the
        // previous id, and item 4, although its id -1 differs from item 3's, gets no header
        // either.
        assertEquals(listOf(30, 0, 30, 0, 0), tops)
    }

    @Test
    fun cardFieldsFormatAndValidate() {
        val found = ArrayList<Any>()
        // One object listens for both the full-text event and the card-type change, so found
        // records both in order.
        val listener = object : CardListener, CardEditText.OnCardTypeChangedListener {
            override fun onFullTextChange(index: Int) { found += index }
            override fun onCardTypeChanged(cardType: CardType) { found += cardType }
        }
        val number = CardEditText(activity).apply { setFullTextListener(listener, listener, "Stripe") }
        // Differs from the valid number only in its last digit, and isValid is false for it.
        number.setText("4242424242424241")
        assertFalse(number.isValid)
        number.setText("4242424242424242")
        // Once accepted, the number is shown in groups of four digits separated by spaces.
        assertEquals("4242 4242 4242 4242", number.text.toString())
        // Across both numbers found holds only VISA and index 0: the card type was reported once
        // and the full-text callback fired once.
        assertEquals(listOf(CardType.VISA, 0), found)

        // Builds an AttributeSet with android:inputType, which sets the field's mode: "date" for
        // the expiry field and "numberPassword" for the CVV field.
        val attrs = { type: String -> Robolectric.buildAttributeSet().addAttribute(android.R.attr.inputType, type).build() }
        val expiry = CardEditText(activity, attrs("date"))
        // Digits are entered as month and year; 01/20 is not accepted, while "1299" becomes
        // 12/2099 and is valid.
        expiry.setText("0120")
        assertFalse(expiry.isValid)
        expiry.setText("1299")
        assertEquals("12/2099" to true, expiry.expDateYear to expiry.isValid)

        // With the card type set to AMEX the CVV field needs four digits: "123" fails and "1234"
        // passes.
        val cvv = CardEditText(activity, attrs("numberPassword")).apply { setCardType(CardType.AMEX) }
        cvv.setText("123")
        assertFalse(cvv.isValid)
        cvv.setText("1234")
        assertTrue(cvv.isValid)
        // ErrorCode maps 415 to its own string, and the unknown code 999 with a second argument of
        // 1 to the server-unavailable string.
        assertEquals(R.string.error_415 to R.string.error_server_unavailable, ErrorCode.getErrorCode(415) to ErrorCode.getErrorCode(999, 1))
    }
}
