/*
 * Booking data split into booking and reservation lists; both setters are private, so code outside
 * this class can only read them.
 */
package com.ralvalix.pegasus.data.network.response

import com.ralvalix.pegasus.data.model.book.Book
import java.io.Serializable

class ListBookResponse : AbstractResponse(), Serializable {
    var booking: List<Book>? = null
        private set
    var reservation: List<Book>? = null
        private set
}
