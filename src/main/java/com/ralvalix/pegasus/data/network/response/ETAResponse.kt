/*
 * ETA reply where the fare sits in eta.fare, and actualFare defaults to false.
 */
package com.ralvalix.pegasus.data.network.response

import com.ralvalix.pegasus.data.model.book.BookETA
import java.io.Serializable

class ETAResponse : AbstractResponse() {
    var eta: ETA? = null
    var actualFare = false

    inner class ETA : Serializable{
        var fare: BookETA? = null
    }
}
