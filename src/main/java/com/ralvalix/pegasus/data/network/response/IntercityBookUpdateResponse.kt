/*
 * Result of an intercity booking update: a nullable Boolean code that starts at false, the updated
 * Book, or an error object.
 */
package com.ralvalix.pegasus.data.network.response

import com.ralvalix.pegasus.data.model.UpdateErrorResponse
import com.ralvalix.pegasus.data.model.book.Book
import java.io.Serializable

class IntercityBookUpdateResponse : Serializable {
    var code: Boolean? = false
    var info: Book? = null
    var error: UpdateErrorResponse? = null
}
