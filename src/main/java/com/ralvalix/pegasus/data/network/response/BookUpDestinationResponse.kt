/*
 * Response giving the updated destination plus optional extra destinations; both may be null.
 */
package com.ralvalix.pegasus.data.network.response

import com.mivitra.mapprovider.model.BookingLocation

class BookUpDestinationResponse : AbstractResponse() {
    var destination: BookingLocation? = null
    var extraDestination: ArrayList<BookingLocation>? = null
}
