/*
 * Drives a location search screen. The pickup, destination and extra destination are kept in the
 * shared LocationModel. Typed text goes to the map provider's autocomplete and, when enabled, to a
 * third-party source, and both answers are merged into one list. A picked place or map point is
 * resolved into a BookingLocation, checked against route polygons and nearby-vehicle rules, and
 * only then stored. resume must run first: it stores the context that the merge and detail
 * handlers read, and it creates the session token that autocomplete and detail dereference with
 * !!.
 */
package com.ralvalix.pegasus.ui.location

import android.content.Context
import android.location.Location
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.maps.PlaceAutocompleteRequest
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.RouteDetailModel
import com.ralvalix.pegasus.ui.trip.TripViewModel
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent
import com.mivitra.mapprovider.database.LocationDB
import com.mivitra.mapprovider.map.MathUtils
import com.mivitra.mapprovider.model.BookingLocation
import com.mivitra.mapprovider.model.MapError
import com.mivitra.mapprovider.model.Place3rdLocation
import com.mivitra.mapprovider.model.PlaceAutocomplete
import com.mivitra.mapprovider.model.PlaceAutocompleteResponse
import com.mivitra.mapprovider.model.PlaceDetailResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * tripViewModel is read only in validPOB, for nearby-vehicle data, while locationModel holds the
 * state shared with the screen, such as type, the three locations, sessionToken and the finish and
 * result events.
 */
