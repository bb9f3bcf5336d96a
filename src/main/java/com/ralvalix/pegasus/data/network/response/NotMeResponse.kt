/*
 * Serializable wrapper that carries only a book id, fixed when the object is constructed.
 */
package com.ralvalix.pegasus.data.network.response

import java.io.Serializable

class NotMeResponse(val bookId: String) :Serializable {
}
