/*
 * Runs the intercity booking flow: it searches routes between zones, loads the route detail,
 * collects schedule, addresses, seats, luggage, extra services and promo, prices the trip, submits
 * the booking and polls its status. viewState moves the screen through 0 (search), 1 (schedule)
 * and 2 (payment). The steps share mutable fields such as routeModel, routeDetail, pickUp,
 * destination, the backup date and time, paxNumber, luggageNumber, addServices, promo, bookETA,
 * sessionKey and book. getRouteDetail must succeed before vehicle limits, currency, ETA or booking
 * can work. onUpdateETA creates the sessionKey and ETA that validBook copies, and validBook must
 * run before onRequestBookResponse and checkBookStatus, which read the same book.
 */
package com.ralvalix.pegasus.ui.intercity

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.AddServiceModel
import com.ralvalix.pegasus.data.model.IntercityZone
import com.ralvalix.pegasus.data.model.OutstandingPaymentSetting
import com.ralvalix.pegasus.data.model.Promo
import com.ralvalix.pegasus.data.model.RouteDetailModel
import com.ralvalix.pegasus.data.model.RouteModel
import com.ralvalix.pegasus.data.model.ScheduleSetting
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.book.BookETA
import com.ralvalix.pegasus.data.model.book.IntercityInfo
import com.ralvalix.pegasus.data.model.book.PromoInfo
import com.ralvalix.pegasus.data.model.fleet.PaymentMethod
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.data.network.response.BookETAResponse
import com.ralvalix.pegasus.data.network.response.FlatRateResponse
import com.ralvalix.pegasus.data.network.response.ListPromoResponse
import com.ralvalix.pegasus.data.network.response.OutStandingResponse
import com.ralvalix.pegasus.data.network.response.PromoResponse
import com.ralvalix.pegasus.data.network.response.RequestBookResponse
import com.ralvalix.pegasus.data.source.remote.ServiceUtils
import com.ralvalix.pegasus.ui.home.event.BookSuccess
import com.ralvalix.pegasus.ui.trip.TripViewModel
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent
import com.mivitra.mapprovider.model.BookingLocation
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

/**
 * Pickup and nearby-vehicle data come from the injected TripViewModel. Everything else comes from
 * the repository inherited from AppViewModel.
 */
class IntercityViewModel @Inject constructor(val tripViewModel: TripViewModel) : AppViewModel() {
    /**
     * Emits true after a flat-rate lookup, after an additional-service result, and on every resume
     * after the first, so the UI can redraw prices and services.
     */
    val flatRateObserver: SingleLiveEvent<Any> = SingleLiveEvent()
    /**
     * Holds the selected vehicle type. Pricing, limits, ETA and booking all read its current
     * value. getRouteDetail fills it only while it is still empty.
     */
    val vehicleTypeRequest = SingleLiveEvent<String>()
    val updateAddress = SingleLiveEvent<Boolean>()
    val changeAddressObserver = SingleLiveEvent<Boolean>()
    val listRouteObserver = SingleLiveEvent<List<RouteModel>>()
    val zoneObserver = SingleLiveEvent<IntercityZone>()
    /**
     * 0 shows route search, 1 shows the schedule step and 2 shows the payment step, as set by
     * goToSearchTrip, goToScheduleTrip and goToPaymentTrip.
     */
    val viewState = SingleLiveEvent<Int>()
    val resetValue = SingleLiveEvent<Boolean>()
    val promoObserver = SingleLiveEvent<ListPromoResponse>()
    val promoResponse = SingleLiveEvent<Pair<String, Promo>>()
    val showErrorObserver = SingleLiveEvent<String>()
    val errorBookObserver = SingleLiveEvent<Any>()
    val updateETAObserver = SingleLiveEvent<Boolean>()
    val bookSuccessObserver = SingleLiveEvent<BookSuccess>()
    val listOutStandingTicket = SingleLiveEvent<OutStandingResponse>()

    var selectedDate: Date? = null
    var selectedTime: ScheduleSetting.Time? = null
    /**
     * getSelectDateTime reads only the backup pair. A date or time chosen in the UI affects ETA,
     * promo and booking only after it is copied into these backups.
     */
    var backupSelectedTime: ScheduleSetting.Time? = null
    var backupSelectedDate: Date? = null
    var pickUp: BookingLocation? = null
    var destination: BookingLocation? = null
    var routeDetail: RouteDetailModel? = null
    var mPromoCustomerType: String? = null
    var goScheduleFromChange = false
    var routeModel: RouteModel? = null
    var paxNumber: Int? = null
    var luggageNumber: Int? = null
    /**
     * Set when the search request starts, so it keeps the last attempted pair even if that search
     * fails.
     */
    var lastRouteSearch: Pair<String, String>? = null

