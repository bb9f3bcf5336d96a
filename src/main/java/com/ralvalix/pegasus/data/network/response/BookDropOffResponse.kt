/*
 * Response holding a destination booking location, null when absent.
 */
package com.ralvalix.pegasus.data.network.response

import com.mivitra.mapprovider.model.BookingLocation

class BookDropOffResponse : AbstractResponse() {

    var destination: BookingLocation? = null

}
