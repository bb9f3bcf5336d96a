/*
 * Holds the state and server calls behind a booking's detail screen. Most screen actions either
 * set a SingleLiveEvent for the screen to observe or start a request through networkBoundResource2
 * on viewModelScope, with the result posted to a matching event. Changing a destination takes
 * several steps. onSearchLocationResults checks the picked point against the booking's other stops
 * and stores it in destination or exDestination. callApiCheckEta then fetches a fare estimate and
 * either applies the change at once or waits for confirmChangeDes. The many read-only properties
 * pass settings straight through from repository.
 */
package com.ralvalix.pegasus.ui.book.detail

import android.content.Context
import android.content.Intent
import android.location.Location
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.AddServiceModel
import com.ralvalix.pegasus.data.model.EmergencyContact
import com.ralvalix.pegasus.data.model.EmergencyContactResponse
import com.ralvalix.pegasus.data.model.UpdateBookModel
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.book.BookETA
import com.ralvalix.pegasus.data.model.book.DeliveryInfo
import com.ralvalix.pegasus.data.network.response.CancelAmountResponse
import com.ralvalix.pegasus.data.network.response.DriverInfoResponse
import com.ralvalix.pegasus.data.network.response.EditNoteResponse
import com.ralvalix.pegasus.data.network.response.FleetInfoResponse
import com.ralvalix.pegasus.data.network.response.IntercityBookUpdateResponse
import com.ralvalix.pegasus.data.network.response.MenuDetailResponse
import com.ralvalix.pegasus.data.network.response.TrackLinkResponse
import com.ralvalix.pegasus.data.network.response.UpdateExDestinationResponse
import com.ralvalix.pegasus.data.network.response.UpdateLocationResponse
import com.ralvalix.pegasus.data.network.response.UpdateTipResponse
import com.ralvalix.pegasus.data.source.remote.ServiceUtils
import com.ralvalix.pegasus.ui.trip.event.UpdateLocationEvent
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.mapprovider.model.BookingLocation
import com.mivitra.mapprovider.model.DirectionResponse
import com.mivitra.mapprovider.model.MapError
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

/**
 * Each public SingleLiveEvent below carries one kind of result or UI action to the screen. Several
 * of them also receive call() instead of a value on failure, so observers have to expect that
 * case.
 */
class MyBookDetailViewModel @Inject constructor() : AppViewModel() {
    val updateIntercityBookObservable = SingleLiveEvent<IntercityBookUpdateResponse>()
    val updateIntercityFailedBookObservable = SingleLiveEvent<String>()
    val linkTrackObservable = SingleLiveEvent<TrackLinkResponse>()
    val updateNoteObservable = SingleLiveEvent<EditNoteResponse>()
    val directionObservable = SingleLiveEvent<DirectionResponse>()
    val fleetInfoObservable = SingleLiveEvent<FleetInfoResponse>()
    val trackDriverObservable = SingleLiveEvent<UpdateLocationEvent>()
    val cancelAmountObservable = SingleLiveEvent<CancelAmountResponse>()
    val changeDesObservable = SingleLiveEvent<String>()
    val listenEditNoteObservable = SingleLiveEvent<String>()
    val listenCallClickObservable = SingleLiveEvent<Boolean>()
    val listenChatClickObservable = SingleLiveEvent<Boolean>()
    val listenEditAdditionalObservable = SingleLiveEvent<String>()
    val listenEditDestinationObservable = SingleLiveEvent<String>()
    val listenEditExtraDestinationObservable = SingleLiveEvent<String>()
    val updateDesObservable = SingleLiveEvent<UpdateBookModel>()
    val updateExDesObservable = SingleLiveEvent<UpdateBookModel>()
    val driverInfoObserver = SingleLiveEvent<DriverInfoResponse>()
    val listenHideButtonObservable = SingleLiveEvent<Boolean>()
    val updateLocationObservable = SingleLiveEvent<UpdateLocationResponse>()
    val updateTipObserve = SingleLiveEvent<UpdateTipResponse>()
    val contactsSuccess = SingleLiveEvent<List<EmergencyContact>>()
    val validExtraObserver = SingleLiveEvent<Int>()
    val validDesObserver = SingleLiveEvent<Int>()
    val showDeliveryDetailsObserver = SingleLiveEvent<Boolean>()
    val viewState = SingleLiveEvent<Int>()
    val menuObservable = SingleLiveEvent<MenuDetailResponse>()

