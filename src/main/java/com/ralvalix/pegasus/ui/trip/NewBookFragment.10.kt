/*
 * Lets the user set a trip's pick-up, destination and pick-up time, all held in the presenter's
 * tripViewModel. The address edits open LocationActivity for a result, with request code 1175 and
 * a shared-element transition from the tapped address view. onLocating clears both address fields,
 * shows a progress view and asks the presenter to resolve the located point. The time dialog
 * writes tripViewModel.timePickUp and the near-vehicle pickTime, then refreshes the ETA and may
 * show the confirm view. Every method force-unwraps presenter, activity, view or context, so the
 * fragment must be attached with its view created.
 */
package com.ralvalix.pegasus.ui.trip

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.vehicle.VehicleDriverNear.ServiceType
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.ralvalix.pegasus.ui.location.LocationActivity
import com.ralvalix.pegasus.ui.trip.event.UpdateETA
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.createDialog
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.TextView
import java.util.Calendar
import java.util.Date

@ActivityScoped
class NewBookFragment : AppFragment2 <HomeViewModel>(), View.OnLayoutChangeListener {
    /**
     * Compared with currentLocation in visibility(); the location button is shown only while the
     * two differ.
     */
    private var latLng: LatLng? = null
    private var currentLocation: LatLng? = null

    /**
     * Opens the search screen in FROM mode; showPick keeps its default true, while the destination
     * and extra flags come from the presenter.
     */
    private fun onEditPickUp() {
        activity!!.let {

            // Pairs the tvPickUp view with a transition name taken from a string resource, for the
            // scene transition below.
            val pair = Pair<View, String> (
                view?.findViewById(R.id.tvPickUp),
                getString(R.string.enter_pick_up)
            )
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(it, pair)
            // Uses the same request code, 1175, as onEditDestination.
            startActivityForResult(
                getSearchIntent(
                    it, LocationActivity.SearchType.FROM,
                    showDes = presenter!!.isShowDes, showExtra = presenter!!.isShowExtra
                ), 1175, options.toBundle()
            )
        }

    }

    /**
     * Fills the search intent with the trip's current pickup, destination, extraDestination and
     * vehicleTypeRequest, so only the search type and the three show flags vary per caller.
     */
    private fun getSearchIntent(
        activity: FragmentActivity,
        type: LocationActivity.SearchType,
        showPick : Boolean = true,
        showDes : Boolean = false,
        showExtra : Boolean = false
    ) : Intent {
        return with(presenter!!.tripViewModel) {
            LocationActivity.getSearchIntent(
                activity,
                type,
                pickup,
                destination,
                extraDestination,
                vehicleTypeRequest,
                showPick,
                showDes,
                showExtra
            )
        }
    }

    private fun onEditDestination() {
        with(presenter!!.tripViewModel) {

            // For SUPER_HELP trips the destination edit opens the search in FROM mode instead of
            // TO.
            val isSuperHelpOnly = if (serviceType == ServiceType.SUPER_HELP) true else false
            // Proceeds when either pickup or destination is set; when both are null the tap does
            // nothing.
            if ((pickup ?: destination) != null) {
                activity!!.let {
                    val pair = Pair<View, String> (
                        view?.findViewById(R.id.tvDestination),
                        getString(R.string.enter_destination)
                    )
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(it, pair)
                    startActivityForResult(
                        getSearchIntent(
                            it,
                            if (isSuperHelpOnly) LocationActivity.SearchType.FROM else LocationActivity.SearchType.TO,
                            showDes = presenter!!.isShowDes,
                            showExtra = presenter!!.isShowExtra
                        ),
                        1175,
                        options.toBundle()
                    )
                }
            }
        }
    }

    /**
     * A null latLng is ignored; otherwise both address texts are cleared and progressETA is shown
     * until the presenter resolves the address.
     */
    fun onLocating(latLng: LatLng?) {
        latLng?.let {
            view!!.findViewById<TextView>(R.id.tvPickUp).setText(null)
            view!!.findViewById<TextView>(R.id.tvDestination).setText(null)
            visibility(view!!.findViewById<View>(R.id.progressETA))

            presenter!!.getLocationAddress(it, context!!)
        }
    }

    /**
     * LatLng equality compares coordinates, and two nulls count as equal, which hides the button.
     */
    private fun visibility() {
        if (latLng != currentLocation)
            visibility(view!!.findViewById<FloatingActionButton>(R.id.imvLocation))
        else
            gone(view!!.findViewById<FloatingActionButton>(R.id.imvLocation))

    }

