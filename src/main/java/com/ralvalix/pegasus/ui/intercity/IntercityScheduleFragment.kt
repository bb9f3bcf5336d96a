/*
 * Shows an intercity route's schedule: zone names, the chosen vehicle with its distance and
 * duration, a one-row date strip and the departure times for the selected day. Data arrives
 * through the presenter: getRouteDetail starts the flow, and every emission of vehicleTypeRequest
 * rebuilds the screen through initUi, which fills the vehicle card and then the calendar.
 * Selecting a date in the strip loads that weekday's departure times. The fragment and presenter
 * share selectedDate, selectedTime and vehicleTypeRequest, and the Next button is enabled only
 * while both a vehicle type and a time are set.
 */
package com.ralvalix.pegasus.ui.intercity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.RouteDetailModel
import com.ralvalix.pegasus.data.model.RouteSetting
import com.ralvalix.pegasus.ui.intercity.calendar.CalendarActivity
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.closeMessage
import com.ralvalix.pegasus.util.createDialog
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.loadVehicle
import com.ralvalix.pegasus.util.showProgress
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.CustomLayoutManager
import com.mivitra.lib.ui.single_row_calendar.calendar.CalendarChangesObserver
import com.mivitra.lib.ui.single_row_calendar.calendar.CalendarViewManager
import com.mivitra.lib.ui.single_row_calendar.calendar.SingleRowCalendar
import com.mivitra.lib.ui.single_row_calendar.calendar.SingleRowCalendarAdapter
import com.mivitra.lib.ui.single_row_calendar.selection.CalendarSelectionManager
import com.mivitra.lib.ui.single_row_calendar.utils.DateUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