    /**
     * The picked destination, extra destination, fare estimate and isExtra flag are kept between
     * onSearchLocationResults and confirmChangeDes. They let the confirmation finish the same
     * change later, so onSearchLocationResults must have run before confirmChangeDes does
     * anything.
     */
    private var destination: BookingLocation? = null
    private var exDestination: BookingLocation? = null
    /**
     * Filled from the last ETA response. It is read on success to choose the type rate and store
     * the estimate with the booking.
     */
    private var bookETA: BookETA? = null
    /**
     * Picks which branch callApiCheckEta and confirmChangeDes follow: true for the extra
     * destination, false for the main one.
     */
    private var isExtra = false

    val fleetId: String
        get() = repository.getFleetId()

    val isSwitchMap: Boolean
        get() = repository.isSwitchMap()

    val isOneBookDemand: Boolean
        get() = repository.isOneBookDemand()

    val textWaitingStatus: String
        get() = repository.getTextWaitingStatus()


    val is24h: Boolean
        get() = repository.is24h()


    val formatAddress: Int
        get() = repository.getGoogleAddressFormat()


    val isDispatchImmediate: Boolean
        get() = repository.isDispatchImmediate()

    val imageUrl: String
        get() = repository.getImageUrl()
    /**
     * An empty string replaces a missing phone so callers never receive null.
     */
    val fleetPhone: String
        get() = repository.getFleetPhone() ?: ""
    val unitDistance: String
        get() = repository.getUnitDistance()
    val isSOSTurnOn: Boolean
        get() = repository.isSOSTurnOn()

    val sosNumberSaved: String
        @JvmName("getSOSNumberSaved")
        get() = repository.getSOSNumberSaved()

    val sosNumberDefault: String
        @JvmName("getSOSNumberDefault")
        get() = repository.getSOSNumberDefault()

    val isConfirmShareLocation: Boolean
        get() = repository.isConfirmShare()

    val isTipActive: Boolean
        get() = repository.isTipActive()


    val hideFareCorpoBooking: Boolean
        get() = repository.getHideFareCorpoBooking()

    /**
     * A new empty list is returned when the repository has none, so callers can iterate without a
     * null check.
     */
    val maskedPhoneNumber: ArrayList<String>
        get() = repository.getMaskedPhoneNumber() ?: arrayListOf()

    /**
     * False when there is no VoIP setting or no passenger section.
     */
    val isVoipToDriver: Boolean
        get() {
            val voipSetting = repository.getVoip()
            return voipSetting?.passenger?.callDriverVoip ?: false
        }

    /**
     * Regular calls are allowed by default. Only when a VoIP setting exists with forApp set does
     * passenger.callDriverMobile decide, and a missing passenger section then gives false. With no
     * setting the result is true; with forApp true and callDriverMobile false it is false.
     */
    val isRegularToDriver: Boolean
        get() {
            val voipSetting = repository.getVoip()
            return if (voipSetting != null && voipSetting.forApp) {
                voipSetting.passenger?.callDriverMobile ?: false
            } else true
        }

    val voipToCC: Boolean
        get() {
            val voipSetting = repository.getVoip()
            return voipSetting?.passenger?.callCCVoip ?: false
        }

    /**
     * Null when no VoIP setting is stored.
     */
    val voipCCSIP: String?
        get() {
            val voipSetting = repository.getVoip()
            return voipSetting?.sipCC
        }

    fun setViewState(state: Int) {
        viewState.value = state
    }

