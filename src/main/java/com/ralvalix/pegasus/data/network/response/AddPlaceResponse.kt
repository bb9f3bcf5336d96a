/*
 * Response wrapper whose payload is a booking location, null when absent.
 */
package com.ralvalix.pegasus.data.network.response

import com.mivitra.mapprovider.model.BookingLocation

class AddPlaceResponse : AbstractResponse() {

    var response: BookingLocation? = null

}
