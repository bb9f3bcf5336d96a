/*
 * Drives the trip booking panel: choosing a menu type sets the service type, builds the
 * service-type tabs, and refreshes the pickup and destination fields. `setMenuTypeChange` for
 * TRANSPORT calls `setServiceTypeChange` and then `initTransportTab`, whose tab listener calls
 * `setServiceTypeChange` again on each user selection. All of these read and write shared state on
 * `presenter!!.tripViewModel` and on its current `vehicleDriverNear` value, so the two must agree
 * on `serviceType` and `menuType`. `removeAllRoute` clears drawn routes and markers, and
 * `showCarPrice` opens a bottom sheet with vehicle details.
 */
package com.ralvalix.pegasus.ui.trip

import android.annotation.SuppressLint
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.widget.HorizontalScrollView
import android.widget.ImageView
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonElement
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.vehicle.VehicleDriverNear
import com.ralvalix.pegasus.data.model.vehicle.VehicleDriverNear.MenuType
import com.ralvalix.pegasus.data.model.vehicle.VehicleDriverNear.ServiceType
import com.ralvalix.pegasus.data.model.vehicle.VehicleNear
import com.ralvalix.pegasus.ui.delivery.DeliveryActivity
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.ralvalix.pegasus.ui.intercity.IntercityActivity
import com.ralvalix.pegasus.ui.trip.vehicle.detail.VehicleDetailFragment
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.TextView
import com.mivitra.mapprovider.map.QUpMarker
import com.mivitra.mapprovider.model.BookingLocation

