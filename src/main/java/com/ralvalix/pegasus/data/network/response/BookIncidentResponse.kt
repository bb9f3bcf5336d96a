/*
 * Incident response; the nested type InFo carries only a bookId that defaults to an empty string.
 */
package com.ralvalix.pegasus.data.network.response

import java.io.Serializable

class BookIncidentResponse : AbstractResponse() {

    var info: InFo? = null

    inner class InFo : Serializable {
        var bookId: String = ""
    }
}
