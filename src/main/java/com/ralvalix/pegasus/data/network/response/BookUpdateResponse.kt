/*
 * Response nesting an updated Book and its booking id inside a nullable Info object.
 */
package com.ralvalix.pegasus.data.network.response

import com.ralvalix.pegasus.data.model.book.Book
import java.io.Serializable

class BookUpdateResponse : AbstractResponse() {
    var info: Info? = null

    inner class Info : Serializable {
        var dt: Book? = null
        var bookId = ""
    }
}
