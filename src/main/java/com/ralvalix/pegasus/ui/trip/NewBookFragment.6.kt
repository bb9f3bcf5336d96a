/*
 * Drives the trip-booking screen between its states: the confirm view for a requested vehicle
 * type, the unsupported-region view, and the supported-region view with one tab per menu type. All
 * trip data is read from presenter.tripViewModel, and every state change is made by hiding or
 * showing views by id and by placing markers on the QUpMap. The pin fields and the bounds builder
 * are shared between calls, so showConfirmView removes earlier pins before drawing new ones.
 * zoneSupported either reuses the current tabs or clears and rebuilds them through addMenuTab.
 */
package com.ralvalix.pegasus.ui.trip

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.vehicle.VehicleDriverNear
import com.ralvalix.pegasus.data.model.vehicle.VehicleDriverNear.MenuType
import com.ralvalix.pegasus.data.model.vehicle.VehicleDriverNear.ServiceType
import com.ralvalix.pegasus.data.model.vehicle.maxSize
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.ralvalix.pegasus.ui.note.NoteActivity
import com.ralvalix.pegasus.util.addExtraMarker
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.showToastRed
import com.ralvalix.pegasus.util.slideFromRight
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.TextView
import com.mivitra.mapprovider.map.QUpMap
import com.mivitra.mapprovider.map.QUpMarker

@ActivityScoped
class NewBookFragment : AppFragment2<HomeViewModel>(), View.OnLayoutChangeListener {

    companion object

    private lateinit var bottomSheetFragment: BottomSheetFragment
    /**
     * Markers are kept in fields so the next showConfirmView call can remove them before
     * redrawing, which avoids duplicate pins on the map.
     */
    private var pinDes: QUpMarker<Any>? = null
    private var pinDesNeo: QUpMarker<Any>? = null
    private var pinPlus: QUpMarker<Any>? = null
    private var pinExDes: QUpMarker<Any>? = null
    /**
     * Rebuilt on each showConfirmView and read later inside the scheduled camera block, so it must
     * still be non-null when that block runs.
     */
    private var latLngBounds: LatLngBounds.Builder? = null


