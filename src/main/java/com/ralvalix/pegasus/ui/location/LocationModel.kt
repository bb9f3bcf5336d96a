/*
 * Holds the mutable state of one location search: which end is being edited, the pickup,
 * destination and extra destination, the query text and autocomplete session token, and
 * SingleLiveEvent streams for results, finishing, pickup updates and hideAble.
 */
package com.ralvalix.pegasus.ui.location

import com.google.maps.PlaceAutocompleteRequest
import com.mivitra.lib.library.SingleLiveEvent
import com.mivitra.mapprovider.model.BookingLocation
import com.mivitra.mapprovider.model.Place3rdLocation
import com.mivitra.mapprovider.model.PlaceAutocomplete

import javax.inject.Inject

class LocationModel @Inject constructor() {
    /**
     * Defaults to FROM; LocationFragment reads it to decide whether the favourites panel may
     * appear.
     */
    var type: LocationActivity.SearchType = LocationActivity.SearchType.FROM
    var finish = SingleLiveEvent<Pair<LocationActivity.SearchType, Boolean>>()
    var searchKey: String? = null
    var pickup: BookingLocation? = null
    var destination: BookingLocation? = null
    var extraDestination: BookingLocation? = null
    var isFromFavourite: Boolean = false
    var sessionToken: PlaceAutocompleteRequest.SessionToken? = null
    var updatePickUp = SingleLiveEvent<Boolean>()
    var hideAble = SingleLiveEvent<Boolean>()

    var autocompleteResult = SingleLiveEvent<ArrayList<PlaceAutocomplete>>()
    var autocomplete3rd = SingleLiveEvent<List<Place3rdLocation>>()

}