    /**
     * Same effect as setViewState(1).
     */
    fun hidePackageInfo() {
        viewState.value = 1
    }

    fun updateConfirmShareLocation(isConfirm: Boolean) {
        repository.updateConfirmShare(isConfirm)
    }

    val isShowButtonTrack: Boolean
        get() = repository.isShowButtonTrack()

    val isWalletBrandOn: Boolean
        get() {
            val wallet = repository.getWalletSetting()
            return wallet?.customizeWallet ?: false
        }

    val isShowCompany: Boolean
        get() = repository.isShowCompany()

    fun editNote(bookId: String?) {
        listenEditNoteObservable.value = bookId
    }

    fun onCallClick() {
        listenCallClickObservable.value = true
    }

    fun onChatClick() {
        listenChatClickObservable.value = true
    }

    fun hideButtonShareLocation(hide: Boolean) {
        listenHideButtonObservable.value = hide
    }

    fun getBook(bookId: String): Book? {
        return repository.getBook(bookId)
    }

    /**
     * Both public entry points share the private overload, which picks subscribe or unsubscribe
     * from its boolean.
     */
    fun callSubscribe(userId: String) {
        callSubscribe(userId, true)
    }

    fun callUnSubscribe(userId: String) {
        callSubscribe(userId, false)
    }

    fun editAdditionalServices(bookId: String?) {
        listenEditAdditionalObservable.value = bookId
    }

    fun editDestination(bookId: String?) {
        listenEditDestinationObservable.value = bookId
    }

    fun editExtraDestination(bookId: String?) {
        listenEditExtraDestinationObservable.value = bookId
    }

