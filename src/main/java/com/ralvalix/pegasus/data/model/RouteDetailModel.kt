/*
 * Describes a route between two zones, with a separate list of vehicle types for each direction.
 */
package com.ralvalix.pegasus.data.model

import java.io.Serializable
import java.util.ArrayList

class RouteDetailModel : Serializable {
    class VehicleType : Serializable {
        var vehicleType: String? = null
        var maxPassengersStr: String? = null
        var appDisplayName: String? = null
        var iconSlider: String? = null
        var maxPassengers: Int? = null
        var maxLuggages: Int? = null
        var dispatch: ArrayList<String>? = null
        var routeSettings: RouteSetting? = null
    }

    var firstLocation: Zone? = null
    var secondLocation: Zone? = null
    var carTypeFirstToSecond: ArrayList<VehicleType>? = null
    var carTypeSecondToFirst: ArrayList<VehicleType>? = null

    /**
     * Returns the first entry in carTypeFirstToSecond whose vehicleType equals the argument, or
     * null if the list is null or nothing matches; carTypeSecondToFirst is never searched. A null
     * argument matches an entry whose vehicleType is null.
     */
    fun getVehicleType(vehicleType: String?): VehicleType? {
        carTypeFirstToSecond?.forEach {
            if (it.vehicleType == vehicleType) {
                return it
            }
        }

        return null
    }
}
