/*
 * ETA response; rateDetails stays as raw JsonObject entries while response holds BookETA items.
 */
package com.ralvalix.pegasus.data.network.response

import com.google.gson.JsonObject
import com.ralvalix.pegasus.data.model.book.BookETA

class BookETAResponse : AbstractResponse() {

    var rateDetails: ArrayList<JsonObject>? = null
    var response: ArrayList<BookETA>? = null

}
