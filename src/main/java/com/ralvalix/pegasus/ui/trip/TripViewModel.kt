/*
 * Holds the draft booking that the trip screens build up, as one @Singleton instance, so values
 * set on one screen stay readable on the others that inject it. Values that screens observe are
 * SingleLiveEvent fields, and the rest are plain mutable fields read and written directly. reset()
 * returns the draft to its starting values. state switches between the NORMAL and CONFIRM codes,
 * and isConfirm reads it.
 */
package com.ralvalix.pegasus.ui.trip

import com.google.android.gms.maps.model.LatLng
import com.ralvalix.pegasus.data.model.AddServiceModel
import com.ralvalix.pegasus.data.model.AirportInfo
import com.ralvalix.pegasus.data.model.Promo
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.book.BookETA
import com.ralvalix.pegasus.data.model.book.PackageRate
import com.ralvalix.pegasus.data.model.fleet.FleetInfo
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.data.model.vehicle.VehicleDriverNear
import com.ralvalix.pegasus.data.model.vehicle.VehicleMarker
import com.ralvalix.pegasus.data.network.response.FlatRateResponse
import com.ralvalix.pegasus.data.network.response.ListCardResponse
import com.ralvalix.pegasus.ui.note.InstructionsEvent
import com.mivitra.lib.library.SingleLiveEvent
import com.mivitra.mapprovider.model.BookingLocation

import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TripViewModel @Inject constructor() {

    val card: SingleLiveEvent<CreditCard> = SingleLiveEvent()

    val destinationPlace = SingleLiveEvent<ArrayList<BookingLocation>>()

    val cancel = SingleLiveEvent<Boolean>()

    /**
     * Plain list, not an observable event. reset() clears it in place, so anything holding this
     * same list reference sees it empty.
     */
    val driverMarkers = arrayListOf<VehicleMarker>()

    val flatRateResponse = SingleLiveEvent<FlatRateResponse.Response?>()

    /**
     * class attribute used for store vehicleType was selected.
     */
    val selectedVehicle = SingleLiveEvent<Pair<String, Boolean>?>()

    val vehicleDriverNear = SingleLiveEvent<VehicleDriverNear?>()

    val closet = SingleLiveEvent<Pair<Boolean, Long>>()

    /**
     * Current booking mode.
     */
    var mode = Book.Mode.ONE_WAY

    /**
     * class attribute used for take cache data of lastLocation.
     */
    var lastLocation: LatLng? = null

    /**
     * The previous location.
     */
    var prevLocation: LatLng? = null

    var typeRate = Book.TypeRate.REGULAR

    var pickup: BookingLocation? = null

    var destination: BookingLocation? = null

    var promo: Promo? = null

    var airportICao: String? = null

    var airportTimezone: String? = null

    var crossZoneISO: String? = null

    var timePickUp: Date? = null

    var typeAffiliateId: String? = null

    var vehicleType: String? = null

    var vehicleTypeRequest: String? = null

    var zoneId: String? = null

    var isBusinessCheck = false

    var distance = ""

    var time = ""

    var estimateValue: Long = 0

    var distanceValue = 0.0

    var isRideSharing: Boolean? = null

    var isRoundTrip = false

    var isFromFavourite = false

    var infoAir: AirportInfo.InfoAir? = null

    var airportInfoDetails: List<AirportInfo.InfoAir?>? = null

    var luggageNumber: Int? = null

    var paxNumber: Int? = null

    var notes = ""

    var flightNumber = ""

    /**
     * Starts at -1, and reset() leaves it unchanged.
     */
    var flightType = -1

    var instructions: InstructionsEvent? = null

    var serviceType: VehicleDriverNear.ServiceType? = null

    var selectedTime: Boolean? = null

    var menuType: VehicleDriverNear.MenuType? = null

    var sessionKey = ""

    var additionModelServices: ArrayList<AddServiceModel>? = null

    var additionalService: FleetInfo.AdditionalService? = null

    var packageRate: PackageRate? = null

    var bookETA: BookETA? = null

    var extraDestination: BookingLocation? = null

    var addCard: ListCardResponse.AddCard? = null

    var paxWalletBalance: ListCardResponse? = null

    var tip: Int = 0

    /**
     * Holds NORMAL or CONFIRM; isConfirm is true only for CONFIRM.
     */
    var state = NORMAL

    val isConfirm get() = state == CONFIRM

    /**
     * Puts state back to NORMAL, empties driverMarkers, sets the observed events to null, and
     * nulls or falses the route, airport, vehicle, payment and extra-service fields. It does not
     * touch card, cancel, closet, mode, lastLocation, pickup, typeRate, distance, time,
     * estimateValue, distanceValue, isRideSharing, isFromFavourite, notes, flightNumber,
     * flightType, sessionKey or tip, so those carry into the next booking unless other code sets
     * them.
     */
    fun reset() {
        state = NORMAL
        driverMarkers.clear()
        flatRateResponse.value = null
        selectedVehicle.value = null
        vehicleDriverNear.value = null
        // Only the previous location is dropped. lastLocation is kept, so the cached current
        // position survives a reset.
        prevLocation = null
        destinationPlace.value = null
        addCard = null
        paxWalletBalance = null
        additionModelServices = null
        additionalService = null
        packageRate = null
        bookETA = null
        extraDestination = null
        // Only the destination is cleared here. pickup keeps its value.
        destination = null
        promo = null
        airportICao = null
        airportTimezone = null
        crossZoneISO = null
        timePickUp = null
        typeAffiliateId = null
        vehicleType = null
        vehicleTypeRequest = null
        zoneId = null
        isBusinessCheck = false
        isRoundTrip = false
        infoAir = null
        airportInfoDetails = null
        luggageNumber = null
        paxNumber = null
        instructions = null
        serviceType = null
        selectedTime = null
        menuType = null
    }

    companion object {
        /**
         * Plain Int codes held in state. Only CONFIRM makes isConfirm true, and any other value,
         * including NORMAL, reads as not confirming.
         */
        const val NORMAL = 1

        const val CONFIRM = 2
    }
}
