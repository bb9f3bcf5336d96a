/*
 * Saves a place through the repository and removes places by id. Saving edits the place when the
 * location already has an id and creates it otherwise. Each request shows the loading indicator,
 * runs through networkBoundResource2 in viewModelScope, and closes the indicator in both the
 * success and error callbacks. On success it fires the shared tripViewModel's destinationPlace
 * event and posts a one-shot result. On failure it posts a string resource id for the UI to show.
 */
package com.ralvalix.pegasus.ui.places.detail

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.APIErrorResponse
import com.ralvalix.pegasus.ui.trip.TripViewModel
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent
import com.mivitra.mapprovider.model.BookingLocation
import com.mivitra.mapprovider.model.BookingLocation.TypeAddress
import javax.inject.Inject

class PlaceDetailViewModel @Inject constructor(
    private val tripViewModel: TripViewModel
) : AppViewModel() {

    val addPlaceSuccess = SingleLiveEvent<BookingLocation>()
    /**
     * Carries a string resource id, never raw error text.
     */
    val addPlaceFailure = SingleLiveEvent<Int>()

    fun addPlace(location: BookingLocation, typeAddress: TypeAddress, name: String) {
        showLoading()
        // Null location fields are sent as empty strings so every key is present, and
        // addressDetails goes as a Gson JSON tree rather than a string.
        val parameters = HashMap<String, Any>().apply {
            this["type"]  = typeAddress.value
            this["name"] = name
            this["city"]  = location.city ?: ""
            this["cityName"]  = location.cityName ?: ""
            this["from"]  = location.from ?: ""
            this["country"] = location.country ?: ""
            // The location's zoneId is what fills the "state" key.
            this["state"] = location.zoneId ?: ""
            this["zipCode"] = location.zipCode ?: ""
            this["geo"] = location.geo ?: ""
            this["address"] = location.address ?: ""
            this["addressDetails"] = Gson().toJsonTree(location.addressDetails)
        }

        networkBoundResource2(
            viewModelScope,
            fetch = {
                // An existing place (with id) is edited, otherwise a new one is added
                if (location.id.isNotEmpty()) {
                    // The id key is added only on this path, so only edit requests carry it.
                    parameters["id"] = location.id
                    repository.editPlace(parameters)
                } else {
                    repository.addPlace(parameters)
                }
            },
            success = { result ->
                closeLoading()
                tripViewModel.destinationPlace.call()
                addPlaceSuccess.value = result.response
            },
            error = { serviceError ->
                closeLoading()
                var message = R.string.error_server_unavailable
                val data = serviceError as? APIErrorResponse
                if (data != null) {
                    // Known error codes map to their own messages, for example "NameIsRequired"
                    // gives name_is_required. Any other code, or an error that is not an
                    // APIErrorResponse, keeps error_server_unavailable.
                    when (data.code) {
                        "HomeAlreadyExists" -> message = R.string.home_already_exists
                        "WorkAlreadyExists" -> message = R.string.work_already_exists
                        "NameIsRequired" -> message = R.string.name_is_required
                    }
                    addPlaceFailure.value = message
                } else {
                    addPlaceFailure.value = message
                }
            }
        )
    }

    /**
     * Posts the whole result, unlike addPlaceSuccess, which posts result.response.
     */
    val removePlaceSuccess = SingleLiveEvent<Any>()
    val removePlaceFailure = SingleLiveEvent<Int>()

    fun removePlace(id: String) {

        showLoading()
        val parameters = HashMap<String, Any>().apply {
            this["id"] = id
            // Removal always sends the OTHER type, whatever type the place had.
            this["type"] = TypeAddress.OTHER.value
        }

        networkBoundResource2(
            viewModelScope,
            fetch = {
                repository.removePlace(parameters)
            },
            success = { result ->
                closeLoading()
                removePlaceSuccess.value = result
                tripViewModel.destinationPlace.call()
            },
            error = {
                closeLoading()
                removePlaceFailure.value = R.string.error_server_unavailable
            }
        )
    }
}
