package com.ralvalix.pegasus.ui.home

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.common.collect.Iterables
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.Promo
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.book.BookETA
import com.ralvalix.pegasus.data.model.book.PromoInfo
import com.ralvalix.pegasus.data.model.fleet.FleetInfo
import com.ralvalix.pegasus.data.model.fleet.PaymentMethod
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.data.model.user.UserInfo
import com.ralvalix.pegasus.data.model.vehicle.VehicleDriverNear
import com.ralvalix.pegasus.data.model.vehicle.VehicleMarker
import com.ralvalix.pegasus.data.model.vehicle.VehicleNear
import com.ralvalix.pegasus.data.network.response.BookETAResponse
import com.ralvalix.pegasus.data.network.response.FlatRateResponse
import com.ralvalix.pegasus.data.network.response.ListPromoResponse
import com.ralvalix.pegasus.data.network.response.OutStandingResponse
import com.ralvalix.pegasus.data.network.response.PromoResponse
import com.ralvalix.pegasus.data.network.response.RequestBookResponse
import com.ralvalix.pegasus.data.source.remote.ServiceUtils
import com.ralvalix.pegasus.ui.home.event.BookSuccess
import com.ralvalix.pegasus.ui.trip.NewBookFragment
import com.ralvalix.pegasus.ui.trip.TripViewModel
import com.ralvalix.pegasus.ui.trip.event.UpdateLocationEvent
import com.ralvalix.pegasus.ui.trip.option.OptionViewModel
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent
import com.mivitra.mapprovider.database.LocationDB
import com.mivitra.mapprovider.map.QUpMap
import com.mivitra.mapprovider.map.QUpMarker
import com.mivitra.mapprovider.model.BookingLocation
import com.mivitra.mapprovider.model.MapError
import com.mivitra.mapprovider.model.PlaceDetailResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * The home screen's booking: the pickup found on the map, the vehicles near it, the route, the
 * fare estimate, promo and payment, and the request itself. The trip and its options live in the
 * shared [TripViewModel] and [OptionViewModel]; the screen reads the results from the events here.
 */
