/*
 * Serializable set of per-fleet integer counters, all zero by default, identified by fleetId.
 */
package com.ralvalix.pegasus.data.model.revision

import java.io.Serializable

class FleetRevision : Serializable {
    var fleetId: String? = null

    var fleetInfo: Int = 0
    var fareFlat: Int = 0
    var fareLocation: Int = 0
    var fareNormal: Int = 0
    var fleetFare: Int = 0
    var vehicleType: Int = 0
}
