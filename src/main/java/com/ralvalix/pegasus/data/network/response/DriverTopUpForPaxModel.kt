/*
 * Top-up reply whose Info holds the changed amount and currency, defaulting to zero and empty.
 */
package com.ralvalix.pegasus.data.network.response

import java.io.Serializable

class DriverTopUpForPaxModel : AbstractResponse(){
    var info: Info? = null
    inner class Info: Serializable{
        var changedAmount: Double? = 0.0
        var currencyISO: String? = ""
    }
}
