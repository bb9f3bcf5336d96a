/*
 * Models a bookable vehicle type that Gson fills from short JSON keys. It decides which service
 * types the vehicle supports and checks a trip's pickup and destinations against its country
 * rules. A type may hold child types, and isMulti and filter treat a non-empty child list as the
 * selectable entries, otherwise the type itself. Equality and hashing use only vehicleType, so
 * instances with different fares or flags count as one entry in sets and maps.
 */
package com.ralvalix.pegasus.data.model.vehicle

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.mivitra.mapprovider.model.BookingLocation
import java.io.Serializable

class VehicleNear(
        @SerializedName("ty") var vehicleType: String?
) : Serializable {
        /**
         * The getter falls back to vehicleType when the stored value is null or empty; for
         * example, displayName "" with vehicleType "Sedan" reads as "Sedan".
         */
        var displayName: String? = null
            get() {
                if (!TextUtils.isEmpty(field)) {
                    return field
                }
                return vehicleType
            }
        var description: String? = null
        var travelMode: String? = null
        var ft: Float = 0f
        var actualFare: Boolean = false
        @SerializedName("ic") var icon: String? = null
        @SerializedName("icmap") var icMap: String? = null
        @SerializedName("is") var iconVehicle: String? = null
        var min: Int = 0
        var max: Int = 0
        var etaFare: String? = null
        var maxPassengers: Int? = null
        var maxLuggages: Int? = null
        var maxPassengersStr: String? = null
        /**
         * Null means the destination is shown, as isShowDestination treats only an explicit false
         * as hiding it.
         */
        var showDestination: Boolean? = null
        @SerializedName("gr") var parentVehicleType: String? = null
        @SerializedName("_id") var typeAffiliateId: String? = null
        var menuId: String? = null
        var no: Int = -1
        var intercity: Boolean = false
        var bLb: Boolean = false
        var bNb: Boolean = false
        var superHelper: Boolean = false
        var destRequired: Boolean = false
        var isShowMap: Boolean = false
        var duration: Long = 0
        @SerializedName("rs") var isRideSharing: Boolean = false
        @SerializedName("drs") var isDispatchRideSharing: Boolean = false
        var delivery: Boolean = false
        var exDes: Boolean = false
        var rg: Boolean = false
        var rgCorp: Boolean = false
        var fl: Boolean = false
        var flCorp: Boolean = false
        var pk: Boolean = false
        var pkCorp: Boolean = false
        var allowPaxNumber: Boolean = true
        var allowLuggageNumber: Boolean = true
        var typeRate: Int? = null
        /**
         * When true, validPOB returns -1 if the pickup country equals the destination country.
         */
        var puDiffpo: Boolean = false
        var child: ArrayList<VehicleNear>? = null
        var di: ArrayList<String>? = null
        var dropCountry: ArrayList<String>? = null

    /**
     * Returns 0 when valid, -1 when pickup and destination share a country,
     * -2 when the destination is outside the drop countries and
     * -3 when only the extra destination is outside them.
     */
    fun validPOB(pickup: BookingLocation, destination: BookingLocation?, extraDestination: BookingLocation? = null) : Int {
        // pickup and destination in the same country
        if(puDiffpo && pickup.country == destination?.country) {
            return -1
        }
        // Drop-country rules apply only to a non-empty list; a null or empty list lets every
        // destination pass with 0.
        if(dropCountry != null && dropCountry!!.isNotEmpty()) {
            val destinationCountry = destination?.country
            val extraCountry = extraDestination?.country
            var current = 0
            // A null country counts as valid, so a missing destination or extra destination never
            // fails here, and names are matched ignoring case.
            val validDestination = dropCountry!!.any { item -> destinationCountry == null || item.equals(destinationCountry, true) }
            val validExtraDestination = dropCountry!!.any { item -> extraCountry == null || item.equals(extraCountry, true) }
            if(!validDestination || !validExtraDestination) {
                // If both fail, -2 wins, and -3 appears only when the destination passes but the
                // extra fails; for example, dropCountry ["VN"], destination "vn" and extra "TH"
                // give -3.
                current = if(validDestination && !validExtraDestination) {
                    -3
                } else {
                    -2
                }
            }
            return current
        }
        return 0
    }

    fun isMulti() : Boolean {
        return child != null && child!!.size >= 1
    }

    fun isShowDestination() : Boolean {
        return showDestination == null || showDestination == true
    }

    override fun equals(other: Any?): Boolean {
        return if (other is VehicleNear) {
            this.vehicleType == other.vehicleType
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Matches equals by hashing only vehicleType, and a null vehicleType hashes to 0.
        return vehicleType.hashCode()
    }

    /**
     * Any other travelMode, including null, maps to "driving"; "Cycling" in any case maps to
     * "bicycling".
     */
    fun getMode(): String {
        val id = if ("cycling".equals(travelMode, ignoreCase = true)) {
            "bicycling"
        } else {
            "driving"
        }
        return id
    }
    fun isSupport(serviceType: VehicleDriverNear.ServiceType?, corporate: Boolean): Boolean {
        // With no service type given, every vehicle is accepted.
        if(serviceType == null) return true
        when(serviceType) {
            VehicleDriverNear.ServiceType.NOW -> {
                return bNb && !superHelper
            }
            VehicleDriverNear.ServiceType.LATER -> {
                return bLb && !superHelper
            }
            VehicleDriverNear.ServiceType.SUPER_HELP -> {
                // SUPER_HELP excludes vehicles that also allow now booking, while NOW and LATER
                // exclude super-helper vehicles.
                return superHelper && !bNb
            }
            VehicleDriverNear.ServiceType.HOURLY -> {
                // Hourly needs now or later booking, no super helper, and either pk or pkCorp on a
                // corporate booking.
                return (bNb || bLb) && !superHelper && (pk || (pkCorp && corporate))
            }
            VehicleDriverNear.ServiceType.DELIVERY -> {
                return delivery
            }
            VehicleDriverNear.ServiceType.INTERCITY -> {
                return intercity
            }
            else -> return true
        }
    }
}

/**
 * Calls listener once per child when children exist, else once with this vehicle; being inline,
 * the lambda may return from the caller.
 */
inline fun VehicleNear.filter(listener: (VehicleNear) -> Unit) {
    if (child != null && child!!.size >= 1) {
        for (item in child!!) {
            listener(item)
        }
    } else {
        listener(this)
    }
}

/**
 * Counts children, and a null child list counts as one entry.
 */
fun VehicleNear.maxSize(): Int = child?.size ?: 1
