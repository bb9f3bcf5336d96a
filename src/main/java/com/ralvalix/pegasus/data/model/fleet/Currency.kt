/*
 * Serializable currency record with a symbol, an ISO code and a nullable numeric value.
 */
package com.ralvalix.pegasus.data.model.fleet

import java.io.Serializable

class Currency : Serializable {
    var symbol: String? = null
    var iso: String? = null
    var value: Double? = null
}
