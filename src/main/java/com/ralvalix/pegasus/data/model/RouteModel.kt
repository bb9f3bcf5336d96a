/*
 * Serializable summary of a numbered route linking two zones, with an optional round-two flag.
 */
package com.ralvalix.pegasus.data.model

import java.io.Serializable

class RouteModel : Serializable {
    var _id: String? = null
    var firstLocation: Zone? = null
    var secondLocation: Zone? = null
    var routeNumber: Int? = 0
    var roundTwoEnable: Boolean? = false
}
