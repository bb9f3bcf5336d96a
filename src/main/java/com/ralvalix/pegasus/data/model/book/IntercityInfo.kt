/*
 * Describes an intercity route with its zones and status.
 */
package com.ralvalix.pegasus.data.model.book

import java.io.Serializable

class IntercityInfo : Serializable {
    var routeNumber: Int? = 0
    var routeId: String? = null
    var routeName: String? = null
    var routeFromZoneId: String? = null
    var routeToZoneId: String? = null
    var routeFromZone: String? = null
    var routeToZone: String? = null
    var status: Int? = 0

    /**
     * Two routes are equal when their routeIds match, including when both are null, so sets and
     * lookups treat same-route copies as one.
     */
    override fun equals(other: Any?): Boolean {
        return other is IntercityInfo && routeId == other.routeId
    }

    override fun hashCode(): Int {
        return routeId?.hashCode() ?: 0
    }
}
