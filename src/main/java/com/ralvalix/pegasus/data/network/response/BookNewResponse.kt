/*
 * Response carrying one newly created booking as a nullable Book.
 */
package com.ralvalix.pegasus.data.network.response

import com.ralvalix.pegasus.data.model.book.Book

class BookNewResponse : AbstractResponse() {
    var info: Book? = null
}