    /**
     * Recreated by validBook, completed with server fields by onRequestBookResponse, and read for
     * bookId and status by checkBookStatus.
     */
    private var book: Book = Book()

    /**
     * Stays 0 until the first resume's fetch returns, and is also 0 on error.
     * canAutoApplyReferralCode treats 0 as "no completed bookings".
     */
    private var numberOfBookingCompleted: Int = 0
    /**
     * The running status poll. It is disposed before a new poll starts and whenever a booking
     * response arrives, so at most one poll runs from here.
     */
    private var checkBookDisposable: Disposable? = null
    var backupVehicleTypeRequest: String? = null

    /**
     * Regenerated on each ETA request and copied into the booking. It stays null if onUpdateETA
     * never passed its checks.
     */
    private var sessionKey: String? = null

    fun getMaximumBookAhead(): Long {
        return repository.getMaximumBookAhead()
    }

    fun is24h(): Boolean {
        return repository.is24h()
    }

    fun getFormatAddress(): Int {
        return repository.getGoogleAddressFormat()
    }

    fun getImageUrl(): String {
        return repository.getImageUrl()
    }

    fun getCurrencyISO(): String {
        // Falls back to "USD" when routeDetail is not loaded, when the selected vehicle type is
        // not in it, or when its settings have no currency.
        return routeDetail?.getVehicleType(vehicleTypeRequest.value)?.routeSettings?.currencyISO
            ?: "USD"
    }

    var addServices: ArrayList<AddServiceModel>? = null

    /**
     * Reads the second element of the nearby-vehicle info array as the distance unit, or uses "mi"
     * when info or its value is null.
     */
    fun getUnit() = tripViewModel.vehicleDriverNear.value?.info?.asJsonArray?.get(1)?.asString ?: "mi"

    fun getCards(): List<CreditCard> = repository.getCreditCards(isAffiliate())

    fun isCardEmpty(): Boolean {
        return repository.isCardEmpty(isAffiliate())
    }

    fun isRequiredCardBooking(): Boolean {
        return repository.isRequireCreditCardBooking()
    }

    private fun getOutStandingSetting(): OutstandingPaymentSetting? {
        return repository.getOutStandingSetting()
    }

    fun getUnitDistance(): String = repository.getUnitDistance()

    fun isWalletBrandOn(): Boolean {
        return repository.getWalletSetting()?.customizeWallet == true
    }

    /**
     * The first resume fetches the completed-booking count once. Later resumes only re-emit
     * flatRateObserver so the screen refreshes.
     */
    override fun resume(context: Context) {
        super.resume(context)
        if (mFirstLoad) {
            getNumberOfCompletedBooking()
            mFirstLoad = false
        } else {
            flatRateObserver.value = true
        }
    }

    fun getPaymentMethods(type: String): PaymentMethod? = repository.getPaymentMethod(type)

    /**
     * Reverses the trip direction. It clears destination, schedule, seats and luggage, and resets
     * pickup to the trip's pickup. It then flips routeDetail and routeModel together so both
     * describe the same direction. routeNumber becomes 2 when it was 1, and 1 otherwise.
     */
    fun swapZone() {
        pickUp = tripViewModel.pickup
        destination = null
        selectedDate = null
        selectedTime = null
        backupSelectedTime= null
        backupSelectedDate = null
        paxNumber = null
        luggageNumber = null
        routeDetail?.let {
            swapZone(it)
        }
        routeModel?.let {
            it.routeNumber = if(it.routeNumber == 1) 2 else 1
            val oldLocation = it.firstLocation
            it.firstLocation = it.secondLocation
            it.secondLocation = oldLocation
        }
    }

    /**
     * Swaps the car-type lists along with the locations, so carTypeFirstToSecond always describes
     * travel away from the current firstLocation. getNumber depends on this.
     */
    private fun swapZone(routeDetailModel: RouteDetailModel) {
        val firstLocation = routeDetailModel.firstLocation
        val secondLocation = routeDetailModel.secondLocation
        val carFirstToSecond = routeDetailModel.carTypeFirstToSecond
        val carSecondToFirst = routeDetailModel.carTypeSecondToFirst
        routeDetailModel.firstLocation = secondLocation
        routeDetailModel.secondLocation = firstLocation
        routeDetailModel.carTypeFirstToSecond = carSecondToFirst
        routeDetailModel.carTypeSecondToFirst = carFirstToSecond
    }