    /**
     * Runs only when vehicleDriverNear has a value; fromHourly makes either dialog button show the
     * confirm view regardless of destination.
     */
    private fun onTimePickUpClick(fromHourly: Boolean = false) {
        val tripViewModel = presenter!!.tripViewModel
        with(tripViewModel) {
            vehicleDriverNear.value?.let {

                // Null when no vehicle type is requested or none matches that type.
                val vehicleNear = vehicleTypeRequest?.let {
                    vehicleNear -> it.getVehicleNearByType(vehicleNear)
                }
                // The picker opens only if there is no matching vehicle or its bLb flag is set,
                // and never for ServiceType.NOW.
                if ((vehicleNear == null || vehicleNear.bLb) &&
                    serviceType != ServiceType.NOW
                ) {
                    val dialog = context!!.createDialog()
                    val view = layoutInflater.inflate(R.layout.dialog_date_time_picker, null)

                    val datePicker: DatePicker =
                        view.findViewById(R.id.datePicker)
                    val timePicker: TimePicker =
                        view.findViewById(R.id.timePicker)
                    timePicker.setIs24HourView( presenter!!.is24h)

                    // The pickers start at the current time, or at timePickUp if one was already
                    // chosen, so reopening shows the previous selection.
                    val now = Calendar.getInstance()

                    var year = now.get(Calendar.YEAR)
                    var month = now.get(Calendar.MONTH)
                    var date = now.get(Calendar.DAY_OF_MONTH)
                    var hour = now.get(Calendar.HOUR_OF_DAY)
                    var minutes = now.get(Calendar.MINUTE)

                    tripViewModel.timePickUp?.let {
                        // The same Calendar is later filled by the Yes handler; set() there zeroes
                        // seconds but leaves milliseconds as they were.
                        now.time = it
                        year = now.get(Calendar.YEAR)
                        month = now.get(Calendar.MONTH)
                        date = now.get(Calendar.DAY_OF_MONTH)
                        hour = now.get(Calendar.HOUR_OF_DAY)
                        minutes = now.get(Calendar.MINUTE)
                    }

                    timePicker.currentHour = hour
                    timePicker.currentMinute = minutes
                    // The listener does nothing; the date is read from the picker only when Yes is
                    // pressed.
                    datePicker.init(year, month, date, DatePicker.OnDateChangedListener { _, _, _, _ -> })

                    // The limit, in days, comes from the presenter unless the vehicle data is
                    // crossZone, in which case its own limit applies.
                    val maximumBookAhead = if (!it.crossZone) {
                        presenter!!.maximumBookAhead
                    } else it.maximumBookAhead

                    // Days become milliseconds: 7 gives 7 × 86,400,000 = 604,800,000 ms after now.
                    // A limit of 0 leaves the date picker without a maximum.
                    val time = (maximumBookAhead * 24 * 60 * 60 * 1000).toLong()
                    if (time != 0L) {
                        datePicker.maxDate = time + Date().time
                    }

                    // Yes stores the picked date and time, shows it formatted in tv_time and
                    // tvSetTime and hides the time icon.
                    view.findViewById<Button>(com.mivitra.lib.R.id.btnYes).addOnClick {

                        now.set(
                            datePicker.year,
                            datePicker.month,
                            datePicker.dayOfMonth,
                            timePicker.currentHour,
                            timePicker.currentMinute,
                            0

                        )
                        tripViewModel.selectedTime = true
                        vehicleDriverNear.value?.pickTime = now.time
                        tripViewModel.timePickUp = now.time
                        val sDate = DateUtils.formatDate(now.time, presenter!!.is24h)
                        this@NewBookFragment.view!!.findViewById<TextView>(R.id.tv_time).text = sDate
                        this@NewBookFragment.view!!.findViewById<TextView>(R.id.tvSetTime).text = sDate
                        gone(this@NewBookFragment.view!!.findViewById<TextView>(R.id.imvTime))

                        dialog.cancel()
                        // Closes the dialog first, then requests an ETA update with UpdateETA(-1).
                        onUpdateETA(UpdateETA(-1))

                        // && binds tighter than ||, so the confirm view shows when fromHourly is
                        // true, or when a destination exists and the trip is not yet confirmed.
                        if (fromHourly || tripViewModel.destination != null && !tripViewModel.isConfirm) {
                            presenter!!.showConfirmView(true)
                        }
                    }
                    // btnNo serves as the "Now" choice.
                    view.findViewById<Button>(com.mivitra.lib.R.id.btnNo).run {
                        // "Now" is hidden for later bookings, and for hourly ones when no hourly vehicle type allows it
                        visibility = if ( serviceType != ServiceType.LATER) {
                            // True if any hourly vehicle type for this service type has bNb set.
                            val list = it.getVehicleTypeHourly(serviceType).any { item -> item.bNb }
                            if (!list && serviceType == ServiceType.HOURLY) View.GONE
                            else View.VISIBLE
                        } else View.GONE

                        // "Now" clears the pick-up time on both the near-vehicle data and the
                        // trip, shows the "now" label, then follows the same close, ETA and
                        // confirm steps as Yes.
                        addOnClick {
                            vehicleDriverNear.value?.pickTime = null
                            tripViewModel.selectedTime = true
                            tripViewModel.timePickUp = null
                            presenter!!.tripViewModel.timePickUp = null

                            this@NewBookFragment.view!!.findViewById<TextView>(R.id.tv_time).text = getString(R.string.now)
                            this@NewBookFragment.view!!.findViewById<TextView>(R.id.tvSetTime).text = getString(R.string.now)
                            gone(this@NewBookFragment.view!!.findViewById<TextView>(R.id.imvTime))

                            dialog.cancel()
                            onUpdateETA(UpdateETA(-1))
                            if (fromHourly || tripViewModel.destination != null && !tripViewModel.isConfirm) {
                                presenter!!.showConfirmView(true)
                            }
                        }
                    }

                    dialog.setContentView(view)
                    // After the dialog is shown, the content's parent layout is checked for a
                    // BottomSheetBehavior, and if one is found the sheet is set to STATE_EXPANDED.
                    dialog.show()

                    (view.parent as View?)?.let { parent ->
                        (parent.layoutParams as CoordinatorLayout.LayoutParams?)?.let { layout ->
                            (layout.behavior as? BottomSheetBehavior<*>)?.let { behavior ->
                                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        }
                    }

                }
            }
        }
    }
}
