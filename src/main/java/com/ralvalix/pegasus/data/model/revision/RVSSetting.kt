package com.ralvalix.pegasus.data.model.revision

import java.io.Serializable

class RVSSetting : Serializable {
    /**
     * Any difference from this default counts as a change in isChanged.
     */
    var version: String = "4.6.4530"

    var userInfo: Int = 0
    var fleetInfo: List<FleetRevision>? = null
    var operation: Int = 0
    var inbox: Int = 0
    var maskedPhoneNumber: Int = 0

    /**
     * Every fleetId found in both lists is compared, and any one with new counters counts as
     * changed; fleets in just one list are ignored, and no shared fleet means unchanged.
     */
    private fun isFleetInfoChanged(newRevision: List<FleetRevision>?): Boolean {
        if (fleetInfo != null && newRevision != null) { // compare only when both lists exist, otherwise treat as changed
            for (revision in fleetInfo!!) {
                for (newRevi in newRevision) {
                    if (revision.fleetId == newRevi.fleetId) {
                        if (!(revision.fleetInfo == newRevi.fleetInfo &&
                                revision.fareFlat == newRevi.fareFlat &&
                                revision.fareLocation == newRevi.fareLocation &&
                                revision.fareNormal == newRevi.fareNormal &&
                                revision.fleetFare == newRevi.fleetFare &&
                                revision.vehicleType == newRevi.vehicleType)) return true
                    }
                }
            }
            return false
        }
        return true
    }

    /**
     * A null revision counts as changed. The argument's fleetInfo is the base and this one the new
     * list. inbox is not compared.
     */
    fun isChanged(revision: RVSSetting?): Boolean {
        if (revision == null) return true
        val userInfoChanged = revision.userInfo != this.userInfo
        val versionChanged = revision.version != this.version
        val fleetInfoChanged = revision.isFleetInfoChanged(this.fleetInfo)
        val operationChanged = revision.operation != this.operation
        val phoneNumberChanged = revision.maskedPhoneNumber != this.maskedPhoneNumber
        return !(!userInfoChanged && !versionChanged && !fleetInfoChanged && !operationChanged && !phoneNumberChanged)
    }
}