@ActivityScoped
class NewBookFragment :
    AppFragment2<HomeViewModel>(),
    OnLayoutChangeListener {

    /**
     * Created on first use in `showCarPrice` and then reused, so its `isVisible` check can stop a
     * second sheet from opening over the first.
     */
    private lateinit var bottomSheetFragment: BottomSheetFragment

    /**
     * Typed as `Any` so it can hold polylines from either map library; `removeAllRoute` removes
     * each matching element from the map.
     */
    private var polyRoutes: java.util.ArrayList<Any>? = null
    /**
     * Map markers that `removeAllRoute` removes and resets to null as a group.
     */
    internal var pinPickUp: QUpMarker<Any>? = null
    internal var pinPickUpNeo: QUpMarker<Any>? = null
    internal var pinDes: QUpMarker<Any>? = null
    internal var pinDesNeo: QUpMarker<Any>? = null
    internal var pinPlus: QUpMarker<Any>? = null
    internal var pinExDes: QUpMarker<Any>? = null

    @SuppressLint("CheckResult")
    private fun toDelivery() {
        startActivity(
            DeliveryActivity.getIntent(
                requireActivity(),
                0
            )
        )
    }

    @SuppressLint("CheckResult")
    private fun toIntercity() {
        // The pickup is preferred, with the destination as a fallback, both as "lng,lat" as the
        // zone lookup reads them. An empty string is passed when neither is set.
        var latlng: String? = presenter!!.tripViewModel.pickup?.lngLatString
        if (latlng == null) latlng = presenter!!.tripViewModel.destination?.lngLatString
        startActivity(
            IntercityActivity.getIntent(
                requireActivity(),
                latlng ?: ""
            )
        )
    }

    /**
     * Captures the service type before anything changes, so that `setServiceTypeChange` can tell
     * whether the switch crosses the SUPER_HELP boundary. Menu types other than TRANSPORT only
     * record the new menu type.
     */
    private fun setMenuTypeChange(menuType: MenuType, isAutoTrigger: Boolean) {
        val previousServiceType: ServiceType? = presenter!!.tripViewModel.serviceType
        presenter!!.tripViewModel.vehicleDriverNear.value?.menuType = menuType
        presenter!!.tripViewModel.menuType = menuType
        when (menuType) {

            MenuType.TRANSPORT -> {
                // An automatic switch resets to NOW; a manual one keeps whatever service type the
                // view model already had.
                if (isAutoTrigger) presenter!!.tripViewModel.serviceType = ServiceType.NOW
                setServiceTypeChange(
                    previousServiceType,
                    presenter!!.tripViewModel.serviceType,
                    isAutoTrigger
                )
                // Runs after the service type is written to `vehicleDriverNear`, so the tab for
                // that type is the one selected.
                initTransportTab(presenter!!.tripViewModel.vehicleDriverNear.value)
            }
            else -> {
            }
        }
    }

    /**
     * Does nothing when there is no `vehicleDriverNear`. It rebuilds the tabs from scratch on each
     * call, so repeated calls add neither duplicate tabs nor duplicate listeners.
     */
    private fun initTransportTab(vehicleDriverNear: VehicleDriverNear?){
        if(vehicleDriverNear!=null){
            requireView().findViewById<TabLayout>(R.id.tabServiceType).visibility()
            requireView().findViewById<TabLayout>(R.id.tabServiceType).removeAllTabs()
            requireView().findViewById<TabLayout>(R.id.tabServiceType).clearOnTabSelectedListeners()
            val serviceTypes: List<ServiceType> = vehicleDriverNear.getServiceTypes()
            val previousServiceType: ServiceType? = vehicleDriverNear.serviceType
            val indexToSelect = serviceTypes.indexOf(vehicleDriverNear.serviceType)
            // Tabs are added in list order, and tab positions are later used as indices into
            // `serviceTypes`; only NOW, LATER and HOURLY get a tab.
            for (serviceType in serviceTypes) {
                when (serviceType) {
                    ServiceType.NOW -> {
                        val tabNeo = requireView().findViewById<TabLayout>(R.id.tabServiceType).newTab()
                            .setText(getText(R.string.book_type_now))
                        requireView().findViewById<TabLayout>(R.id.tabServiceType).addTab(tabNeo)
                    }
                    ServiceType.LATER -> {
                        val tabLater = requireView().findViewById<TabLayout>(R.id.tabServiceType).newTab()
                            .setText(getText(R.string.book_later))
                        requireView().findViewById<TabLayout>(R.id.tabServiceType).addTab(tabLater)
                    }
                    ServiceType.HOURLY -> {
                        val tabNeo = requireView().findViewById<TabLayout>(R.id.tabServiceType).newTab()
                            .setText(getText(R.string.book_hourly))
                        requireView().findViewById<TabLayout>(R.id.tabServiceType).addTab(tabNeo)
                    }
                    else -> {
                    }
                }
            }
            // Example: for types [NOW, LATER, HOURLY] with LATER current, the index is 1 and the
            // second tab is selected. A current type not in the list falls back to the first tab.
            // This first selection happens before the listener is attached, so it goes through
            // with `isAutoTrigger` false.
            if (indexToSelect != -1) {
                requireView().findViewById<TabLayout>(R.id.tabServiceType).getTabAt(indexToSelect)?.select()
                setServiceTypeChange(
                    previousServiceType,
                    serviceTypes[indexToSelect],
                    false
                )

            } else {
                requireView().findViewById<TabLayout>(R.id.tabServiceType).getTabAt(0)?.select()
                setServiceTypeChange(previousServiceType, serviceTypes[0], false)
            }
            requireView().findViewById<TabLayout>(R.id.tabServiceType).addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The old type is read from the view model at selection time, so the
                    // SUPER_HELP swap compares against the type that is actually in effect.
                    val oldServiceType: ServiceType? = presenter!!.tripViewModel.serviceType
                    setServiceTypeChange(
                        oldServiceType,
                        serviceTypes[tab.position],
                        true
                    )
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {
                    // Reselecting a tab only applies when leaving the intercity service type
                    val oldServiceType: ServiceType? = presenter!!.tripViewModel.serviceType
                    if (oldServiceType == ServiceType.INTERCITY) {
                        setServiceTypeChange(
                            oldServiceType,
                            serviceTypes[tab.position],
                            true
                        )
                    }

                }
            })
        }
    }

    /**
     * Applies a service type to both the view model and `vehicleDriverNear`. It resets the time
     * and skip views, moves or clears the pickup and destination points, rewrites the address
     * fields, and then re-shows the controls the new type needs.
     */
    private fun setServiceTypeChange(
        oldServiceType: ServiceType?,
        newServiceType: ServiceType?,
        isAutoTrigger: Boolean
    ) {
        presenter!!.tripViewModel.serviceType = newServiceType
        presenter!!.tripViewModel.vehicleDriverNear.value?.serviceType = newServiceType
        val vehicleTypes: ArrayList<VehicleNear>? =
            presenter!!.tripViewModel.vehicleDriverNear.value?.getVehicleType(newServiceType)
        // Every optional view is hidden and the time label reset first, so that only the branch
        // for the new type below decides what is visible.
        requireView().findViewById<android.widget.TextView>(R.id.tvSkip).gone()

        requireView().findViewById<TextView>(R.id.tvSetTime).gone()
        requireView().findViewById<View>(R.id.vSetTime).gone()
        requireView().findViewById<TextView>(R.id.tvSetTime).setText(R.string.set_time)
        requireView().findViewById<HorizontalScrollView>(R.id.hsv_destination).visibility()
        // Crossing into or out of SUPER_HELP swaps the two points. Example: going from NOW with
        // pickup A and destination B to SUPER_HELP leaves pickup B and destination A. Enum
        // identity and equality coincide here.
        if (oldServiceType !== newServiceType &&
            (oldServiceType == ServiceType.SUPER_HELP || newServiceType == ServiceType.SUPER_HELP)
        ) {
            val oldPick: BookingLocation? = presenter!!.tripViewModel.pickup
            presenter!!.tripViewModel.pickup = presenter!!.tripViewModel.destination
            presenter!!.tripViewModel.destination = oldPick
        }
        // Only user-driven changes drop the chosen time and one point. Because this runs after the
        // swap, the example above ends with pickup cleared and destination A kept.
        if (isAutoTrigger) {
            presenter!!.tripViewModel.timePickUp = null

            //clear old point
            if (newServiceType != ServiceType.SUPER_HELP) {
                presenter!!.tripViewModel.destination = null
            } else {
                presenter!!.tripViewModel.pickup = null
            }
            // Reads the view model's `serviceType`, which was set at the top of this method, to
            // restyle the pin and hints.
            swapPickAndDestination(presenter!!.tripViewModel)
        }
        // Set after all swaps and clears, so the fields show the final points; a cleared point
        // shows no address.
        requireView().findViewById<TextView>(R.id.tvPickUp).text = presenter!!.tripViewModel.pickup?.shortAddress(presenter!!.formatAddress)
        requireView().findViewById<TextView>(R.id.tvDestination).text = presenter!!.tripViewModel.destination?.shortAddress(presenter!!.formatAddress)
        newServiceType?.let {
            when (newServiceType) {
                ServiceType.LATER  ->{
                    requireView().findViewById<TextView>(R.id.tvSetTime).visibility()
                    requireView().findViewById<View>(R.id.vSetTime).visibility()
                }
                ServiceType.HOURLY -> {
                    // HOURLY shows the time controls only if at least one vehicle of that type has
                    // `bLb` set; the skip view is shown for HOURLY in every case.
                    vehicleTypes?.let {
                        for (i in vehicleTypes.indices) {
                            if (vehicleTypes[i].bLb) {
                                requireView().findViewById<TextView>(R.id.tvSetTime).visibility()
                                requireView().findViewById<View>(R.id.vSetTime).visibility()
                                break
                            }
                        }
                    }
                    requireView().findViewById<android.widget.TextView>(R.id.tvSkip).visibility()
                }
                else ->{

                }
            }

        }
    }

    /**
     * Moves no data between the points. It only switches the centre pin image, the pickup icon and
     * the hints between the SUPER_HELP layout and the default one.
     */
    private fun swapPickAndDestination(tripViewModel: TripViewModel) {
        if (tripViewModel.serviceType == ServiceType.SUPER_HELP) {
            requireView().findViewById<ImageView>(R.id.pinView).setImageResource(R.drawable.ic_des_map)
            requireView().findViewById<TextView>(R.id.tvPickUp).setHint(R.string.pickup_order_from)
            requireView().findViewById<TextView>(R.id.tvPickUp).setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_super_helper,
                0,
                0,
                0
            )
            requireView().findViewById<TextView>(R.id.tvDestination).setHint(R.string.enter_address)
        } else {
            requireView().findViewById<TextView>(R.id.tvPickUp).setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_pick,
                0,
                0,
                0
            )
            requireView().findViewById<ImageView>(R.id.pinView).setImageResource(R.drawable.ic_pick_up)
            requireView().findViewById<TextView>(R.id.tvPickUp).setHint(R.string.enter_pick_up)
            requireView().findViewById<TextView>(R.id.tvDestination).setHint(R.string.enter_destination)
        }
    }

    /**
     * Removes each stored polyline of either library type and skips any other element type. It
     * then removes every marker.
     */
    private fun removeAllRoute() {
        //remove all
        polyRoutes?.let {
            for (o in polyRoutes!!) {
                when (o) {
                    is Polyline -> {
                        o.remove()
                    }
                    is com.tencent.tencentmap.mapsdk.maps.model.Polyline -> {
                        o.remove()
                    }
                }
            }
        }
        pinPickUp?.remove()
        pinPickUpNeo?.remove()
        pinDes?.remove()
        pinDesNeo?.remove()
        pinPlus?.remove()
        pinExDes?.remove()
        // Marker fields are reset to null so later code sees them as absent and does not remove
        // the same markers twice.
        pinPickUp = null
        pinPickUpNeo = null
        pinDes = null
        pinDesNeo = null
        pinPlus = null
        pinExDes = null
    }

    /**
     * Opens the vehicle detail sheet for the current service type with the given price data.
     */
    internal fun showCarPrice(carPrice: JsonElement, vehicleDriverNear: VehicleDriverNear) {
        if (!::bottomSheetFragment.isInitialized) bottomSheetFragment = BottomSheetFragment()
        // When the sheet is already showing, the call does nothing, so the visible sheet keeps its
        // earlier vehicles and price.
        if (!bottomSheetFragment.isVisible) {
            val newBook = VehicleDetailFragment()
            newBook.setVehicleNears(
                vehicleDriverNear.getVehicleType(presenter!!.tripViewModel.serviceType)
            )
            newBook.setCarPrice(carPrice)
            bottomSheetFragment.setFragment(newBook)
            bottomSheetFragment.show(childFragmentManager, newBook.tag)
        }
    }
}