    /**
     * Both zone ids must be non-null, because they are force-unwrapped inside fetch. On success
     * the detail replaces routeDetail. If the vehicle type is still empty, it is set to the first
     * car type of the first-to-second list.
     */
    fun getRouteDetail(model: RouteModel) {
        networkBoundResource2(
            viewModelScope,
            fetch = {
                repository.getRouteDetail(
                    model.firstLocation?.zoneId!!,
                    model.secondLocation?.zoneId!!
                )
            },
            success = { response ->
                val isEqual = this.routeModel?.firstLocation?.zoneId == response.firstLocation?.zoneId
                if(!isEqual) {
                    // The server may answer in the opposite direction. If routeModel goes from
                    // zone B to A and the response's firstLocation is A, the response is swapped
                    // so it also starts at B.
                    swapZone(response)
                }
                routeDetail = response
                vehicleTypeRequest.postValue(vehicleTypeRequest.value
                    ?: (if(response.carTypeFirstToSecond != null && response.carTypeFirstToSecond!!.isNotEmpty()) response.carTypeFirstToSecond!![0]?.vehicleType else vehicleTypeRequest.value))
            },
            error = {
                showLoadingError()
            })

    }

    /**
     * Loading is closed on both paths. On error, call() emits with no zone, so observers must
     * handle a null value.
     */
    fun getPickupZone(geo: String) {
        showLoading()
        networkBoundResource2(
            viewModelScope,
            fetch = {
                repository.getIntercityZoneName(geo)
            },
            success = { zone: IntercityZone ->
                closeLoading()
                zoneObserver.value = zone
            },
            error = {
                closeLoading()
                zoneObserver.call()
            })
    }

    /**
     * On error the observer is also triggered with no list, so the UI can clear stale results
     * along with the error.
     */
    fun searchRoute(departure: String, arrival: String) {
        networkBoundResource2(
            viewModelScope,
            fetch = {
                lastRouteSearch = Pair(departure,arrival)
                repository.searchRoute(departure, arrival)
            },
            success = { listRoute: List<RouteModel> ->
                listRouteObserver.value = listRoute
            },
            error = {
                showLoadingError()
                listRouteObserver.call()
            })
    }

    /**
     * Passing null keeps the previously chosen route and only changes the screen.
     */
    fun goToScheduleTrip(routeModel: RouteModel? = null) {
        routeModel?.let {
            this.routeModel = it
        }
        viewState.value = 1
    }

    fun goToSearchTrip() {
        viewState.value = 0
        // Clears trip inputs but keeps routeModel, routeDetail, promo, addServices and the vehicle
        // type.
        resetValueAllValue()
    }

    private fun resetValueAllValue() {
        pickUp = null
        destination = null
        selectedDate = null
        selectedTime = null
        backupSelectedTime = null
        backupSelectedDate = null
        paxNumber = null
        luggageNumber = null
    }

    /**
     * The flat-rate request only starts here, so the screen switches to payment before prices
     * arrive. flatRateObserver signals when they land.
     */
    private fun goToPaymentTrip() {
        checkFromAirport()
        viewState.value = 2
    }

    /**
     * Does nothing when pickUp is null, and then no flat-rate result is emitted. The airport list
     * always holds the pickup geo. The destination geo and the flatRate block are added only when
     * a destination exists. Both geo values are force-unwrapped.
     */
    private fun checkFromAirport() {
        pickUp?.let {
            val params = HashMap<String, Any>()
            val airports = ArrayList<DoubleArray?>()
            val infoUser = repository.getUserIdAndFleetId()
            airports.add(it.geo!!)
            params["vehicleType"] = vehicleTypeRequest.value ?: ""
            params["pricingType"] = 0
            params["fleetId"] = infoUser["fleetId"] ?: ""
            params["travelerType"] = 0
            destination?.let { destination ->
                val flatRate = HashMap<String, Any>()
                val from: HashMap<String, Any?> = hashMapOf(
                    "geo" to it.geo,
                    "zipCode" to (it.zipCode ?: "")
                )
                val to: HashMap<String, Any?> = hashMapOf(
                    "geo" to destination.geo,
                    "zipCode" to (destination.zipCode ?: "")
                )
                flatRate["from"] = from
                flatRate["to"] = to
                flatRate["vehicleType"] = vehicleTypeRequest.value ?: ""
                flatRate["fleetId"] = infoUser["fleetId"] ?: ""
                params["flatRate"] = flatRate
                airports.add(destination.geo!!)
            }
            params["airport"] = airports
            // Only returnCode 200 counts as a result. Any other code, or a failed call, sets a
            // null rate through setTypeRate.
            networkBoundResource2(
                viewModelScope,
                fetch = {
                    repository.geoLocations(params)
                },
                success = { response: FlatRateResponse ->
                    val flatResponse =
                        if (response.returnCode == 200) response.response else null
                    setTypeRate(flatResponse)
                },
                error = {
                    setTypeRate(null)
                }
            )
        }
    }