@ActivityScoped
class IntercityScheduleFragment @Inject constructor() :
        AppFragment2<IntercityViewModel>() {


    private var currentDate = 0
    private var currentMonth = 0
    /**
     * Holds a Calendar.DAY_OF_WEEK value (Sunday = 1 … Saturday = 7); initListDates subtracts one
     * before matching it against schedule entries.
     */
    private var dateOfWeekSelect = 0
    /**
     * Shared cursor for building the date strip: getDates advances it one day per added date, so
     * afterwards it points at the last bookable day, not today.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Date last picked in the strip; passed to CalendarActivity as the starting date when the
     * month header is tapped.
     */
    private var selectedDate: Date? = null
    /**
     * The calendar widget is configured only once; later initUi runs (for example after a vehicle
     * change) only re-select a date in the existing strip.
     */
    private var isFirstLoad = true
    /**
     * Kept so an open vehicle list can be cancelled when the vehicle type changes or before a new
     * list is opened.
     */
    private var carTypeDialog: BottomSheetDialog? = null
    /**
     * Timezone of the first location of the current direction, handed to HoursAdapter together
     * with the selected date.
     */
    internal var routeTimezone: String? = null
    /**
     * Strip index of the selected date, needed to deselect it before another index is selected;
     * index 0 is today.
     */
    internal var currentSelectPosition = 0

    override fun getDefaultLayout(): Int {
        return R.layout.intercity_schedule_frag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Progress is shown before the route detail request; initListDates calls closeMessage
        // after the departure list is first laid out.
        activity?.let { showProgress(it) }

        val routeModel = presenter!!.routeModel
        // Without a route model nothing is wired, and the screen stays as inflated.
        if (routeModel != null) {
            setTitle(getString(R.string.schedule_trip))
            hideKeyboard()
            // Each vehicle type change closes the vehicle list and rebuilds the whole screen from
            // presenter.routeDetail, which must already be non-null when this fires.
            presenter!!.vehicleTypeRequest.observe(this, Observer {
                carTypeDialog?.let {
                    if(it.isShowing) it.cancel()
                }
                initUi(presenter!!.routeDetail!!)
                enableNext()
            })
            // When a reset is signalled, time, luggage and passenger count are cleared; Next is
            // re-evaluated either way.
            presenter!!.resetValue.observe(this, Observer {
                if(it == true){
                    presenter!!.selectedTime = null
                    presenter!!.luggageNumber = null
                    presenter!!.paxNumber = null
                }
                enableNext()
            })
            presenter!!.getRouteDetail(routeModel)

            val viewMonth = requireView().findViewById<LinearLayout>(R.id.viewMonth)
            // Request code 1 here is the code onActivityResult checks for the picked date.
            viewMonth.addOnClick {
                val intentCalendar = CalendarActivity.getIntent(activity!!, selectedDate!!)
                startActivityForResult(intentCalendar, 1)
            }

            val btnNext = requireView().findViewById<Button>(R.id.btnNext)
            // Current time, date and vehicle type are copied into the presenter's backup fields
            // before changeAddress(false) is called.
            btnNext.addOnClick {
                presenter!!.backupSelectedTime = presenter!!.selectedTime
                presenter!!.backupSelectedDate = presenter!!.selectedDate
                presenter!!.backupVehicleTypeRequest = presenter!!.vehicleTypeRequest.value
                presenter!!.changeAddress(false)
            }

            val tvChangeVehicle = requireView().findViewById<AppCompatTextView>(R.id.tvChangeVehicle)
            tvChangeVehicle.addOnClick {
                showAllCarType()
            }
        }
    }

    /**
     * Builds a bottom sheet listing every vehicle type of the first-to-second direction; nothing
     * opens when that list is null.
     */
    private fun showAllCarType(){
        // Any earlier sheet is cancelled first, so carTypeDialog only ever refers to the latest
        // one.
        carTypeDialog?.let {
            if(it.isShowing) it.cancel()
        }
        presenter!!.routeDetail?.carTypeFirstToSecond?.let {
            val dialog =  context!!.createDialog()
            val view = layoutInflater.inflate(R.layout.intercity_vehicle_list, null)
            val vehicleAdapter = VehicleAdapter(activity!!, presenter!!.getImageUrl(), presenter!!)
            vehicleAdapter.vehicleNears = it

            val rvVehicles = view.findViewById<RecyclerView>(R.id.lv_vehicles)
            rvVehicles.adapter = vehicleAdapter
            rvVehicles.setNestedScrollingEnabled(false)
            rvVehicles.layoutManager = LinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false)
            rvVehicles.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
            rvVehicles.setHasFixedSize(true)

            dialog.setContentView(view)

            // Once shown, the sheet's container (the inflated view's parent) is forced to the
            // expanded state so the whole list is visible without dragging.
            dialog.setOnShowListener(DialogInterface.OnShowListener {
                val parent = view.parent
                if (parent != null) {
                    val sheetBehavior = BottomSheetBehavior.from(parent as View)
                    sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            })
            carTypeDialog = dialog
            dialog.show()
        }
    }
    /**
     * Next needs both a vehicle type and a departure time, e.g. a type set but selectedTime null
     * (after a date change removed it) keeps it disabled.
     */
    internal fun enableNext() {
        val btnNext = requireView().findViewById<Button>(R.id.btnNext)
        btnNext.isEnabled = presenter!!.vehicleTypeRequest.value != null && presenter!!.selectedTime != null
    }

    /**
     * Fills the zone header, sets up the swap control, then the vehicle card and the calendar;
     * initCarType runs before initCalendar so the vehicle type is settled before a date selection
     * loads times for it.
     */
    private fun initUi(model: RouteDetailModel) {

        routeTimezone = model.firstLocation?.timezone

        val tvZoneName1 = requireView().findViewById<TextView>(R.id.tvZoneName1)
        tvZoneName1.text = model.firstLocation?.name
        val tvZoneName2 = requireView().findViewById<TextView>(R.id.tvZoneName2)
        tvZoneName2.text = model.secondLocation?.name
        // Swapping is offered only when both directions have vehicles and the screen was not
        // opened through goScheduleFromChange.
        if (!model.carTypeFirstToSecond.isNullOrEmpty() && !model.carTypeSecondToFirst.isNullOrEmpty() && !presenter!!.goScheduleFromChange) {
            requireView().findViewById<AppCompatImageView>(R.id.imvSwap)
                    .setImageResource(R.drawable.ic_swap_horizontal)
            requireView().findViewById<AppCompatImageView>(R.id.imvSwap)
                    .addOnClick {
                        // After presenter.swapZone() the same model fields are read again, so the
                        // names, timezone and vehicle list reflect whatever swapZone changed; the
                        // strip then jumps back to today.
                        presenter!!.swapZone()
                        initCarType(model.carTypeFirstToSecond)
                        tvZoneName1.text = model.firstLocation?.name
                        tvZoneName2.text = model.secondLocation?.name
                        routeTimezone = model.firstLocation?.timezone
                        requireView().findViewById<SingleRowCalendar>(R.id.calendar_date).deselect(currentSelectPosition)
                        requireView().findViewById<SingleRowCalendar>(R.id.calendar_date).setItemsSelected(listOf(0), true)
                        requireView().findViewById<SingleRowCalendar>(R.id.calendar_date).scrollToPosition(0)
                        enableNext()
                    }
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.imvSwap)
                    .setImageResource(R.drawable.ic_1_route)
            // An empty handler replaces any swap handler set by an earlier initUi run, so the
            // one-route icon does nothing when tapped.
            requireView().findViewById<AppCompatImageView>(R.id.imvSwap)
                    .addOnClick { }
        }
        initCarType(model.carTypeFirstToSecond)
        initCalendar(model)
    }

    /**
     * Shows the requested vehicle type from the given list; an empty or null list leaves the card
     * unchanged.
     */
    internal fun initCarType(vehicleNears: ArrayList<RouteDetailModel.VehicleType>?) {
        if (vehicleNears.isNullOrEmpty()) return
        val type = vehicleNears.firstOrNull { it.vehicleType == presenter!!.vehicleTypeRequest.value }
        // When the requested type is absent from this direction, the first type is requested
        // instead and nothing is drawn here; that assignment triggers the vehicleTypeRequest
        // observer, whose rebuild finds the type and draws it.
        if(type == null){
            presenter!!.vehicleTypeRequest.value = vehicleNears[0].vehicleType
            return
        }

        Glide.with(context)
                .load(presenter!!.getImageUrl() + type.iconSlider).asBitmap()
                .placeholder(R.drawable.vehicle_placeholder_new)
                .error(R.drawable.vehicle_placeholder_new)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                        // The image arrives asynchronously, so the view may already be gone; the
                        // ImageView is looked up again and skipped when missing.
                        val imvVehicle = view?.findViewById<ImageView>(R.id.imvVehicle)
                        if(imvVehicle != null)
                            loadVehicle(imvVehicle.resources, resource!!, imvVehicle.minimumWidth, imvVehicle)
                    }
                })
        requireView().findViewById<com.mivitra.lib.ui.TextView>(R.id.tv_vehicle).text = type.appDisplayName
        requireView().findViewById<com.mivitra.lib.ui.TextView>(R.id.tv_seat).text = type.maxPassengersStr

        // The change-vehicle link appears only when there is a choice, i.e. two or more types.
        if (vehicleNears.size > 1)
            visibility(requireView().findViewById<AppCompatTextView>(R.id.tvChangeVehicle))
        else
            gone(requireView().findViewById<AppCompatTextView>(R.id.tvChangeVehicle))

        setDistance(type.routeSettings?.timeAndFare)
    }

    /**
     * Writes "distance - duration" into tvDistance; with no timeAndFare the previous text stays.
     */
    private fun setDistance(timeAndFare: RouteSetting.TimeAndFare?) {
        if (timeAndFare == null) return
        // Any unit other than "mi" is labelled km, and any duration unit other than "hour" is
        // labelled minutes, e.g. duration 2 with unit "hour" gives "2" plus the hour string.
        val distance = if ("mi" == presenter!!.getUnitDistance())
            String.format("%s %s", NumberUtils.roundNumber(timeAndFare.distance), getString(R.string.mi))
        else
            String.format("%s %s", NumberUtils.roundNumber(timeAndFare.distance), getString(R.string.km))
        val duration = if ("hour" == timeAndFare.durationUnit)
            String.format("%s %s", timeAndFare.duration, getString(R.string.hour))
        else
            String.format("%s %s", timeAndFare.duration, getString(R.string.min))

        requireView().findViewById<TextView>(R.id.tvDistance).text = String.format("%s - %s", distance, duration)
    }


    //=====================CALENDAR====================
    private fun initCalendar(modelDetail: RouteDetailModel) {
        // First run only: resets the shared cursor to now, configures the strip and loads its
        // dates.
        if (isFirstLoad) {
            isFirstLoad = false
            calendar.time = Date()
            dateOfWeekSelect = calendar[Calendar.DAY_OF_WEEK]
            currentMonth = calendar[Calendar.MONTH]
            currentDate = calendar[Calendar.DAY_OF_MONTH]
            val myCalendarViewManager = object : CalendarViewManager {
                // Selected and unselected days use different item layouts; both are bound by
                // bindDataToCalendarView below.
                override fun setCalendarViewResourceId(position: Int, date: Date, isSelected: Boolean): Int {
                    return if (isSelected) R.layout.selected_calendar_item else R.layout.calendar_item
                }

                override fun bindDataToCalendarView(holder: SingleRowCalendarAdapter.CalendarViewHolder, date: Date, position: Int, isSelected: Boolean) {
                    holder.itemView.findViewById<TextView>(R.id.tv_date_calendar_item).text = DateUtils.getDayNumber(date)
                    holder.itemView.findViewById<TextView>(R.id.tv_day_calendar_item).text = DateUtils.getDay3LettersName(date)
                }
            }
            val myCalendarChangesObserver = object : CalendarChangesObserver {
                override fun whenSelectionChanged(isSelected: Boolean, position: Int, date: Date) {
                    // Deselection events are ignored; only a newly selected day updates state.
                    if (!isSelected) return
                    selectedDate = date
                    // Both copies of the date are kept: the local one for CalendarActivity, the
                    // presenter's for restoring the selection and for HoursAdapter.
                    presenter!!.selectedDate = date
                    requireView().findViewById<TextView>(R.id.tvMonth).text = DateUtils.getMonth3LettersName(date)
                    requireView().findViewById<TextView>(R.id.tvYear).text = DateUtils.getYear(date)
                    //get day of week
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    // Recomputed from the picked date itself, then used by getTimeByDateOfWeek to
                    // choose that weekday's schedule.
                    dateOfWeekSelect = calendar[Calendar.DAY_OF_WEEK]
                    getTimeByDateOfWeek(modelDetail)
                    currentSelectPosition = position
                }

                override fun whenWeekMonthYearChanged(weekNumber: String, monthNumber: String, monthName: String, year: String, date: Date) {
                    super.whenWeekMonthYearChanged(weekNumber, monthNumber, monthName, year, date)
                    requireView().findViewById<TextView>(R.id.tvMonth).text = DateUtils.getMonth3LettersName(date)
                    requireView().findViewById<TextView>(R.id.tvYear).text = DateUtils.getYear(date)
                }
            }
            val mySelectionManager: CalendarSelectionManager = object : CalendarSelectionManager {
                // Every date in the strip may be selected; filtering of past times is left to the
                // hours list.
                override fun canBeItemSelected(position: Int, date: Date): Boolean {
                    return true
                }
            }
            val singleRowCalendar = requireView().findViewById<SingleRowCalendar>(R.id.calendar_date)
            singleRowCalendar.setViewSize(requireView().findViewById<SingleRowCalendar>(R.id.calendar_date).width)
            singleRowCalendar.setCalendarViewManager(myCalendarViewManager)
            singleRowCalendar.setCalendarChangesObserver(myCalendarChangesObserver)
            singleRowCalendar.setCalendarSelectionManager(mySelectionManager)
            // datesByMaxAhead is read once here, which advances the shared calendar to the last
            // bookable day.
            singleRowCalendar.setDates(datesByMaxAhead)
            singleRowCalendar.init()
            currentSelectPosition = 0
        }
        // A date the presenter already holds is mapped back to its strip index, since index 0 is
        // today.
        if (presenter!!.selectedDate != null ) {
            val cal = Calendar.getInstance()
            cal.time = presenter!!.selectedDate!!
            val today = Calendar.getInstance()
            // Example: today Dec 30 (day 364 of a 365-day year), selected Jan 2 of next year (day
            // 2): 2 − 364 = −362, plus 365 gives 3, matching Dec 30 = 0, Dec 31 = 1, Jan 1 = 2,
            // Jan 2 = 3.
            var index = cal[Calendar.DAY_OF_YEAR] - today[Calendar.DAY_OF_YEAR]
            // dates in the next year continue after the last day of this year
            if (cal[Calendar.YEAR] > today[Calendar.YEAR]) index += today.getActualMaximum(Calendar.DAY_OF_YEAR)
            requireView().findViewById<SingleRowCalendar>(R.id.calendar_date).deselect(currentSelectPosition)
            requireView().findViewById<SingleRowCalendar>(R.id.calendar_date).setItemsSelected(listOf(index), true)
            requireView().findViewById<SingleRowCalendar>(R.id.calendar_date).scrollToPosition(index)
        }
        else requireView().findViewById<SingleRowCalendar>(R.id.calendar_date).setItemsSelected(listOf(0), true)
    }

    /**
     * Each read appends dates from the shared calendar's current position and moves it forward, so
     * it is read only inside the first-load branch.
     */
    private val datesByMaxAhead: List<Date>
        get() {
            val dates: MutableList<Date> = ArrayList()
            currentMonth = calendar[Calendar.MONTH]
            currentDate = calendar[Calendar.DAY_OF_MONTH]
            return getDates(dates)
        }

    private fun getDates(list: MutableList<Date>): List<Date> {
        // today followed by one date per day up to the maximum book-ahead
        list.add(calendar.time)
        val maximumDays = presenter!!.getMaximumBookAhead()
        for (index in 0 until maximumDays) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            list.add(calendar.time)
        }
        return list
    }

    /**
     * Builds the departure-time list for the selected weekday from the given time-and-fare
     * settings.
     */
    private fun initListDates(timeAndFare: RouteSetting.TimeAndFare?) {

        //parse time by day of week
        val schedule = timeAndFare?.schedules?.firstOrNull { it.dayOfWeek == (dateOfWeekSelect - 1) }
        val times = schedule?.times ?: ArrayList()
        val rvDepartureTime = requireView().findViewById<RecyclerView>(R.id.rvDepartureTime)
        val hoursAdapter = HoursAdapter(timeAndFare?.pricePerSeat?.get(0), times, presenter!!.is24h(), routeTimezone, presenter!!.selectedDate) {
            // Picking a time stores it on the presenter and re-evaluates Next.
            presenter!!.selectedTime = it
            enableNext()
        }

        // A previously chosen time survives a date change only if the new day offers the same
        // time; otherwise it is cleared and no row is checked (index −1).
        val selectedIndex = times.indexOf(presenter!!.selectedTime)
        if (selectedIndex == -1) presenter!!.selectedTime = null
        hoursAdapter.setHasStableIds(true)
        hoursAdapter.checkedPosition = selectedIndex
        rvDepartureTime.adapter = hoursAdapter
        rvDepartureTime.layoutManager = CustomLayoutManager(rvDepartureTime.context)
        enableNext()
        //no trip
        if (times.isEmpty()) {
            visibility(requireView().findViewById<TextView>(R.id.tvNoTrip))
        }
        else gone(requireView().findViewById<TextView>(R.id.tvNoTrip))

        rvDepartureTime.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first call, so closeMessage runs once after
                // the new list is first laid out rather than on every layout pass.
                rvDepartureTime.viewTreeObserver.removeOnGlobalLayoutListener(this)
                closeMessage()
            }
        })
    }

    /**
     * Looks up the currently requested vehicle type in the route detail; an unknown type gives
     * null settings and therefore an empty time list.
     */
    private fun getTimeByDateOfWeek(modelDetail: RouteDetailModel) {
        val timeAndFare = modelDetail.getVehicleType(presenter!!.vehicleTypeRequest.value)?.routeSettings?.timeAndFare
        initListDates(timeAndFare)
    }


    /**
     * Handles the date picked in CalendarActivity by selecting the same day in the strip.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            // The picked date comes back in the "selectedDate" extra.
            val selectedDate0 = data.getSerializableExtra("selectedDate") as Date

            val calendar = Calendar.getInstance()
            calendar.time = selectedDate0
            val today = Calendar.getInstance()
            // Same index arithmetic as initCalendar: days since today, with the current year's
            // length added when the date falls in the next year.
            var index = calendar[Calendar.DAY_OF_YEAR] - today[Calendar.DAY_OF_YEAR]
            // dates in the next year continue after the last day of this year
            if (calendar[Calendar.YEAR] > today[Calendar.YEAR]) index += today.getActualMaximum(Calendar.DAY_OF_YEAR)
            requireView().findViewById<SingleRowCalendar>(R.id.calendar_date).deselect(currentSelectPosition)
            requireView().findViewById<SingleRowCalendar>(R.id.calendar_date).setItemsSelected(listOf(index), true)
            requireView().findViewById<SingleRowCalendar>(R.id.calendar_date).scrollToPosition(index)
            // The position is also stored here so the next deselect call targets this row.
            currentSelectPosition = index
        }
    }
}
