/*
 * A list of receipts plus a Setting block of fee and feature toggles and a list of strings under
 * remindBookToRate.
 */
package com.ralvalix.pegasus.data.network.response

import com.ralvalix.pegasus.data.model.Receipt
import java.io.Serializable

class ListForceRatingResponse : AbstractResponse() {
    var data: List<Receipt>? = null
    var setting: Setting? = null
    var remindBookToRate: ArrayList<String>? = null

    /**
     * Every flag defaults to false, so a key missing from the payload reads as inactive.
     */
    class Setting : Serializable {
        var tollFeeActive = false
        var tipActive = false
        var taxActive = false
        var techFeeActive = false
        var meetDriverActive = false
        var airportActive = false
    }
}