    /**
     * Keeps the user's choices across a refresh. Each previously enabled service found in the new
     * list (by indexOf, so by equals) replaces the server's entry at the same index, keeping its
     * enable flag. With no response or no services, addServices becomes null and earlier choices
     * are lost. The observer always fires.
     */
    private fun setTypeRate(flatResponse: FlatRateResponse.Response?) {
        val services = flatResponse?.additionalServices
        if (services != null) {
            addServices?.forEach {
                if(it.enable) {
                    val index = services.indexOf(it)
                    if (index != -1) {
                        services.removeAt(index)
                        services.add(index, it)
                    }
                }
            }
        }
        addServices = services
        flatRateObserver.value = true
    }

    /**
     * Both locations are overwritten, becoming null when the extra is missing. On the payment
     * screen it only signals an address update. Elsewhere it moves on to payment only when both
     * locations are present.
     */
    fun onSearchLocationResults(data: Intent?) {
        pickUp = data?.getSerializableExtra("pickup") as? BookingLocation
        destination = data?.getSerializableExtra("destination") as? BookingLocation
        if(viewState.value == 2) {
            updateAddress.value = true
        } else if (pickUp != null && destination != null) {
            goToPaymentTrip()
        }
    }

    /**
     * Opens address entry when forced or when either location is missing. Otherwise it goes
     * straight to payment, which also triggers a new flat-rate lookup.
     */
    fun changeAddress(force: Boolean) {
        if(force || pickUp == null || destination == null) {
            changeAddressObserver.value = true
        } else {
            goToPaymentTrip()
        }
    }

    /**
     * Type 1 sets luggage and any other type sets passengers. A non-numeric string makes toInt
     * throw NumberFormatException.
     */
    fun setLuggageOrPaxNumber(number: String, type: Int) {
        if(type == 1) {
            luggageNumber = number.toInt()
        } else {
            paxNumber = number.toInt()
        }
    }

    /**
     * Stepper logic returning (value, state). State 1 means capped at the maximum, 0 means at zero
     * or just reading the current value (number -1), and 2 means within range. (-1, 0) means the
     * selected vehicle type was not found in the first-to-second car types.
     */
    fun getNumber(number: Int, type: Int, isIncrease: Boolean): Pair<Int, Int> {
        if(number == -1) {
            return if(type == 1) {
                Pair(luggageNumber ?: 0, 0)
            } else {
                Pair(paxNumber ?: 0, 0)
            }
        }
        val vehicleTypeRequest = routeDetail?.carTypeFirstToSecond?.firstOrNull { it.vehicleType == this.vehicleTypeRequest.value }
        if(vehicleTypeRequest != null) {
            val allowToAddExtraLuggage = vehicleTypeRequest.routeSettings?.limitSeatLuggage?.allowToAddExtraLuggage
            val freeLuggages = vehicleTypeRequest.routeSettings?.limitSeatLuggage?.freeLuggagePerSeat ?: 0
            val newValue = if(isIncrease) number + 1 else number - 1
            // A null or 0 limit means no limit and becomes Int.MAX_VALUE.
            val max = if(type == 1) {
                (vehicleTypeRequest.maxLuggages.let  {
                    (if(it!= null && it != 0) it else Int.MAX_VALUE).coerceAtLeast(0)
                }).let {
                     // When extra luggage is not allowed and seats are set, luggage is capped at
                     // seats times free luggage per seat if that is below the vehicle maximum. For
                     // example, 3 seats with 2 free each and maxLuggages 10 gives a maximum of 6.
                     // Increasing from 6 then returns (6, 1).
                     if(allowToAddExtraLuggage == false && paxNumber != null && paxNumber!! * freeLuggages <= it) (paxNumber!! * freeLuggages) else it
                }
            } else {
                vehicleTypeRequest.maxPassengers.let {
                    (if(it!= null && it != 0) it else Int.MAX_VALUE).coerceAtLeast(0)
                }
            }

            // The maximum is checked before zero. With a maximum of 0, any step returns (0, 1)
            // rather than (0, 0).
            return if (newValue >= max) {
                Pair(max, 1)
            } else if(newValue <= 0) {
                Pair(0, 0)
            } else {
                Pair(newValue, 2)
            }

        }
        return Pair(-1, 0)
    }

    /**
     * Uses only the personal, cash, wallet and TNG wallet types from the non-affiliate cards. If
     * no filtered default remains, it uses the first filtered card, and it returns null when none
     * exists.
     */
    fun cardDefault(): CreditCard? {
        val arrayCreditCard:  ArrayList<Int> = arrayListOf(CreditCard.PERSONAL, CreditCard.CASH, CreditCard.WALLET, CreditCard.TNG_WALLET)
        var cardDefault = repository.cardDefault(false)
        cardDefault = CreditCard.filter(false, cardDefault, arrayCreditCard)
        var cardsWallet: ArrayList<CreditCard> = repository.getCreditCards(false)
        cardsWallet = CreditCard.filter(false, cardsWallet, arrayCreditCard)
        return if(cardDefault == null && cardsWallet.isNotEmpty()) {
            cardsWallet[0]
        } else {
            cardDefault
        }
    }