    /**
     * Does nothing unless a vehicle type was requested, the nearby-vehicle data has a value and
     * getVehicleNearByType finds an entry for that type; otherwise the screen stays as it was.
     */
    private fun showConfirmView() {
        val tripViewModel = presenter!!.tripViewModel
        val vehicleType = tripViewModel.vehicleTypeRequest
        if (vehicleType != null) {
            tripViewModel.vehicleDriverNear.value?.let { vehicleDriverNear ->
                vehicleDriverNear.getVehicleNearByType(vehicleType)?.let { vehicleNear ->
                    presenter!!.getListPromoCode()
                    val pickup = tripViewModel.pickup
                    val destination = tripViewModel.destination
                    val exDestination = tripViewModel.extraDestination
                    val isHourlyServices = presenter!!.tripViewModel.serviceType == ServiceType.HOURLY
                    presenter!!.isIconHome(true)
                    tripViewModel.isRideSharing = vehicleNear.isRideSharing
                    // The time label is reset to "now" only when no pickup time has been chosen
                    // and the vehicle entry's bNb flag is set; a chosen time keeps its label.
                    if (tripViewModel.timePickUp == null && vehicleNear.bNb ) {
                        requireView().findViewById<TextView>(R.id.imvTime).gone()
                        requireView().findViewById<TextView>(R.id.tv_time)
                            .setText(getString(R.string.now))
                    }
                    requireView().findViewById<FloatingActionButton>(R.id.imvLocation).gone()
                    requireView().findViewById<ConstraintLayout>(R.id.cst_pin).gone()
                    requireView().findViewById<ConstraintLayout>(R.id.cst_home).gone()
                    requireView().findViewById<android.widget.TextView>(R.id.tvSkip).gone()
                    requireView().findViewById<TabLayout>(R.id.tab_menu).gone()
                    requireView().findViewById<View>(R.id.tab_bg).gone()
                    requireView().findViewById<FloatingActionButton>(R.id.imvBack).visibility()
                    requireView().findViewById<ConstraintLayout>(R.id.cst_confirm).slideFromRight()
                    requireView().findViewById<ConstraintLayout>(R.id.cst_confirm).visibility()
                    // The fare text is reset to "not available" on every entry into the confirm
                    // view.
                    requireView().findViewById<TextView>(R.id.tvMoney).setText(R.string.not_available)

                    // The promo label is reset only when no promo is applied, so an applied promo
                    // keeps its text.
                    if (presenter!!.tripViewModel.promo == null)
                        requireView().findViewById<TextView>(R.id.tvPromo).setText(R.string.promo)
                    // A fresh builder is used so points from a previous confirm view are not
                    // carried into the new camera bounds.
                    latLngBounds = LatLngBounds.Builder()
                    pickup?.let { pk ->
                        latLngBounds!!.include(pk.latLng)
                        updateCloset(presenter!!.tripViewModel.closet.value)
                    }
                    // All four pins are removed before any are added again, so calling this method
                    // twice leaves one set of markers.
                    pinDes?.remove()
                    pinDesNeo?.remove()
                    pinPlus?.remove()
                    pinExDes?.remove()
                    destination?.let { des->
                        latLngBounds!!.include(des.latLng)
                        // The second argument tells addDestinationMarker whether an extra
                        // destination exists.
                        addDestinationMarker(des, exDestination!=null)
                        if (vehicleNear.exDes && !isHourlyServices) {
                            addPlusPin()
                        }
                    }

                    exDestination?.let { exDes ->
                        latLngBounds!!.include(exDes.latLng)
                        addExtraMarker(exDes)
                        // If a plus pin exists, it is removed and its position is read so it can
                        // be replaced at the same spot; if no plus pin exists, latlng is null and
                        // no switch pin is drawn.
                        val latlng = pinPlus?.let {
                            it.remove()
                            pinPlus!!.position
                        }
                        latlng?.let { pos ->
                            val location = LatLng(pos[0], pos[1])
                            pinPlus = activity!!.addExtraMarker(
                                location,
                                6,
                                requireView().findViewById<QUpMap>(R.id.map),
                                R.drawable.ic_switch
                            )
                        }
                    }
                    // The camera fit is deferred through schedule and runs only if pinDes is
                    // non-null when the block executes, so the view fits pickup, destination and
                    // extra destination together.
                    schedule {
                        if (pinDes != null) {
                            requireView().findViewById<QUpMap>(R.id.map).newLatLngBounds(
                                latLngBounds!!.build(),
                            )
                        }
                    }

                    if (presenter!!.hideFareCorpoBooking) {
                        requireView().findViewById<TextView>(R.id.tvMoney).gone()
                        requireView().findViewById<TextView>(R.id.tvDynamicDescription).gone()
                    }
                    // Runs after the fare views may have been hidden, whether or not they were.
                    initLuggageAndPaxNumber(vehicleNear)

                    // For a vehicle entry with superHelper set, the instruction panel is shown and
                    // NoteActivity is opened straight away with the current instructions in "edit"
                    // mode.
                    if (vehicleNear.superHelper) {
                        requireView().findViewById<ConstraintLayout>(R.id.viewInstruction)
                            .visibility()
                        startActivity(
                            NoteActivity.getIntent(
                                context!!,
                                presenter!!.tripViewModel.instructions,
                                "edit"
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The toast is shown only while the fragment has an activity, but the ETA progress view is
     * always hidden.
     */
    private fun errorGoogleSearch(actionError: Int) {
        activity?.let {actNonNull ->
            actNonNull.showToastRed(actionError, true)
        }
        requireView().findViewById<View>(R.id.progressETA).gone()
    }

    private fun errorGoogleSearch(errorMsg: String) {
        requireView().findViewById<View>(R.id.progressETA).gone()
        // A message containing "2001" gets the no-result text; any other message gets the
        // location-error text with the raw message in parentheses, e.g. "timeout" becomes
        // "<location error>(timeout)".
        val errorMessage: String = if (errorMsg.contains("2001")) {
            getString(R.string.error_google_no_result)
        } else {
            "${getString(R.string.error_google_location)}($errorMsg)"
        }
        activity?.let { actNonNull ->
            actNonNull.showToastRed(errorMessage, true)
        }
    }

    private fun zoneNotSupport() {
        // Only for SUPER_HELP is the pickup cleared and code 20 posted to errorBookObserver; other
        // service types keep their pickup.
        if (presenter!!.tripViewModel.serviceType == ServiceType.SUPER_HELP) {
            presenter!!.tripViewModel.pickup = null
            presenter!!.errorBookObserver.value = 20
        }
        presenter!!.showHomeView()
        requireView().findViewById<View>(R.id.cst_main).visibility()
        requireView().findViewById<ConstraintLayout>(R.id.cst_not_support).visibility()
        requireView().findViewById<ConstraintLayout>(R.id.cst_support).gone()
        requireView().findViewById<TabLayout>(R.id.tab_menu).gone()
        requireView().findViewById<View>(R.id.tab_bg).gone()
        requireView().findViewById<TextView>(R.id.tv_not_support).text =
            getString(R.string.app_not_available_this_region, getString(R.string.app_name))
        // bottomSheetFragment must be assigned before this runs, because reading an unset lateinit
        // property throws.
        if (bottomSheetFragment.isVisible) {
            bottomSheetFragment.dismiss()
        }
    }

    private fun zoneSupported(vehicleDriverNear: VehicleDriverNear) {
        // The "view all" link and the suggestion text are hidden only when there is a single
        // vehicle type whose maxSize is below 2, e.g. one type with maxSize 1; two types, or one
        // type with maxSize 3, keep them visible.
        if (vehicleDriverNear.vehicleType.size == 1 && vehicleDriverNear.vehicleType[0].maxSize() < 2) {
            requireView().findViewById<TextView>(R.id.view_all).gone()
            requireView().findViewById<android.widget.TextView>(R.id.suggest).gone()
        } else{
            requireView().findViewById<TextView>(R.id.view_all).visibility()
            requireView().findViewById<android.widget.TextView>(R.id.suggest).visibility()
        }

        requireView().findViewById<ConstraintLayout>(R.id.cst_not_support).gone()
        val listTab: List<MenuType> = vehicleDriverNear.menuTypes
        if (listTab.contains(MenuType.TRANSPORT)) {
            requireView().findViewById<View>(R.id.cst_main).visibility()
            requireView().findViewById<ConstraintLayout>(R.id.cst_support).visibility()
        }
        // If the current menu type is still offered, the existing tabs are kept and only the menu
        // change is applied, passing false; otherwise the tabs are rebuilt.
        val index = listTab.indexOf(vehicleDriverNear.menuType)
        if (index != -1) {
            setMenuTypeChange(listTab[index], false)
        }else {
            // With a single intercity or delivery menu, navigation starts at once, but the tab
            // strip is still rebuilt below.
            if (listTab.size == 1) {
                when (listTab[0]) {
                    MenuType.INTERCITY -> {
                        toIntercity()
                    }
                    MenuType.DELIVERY -> {
                        toDelivery()
                    }
                    else -> {}
                }
            }
            // Old listeners are cleared together with the tabs so listeners from an earlier build
            // do not stay attached.
            requireView().findViewById<TabLayout>(R.id.tab_menu).clearOnTabSelectedListeners()
            requireView().findViewById<TabLayout>(R.id.tab_menu).removeAllTabs()
            listTab.forEach { menu ->
                val title = when (menu) {
                    MenuType.TRANSPORT -> getText(R.string.book_city)
                    MenuType.DELIVERY -> getText(R.string.book_delivery)
                    MenuType.INTERCITY -> getText(R.string.book_intercity)
                }
                addMenuTab(menu, title)
            }
            // After a rebuild the first menu is applied with true, whatever menu type was active
            // before.
            setMenuTypeChange(listTab[0], true)
        }
        // The tab strip is shown only outside the confirm state, so a region update during
        // confirmation does not bring the tabs back.
        if(!presenter!!.tripViewModel.isConfirm){
            requireView().findViewById<TabLayout>(R.id.tab_menu).visibility()
            requireView().findViewById<View>(R.id.tab_bg).visibility()
        }
    }

    /**
     * Clicking an intercity or delivery tab navigates without selecting it, while a transport tab
     * is selected and its menu change is applied with true.
     */
    private fun addMenuTab(menu: MenuType, title: CharSequence) {
        val tab = requireView().findViewById<TabLayout>(R.id.tab_menu).newTab().setText(title)
        val tabView = layoutInflater
            .inflate(R.layout.tab_menu_type_item, requireView().findViewById(R.id.tab_menu), false)
        tabView.addOnClick {
            when (menu) {
                MenuType.INTERCITY -> {
                    toIntercity()
                }
                MenuType.DELIVERY -> {
                    toDelivery()
                }
                else -> {
                    tab.select()
                    setMenuTypeChange(menu, true)
                }
            }
        }
        // The custom view is attached before the tab is added, so the tab is shown with the
        // inflated layout.
        tab.customView = tabView
        requireView().findViewById<TabLayout>(R.id.tab_menu).addTab(tab)
    }
}