    /**
     * Checks a location returned from the search screen before any server call.
     * Location.distanceBetween writes metres into result[0], and a point within 50 m of a stop it
     * must differ from is rejected with a code. For an extra stop, 30 m from pickup posts
     * validExtraObserver 1. If it is 200 m from pickup but 40 m from the destination, it posts 2.
     * Only when both distances are over 50 m does callApiCheckEta run. Nothing happens when
     * bookId, the stored book or the intent extra is missing.
     */
    fun onSearchLocationResults(context: Context, data: Intent?, inChina: Boolean, bookId: String?, hideFare: Boolean, isExtra: Boolean) {
        bookId?.let {
            getBook(it)?.also {
                // Stored before the checks so the later ETA and confirmation steps follow the same
                // branch.
                this.isExtra = isExtra
                if (isExtra) {
                    exDestination = data?.getSerializableExtra("extraDestination") as? BookingLocation
                    exDestination?.let { extra ->
                        extra.setFrom(inChina)
                        val pickup = it.pickup!!.latLng
                        val des = it.destination!!.latLng
                        val exDes = extra.latLng

                        val result = FloatArray(1)
                        Location.distanceBetween(pickup.latitude, pickup.longitude, exDes.latitude, exDes.longitude, result)
                        if (result[0] > 50) {
                            //check PU DO
                            Location.distanceBetween(des.latitude, des.longitude, exDes.latitude, exDes.longitude, result)
                            if (result[0] > 50) {
                                callApiCheckEta(extra, bookId, hideFare, context)
                            } else validExtraObserver.value = 2
                        } else validExtraObserver.value = 1
                    }
                } else {
                    destination = data?.getSerializableExtra("destination") as? BookingLocation
                    destination?.let { des ->
                        des.setFrom(inChina)
                        val newDes = des.latLng
                        val extraDestinations = it.extraDestinations
                        // When the booking has extra stops, the new destination is compared only
                        // with the first one (too close posts 2). Otherwise it is compared with
                        // the pickup (too close posts 1).
                        if (extraDestinations != null && extraDestinations.isNotEmpty()) {
                            val exDes = extraDestinations[0].latLng
                            val result = FloatArray(1)
                            Location.distanceBetween(newDes.latitude, newDes.longitude, exDes.latitude, exDes.longitude, result)
                            if (result[0] > 50) {
                                callApiCheckEta(des, bookId, hideFare, context)
                            } else validDesObserver.value = 2
                        } else {
                            val pickup = it.pickup!!.latLng
                            val result = FloatArray(1)
                            Location.distanceBetween(newDes.latitude, newDes.longitude, pickup.latitude, pickup.longitude, result)
                            if (result[0] > 50) {
                                callApiCheckEta(des, bookId, hideFare, context)
                            } else validDesObserver.value = 1
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends bookId, pegasus=true and the new point's geo to the ETA endpoint. If the response has
     * an estimated fare and actualFare is false, a confirmation message goes to
     * changeDesObservable and the change waits for confirmChangeDes. Otherwise the change is sent
     * right away. A request error shows the loading error.
     */
    private fun callApiCheckEta(location: BookingLocation, bookId: String?, hideFare: Boolean, context: Context) {
        if (bookId == null) return
        val queries: HashMap<String, Any> = HashMap()
        val destination: HashMap<String, Any> = HashMap()
        destination["geo"] = location.geo!!
        queries["bookId"] = bookId
        queries["pegasus"] = true
        queries["destination"] = destination
        showLoading()
        networkBoundResource2(
                viewModelScope,
                { repository.getChangeDesETA(queries) },
                { etaResponse ->
                    bookETA = etaResponse.eta?.fare
                    if (!etaResponse.actualFare && etaResponse.eta?.fare != null) {
                        val currencyISO = bookETA!!.currencyISO
                        // The fare is rounded for its currency. When hideFare is set, the same
                        // message is built with an empty fare argument instead.
                        val formatFare = NumberUtils.roundNumber(currencyISO, bookETA!!.etaFare)
                        val msg = if (hideFare) {
                            context.getString(R.string.confirm_change_destination, "")
                        } else {
                            context.getString(R.string.confirm_change_destination, formatFare)
                        }
                        changeDesObservable.value = msg
                    } else {
                        if (isExtra) {
                            // The extra branch sends the stored exDestination. It was set just
                            // before this request from the same picked location.
                            changeExDestination(exDestination, bookId)
                        } else {
                            changeDestination(location, bookId)
                        }
                    }
                }, error = {
            showLoadingError()
        }
        )
    }

    /**
     * Resends the location stored by onSearchLocationResults, choosing the branch from isExtra. It
     * does nothing if that location is null.
     */
    fun confirmChangeDes(bookId: String) {
        if (isExtra) {
            if (exDestination != null) {
                showLoading()
                changeExDestination(exDestination, bookId)
            }
        } else {
            if (destination != null) {
                showLoading()
                changeDestination(destination, bookId)
            }
        }
    }

    /**
     * Sends the location, serialized by Gson, with bookId and the booking's fleetId added. On
     * returnCode 1 the local booking is updated and the type rate comes from bookETA when present,
     * else from the booking's etaTypeRate. Any other code is turned into a single failure flag,
     * and a request error posts null.
     */
    private fun changeDestination(location: BookingLocation?, bookId: String?) {
        bookId?.let {
            getBook(bookId)?.also {
                val json = JSONObject(Gson().toJson(location))
                json.put("bookId", bookId)
                json.put("fleetId", it.fleetId)

                networkBoundResource2(
                        viewModelScope,
                        { repository.updateDestinationAsync(json) },
                        { response: UpdateExDestinationResponse ->
                            closeLoading()
                            if (response.returnCode == 1) {
                                repository.updateDestination(bookId, location!!)
                                var typeRate = it.etaTypeRate
                                bookETA?.also {eta ->
                                    typeRate = eta.typeRate
                                    repository.updateBook(bookId,eta.typeRate, eta)
                                }
                                val newLocation = UpdateBookModel(destination, typeRate)
                                updateDesObservable.value = newLocation
                            } else {
                                val info = response.info
                                // The first failed check wins, in the order POB distance limit,
                                // drop-off country, then pickup-country difference. If no flag is
                                // false, or info is missing, null is posted.
                                updateDesObservable.value = when {
                                    info != null && !info.limitPOBDistance -> UpdateBookModel(limitPOBDistance = false)
                                    info != null && !info.validDOCountry -> UpdateBookModel(validDOCountry = false)
                                    info != null && !info.validDiffPUCountry -> UpdateBookModel(validDiffPUCountry = false)
                                    else -> null
                                }
                            }
                        }, error = {
                    closeLoading()
                    updateDesObservable.value = null
                }
                )
            }
        }
    }

    /**
     * Same flow as changeDestination for the extra stop. The body carries an extraDestination
     * array holding only this location, and the local booking is given a one-element list.
     */
    private fun changeExDestination(location: BookingLocation?, bookId: String?) {
        bookId?.let {
            getBook(bookId)?.also {
                location?.also { ex ->

                    val json = JSONObject()
                    json.put("bookId", bookId)
                    json.put("fleetId", it.fleetId)

                    val extraDes = JSONArray(BookingLocation.to(arrayListOf(ex)))
                    json.put("extraDestination", extraDes)

                    networkBoundResource2(
                            viewModelScope,
                            { repository.updateExtraDestinationAsync(json) },
                            { response: UpdateExDestinationResponse ->
                                closeLoading()
                                if (response.returnCode == 1) {
                                    repository.updateExDestinationLocal(bookId, arrayListOf(ex))
                                    var typeRate = it.etaTypeRate
                                    bookETA?.also {eta ->
                                        typeRate = eta.typeRate
                                        repository.updateBook(bookId, eta.typeRate, eta)
                                    }
                                    val newLocation = UpdateBookModel(ex, typeRate)
                                    updateExDesObservable.value = newLocation
                                } else {
                                    val info = response.info
                                    updateExDesObservable.value = when {
                                        info != null && !info.limitPOBDistance -> UpdateBookModel(limitPOBDistance = false)
                                        info != null && !info.validDOCountry -> UpdateBookModel(validDOCountry = false)
                                        info != null && !info.validDiffPUCountry -> UpdateBookModel(validDiffPUCountry = false)
                                        else -> null
                                    }
                                }
                            },
                            error = {
                        closeLoading()
                        updateExDesObservable.value = null
                    }
                    )
                }
            }
        }
    }

    /**
     * No success or error handler is passed, so the result of subscribing or unsubscribing is not
     * reported to the screen.
     */
    private fun callSubscribe(userId: String, needCall: Boolean) {
        val queries = ServiceUtils.getSubscribe(userId)
        networkBoundResource2(
                viewModelScope,
                {
                    if (needCall) repository.callSubscribe(queries)
                    else repository.callUnSubscribe(queries)
                })
    }

    /**
     * Acts only on returnCode 1. cur is read as [latitude, longitude]. If cur is null, the event
     * keeps its default coordinates but is still posted with focusDirection set.
     */
    fun getTrackDriver(userId: String) {
        val queries = ServiceUtils.getSubscribe(userId)

        networkBoundResource2(
                viewModelScope,
                { repository.getTrackDriver(queries) },
                { response ->
                    if (response.returnCode == 1) {
                        val updateLocationEvent = UpdateLocationEvent()
                        response.cur?.also {
                            updateLocationEvent.lat = it[0]
                            updateLocationEvent.lon = it[1]
                        }
                        updateLocationEvent.focusDirection = true
                        updateLocationEvent.userId = userId
                        trackDriverObservable.value = updateLocationEvent
                    }
                })
    }

    /**
     * fleetId and bookId are forced non-null, so callers must pass both. closeLoading runs on both
     * outcomes to balance the showLoading above, and a request error posts null.
     */
    fun getCancelAmount(fleetId: String?, bookId: String?) {
        showLoading()
        val queries = ServiceUtils.getJSONCancelJob(fleetId!!, bookId!!)
        networkBoundResource2(
                viewModelScope,
                { repository.getCancelAmount(queries) },
                { response ->
                    closeLoading()
                    cancelAmountObservable.value = response
                }, error = {
            closeLoading()
            cancelAmountObservable.value = null
        }
        )
    }

    /**
     * fleetId is forced non-null, while vehicleType may be null. A request error posts null to
     * fleetInfoObservable.
     */
    fun getFleetInfo(fleetId: String?, vehicleType: String?, pricingType: Int) {
        val queries = ServiceUtils.getJSONGetIconOnMap(fleetId!!, vehicleType, pricingType)

        networkBoundResource2(
                viewModelScope,
                { repository.getFleetInfo(queries) },
                { fleetInfoObservable.value = it },
                error = {
                    fleetInfoObservable.value = null
                }
        )
    }

    /**
     * Only returnCode 1 counts as success. The response's note is overwritten with the text that
     * was sent, then the same note is saved locally under bookId. No error handler is given, so a
     * failed request posts nothing.
     */
    fun updateNote(note: String, bookId: String?) {
        val body = JSONObject()
        body.put("note", note)
        body.put("bookId", bookId)

        networkBoundResource2(
                viewModelScope,
                { repository.updateNote(body) },
                { response ->
                    if (1 == response!!.returnCode) {
                        response.note = note
                        updateNoteObservable.value = response
                        repository.updateNote(bookId!!, note)
                    }
                }
        )
    }

    /**
     * end is copied before being handed to the map provider, so the provider gets its own array. A
     * MapError with code 1 drops the held mapProvider and calls getMapToken. In that case no route
     * is posted, and any other error code shows the loading error.
     */
    fun displayRoute(context: Context, start: String, end: Array<String>, travelMode: String?) {
        networkBoundResource2(
                viewModelScope,
                {
                    val mapProvider = getMapProvider(context, repository)
                    mapProvider.direction(start, end.copyOf(), true, travelMode)
                },
                { response ->
                    when (response) {
                        is DirectionResponse -> {
                            directionObservable.value = response
                        }
                        is MapError -> {
                            if (response.code != 1) {
                                showLoadingError()
                            } else {
                                mapProvider = null
                                getMapToken(repository)
                            }
                        }
                    }
                }
        )
    }

    /**
     * Only sends the SOS with the given position; no outcome is reported back.
     */
    fun callAPISOS(latLng: LatLng, bookId: String?) {
        val queries = ServiceUtils.getJsonCallSOS(latLng, bookId)
        networkBoundResource2(
                viewModelScope,
                { repository.sos(queries) })
    }

    /**
     * Uses the fleet id from repository rather than a parameter. A request error shows the loading
     * error.
     */
    fun getLinkTrack() {
        networkBoundResource2(
                viewModelScope,
                { repository.getLinkTrack(repository.getFleetId()) },
                { response -> linkTrackObservable.value = response },
                error = {
                    showLoadingError()
                }
        )
    }

    /**
     * A missing driverID is put as-is into the body. The success value is forced non-null, and
     * errors fire driverInfoObserver through call().
     */
    fun getDriverInfo(driverID: String?) {
        val body = JSONObject()
        body.put("userId", driverID)

        networkBoundResource2(
                viewModelScope,
                { repository.getDriverInfo(body) },
                { response -> driverInfoObserver.value = response!! },
                error = {
                    driverInfoObserver.call()
                }
        )
    }

    fun updateBook(book: Book) {
        repository.updateBook(book)
    }

    /**
     * Sends bookId and the requested shareLocation flag. A request error fires
     * updateLocationObservable through call() and leaves both local flags unchanged.
     */
    fun updateShareLocationToServer(bookId: String, isShare: Boolean) {
        val param = JSONObject()
        param.put("bookId", bookId)
        param.put("shareLocation", isShare)

        networkBoundResource2(
                viewModelScope,
                { repository.updateShareLocationToServer(param) },
                { response ->
                    // Both the global flag and the per-book flag follow the requested value once
                    // any response arrives, before the screen redraws from the stored booking.
                    repository.updateShareLocation(isShare)
                    repository.updateShareLocationByBook(bookId, isShare)
                    updateLocationObservable.value = response
                },
                error = {
                    updateLocationObservable.call()
                }
        )
    }

    /**
     * Success here means returnCode 200, unlike the returnCode 1 checks elsewhere in this class.
     * Any other code, like a request error, fires contactsSuccess through call().
     */
    fun getContacts() {
        networkBoundResource2(
                viewModelScope,
                { repository.getContacts() },
                { response: EmergencyContactResponse ->
                    if (response.returnCode == 200) contactsSuccess.value = response.response
                    else contactsSuccess.call()
                }, error = {
            contactsSuccess.call()
        }
        )
    }

    /**
     * Sends only the bookId and ignores both outcomes.
     */
    fun sendSms(bookId: String) {
        val queries: HashMap<String, Any> = HashMap()
        queries["bookId"] = bookId
        networkBoundResource2(
                viewModelScope,
                { repository.sendSms(queries) },
                { },
                error = { }
        )
    }

    /**
     * The tip is saved locally for any response that arrives, without checking a return code. A
     * request error closes the loading view and fires updateTipObserve through call().
     */
    fun updateTip(bookId: String, tip: Int) {
        showLoading()
        val queries: HashMap<String, Any> = HashMap()
        queries["bookId"] = bookId
        queries["tip"] = tip
        networkBoundResource2(
                viewModelScope,
                { repository.updateTipBookRemote(queries) },
                { response ->
                    closeLoading()
                    repository.updateTipBook(bookId, tip)
                    updateTipObserve.value = response
                }, error = {
            closeLoading()
            updateTipObserve.call()
        }
        )
    }

    /**
     * Builds a body whose jupiter part marks jobType intercity and whose params carry bookId and
     * note. Pickup and destination are added only when given, as Gson JSON objects. Services are
     * added only when the list is non-empty.
     */
    fun updateIntercityBooking(bookId: String, note: String?, pickup: BookingLocation?, des: BookingLocation?, services: ArrayList<AddServiceModel>?) {
        val body = JSONObject()
        val jupiter = JSONObject()
        jupiter.put("jobType", "intercity")

        val params = JSONObject()
        params.put("bookId", bookId)
        params.put("note", note)

        pickup?.let {
            val pickupJson = JSONObject(Gson().toJson(it))
            params.put("pickup", pickupJson)
        }

        des?.let {
            val desJson = JSONObject(Gson().toJson(it))
            params.put("destination", desJson)
        }

        des?.let {
            val desJson = JSONObject(Gson().toJson(it))
            params.put("destination", desJson)
        }

        services?.apply {
            if (isNotEmpty()) {
                val jsonServ = JSONArray(Gson().toJson(this))
                params.put("services", jsonServ)
            }
        }

        body.put("jupiter", jupiter)
        body.put("params", params)

        networkBoundResource2(
                viewModelScope,
                { repository.updateIntercityBook(body) },
                { response ->
                    if (response.code == true && response.info != null) {
                        repository.updateBook(response.info!!)
                        updateIntercityBookObservable.value = response
                    } else {
                        updateIntercityFailedBookObservable.value = response.error?.code ?: ""
                    }
                }, error = {
            updateIntercityBookObservable.call()
        }
        )
    }

    fun showDeliveryDetail() {
        showDeliveryDetailsObserver.value = true
    }

    /**
     * The currency is always sent, and items only when selectedItems is non-null. A request error
     * fires menuObservable through call() and also shows the loading error.
     */
    fun getMenuDetail(menuData: DeliveryInfo.MenuData, currencyISO: String, position: Int) {
        val queries = HashMap<String, Any>()
        queries["currency"] = currencyISO
        menuData.selectedItems?.let { queries["items"] = it }
        networkBoundResource2(
                viewModelScope,
                {repository.getMenuDetail(queries)},
                {
                    menuObservable.value = it
                },
                error = {
                    menuObservable.call()
                    showLoadingError()
                }
        )
    }
}