    /**
     * A cross-zone card is stored by its crossToken, otherwise by its localToken. The token used
     * is force-unwrapped.
     */
    fun updateDefault(card: CreditCard) {
        if (!card.isCrossZone) {
            repository.updateCreditCardDefault(card.localToken!!)
        } else {
            repository.updateCreditCardDefaultCross(card.crossToken!!)
        }
    }

    fun getListPromoCode() {
        showLoading()
        networkBoundResource2(
            viewModelScope,
            fetch = {
                repository.listPromoCodeAsync()
            },
            success = { it: ListPromoResponse ->
                closeLoading()
                promoObserver.value = it
            },
            error = {
                showLoadingError()
            }
        )
    }

    /**
     * returnCode 1 means accepted. It emits the server's promo tagged "checkPromotion", so a
     * success without a promo body throws on the force-unwrap. Other codes show the string
     * resource for messageCode.
     */
    fun addPromoCode(code: String, context: Context) {
        showLoading()
        val params = JSONObject()
        params.put("promoCode", code)
        params.put("bookFrom", "paxApp")
        networkBoundResource2(
            viewModelScope,
            fetch = {
                repository.addPromoCode(params)
            },
            success = { response: PromoResponse ->
                closeLoading()
                if (response.returnCode == 1) {
                    val promo = response.response
                    promoResponse.value = Pair("checkPromotion", promo!!)
                } else showErrorObserver.value =
                    context.getString(response.messageCode)
            },
            error = {
                showLoadingError()
            }
        )
    }

    /**
     * Combines the backup date with the backup time's hour and minute, keeping the date's seconds
     * and milliseconds. For example, a date at 00:00:00 plus a time of 14:30 gives 14:30:00 that
     * day. It returns null if either part is missing.
     */
    fun getSelectDateTime(): Date? {
        val localDate = backupSelectedDate
        val localTime = backupSelectedTime
        return if (localDate != null) {
            if (localTime != null) {
                val calendar = Calendar.getInstance()
                calendar.time = localDate
                calendar[Calendar.HOUR_OF_DAY] = localTime.hour!!
                calendar[Calendar.MINUTE] = localTime.minute!!
                calendar.time
            } else null
        } else null
    }
     /**
      * Does nothing without a promotion code or pickup. pickupTime is "Now" when no schedule is
      * set. promoCustomerType is stored from every response, whatever its code, and is later
      * copied into the booking.
      */
     fun checkPromoCode(promo: Promo,context: Context) {
         promo.promotionCode?.let {
             showLoading()
             val selectDateTime = getSelectDateTime()
             val pickupTime = if (selectDateTime != null) DateUtils.formatDate(selectDateTime) else "Now"
             val fleetId = repository.getFleetId()
             pickUp?.let {pickup ->
                 val geo = pickup.geo!!
                 val params =
                     ServiceUtils.getJSONPromotionCode(fleetId, it, pickupTime, geo,pickup.city)
                 networkBoundResource2(
                     viewModelScope,
                     fetch = {
                         repository.checkPromoCode(params)
                     },
                     success = { response: PromoResponse ->
                         closeLoading()
                         mPromoCustomerType =response.response?.promoCustomerType
                         when (response.returnCode) {
                             // Code 1 accepts the passed-in promo. Code 427 shows the
                             // profile-not-verified warning with the promo's values. Other codes
                             // show the messageCode string.
                             1 -> promoResponse.value = Pair("checkPromotionCode", promo)
                             427 ->
                                 showErrorObserver.value = context
                                     .getString(
                                         R.string.warning_profile_not_verify,
                                         promo.getAllValue()
                                     )

                             else -> showErrorObserver.value =
                                 context.getString(response.messageCode)
                         }

                     },
                     error = {
                         showLoadingError()
                     }
                 )
             }
         }
    }

    /**
     * The applied promo. onUpdateETA sends its code and validBook writes its code, value and type
     * into the booking.
     */
    var promo: Promo? = null

    /**
     * When set, it is sent as the booking's geo in longitude, latitude order.
     */
    var myLocation: Location? = null

    var notes: String? = null

    /**
     * Takes the first ETA entry. With a null or empty response bookETA is left unchanged, which
     * after onUpdateETA means null. updateETAObserver always ends as true.
     */
    private fun setDefaultETA(eta: BookETAResponse?) {
        eta?.response?.let {
            if(it.isNotEmpty()) {
                bookETA = if(it.isNotEmpty()) it[0] else null
            }
        }
        updateETAObserver.value = true
    }

