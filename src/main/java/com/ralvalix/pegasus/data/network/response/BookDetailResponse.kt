/*
 * Response wrapper whose payload is a full book, null when absent.
 */
package com.ralvalix.pegasus.data.network.response

import com.ralvalix.pegasus.data.model.book.Book

class BookDetailResponse : AbstractResponse() {
    var response: Book? = null
}