class LocationViewModel @Inject constructor(
    val tripViewModel: TripViewModel,
    val locationModel: LocationModel
) : AppViewModel() {
    /**
     * A custom getter, so every read asks the repository again instead of caching a list.
     */
    val recentLocation get() = repository.getRecentLocation()

    fun isSwitchMap() = repository.isSwitchMap()

    val enableScroll = SingleLiveEvent<Boolean>()
    /**
     * Typed Any because it carries either a string resource id or the provider's own error
     * message, as set in handleMapError.
     */
    val errorGoogle = SingleLiveEvent<Any>()

    val updateAddress = SingleLiveEvent<BookingLocation?>()
    val homeFavourite = SingleLiveEvent<BookingLocation>()
    val workFavourite = SingleLiveEvent<BookingLocation>()
    val othersFavourite = SingleLiveEvent<ArrayList<BookingLocation>>()
    val hidePlaceFavourite = SingleLiveEvent<Boolean>()
    val searchToDetail = SingleLiveEvent<BookingLocation?>()
    /**
     * These private buffers hold the latest autocomplete answers until migrateLocation merges
     * them, and _errorGoogle keeps the last mapped error until something publishes it through
     * errorGoogle.
     */
    private val _autocompleteResult = SingleLiveEvent<ArrayList<PlaceAutocomplete>>()
    private val _autocomplete3rd = SingleLiveEvent<List<Place3rdLocation>>()
    private val _errorGoogle = SingleLiveEvent<Any>()

    fun setHidePlaceFavourite(isHide: Boolean) {
        hidePlaceFavourite.value = isHide
    }

    fun setHideAble(ableIgnore: Boolean) {
        locationModel.hideAble.value = ableIgnore
    }

    /**
     * Set by getAddressByLat so placeDetailResponse can overwrite the geocoded result's geo with
     * the exact tapped point.
     */
    private var latLng: LatLng? = null
    /**
     * Assigned only in resume, so a merge or detail callback that ran before resume would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * Both come from initLocation, and while they are null validPOB skips the vehicle check and
     * the polygon checks.
     */
    private var vehicleRequest: String? = null
    private var routeModel: RouteDetailModel? = null

    fun initLocation(
        pickup: BookingLocation?,
        destination: BookingLocation?,
        extraDestination: BookingLocation?,
        vehicleRequest: String? = null,
        routeModel: RouteDetailModel?,
    ) {
        locationModel.pickup = pickup
        locationModel.destination = destination
        locationModel.extraDestination = extraDestination
        this.vehicleRequest = vehicleRequest
        this.routeModel = routeModel
    }

    override fun resume(context: Context) {
        super.resume(context)
        this.context = context
        // Runs once per ViewModel: it clears the result list, starts the session token used by
        // autocomplete and detail, and reports the current type as not finished.
        if (mFirstLoad) {
            mFirstLoad = false
            locationModel.autocompleteResult.call()
            locationModel.sessionToken = PlaceAutocompleteRequest.SessionToken()
            locationModel.finish.value = Pair(locationModel.type, false)
        }
    }

    // counts finished searches; results are merged once all sources have answered
    private var finishedSearches = 0
    // identifies the latest search; answers from older searches are ignored
    private var searchId = 0
    /**
     * Each call raises searchId, and every callback compares it with its captured id. For example,
     * typing "ab" and then "abc" gives ids 1 and 2, so a late reply for id 1 returns early and
     * cannot overwrite the "abc" results or bump the counter.
     */
    fun getAddressByText(context: Context, location: Location, sequence: CharSequence) {
        locationModel.searchKey = sequence.toString()
        showLoading()
        // call() resets the buffers, so the merge for this search reads an empty list and not the
        // previous query's lists.
        _errorGoogle.call()
        _autocomplete3rd.call()
        _autocompleteResult.call()
        finishedSearches = 0
        val id = ++searchId

        // Built as "lat,lng", for example "10.5,106.7", to bias the provider's suggestions toward
        // the device position.
        val currentLocation =
            StringBuilder().append(location.latitude).append(",").append(location.longitude)
                .toString()

        networkBoundResource2(viewModelScope, {
            getMapProvider(context, repository).autocomplete(
                sequence.toString(), locationModel.sessionToken!!.toUrlValue(), currentLocation
            )
        }, { response ->
            if (id != searchId) return@networkBoundResource2
            // A provider error still counts as a finished source, so the merge is not left waiting
            // on it.
            when (response) {
                is PlaceAutocompleteResponse -> {
                    _autocompleteResult.value = response.autocompleteList
                    finishedSearches++
                    migrateLocation()
                }
                is MapError -> {
                    handleMapError(response)
                    finishedSearches++
                    migrateLocation()
                }
            }
        }, error = {
            if (id != searchId) return@networkBoundResource2
            _autocompleteResult.call()
            finishedSearches++
            migrateLocation()
        })

        // Without the third-party source only one request is made, and migrateLocation merges as
        // soon as it answers.
        if (!repository.is3rdLocation()) return
        // The search type picks the filter sent to the third-party source: FROM sends "pu", TO and
        // EXTRA send "do", and any other type sends "all".
        val placeType = when (locationModel.type) {
            LocationActivity.SearchType.FROM -> "pu"
            LocationActivity.SearchType.TO, LocationActivity.SearchType.EXTRA -> "do"
            else -> "all"
        }

        networkBoundResource2(viewModelScope, {
            repository.callSocket3rdAsync(sequence, placeType)
        }, { response ->
            if (id != searchId) return@networkBoundResource2
            _autocomplete3rd.value = response
            finishedSearches++
            migrateLocation()
        }, error = {
            if (id != searchId) return@networkBoundResource2
            finishedSearches++
            migrateLocation()
        })
    }

    /**
     * With the third-party source on, merging waits until both requests have answered (finishedSearches
     * reaches 2). Without it, any single answer is enough.
     */
    private fun migrateLocation() {
        // With the third-party source on, the first answer leaves finishedSearches at 1 and
        // nothing happens; the second answer brings it to 2 and the merge runs.
        if (!repository.is3rdLocation() || finishedSearches > 1) {
            closeLoading()
            val listAuto = _autocompleteResult.value ?: ArrayList()
            val listAutoLocation = ArrayList<PlaceAutocomplete>()
            listAuto.forEach {
                // checkCountry needs the context saved in resume.
                it.searchDetail?.checkCountry(context)
                listAutoLocation.add(it)
            }
            val list3rd = _autocomplete3rd.value ?: ArrayList()
            val listAuto3rd = ArrayList<PlaceAutocomplete>()
            list3rd.forEach {
                val locations = it.locations
                locations?.forEach { location ->
                    // show data to UI
                    val autocomplete = PlaceAutocomplete()
                    // CHILD locations are shown by name and the others by address, and a missing
                    // value becomes an empty string.
                    autocomplete.description =
                        if (location.locationType == BookingLocation.LocationType.CHILD) location.name
                            ?: "" else location.address ?: ""

                    // Marks the entry's origin so later code can tell third-party picks apart from
                    // provider picks.
                    location.from = "3rd"
                    autocomplete.searchDetail = location
                    listAuto3rd.add(autocomplete)
                }
            }
            // Third-party entries come first and provider suggestions are appended after them.
            listAuto3rd.addAll(listAutoLocation)
            // An empty merge publishes the last stored error in place of a list, which can be null
            // when no source reported an error.
            if (listAuto3rd.isEmpty()) errorGoogle.value =
                _errorGoogle.value else locationModel.autocompleteResult.value = listAuto3rd
        }
    }

    /**
     * Reverse-geocodes a map point into the slot for the current search type. That slot is cleared
     * first and scrolling is turned off; placeDetailResponse turns scrolling back on once a result
     * is applied.
     */
    fun getAddressByLat(context: Context, latLng: LatLng) {
        when (locationModel.type) {
            LocationActivity.SearchType.TO, LocationActivity.SearchType.EXTRA -> {
                cleanDestination(locationModel.type)
            }
            else -> cleanPickUp()
        }
        this.latLng = latLng
        enableScroll.value = false
        // The provider call runs on IO, and the live events are set only after switching back to
        // Main.
        viewModelScope.launch(Dispatchers.IO) {
            val responseJson = getMapProvider(context, repository).geoCoding(
                latLng.latitude.toString() + "," + latLng.longitude
            )
            withContext(Dispatchers.Main)
            {
                when (responseJson) {
                    is PlaceDetailResponse -> placeDetailResponse(responseJson)
                    is MapError -> {
                        handleMapError(responseJson)
                        errorGoogle.value = _errorGoogle.value
                    }
                }
            }
        }
    }

    /**
     * Fetches place details under the session token. If there is no detail, or its address equals
     * its vicinity, it asks geocodeDetail for the same place id before handing the result to
     * onPlaceDetail.
     */
    fun detail(
        context: Context, placeId: String, description: String, interestPoint: String,
        isUpdateLocation: Boolean = false,
    ) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            var response = getMapProvider(context, repository).detail(
                placeId, locationModel.sessionToken!!.toUrlValue()
            )

            if (response is PlaceDetailResponse) {
                if (response.searchDetail == null || response.searchDetail?.address == response.searchDetail?.vicinity) {
                    response = getMapProvider(context, repository).geocodeDetail(
                        placeId, locationModel.sessionToken!!.toUrlValue()
                    )
                }
            }

            withContext(Dispatchers.Main)
            {
                closeLoading()
                when (response) {
                    is PlaceDetailResponse -> onPlaceDetail(response, description, interestPoint, isUpdateLocation)
                    is MapError -> {
                        handleMapError(response)
                        errorGoogle.value = _errorGoogle.value
                    }
                }
            }
        }
    }

    /**
     * Code 1 also requests a fresh map token. Codes 1 and 3 show the server-unavailable message
     * and code 2 passes the provider's message through. Any other code leaves _errorGoogle
     * unchanged.
     */
    private fun handleMapError(response: MapError) {
        when (response.code) {
            1 -> {
                // getTokenAgain
                getMapToken(repository)
                _errorGoogle.value = R.string.error_server_unavailable
            }
            2 -> {
                _errorGoogle.value = response.error
            }
            3 -> {
                _errorGoogle.value = R.string.error_server_unavailable
            }
        }
    }

    private fun placeDetailResponse(responseJson: PlaceDetailResponse) {
        val location = responseJson.searchDetail
        if (location == null) {
            errorGoogle.value = R.string.error_google_location
            return
        }
        // geo is stored in longitude-then-latitude order.
        latLng?.let { location.geo = doubleArrayOf(it.longitude, it.latitude) }
        location.setFrom(LocationDB.getInstance(context).isInChina())
        location.checkCountry(context)
        // TO validates the point as a destination, and EXTRA validates it as the extra stop behind
        // the existing destination. Any other type stores the pickup without validation.
        when (locationModel.type) {
            LocationActivity.SearchType.TO -> if (validPOB(location) == 0) {
                locationModel.destination = location
                updateAddress.value = location
            }
            LocationActivity.SearchType.EXTRA -> if (validPOB(
                    locationModel.destination, location
                ) == 0
            ) {
                locationModel.extraDestination = location
                updateAddress.value = location
            }
            else -> {
                locationModel.pickup = location
                updateAddress.value = location
            }
        }
        enableScroll.value = true
    }

    private fun onPlaceDetail(
        responseJson: PlaceDetailResponse,
        description: String,
        interestPoint: String,
        isUpdate: Boolean = false,
    ) {
        val location: BookingLocation? = responseJson.searchDetail
        if (location == null) {
            errorGoogle.value = R.string.error_google_location
            return
        }
        location.setFrom(LocationDB.getInstance(context).isInChina())
        location.checkCountry(context)
        val addressDetail = location.addressDetails
        addressDetail?.pointOfInterest = interestPoint

        // With format 1 the text after the last comma is dropped, so "12 Main St, Springfield,
        // Country" becomes "12 Main St, Springfield". With no comma, lastIndexOf gives -1,
        // substring throws, and the provider's address is kept.
        if (repository.getGoogleAddressFormat() == 1) {
            try {
                val index = description.lastIndexOf(",")
                val address =
                    description.substring(0, index)
                location.address = address
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }

        // Loading is also closed here, on the success path.
        closeLoading()
        // An update goes through updateLocation's validation; otherwise the place is handed to the
        // detail screen tagged as OTHER.
        if (isUpdate) updateLocation(location) else {
            location.type = BookingLocation.TypeAddress.OTHER.value
            searchToDetail.value = location
        }
    }

    fun updateSearchToDetail(bookingLocation: BookingLocation?) {
        if (bookingLocation != null) {
            bookingLocation.type = BookingLocation.TypeAddress.OTHER.value
            searchToDetail.value = bookingLocation
        }
    }

    /**
     * On a failed validPOB nothing is stored, and validPOB has already posted the error. A
     * successful pickup change signals updatePickUp and stays on the screen, while the other types
     * request the screen to close.
     */
    fun updateLocation(searchDetail: BookingLocation, isFromFavourite: Boolean = false) {
        locationModel.isFromFavourite = isFromFavourite
        when (locationModel.type) {
            LocationActivity.SearchType.TO -> if (validPOB(searchDetail) == 0) {
                locationModel.destination = searchDetail
                updateAddress.value = searchDetail
                // pop back screen
                locationModel.finish.value = Pair(locationModel.type, true)
            }
            LocationActivity.SearchType.EXTRA -> if (validPOB(
                    locationModel.destination, searchDetail
                ) == 0
            ) {
                locationModel.extraDestination = searchDetail
                updateAddress.value = searchDetail
                // pop back screen
                locationModel.finish.value = Pair(locationModel.type, true)
            }
            // The candidate pickup is passed as pickupLocation, so it is tested in place of the
            // stored pickup, together with the current destination.
            LocationActivity.SearchType.FROM -> if (validPOB(
                    locationModel.destination, pickupLocation = searchDetail
                ) == 0
            ) {
                locationModel.pickup = searchDetail
                locationModel.updatePickUp.value = true
                locationModel.autocompleteResult.call()
            }
            else -> {
                locationModel.pickup = searchDetail
                locationModel.autocompleteResult.call()
                // pop back screen
                locationModel.finish.value = Pair(locationModel.type, true)
            }
        }
    }

    fun cleanPickUp() {
        locationModel.pickup = null
    }

    fun cleanDestination(type: LocationActivity.SearchType) {
        // Every type except TO clears the extra destination, FROM included.
        if (type === LocationActivity.SearchType.TO) locationModel.destination =
            null else locationModel.extraDestination = null
    }

    /**
     * Sorts saved places by type. Home and work are emitted once per matching item, so a later
     * duplicate replaces the earlier one. Other places are gathered into one list, and unknown
     * types are ignored.
     */
    fun getListAddress() {
        showLoading()
        networkBoundResource2(viewModelScope, {
            repository.getPlaces(java.util.HashMap<String, Any>())
        }, { response ->
            val others: ArrayList<BookingLocation> = ArrayList()
            closeLoading()
            response.response?.forEach {
                when (BookingLocation.TypeAddress.get(it.type)) {
                    BookingLocation.TypeAddress.HOME -> homeFavourite.value = it
                    BookingLocation.TypeAddress.OTHER -> others.add(it)
                    BookingLocation.TypeAddress.WORK -> workFavourite.value = it
                    else -> {}
                }
            }
            othersFavourite.postValue(others)
        }, error = {
            closeLoading()
        })
    }

    /**
     * Returns 0 when the stop is valid or when no check applies, including when there is no pickup
     * at all. It returns -4 when the pickup is outside the first route polygon and -5 when the
     * destination is outside the second. Otherwise it returns the nearby vehicle's own code.
     * isShowToast only suppresses the -4 message.
     */
    fun validPOB(
        destLocation: BookingLocation?, extraDestination: BookingLocation? = null,
        pickupLocation: BookingLocation? = null, isShowToast: Boolean? = true,
    ): Int {
        (pickupLocation?.let {
            pickupLocation
        } ?: run {
            locationModel.pickup
        })?.let { pickupLoc ->
            routeModel?.let { routeModel ->
                routeModel.firstLocation?.getPolyline()?.let {
                    // An empty polygon skips the zone test.
                    if (it.isNotEmpty() && !MathUtils.isPointInPolygon(
                            pickupLoc.latLng, ArrayList(it)
                        )
                    ) {
                        if (isShowToast == true) {
                            errorGoogle.value = R.string.out_zone
                        }
                        return -4
                    }
                }

                routeModel.secondLocation?.getPolyline()?.let {
                    val latLngList: ArrayList<LatLng> = ArrayList(it)
                    destLocation?.let { location ->
                        if (latLngList.isNotEmpty() && !MathUtils.isPointInPolygon(
                                location.latLng, ArrayList(latLngList)
                            )
                        ) {
                            errorGoogle.value = R.string.out_zone
                            return -5
                        }
                    }
                }
            }

            // This runs only when a vehicle type was requested and tripViewModel holds nearby data
            // for that type. Without a destination, the pickup is checked against the extra
            // destination alone.
            vehicleRequest?.let { request ->
                tripViewModel.vehicleDriverNear.value?.let {
                    it.getVehicleNearByType(request)?.let { vehicleNear ->
                        val validCode: Int = destLocation?.let { destination ->
                            vehicleNear.validPOB(pickupLoc, destination, extraDestination)
                        } ?: vehicleNear.validPOB(pickupLoc, extraDestination)
                        // Only -1, -2 and -3 have messages, and any other code is still returned
                        // unchanged.
                        when (validCode) {
                            -3 -> errorGoogle.value =
                                R.string.extra_destination_out_of_service
                            -2 -> errorGoogle.value =
                                R.string.destination_out_of_service
                            -1 -> errorGoogle.value =
                                R.string.destination_must_diffirent_country
                        }
                        return validCode
                    }
                }
            }
        }
        return 0
    }

    fun deleteRecentLocation(address: String) {
        repository.deleteRecentLocation(address)
    }
}
