/*
 * Intercity booking list response extending AbstractResponse, holding the Book entries.
 */
package com.ralvalix.pegasus.data.network.response

import com.ralvalix.pegasus.data.model.book.Book

class ListIntercityResponse : AbstractResponse() {
    var response: List<Book>? = null

}