class HomeViewModel @Inject constructor(
    @JvmField val tripViewModel: TripViewModel,
    @JvmField val optionViewModel: OptionViewModel
) : AppViewModel() {

    /**
     * The booking needs a card payment confirmed (3-D Secure) before it is dispatched.
     */
    data class BookPreAuthorize(val clientSecret: String)

    /**
     * What the trip being booked is keyed by on the server: zone, vehicle type and menu.
     */
    inner class BookData {
        val zoneID: String? get() = tripViewModel.zoneId
        val vehicleTypeID: String? get() = tripViewModel.vehicleTypeRequest
        val menuName: String? get() = tripViewModel.menuType?.name
        val note: String get() = tripViewModel.notes
    }

    // region events for the screen
    val carTypeObserver = SingleLiveEvent<VehicleNear?>()
    /** 1 shows the home (map) view, 2 the confirm view. */
    val showViewObserver = SingleLiveEvent<Int>()
    /** False while a fare is being estimated. */
    val enableObserver = SingleLiveEvent<Boolean>()
    val pickUpObserver = SingleLiveEvent<BookingLocation?>()
    /** True hides the pickup row. */
    val showPickUpObserver = SingleLiveEvent<Boolean>()
    val showErrorObserver = SingleLiveEvent<String>()
    val bookETAObserver = SingleLiveEvent<BookETA?>()
    /** Every fare estimate, for the vehicle and rate lists (posted on the bus by the screen). */
    val etaResponseObserver = SingleLiveEvent<BookETAResponse>()
    val carPriceObserver = SingleLiveEvent<JsonElement>()
    val promoObserver = SingleLiveEvent<ListPromoResponse>()
    val promoResponse = SingleLiveEvent<Pair<String, Promo>>()
    val errorGoogle = SingleLiveEvent<Any>()
    /** A nearby driver to show on the map. */
    val driverMarker = SingleLiveEvent<UpdateLocationEvent>()
    /** Back on the home view: the customer's position is looked up again. */
    val driverMarkerHome = SingleLiveEvent<Boolean>()
    val errorBookObserver = SingleLiveEvent<Any>()
    val bookSuccessObserver = SingleLiveEvent<BookSuccess>()
    val showFlightInfo = SingleLiveEvent<Boolean>()
    val listOutStandingTicket = SingleLiveEvent<OutStandingResponse>()
    val enableApplyObserver = SingleLiveEvent<Boolean>()
    /** True while the toolbar's home icon goes back (confirm view) rather than opening the menu. */
    val iconHomeObserver = SingleLiveEvent<Boolean>()
    private val etaChanged = SingleLiveEvent<Boolean>()
    // endregion

    var mPromoCustomerType: String? = null

    private var context: Context? = null
    private var myLocation: Location? = null
    private var book = Book()
    private var sessionKey = ""
    private var numberOfBookingCompleted = 0
    private var checkBookDisposable: Disposable? = null
    private var isFlightInfoAsked = false
    private var vehicleNearJob: Job? = null

    /** The drivers shown on the map, by their user id. */
    private val driverPins = HashMap<String, QUpMarker<Any>>()
    private val drivers = HashMap<String, UpdateLocationEvent>()

    fun getTripViewModel(): TripViewModel = tripViewModel

    fun getOptionViewModel(): OptionViewModel = optionViewModel

    // region settings
    val data = BookData()
    val canvasViewModel: BookData get() = data
    val bag: Int? get() = tripViewModel.luggageNumber
    val passenger: Int? get() = tripViewModel.paxNumber

    val formatAddress: Int get() = repository.getGoogleAddressFormat()
    val imageUrl: String get() = repository.getImageUrl()
    val is24h: Boolean get() = repository.is24h()
    val maximumBookAhead: Long get() = repository.getMaximumBookAhead()
    val firstBooking: String get() = repository.getFirstBooking()
    val isTipActive: Boolean get() = repository.isTipActive()
    val userInfo: UserInfo? get() = repository.getUserInfo()
    val isRequiredCardBooking: Boolean get() = repository.isRequireCreditCardBooking()
    val isWalletBrandOn: Boolean get() = repository.getWalletSetting()?.customizeWallet == true
    val isTopupShowable: Boolean
        get() = repository.getWalletSetting()?.let { it.enable == true && (it.viaCredit == true || it.viaWallet == true) } ?: false

    /** A booking for a vehicle type of an affiliated fleet. */
    val isAffiliate: Boolean get() = !tripViewModel.typeAffiliateId.isNullOrEmpty()
    val isCardEmpty: Boolean get() = repository.isCardEmpty(isAffiliate)
    val cards: List<CreditCard> get() = repository.getCreditCards(isAffiliate) ?: arrayListOf()
    val cardDefault: CreditCard? get() = repository.cardDefault(isAffiliate)
    val hideFareCorpoBooking: Boolean get() = repository.getHideFareCorpoBooking() && tripViewModel.isBusinessCheck

    private val vehicleDriverNear: VehicleDriverNear? get() = tripViewModel.vehicleDriverNear.value
    private val selectedVehicle: VehicleNear?
        get() = tripViewModel.vehicleTypeRequest?.let { vehicleDriverNear?.getVehicleNearByType(it) }

    /** The selected vehicle takes an extra stop, except for hourly bookings. */
    val isShowExtra: Boolean
        get() = selectedVehicle?.exDes == true && tripViewModel.serviceType != VehicleDriverNear.ServiceType.HOURLY
    val isShowDes: Boolean get() = selectedVehicle?.showDestination != false
    val isRideSharing: Boolean get() = selectedVehicle?.isRideSharing == true

    /** The zone's currency, as the nearby-vehicle answer gives it ({iso, symbol}). */
    val currencyISO: String
        get() = vehicleDriverNear?.currency?.takeIf { it.isJsonObject }?.asJsonObject?.get("iso")?.asString
            ?: tripViewModel.bookETA?.currencyISO ?: "USD"

    /** The distance unit, second in the nearby-vehicle info array. */
    val unit: String
        get() = vehicleDriverNear?.info?.takeIf { it.isJsonArray }?.asJsonArray?.let { if (it.size() > 1) it[1].asString else null } ?: "mi"

    fun isSwitchMap(): Boolean = repository.isSwitchMap()

    fun isMOFOn(): Boolean = repository.isMOFOn()

    fun isOneBookDemand(): Boolean = repository.isOneBookDemand()

    fun getAdditionalService(): FleetInfo.AdditionalService? = tripViewModel.additionalService ?: repository.getAdditionalService()

    fun getPaymentMethods(type: String): PaymentMethod? = repository.getPaymentMethod(type)

    fun isETAChanged(): LiveData<Boolean> = etaChanged
    // endregion

    override fun resume(context: Context) {
        super.resume(context)
        this.context = context.applicationContext
        if (mFirstLoad) {
            mFirstLoad = false
            getListCard()
            getNumberOfCompletedBooking()
            showDestinationPlaces()
        }
    }

    /**
     * The saved home and work places and the recent ones, offered as destinations on the home view.
     */
    private fun showDestinationPlaces() {
        val places = ArrayList<BookingLocation>()
        listOfNotNull(repository.getHomeAddress(), repository.getFrequentAddress()).forEach { places.add(it) }
        repository.getRecentLocation().forEach { if (it !in places) places.add(it) }
        tripViewModel.destinationPlace.value = places
    }

    // region map and pickup
    fun setMyLocation(location: Location?) {
        myLocation = location
        location?.let { tripViewModel.lastLocation = LatLng(it.latitude, it.longitude) }
    }

    /**
     * Looks up the address at the map's centre; it becomes the pickup (the destination for super
     * help) and the vehicles near it are requested.
     */
    fun getLocationAddress(latLng: LatLng, context: Context) {
        this.context = context.applicationContext
        tripViewModel.prevLocation = tripViewModel.lastLocation
        tripViewModel.lastLocation = latLng
        viewModelScope.launch(Dispatchers.IO) {
            try {
                geoCodeAndPlace(this@HomeViewModel, context.applicationContext, latLng)
            } catch (e: Throwable) {
                launch(Dispatchers.Main) { errorGoogle.value = R.string.error_google_location }
            }
        }
    }

    fun getAddressFromLatLng(fragment: NewBookFragment, latLng: LatLng?) {
        if (latLng != null && fragment.isAdded) getLocationAddress(latLng, fragment.requireContext())
    }

    fun getCustomerLatLng(): LatLng? = tripViewModel.pickup?.takeIf { it.geo != null }?.latLng ?: tripViewModel.lastLocation

    internal fun placeDetailResponse(data: Any?, context: Context, latLng: LatLng) {
        when (data) {
            is PlaceDetailResponse -> {
                val location = data.searchDetail
                if (location == null) {
                    errorGoogle.value = R.string.error_google_location
                    return
                }
                // The point on the map is kept rather than the geocoded one; geo is [lng, lat].
                location.geo = doubleArrayOf(latLng.longitude, latLng.latitude)
                location.setFrom(LocationDB.getInstance(context).isInChina())
                location.checkCountry(context)
                if (tripViewModel.serviceType == VehicleDriverNear.ServiceType.SUPER_HELP) {
                    tripViewModel.destination = location
                } else {
                    tripViewModel.pickup = location
                }
                pickUpObserver.value = location
                requestVehicleNear(location)
            }
            is MapError -> errorGoogle.value = when (data.code) {
                1 -> {
                    getMapToken(repository)
                    R.string.error_server_unavailable
                }
                2 -> data.error
                else -> R.string.error_server_unavailable
            }
            else -> errorGoogle.value = R.string.error_google_location
        }
    }

    /**
     * Asks for the vehicle types and drivers near [location]. No answer, or no vehicle type, means
     * the zone is not served.
     */
    private fun requestVehicleNear(location: BookingLocation) {
        val geo = location.geo ?: return
        val params = JSONObject()
        params.put("geo", JSONArray().put(geo[0]).put(geo[1]))
        params.put("ty", tripViewModel.vehicleTypeRequest)
        params.put("corporateId", repository.getCorporateId())
        params.put("typeAffiliateId", tripViewModel.typeAffiliateId)
        vehicleNearJob?.cancel()
        vehicleNearJob = networkBoundResource2(viewModelScope, { repository.requestVehicleNearAsync(params) }, {
            val result = it.result
            if (it.returnCode == 1 && result != null && result.vehicleTypes.isNotEmpty()) {
                result.serviceType = tripViewModel.serviceType
                result.menuType = tripViewModel.menuType
                result.pickTime = tripViewModel.timePickUp
                tripViewModel.zoneId = result.zoneIds?.firstOrNull()
                tripViewModel.vehicleDriverNear.value = result
                selectDefaultVehicle(result)
                showDrivers(result.drivers)
            } else {
                tripViewModel.vehicleDriverNear.value = null
            }
        }, {}, {
            tripViewModel.vehicleDriverNear.value = null
        })
    }

    /**
     * Keeps the chosen vehicle type while it is still offered for the service type, else takes the
     * first one offered.
     */
    private fun selectDefaultVehicle(vehicles: VehicleDriverNear) {
        val offered = vehicles.getVehicleType(tripViewModel.serviceType)
        val current = tripViewModel.vehicleTypeRequest?.let { type -> offered.firstOrNull { it.vehicleType == type } }
        val vehicle = current ?: offered.firstOrNull() ?: return
        selectVehicle(vehicle)
    }

    private fun selectVehicle(vehicle: VehicleNear) {
        tripViewModel.vehicleTypeRequest = vehicle.vehicleType
        tripViewModel.typeAffiliateId = vehicle.typeAffiliateId
        // The pickup pin shows the closest driver's time (seconds); a zero duration means no driver is near.
        tripViewModel.closet.value = Pair(vehicle.duration == 0L, vehicle.duration)
        carTypeObserver.value = vehicle
    }

    fun onVehicleNearHorizontalChanged(vehicleType: String, isSelected: Boolean) {
        val vehicle = vehicleDriverNear?.getVehicleNearByType(vehicleType) ?: return
        selectVehicle(vehicle)
        if (tripViewModel.isConfirm) {
            checkFromAirport()
            requestETA()
        } else if (isSelected && tripViewModel.destination != null) {
            showConfirmView()
        }
    }

    /**
     * The drivers of the nearby-vehicle answer: [{userId, geo:[lng,lat], vehicleType}]. Drivers no
     * longer listed leave the map.
     */
    private fun showDrivers(json: JsonElement?) {
        val list = json?.takeIf { it.isJsonArray }?.asJsonArray ?: return
        val current = HashMap<String, UpdateLocationEvent>()
        list.forEach { element ->
            val driver = element.takeIf { it.isJsonObject }?.asJsonObject ?: return@forEach
            val userId = driver.get("userId")?.takeIf { !it.isJsonNull }?.asString ?: return@forEach
            val geo = driver.get("geo")?.takeIf { it.isJsonArray }?.asJsonArray ?: return@forEach
            if (geo.size() < 2) return@forEach
            current[userId] = UpdateLocationEvent().apply {
                this.userId = userId
                lon = geo[0].asDouble
                lat = geo[1].asDouble
            }
        }
        (driverPins.keys - current.keys).forEach { userId ->
            driverPins.remove(userId)?.remove()
            tripViewModel.driverMarkers.removeAll { it.userId == userId }
        }
        drivers.clear()
        drivers.putAll(current)
        current.values.forEach { driverMarker.value = it }
    }

    /**
     * Puts a driver on the map, or moves the one already there.
     */
    fun addMarker(driver: UpdateLocationEvent, map: QUpMap) {
        val userId = driver.userId ?: return
        val pin = driverPins[userId]
        if (pin?.marker != null) {
            updateLocation(driver)
            return
        }
        val marker = QUpMarker.Builder<Any>()
            .resId(R.drawable.ic_cartype_default)
            .lat(driver.lat)
            .lon(driver.lon)
            .build()
        val placed = map.addMarker(marker) ?: return
        marker.marker = placed
        driverPins[userId] = marker
        tripViewModel.driverMarkers.add(VehicleMarker(placed).also { it.userId = userId })
    }

    /**
     * Draws every known driver again, e.g. once the map has (re)loaded.
     */
    fun showCarPin(map: QUpMap) {
        driverPins.values.forEach { it.remove() }
        driverPins.clear()
        tripViewModel.driverMarkers.clear()
        drivers.values.forEach { addMarker(it, map) }
    }

    /**
     * A driver moved: the marker glides to the new position.
     */
    fun updateLocation(event: UpdateLocationEvent) {
        val userId = event.userId ?: return
        drivers[userId]?.geo = event.geo
        val marker = Iterables.tryFind(tripViewModel.driverMarkers, VehicleMarkerPredicate(userId)).orNull() ?: return
        marker.animateTo(LatLng(event.lat, event.lon))
        driverPins[userId]?.let {
            it.lat = event.lat
            it.lon = event.lon
        }
    }

    /**
     * Drops a pending nearby-vehicle request, e.g. when the screen goes to the background.
     */
    fun stopLoadDriver() {
        vehicleNearJob?.cancel()
    }
    // endregion

    // region home / confirm
    fun isIconHome(isBack: Boolean) {
        iconHomeObserver.value = isBack
    }

    /**
     * The confirm view: the route, fare, promo and payment of the chosen vehicle.
     */
    fun showConfirmView(fromTimePicker: Boolean = false) {
        if (tripViewModel.pickup == null && tripViewModel.destination == null) return
        if (fromTimePicker && tripViewModel.isConfirm) {
            requestETA()
            return
        }
        tripViewModel.state = TripViewModel.CONFIRM
        // An hourly booking is priced by its package.
        val hourly = tripViewModel.serviceType == VehicleDriverNear.ServiceType.HOURLY
        if (hourly != (tripViewModel.mode == Book.Mode.HOURLY)) {
            tripViewModel.mode = if (hourly) Book.Mode.HOURLY else Book.Mode.ONE_WAY
            tripViewModel.typeRate = if (hourly) Book.TypeRate.HOURLY else Book.TypeRate.REGULAR
            tripViewModel.packageRate = null
        }
        showPickUpObserver.value = true
        showViewObserver.value = 2
        checkFromAirport()
        requestETA()
    }

    fun showHomeView() {
        checkBookDisposable?.dispose()
        val wasConfirm = tripViewModel.isConfirm
        tripViewModel.state = TripViewModel.NORMAL
        tripViewModel.destination = null
        tripViewModel.extraDestination = null
        tripViewModel.bookETA = null
        showPickUpObserver.value = false
        showViewObserver.value = 1
        if (wasConfirm) {
            driverMarkerHome.value = true
            showDestinationPlaces()
        }
    }

    fun back(): Boolean {
        if (tripViewModel.isConfirm) {
            showHomeView()
            return true
        }
        return false
    }

    fun setDestination(location: BookingLocation?) {
        tripViewModel.destination = location
        if (location != null) showConfirmView()
    }

    /**
     * The stops chosen on the location screens (keys "pickup", "destination", "extraDestination").
     */
    fun onSearchLocationResults(data: Intent?) {
        data ?: return
        val pickup = data.getSerializableExtra("pickup") as? BookingLocation
        val destination = data.getSerializableExtra("destination") as? BookingLocation
        tripViewModel.isFromFavourite = data.getBooleanExtra("isFromFavourite", false)
        if (data.hasExtra("extraDestination")) {
            tripViewModel.extraDestination = data.getSerializableExtra("extraDestination") as? BookingLocation
        }
        destination?.let { tripViewModel.destination = it }
        if (pickup != null && pickup != tripViewModel.pickup) {
            tripViewModel.pickup = pickup
            pickUpObserver.value = pickup
        }
        // The vehicles near the pickup come again for the new stops; the screen writes the stops' labels from them.
        tripViewModel.pickup?.let { requestVehicleNear(it) }
        if (tripViewModel.destination != null || tripViewModel.serviceType == VehicleDriverNear.ServiceType.HOURLY) {
            showConfirmView()
        }
    }
    // endregion

    // region airport, flat rate and fare
    /**
     * Asks whether the pickup or destination is an airport or has a flat rate; the answer feeds the
     * option sheet (rates, packages, extra services) and the flight info prompt.
     */
    fun checkFromAirport() {
        val pickup = tripViewModel.pickup ?: return
        val pickupGeo = pickup.geo ?: return
        val infoUser = repository.getUserIdAndFleetId()
        val airports = ArrayList<DoubleArray?>()
        airports.add(pickupGeo)
        val params = HashMap<String, Any>()
        params["vehicleType"] = tripViewModel.vehicleTypeRequest ?: ""
        params["pricingType"] = if (isAffiliate) 1 else 0
        params["fleetId"] = infoUser["fleetId"] ?: ""
        params["travelerType"] = if (tripViewModel.isBusinessCheck) 1 else 0
        tripViewModel.destination?.geo?.let { destinationGeo ->
            val destination = tripViewModel.destination!!
            params["flatRate"] = hashMapOf(
                "from" to hashMapOf("geo" to pickupGeo, "zipCode" to (pickup.zipCode ?: "")),
                "to" to hashMapOf("geo" to destinationGeo, "zipCode" to (destination.zipCode ?: "")),
                "vehicleType" to (tripViewModel.vehicleTypeRequest ?: ""),
                "fleetId" to (infoUser["fleetId"] ?: "")
            )
            airports.add(destinationGeo)
        }
        params["airport"] = airports
        networkBoundResource2(viewModelScope, { repository.geoLocations(params) }, { response: FlatRateResponse ->
            setFlatRate(if (response.returnCode == 200) response.response else null)
        }, {}, {
            setFlatRate(null)
        })
    }

    private fun setFlatRate(response: FlatRateResponse.Response?) {
        tripViewModel.flatRateResponse.value = response
        tripViewModel.additionalService = response?.additionalService
        // The zone's extra services; the ones already chosen stay chosen.
        tripViewModel.additionModelServices = response?.additionalServices?.mapTo(ArrayList()) { s -> tripViewModel.additionModelServices?.firstOrNull { it.enable && it == s } ?: s }
        // airport[0]/[1]: the pickup/destination is an airport (hourly and round trips keep their mode).
        if (tripViewModel.mode.ordinal <= Book.Mode.TO_AIRPORT.ordinal) tripViewModel.mode = when {
            response?.airport?.getOrNull(0) == true -> Book.Mode.FROM_AIRPORT
            response?.airport?.getOrNull(1) == true -> Book.Mode.TO_AIRPORT
            else -> Book.Mode.ONE_WAY
        }
        if (response?.flatRate?.isFlat == true && tripViewModel.typeRate == Book.TypeRate.REGULAR) {
            tripViewModel.typeRate = Book.TypeRate.FLAT_RATE
        }
        val fromAirport = response?.flightInfo?.fromAirport == true
        if (fromAirport && tripViewModel.flightNumber.isEmpty() && !isFlightInfoAsked) {
            isFlightInfoAsked = true
            showFlightInfo.value = true
        }
    }

    /**
     * A request from the screens for new fares: [vehicleNear] asks for the fares of its group (the
     * vehicle list); otherwise the selected vehicle's fare is estimated again.
     */
    fun updateETA(updateType: Int, mode: Book.Mode?, vehicleNear: VehicleNear?) {
        mode?.let { tripViewModel.mode = it }
        if (vehicleNear != null) {
            val types = vehicleNear.child?.mapNotNull { it.vehicleType } ?: listOfNotNull(vehicleNear.vehicleType)
            requestETA(types, false)
        } else if (tripViewModel.isConfirm) {
            requestETA()
        }
    }

    /**
     * Estimates the fare of [vehicleTypes] (the selected one by default). The selected vehicle's
     * estimate goes to the confirm view; every answer also goes to the vehicle and rate lists.
     */
    private fun requestETA(
        vehicleTypes: List<String> = listOfNotNull(tripViewModel.vehicleTypeRequest),
        isSelected: Boolean = true
    ) {
        val pickup = tripViewModel.pickup
        if (pickup?.geo == null || vehicleTypes.isEmpty()) {
            if (isSelected) updateBookETA(null)
            return
        }
        val infoUser = repository.getUserIdAndFleetId()
        if (isSelected) {
            sessionKey = SystemClock.elapsedRealtimeNanos().toString()
            enableObserver.value = false
        }
        val pickupTime = tripViewModel.timePickUp?.let { DateUtils.formatDate(it) } ?: "Now"
        val services = tripViewModel.additionModelServices?.filter { it.enable }?.mapNotNull { it._id } ?: arrayListOf()
        val params = HashMap<String, Any>()
        params["userId"] = infoUser["userId"] ?: ""
        params["fleetId"] = infoUser["fleetId"] ?: ""
        params["bookFrom"] = context?.getString(R.string.app_name) ?: ""
        params["city"] = pickup.city ?: ""
        params["pickup"] = pickup.geo!!
        params["zipCodeFrom"] = pickup.zipCode ?: ""
        tripViewModel.destination?.let { destination ->
            destination.geo?.let { params["destination"] = it }
            params["zipCodeTo"] = destination.zipCode ?: ""
        }
        tripViewModel.extraDestination?.geo?.let { params["extraDestination"] = arrayListOf(it) }
        params["pricingType"] = if (isAffiliate) 1 else 0
        params["promoCode"] = tripViewModel.promo?.promotionCode ?: ""
        params["corporateId"] = repository.getCorporateId()
        params["meetDriver"] = -1
        params["pegasus"] = true
        params["sessionKey"] = sessionKey
        params["tip"] = tripViewModel.tip
        params["rateDetails"] = vehicleTypes.map { type ->
            hashMapOf<String, Any>(
                "vehicleTypeId" to type,
                "pickupTime" to pickupTime,
                "bookType" to tripViewModel.mode.ordinal,
                "typeRate" to tripViewModel.typeRate.rawValue(),
                "packageRateId" to (tripViewModel.packageRate?._id ?: ""),
                "services" to services
            )
        }
        val requestKey = sessionKey
        networkBoundResource2(viewModelScope, { repository.getETA(params) }, { response: BookETAResponse ->
            if (response.returnCode == 200) etaResponseObserver.value = response
            if (isSelected && requestKey == sessionKey) {
                val eta = response.response?.firstOrNull { it.vehicleType == tripViewModel.vehicleTypeRequest }
                // Until one is chosen, an hourly booking takes the shortest package (as the rate screen does).
                if (tripViewModel.mode == Book.Mode.HOURLY && tripViewModel.packageRate == null) tripViewModel.packageRate = eta?.packages?.minByOrNull { it.duration }
                updateBookETA(if (response.returnCode == 200) eta else null)
            }
        }, {}, {
            if (isSelected && requestKey == sessionKey) updateBookETA(null)
        })
    }

    private fun updateBookETA(eta: BookETA?) {
        val previous = tripViewModel.bookETA
        tripViewModel.bookETA = eta
        enableObserver.value = true
        // Only a fare that moved while the same vehicle stays selected counts as a change.
        if (previous != null && eta != null && previous.vehicleType == eta.vehicleType && previous.etaFare != eta.etaFare) {
            etaChanged.value = true
        }
        bookETAObserver.value = eta
    }

    /**
     * The fare table of the vehicle types on offer, keyed by vehicle type.
     */
    fun getCarPrice() {
        val vehicles = vehicleDriverNear?.getVehicleType(tripViewModel.serviceType) ?: return
        val params = HashMap<String, Any>()
        params["fleetId"] = repository.getFleetId()
        params["vehicleTypes"] = vehicles.mapNotNull { it.vehicleType }
        tripViewModel.zoneId?.let { params["zoneId"] = it }
        tripViewModel.pickup?.geo?.let { params["geo"] = it }
        showLoading()
        networkBoundResource2(viewModelScope, { repository.getCarPrice(params) }, {
            closeLoading()
            if (it != null) carPriceObserver.value = it
        }, {}, {
            showLoadingError()
        })
    }
    // endregion

    // region passengers and luggage
    fun setLuggageOrPaxNumber(number: String, type: Int) {
        if (type == 1) tripViewModel.luggageNumber = number.toInt() else tripViewModel.paxNumber = number.toInt()
    }

    /**
     * [number] -1 reads the stored count (passengers default to 1, luggage to 0); otherwise it is
     * raised or lowered within the vehicle's limits (0 = no limit). The second value is 1 at the
     * maximum, 0 at the minimum and 2 in between.
     */
    fun getNumber(number: Int, type: Int, isIncrease: Boolean): Pair<Int, Int> {
        val min = if (type == 1) 0 else 1
        val vehicle = selectedVehicle
        val limit = if (type == 1) vehicle?.maxLuggages else vehicle?.maxPassengers
        val max = limit?.takeIf { it > 0 } ?: Int.MAX_VALUE
        val value = if (number == -1) {
            (if (type == 1) tripViewModel.luggageNumber else tripViewModel.paxNumber) ?: min
        } else (if (isIncrease) number + 1 else number - 1).coerceIn(min, max)
        return when {
            value >= max -> Pair(value, 1)
            value <= min -> Pair(value, 0)
            else -> Pair(value, 2)
        }
    }
    // endregion

    // region payment
    fun getListCard() {
        val params = JSONObject()
        tripViewModel.pickup?.geo?.let { params.put("geo", JSONArray().put(it[0]).put(it[1])) }
        networkBoundResource2(viewModelScope, { repository.getListCardAsync(params) }, {
            tripViewModel.addCard = it.addCard
            tripViewModel.paxWalletBalance = it
            // The trip keeps its card while it is still listed; else the default card is taken.
            val current = tripViewModel.card.value
            if (current == null || it.cards?.contains(current) != true) {
                val card = cardDefault ?: cards.firstOrNull()
                if (card != null) tripViewModel.card.value = card
            }
        }, {
            if (it.cards != null && it.paymentClearanceHouses != null) {
                repository.addCreditCards(it.cards!!, it.paymentClearanceHouses!!.toMutableList())
            }
            repository.addListCardResponse(it)
        }, {})
    }

    fun updateDefault(card: CreditCard) {
        if (!card.isCrossZone) {
            card.localToken?.let { repository.updateCreditCardDefault(it) }
        } else {
            card.crossToken?.let { repository.updateCreditCardDefaultCross(it) }
        }
    }

    fun setTripModelCard(card: CreditCard) {
        tripViewModel.card.value = card
    }

    fun enableApply() {
        enableApplyObserver.value = true
    }

    fun enableApplyClicked() {
        enableApply()
    }

    fun addCurrencyTopup() {
        repository.addCurrencyTopup(currencyISO)
    }

    fun getListOutStandingReceipt() {
        showLoading()
        val currency = currencyISO
        networkBoundResource2(viewModelScope, { repository.getListOutStandingReceipt(ServiceUtils.getWalletInfoObject(currency)) }, {
            closeLoading()
            if (it.response?.listBooking?.isNotEmpty() == true) {
                it.response?.mCurrency = currency
                it.response?.mZoneId = tripViewModel.zoneId ?: ""
                listOutStandingTicket.value = it
            }
        }, {}, {
            closeLoading()
        })
    }
    // endregion

    // region promo
    fun getListPromoCode() {
        networkBoundResource2(viewModelScope, { repository.listPromoCodeAsync() }, {
            promoObserver.value = it
        }, {}, {})
    }

    fun addPromoCode(code: String) {
        showLoading()
        val params = ServiceUtils.getJSONPromotionCode(code)
        networkBoundResource2(viewModelScope, { repository.addPromoCode(params) }, { response: PromoResponse ->
            closeLoading()
            val promo = response.response
            if (response.returnCode == 1 && promo != null) {
                promoResponse.value = Pair("checkPromotion", promo)
            } else {
                showErrorObserver.value = context?.getString(response.messageCode)
            }
        }, {}, {
            showLoadingError()
        })
    }

    /**
     * Checks that [promo] applies to this pickup at [timePickUp] (now when null); the accepted
     * promo comes back on [promoResponse].
     */
    fun checkPromoCode(promo: Promo, timePickUp: Date?) {
        val code = promo.promotionCode ?: return
        val pickup = tripViewModel.pickup ?: return
        val geo = pickup.geo ?: return
        showLoading()
        val date = timePickUp?.let { DateUtils.formatDate(it) } ?: "Now"
        val params = ServiceUtils.getJSONPromotionCode(repository.getFleetId(), code, date, geo, pickup.city)
        networkBoundResource2(viewModelScope, { repository.checkPromoCode(params) }, { response: PromoResponse ->
            closeLoading()
            mPromoCustomerType = response.response?.promoCustomerType
            when (response.returnCode) {
                1 -> promoResponse.value = Pair("checkPromotionCode", promo)
                427 -> showErrorObserver.value = context?.getString(R.string.warning_profile_not_verify, promo.getAllValue())
                else -> showErrorObserver.value = context?.getString(response.messageCode)
            }
        }, {}, {
            showLoadingError()
        })
    }

    /**
     * A referral promo is applied on its own only to a customer without any booking yet.
     */
    fun canAutoApplyReferralCode(): Boolean =
        !isReferralExpired() && repository.getAllBookingOfUser(0, 20).isEmpty() &&
                repository.getBookingNumber() <= 0 && numberOfBookingCompleted <= 0

    private fun isReferralExpired(): Boolean {
        val referral = repository.getReferralResponse() ?: return false
        if (!referral.isActive) return true
        val expiry = referral.expiryDate
        if (!expiry.isNullOrEmpty() && referral.isExpired == true) {
            return DateUtils.parseDate(expiry).time < System.currentTimeMillis()
        }
        return false
    }

    private fun getNumberOfCompletedBooking() {
        networkBoundResource2(viewModelScope, { repository.getNumberOfCompletedBooking() }, {
            numberOfBookingCompleted = it.completed ?: 0
        }, {}, {
            numberOfBookingCompleted = 0
        })
    }
    // endregion

    // region booking
    /**
     * Checks the booking before it is sent; a failed check goes to [errorBookObserver] as one of
     * the [BookSuccess] codes. [skip] is set once the user has accepted a ride-sharing prompt.
     */
    fun validBook(skip: Boolean) {
        val trip = tripViewModel
        val pickup = trip.pickup ?: return
        val vehicle = selectedVehicle
        val destination = trip.destination
        val error: Int? = when {
            destination != null && destination.address != null && destination.address == pickup.address -> BookSuccess.PICK_DIFF_DESTINATION
            vehicle != null && (vehicle.destRequired || trip.serviceType == VehicleDriverNear.ServiceType.SUPER_HELP) && destination == null -> BookSuccess.DESTINATION_REQUIRE
            trip.serviceType == VehicleDriverNear.ServiceType.LATER && trip.timePickUp == null -> BookSuccess.TIME_PICKUP_REQUIRE
            trip.serviceType == VehicleDriverNear.ServiceType.HOURLY && trip.timePickUp == null && vehicle?.bNb == false -> BookSuccess.HOURLY_TIME_PICKUP_REQUIRE
            trip.card.value == null -> if (isRequiredCardBooking) BookSuccess.CREDIT_REQUIRE else BookSuccess.NO_PAYMENT_SELECTED
            trip.card.value?.type == WALLET && !hasWalletBalance() -> BookSuccess.WALLET_BALANCE_NOT_ENOUGH
            !skip && isRideSharing -> BookSuccess.RIDE_SHARING
            trip.timePickUp == null && isOneBookDemand() && repository.getHasOnDemandBook() -> BookSuccess.HAS_BOOK_ON_DEMAND
            else -> null
        }
        if (error != null) {
            errorBookObserver.value = error
        } else {
            makeBook()
        }
    }

    private fun hasWalletBalance(): Boolean {
        val balance = tripViewModel.paxWalletBalance?.paxWallet?.firstOrNull { it.currencyISO == currencyISO } ?: return false
        return balance.value >= (tripViewModel.bookETA?.etaFare ?: 0.0)
    }

    /**
     * Sends the booking (socket "rq"); the answer comes back through [onRequestBookResponse].
     */
    fun makeBook() {
        val trip = tripViewModel
        val pickup = trip.pickup ?: return
        val appName = context?.getString(R.string.app_name)
        book = Book().apply {
            this.pickup = pickup
            destination = trip.destination
            extraDestinations = trip.extraDestination?.let { listOf(it) }
            myLocation?.let { geo = doubleArrayOf(it.longitude, it.latitude) }
            mode = trip.mode
            typeRate = trip.typeRate
            sessionKey = this@HomeViewModel.sessionKey
            bookFrom = appName
            note = trip.notes
            pickUpTime = trip.timePickUp?.let { DateUtils.formatDate(it) } ?: "Now"
            status = if (trip.timePickUp == null) 0 else 4
            travelerType = if (trip.isBusinessCheck) 1 else 0
            fleetId = repository.getFleetId()
            pricingType = if (isAffiliate) 1 else 0
            typeAffiliateId = trip.typeAffiliateId
            vehicleTypeRequest = trip.vehicleTypeRequest
            trip.promo?.let { promo ->
                val currency = this@HomeViewModel.currencyISO
                promoCustomerType = mPromoCustomerType
                this.promo = promo.promotionCode
                promoValue = String.format("-%s", promo.getValue(currency))
                promoInfo = PromoInfo().apply {
                    currencyISO = currency
                    value = promo.value
                    type = promo.type
                }
            }
            bookAddServices = trip.additionModelServices
            trip.packageRate?.let {
                packageRateId = it._id
                packageRateName = it.name
            }
            bookETA = trip.bookETA
            trip.bookETA?.let {
                meetDriverFee = it.meetDriverFee
                etaTypeRate = it.typeRate
            }
            distance = trip.distance
            distanceValue = trip.distanceValue
            time = trip.time
            estimateValue = trip.estimateValue
            shareLocation = repository.isShareLocation()
            rideSharing = trip.isRideSharing == true
            infoAir = trip.infoAir
            flightNumber = trip.flightNumber
            paxNumber = trip.paxNumber
            luggageNumber = trip.luggageNumber
            instructions = trip.instructions
            superHelper = trip.serviceType == VehicleDriverNear.ServiceType.SUPER_HELP
            tip = trip.tip
            corporateId = repository.getCorporateId()
        }
        CreditCard.setBookInfo(trip.card.value, book)
        val gson = GsonBuilder().registerTypeAdapter(Book::class.java, Book.BookingTypeAdapter()).create()
        val params = JSONObject(gson.toJson(book))
        repository.addRecentLocation(book)
        showLoading()
        networkBoundResource2(viewModelScope, { repository.makeBookAsync(params) }, {
            closeLoading()
            onRequestBookResponse(it)
        }, {}, {
            showLoadingError()
        })
    }

    fun onRequestBookResponse(response: RequestBookResponse) {
        checkBookDisposable?.dispose()
        val serverBook = response.book
        serverBook?.bookId?.let { book.bookId = it }
        if (!response.code) {
            errorBookObserver.value = context?.let { response.verifyResponse(it) }
            return
        }
        serverBook ?: return
        serverBook.bookETA?.let {
            book.bookETA = it
            book.meetDriverFee = it.meetDriverFee
            book.currencyISO = it.currencyISO
        } ?: run { book.currencyISO = currencyISO }
        book.dispatchImmediate = serverBook.dispatchImmediate
        book.dispatchRideSharing = serverBook.dispatchRideSharing
        book.pickUpTime = serverBook.pickUpTime ?: book.pickUpTime
        serverBook.pickup?.let { book.pickup = it }
        book.createdTime = DateUtils.formatDateGMT(Date())
        val typeAffiliateId = book.typeAffiliateId
        if (!typeAffiliateId.isNullOrEmpty()) {
            book.vehicleType = JSONArray().put(typeAffiliateId).toString()
        }
        repository.addBook(book)
        tripViewModel.instructions = null
        showHomeView()
        bookSuccessObserver.value = BookSuccess(
            if (book.status == Book.PRE) R.string.request_reservation_accepted else R.string.request_accepted,
            serverBook.dispatchImmediate, book.status == Book.PRE, book.bookId
        )
    }

    /**
     * After the card payment of a booking was confirmed, its status is asked for every 7 s (at most
     * 50 times) until the booking is known.
     */
    fun checkBookStatus() {
        val bookId = book.bookId ?: return
        showLoading()
        checkBookDisposable?.dispose()
        checkBookDisposable = Observable.intervalRange(0, 50, 0, 7, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CheckBookStatusConsumer(this, bookId, book.status), { closeLoading() })
        addDisposable(checkBookDisposable!!)
    }
    // endregion

    companion object {
        /** CreditCard.type of the wallet. */
        private const val WALLET = 6
    }
}
