/*
 * Reply holding a list of booking locations, null until set.
 */
package com.ralvalix.pegasus.data.network.response

import com.mivitra.mapprovider.model.BookingLocation

class FavouritePlacesResponse : AbstractResponse() {
    var response: List<BookingLocation>? = null
}