    /**
     * Clears the ETA and emits null first, so the UI can show a pending price. A request is sent
     * only with a non-zero passenger count and a selected vehicle that has route settings.
     * Otherwise bookETA stays null. pickUp is force-unwrapped, and the enabled services' ids
     * become the add-ons.
     */
    fun onUpdateETA(context: Context) {
        val vehicleNear = routeDetail?.getVehicleType(vehicleTypeRequest.value)
        bookETA = null
        updateETAObserver.value = null
        if (paxNumber != null && paxNumber != 0 && vehicleNear != null && vehicleNear.routeSettings != null) {
            val infoUser = repository.getUserIdAndFleetId()
            // A fresh session key for every ETA request. validBook sends the most recent one, so
            // the booking matches the last quote.
            sessionKey = SystemClock.elapsedRealtimeNanos().toString()
            val addOn = addServices?.filter { it.enable }?.map { it._id!! } ?: ArrayList()
            val pickUp = this.pickUp!!
            val destination = this.destination
            val params: HashMap<String, Any?> = HashMap()
            // The destination keys are included only when a destination exists, and are left out
            // entirely otherwise.
            destination?.let {
                params["zipCodeTo"] = it.zipCode
                params["destination"] = it.geo
            }
            params["userId"] = infoUser["userId"]
            params["bookFrom"] = context.getString(R.string.app_name)
            params["city"] = pickUp.city
            params["pickup"] = pickUp.geo
            params["fleetId"] = infoUser["fleetId"]
            params["pricingType"] = 0
            params["zipCodeFrom"] = pickUp.zipCode
            params["promoCode"] = promo?.promotionCode
            params["meetDriver"] = -1
            params["pegasus"] = true
            params["sessionKey"] = sessionKey
            params["tip"] = 0
            val rateDetails: MutableList<Any> = ArrayList()
            rateDetails.add(getRate(vehicleNear, addOn))
            params["rateDetails"] = rateDetails
            // Only returnCode 200 is kept as an ETA. Other codes and failures go through
            // setDefaultETA(null).
            networkBoundResource2(
                viewModelScope,
                fetch = {
                    repository.getETA(params as HashMap<String, Any>)
                },
                success = { eta: BookETAResponse ->
                    val response =
                        if (eta.returnCode == 200) eta else null
                    setDefaultETA(response)
                },
                error = {
                    setDefaultETA(null)
                }
            )
        }
    }
    /**
     * Builds the single rate entry sent in rateDetails, combining the current seats, luggage,
     * route and vehicle with the selected add-on service ids.
     */
    private fun getRate(vehicle: RouteDetailModel.VehicleType, addOn: List<String>): HashMap<String, Any?> {
        val rate = HashMap<String, Any?>()

        // rate details of the selected vehicle type for the ETA request
        rate["seat"] = paxNumber
        rate["luggage"] = luggageNumber
        rate["intercityRouteId"] = vehicle.routeSettings?.routeId
        rate["routeNumber"] = routeModel?.routeNumber
        rate["vehicleTypeId"] = vehicle.vehicleType
        val pickup = getSelectDateTime()?.let { DateUtils.formatDate(it) }
            ?: "Reservation"
        rate["pickupTime"] = pickup
        rate["bookType"] = Book.Mode.ONE_WAY.ordinal
        rate["typeRate"] = 3
        rate["services"] = addOn
        return rate
    }

    /**
     * Null until an ETA request succeeds, and cleared at the start of every onUpdateETA.
     */
    var bookETA: BookETA? = null

