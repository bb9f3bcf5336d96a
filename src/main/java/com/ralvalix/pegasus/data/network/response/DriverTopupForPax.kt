/*
 * Top-up reply whose Info also holds bookId; bookId and currencyISO default to null.
 */
package com.ralvalix.pegasus.data.network.response

import java.io.Serializable

class DriverTopupForPax : AbstractResponse(){
    var info: Info? = null

    inner class Info : Serializable{
        var bookId : String? = null
        var currencyISO : String? = null
        var changedAmount : Double? = 0.0
    }
}
