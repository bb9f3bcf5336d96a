/*
 * Driver-accept response; paxAppAlert appears both at top level and inside Info, with different
 * defaults.
 */
package com.ralvalix.pegasus.data.network.response

import com.ralvalix.pegasus.data.model.book.IntercityInfo

import java.io.Serializable

class BookDriverAcceptResponse : AbstractResponse() {

    var info: Info? = null
    /**
     * Non-null and 0.0 when absent, whereas the copy inside Info is nullable.
     */
    var paxAppAlert: Double = 0.0

    inner class Info : Serializable {
        var currencyISO: String? = null
        var currencySymbol: String? = null
        var dispatch3rd: Boolean? = null
        var drvInfo: DriverInfoResponse? = null
        var intercityInfo: IntercityInfo? = null
        var paxAppAlert: Double? = null
        var status: String? = null
        var token: String? = null

        var bookId: String = ""
        /**
         * Nullable, yet starts as false, unlike dispatch3rd, which starts as null.
         */
        var anotherAccepted: Boolean? = false
    }
}