    /**
     * Guards run first. With no eligible card it emits CREDIT_REQUIRE. With a non-cash card and
     * skip false it emits CONFIRM_PAY, so the caller must confirm and call again with skip true.
     * Nothing is sent when the selected vehicle type is not in routeDetail. The backup date and
     * time must both be set, because the scheduled time is force-unwrapped.
     */
    fun validBook(context: Context, skip: Boolean) {
        val info = cardDefault() ?: run {
            errorBookObserver.value = BookSuccess.CREDIT_REQUIRE
            return
        }
        if(!skip && info.type != CreditCard.CASH ) {
            errorBookObserver.value = BookSuccess.CONFIRM_PAY
            return
        }
        routeDetail?.getVehicleType(vehicleTypeRequest.value)?.let { vehicleNear ->
            book = Book()
            book.pickup = pickUp
            book.destination = destination
            myLocation?.let { location ->
                book.geo = doubleArrayOf(location.longitude, location.latitude)
            }
            book.mode = Book.Mode.ONE_WAY
            book.typeRate = Book.TypeRate.INTER_CITY
            book.sessionKey = sessionKey
            book.bookFrom = context.getString(R.string.app_name)
            book.note = notes

            val selectDateTime = getSelectDateTime()
            book.status = 5
            book.jobType = "intercity"
            book.pickUpTime = DateUtils.formatDate(selectDateTime!!)
            book.travelerType = 0
            book.fleetId = repository.getFleetId()

            val currencyISO = getCurrencyISO()
            promo?.let { promo ->
                book.promoCustomerType = mPromoCustomerType
                book.promo = promo.promotionCode
                // The promo amount for the current currency is stored with a leading minus sign.
                book.promoValue = String.format("-%s",promo.getValue(currencyISO))
                book.promoInfo = PromoInfo().apply {
                    this.currencyISO = currencyISO
                    this.value = promo.value
                    this.type = promo.type
                }
            }
            book.bookAddServices = this.addServices
            book.pricingType = 0

            book.bookETA = bookETA
            // Meet-driver fee and ETA rate type are copied only when an ETA exists. Otherwise they
            // keep the new Book's values.
            if(bookETA != null) {
                book.meetDriverFee = bookETA!!.meetDriverFee
                book.etaTypeRate = bookETA!!.typeRate
            }

            book.vehicleTypeRequest = vehicleTypeRequest.value
            book.shareLocation = repository.isShareLocation()
            book.rideSharing = false
            book.infoAir = null
            book.paxNumber = paxNumber
            book.luggageNumber = luggageNumber
            book.routeId = vehicleNear.routeSettings?.routeId
            book.routeNumber = routeModel?.routeNumber

            // Runs after every other field is set and before serialization, so whatever it writes
            // to the booking goes into the request body.
            CreditCard.setBookInfo(info, book)

            val gson = GsonBuilder()
                .registerTypeAdapter(Book::class.java, Book.BookingTypeAdapter())
                .create()
            // The request body is captured here. intercityInfo is set afterwards inside
            // fetch, so it reaches only the local book and not this JSON.
            val params = JSONObject(gson.toJson(book))
            // The pickup and destination are saved as recent locations before the request, even if
            // booking then fails.
            repository.addRecentLocation(book)
            showLoading()
            networkBoundResource2(
                viewModelScope,
                fetch = {
                    val intercityInfo = IntercityInfo().apply {
                        routeId = book.routeId
                        routeNumber = book.routeNumber
                    }
                    book.intercityInfo = intercityInfo
                    repository.makeBookAsync(params)

                },
                success = {

                    onRequestBookResponse(context, it)
                },
                error = {
                    showLoadingError()
                }
            )
        }
    }

    /**
     * Stops any running status poll first. On failure the response's own verification result
     * becomes the error. On success the server's fields are merged into the local book rather than
     * replacing it. The server's ETA is preferred for fee and currency. The booking is then
     * stored, trip instructions are cleared and a success event is emitted.
     */
    fun onRequestBookResponse(context: Context, response: RequestBookResponse) {
        checkBookDisposable?.let {
            if (!it.isDisposed) it.dispose()
        }
        if (!response.code) {
            errorBookObserver.value  = response.verifyResponse(context)
        } else {
            // A successful response is assumed to carry a book, because it is force-unwrapped.
            val serverBook = response.book!!

            serverBook.bookETA?.let {
                book.bookETA = it
                book.meetDriverFee = it.meetDriverFee
                book.currencyISO = it.currencyISO
            } ?: run {
                book.currencyISO = getCurrencyISO()
            }
            book.sameZone = true
            book.crossZone = true
            book.dispatchImmediate = serverBook.dispatchImmediate
            book.dispatchRideSharing = serverBook.dispatchRideSharing
            book.bookId = serverBook.bookId
            book.pickUpTime = serverBook.pickUpTime
            book.pickup = serverBook.pickup
            book.createdTime = DateUtils.formatDateGMT(Date())
            book.shareLocation = repository.isShareLocation()

            // solve with typeAffiliate
            val typeAffiliateId = book.typeAffiliateId
            // A non-empty affiliate type id is stored as a one-element JSON array string, so "abc"
            // becomes ["abc"].
            if (!typeAffiliateId.isNullOrEmpty()) {
                val vehicleTypes = JSONArray()
                book.vehicleType = vehicleTypes.put(typeAffiliateId).toString()
            }
            // The server's intercity info replaces the local one set during fetch only when the
            // server returns it.
            serverBook.intercityInfo?.let {
                book.intercityInfo = it
            }

            repository.addBook(book)
            tripViewModel.instructions = null
            // Reservations (status PRE) get the reservation-accepted message, and other bookings
            // get request-accepted.
            bookSuccessObserver.value = BookSuccess(if(book.status == Book.PRE) R.string.request_reservation_accepted else R.string.request_accepted, serverBook.dispatchImmediate, book.status == Book.PRE, book.bookId)
        }
    }

