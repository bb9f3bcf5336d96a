package com.ralvalix.pegasus.ui.location2

import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.ui.trip.TripViewModel
import com.mivitra.mapprovider.model.BookingLocation
import javax.inject.Inject

/**
 * The route being edited on the multi-stop screen: pickup, destination and extra destination,
 * started from the trip's and changed one stop at a time.
 */
class Location2ViewModel @Inject constructor(val tripViewModel: TripViewModel) : AppViewModel() {
    var pickup: BookingLocation? = null
    var destination: BookingLocation? = null
    var extraDestination: BookingLocation? = null
    var vehicleRequest: String? = null

    val formatAddress: Int
        get() = repository.getGoogleAddressFormat()

    /**
     * Whether the requested vehicle type takes an extra destination.
     */
    val isShowExtra: Boolean
        get() = vehicleRequest?.let {
            tripViewModel.vehicleDriverNear.value?.getVehicleNearByType(it)?.exDes
        } ?: false

    /**
     * Swaps destination and extra destination, so the extra stop becomes the last one.
     */
    fun swap() {
        val des = destination
        destination = extraDestination
        extraDestination = des
    }
}