    /**
     * Replaces addServices with the returned list, which becomes null if the extra is missing. Old
     * and new lists are compared by position with zip, so extra items in the longer list are
     * ignored. The ETA is refreshed only if some pair with the same id changed its enable flag.
     * flatRateObserver always fires.
     */
    fun onAdditionalServiceResult(context: Context, data: Intent?) {
        val oldService = addServices
        addServices =
            data?.getSerializableExtra("additionalService") as ArrayList<AddServiceModel>?
        if(oldService != null && addServices != null) {
            val isDiff = addServices!!.zip(oldService).any { (new, old) ->
                new._id == old._id && new.enable != old.enable
            }
            if (isDiff) {
                onUpdateETA(context)
            }
        }
        flatRateObserver.value = true
    }

    /**
     * Does nothing until a booking has an id. The status at start is handed to the consumer for
     * comparison. Any earlier poll is disposed, and the new one is registered with addDisposable.
     */
    fun checkBookStatus(showLoading: Boolean = true) {
        book.bookId?.let { bookId ->
            val status = book.status
            if(showLoading) {
                showLoading()
            }
            checkBookDisposable?.let {
                if (!it.isDisposed) it.dispose()
            }
            // Polls up to 50 times, 7 seconds apart, starting after 7 seconds, which is about 350
            // seconds in all; each tick asks the server for the booking. Errors are ignored.
            checkBookDisposable = Observable.intervalRange(
                0,
                50,
                7000,
                7000,
                TimeUnit.MILLISECONDS
            ).subscribe(BookStatusCheckConsumer(this, bookId, status), BookStatusErrorConsumer())
            addDisposable(checkBookDisposable!!)
        }
    }

    /**
     * Posts the receipt list only when isShowPopup passes. It first stamps the current currency
     * and the first zone id, or empty when routeDetail is missing.
     */
    fun getListOutStandingReceipt() {
        showLoading()
        val walletInfoObject = ServiceUtils.getWalletInfoObject(getCurrencyISO())
        networkBoundResource2(
            viewModelScope,
            fetch = {
                repository.getListOutStandingReceipt(walletInfoObject)
            },
            success = {
                closeLoading()
                if(isShowPopup(it.response)) {
                    it.response?.mCurrency = getCurrencyISO()
                    it.response?.mZoneId = routeDetail?.firstLocation?.zoneId ?: ""
                    listOutStandingTicket.postValue(it)
                }
            },
            error = {
                closeLoading()
            }
        )
    }

    /**
     * The limit is the first configured amount matching the current currency. With no match it
     * returns false. The comparison is strict: with a limit of 50, a total of 60 shows the popup
     * and 50 does not. totalOutstanding is force-unwrapped.
     */
    private  fun isShowPopup(receipt: OutStandingResponse.Response?) : Boolean {
        receipt?.let {
            val payOutstandingSetting = getOutStandingSetting()
            val maxOutstanding = payOutstandingSetting?.amountByCurrencies?.filter { getCurrencyISO() == it.currencyISO }?.getOrNull(0)
            if(maxOutstanding != null && it.totalOutstanding!! > maxOutstanding.value) {
                return true
            }
        }
        return false
    }

    fun addCurrencyTopup() {
        repository.addCurrencyTopup(getCurrencyISO())
    }

    /**
     * All four must hold: the referral is not expired, the first page of 20 local bookings is
     * empty, the booking number is at most 0 and the completed count is at most 0.
     */
    fun canAutoApplyReferralCode(): Boolean {
        return !isReferralExpired() && repository.getAllBookingOfUser(0, 20).isEmpty() && repository.getBookingNumber() <= 0 && numberOfBookingCompleted <= 0
    }

    private fun getNumberOfCompletedBooking() {
        networkBoundResource2(
            viewModelScope,
            fetch = {
                repository.getNumberOfCompletedBooking()
            },
            success = {
                numberOfBookingCompleted = it.completed ?: 0
            },
            error = {
                numberOfBookingCompleted = 0
            }
        )
    }

    /**
     * No referral response counts as not expired, and an inactive referral as expired. An active
     * one is expired only when flagged isExpired, with a non-empty expiry date already in the
     * past.
     */
    private fun isReferralExpired() : Boolean {
        repository.getReferralResponse()?.apply {
            if(isActive) {
                if(!expiryDate.isNullOrEmpty() && isExpired == true) {
                    return  DateUtils.parseDate(expiryDate!!).time - System.currentTimeMillis() < 0
                }
                return false
            } else {
                return true
            }
        }
        return false
    }

    /**
     * Always false, so card lookups and card checks here use the non-affiliate cards.
     */
    fun isAffiliate(): Boolean {
        return false
    }

}
