/*
 * Represents a booking location that Gson reads from and writes to JSON, with coordinates kept in
 * a two-element array ordered longitude, then latitude. The coordinate accessors, equals and
 * hashCode all read that array, so geo must be set before they are used. Display text comes from
 * the nested AddressDetail when its parts are present and otherwise falls back to the raw address
 * string. An integer format flag chooses between street-style and point-of-interest-style labels.
 * The companion parses single objects and lists, returning null on any parse failure.
 */
package com.mivitra.mapprovider.model

import android.content.Context
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.mivitra.mapprovider.map.MathUtils
import java.io.Serializable
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

class BookingLocation : Serializable {

    var id = ""
    var type = ""
    /**
     * Accepts either a "geo" or a "coordinates" key in JSON; index 0 is longitude and index 1 is
     * latitude, as the accessors below read them.
     */
    @field:SerializedName(value = "geo", alternate = ["coordinates"])
    var geo: DoubleArray? = null
    var geoGps: DoubleArray? = null
    var zipCode: String? = null
    var vicinity: String? = null
    var city: String? = null
    var cityName: String? = null
    var timezone: String? = null
        get() = if (field.isNullOrEmpty()) TimeZone.getDefault().id else field
    var locationDetails: String? = null
    var address: String? = null
    var from: String? = null
    @field:SerializedName(value = "country", alternate = ["countryCode"])
    var country: String? = null
        set(value) {
            // Stored upper-cased with US locale rules, so "hk" becomes "HK"; null stays null. Gson
            // writes the backing field directly, so values parsed from JSON keep their original
            // case.
            field = value?.toUpperCase(Locale.US)
        }
    var distanceTour: Double = 0.0
    var locationType: LocationType? = LocationType.SINGLE

    var bookId: String? = null
    var zoneId: String? = null
    var savedAddress: Boolean = false
    var addressDetails: AddressDetail? = null

    var customerName: String? = null
    var customerPhone: String? = null
    var instructionLink: String? = null
    var isHistory = false
    var isDropped = false
    var name: String? = null

    constructor()
    constructor(address: String){
        this.address = address
    }

    /**
     * Requires geo to be non-null; for geo = [106.7, 10.8] this gives "10.8,106.7", while
     * lngLatString gives "106.7,10.8".
     */
    val latLngString: String get() = "${geo!![1]},${geo!![0]}"
    val lngLatString: String get() = "${geo!![0]},${geo!![1]}"
    val latLng: LatLng get() = LatLng(geo!![1], geo!![0])

    /**
     * Returns a new Location with provider "GPS" carrying geo's latitude and longitude; the other
     * Location fields keep their defaults.
     */
    fun getToLocation(): Location {
        return Location("GPS").apply {
            latitude = geo!![1]
            longitude = geo!![0]
        }
    }

    /**
     * True for SINGLE and CHILD; MULTIPLE and a null type are not selectable.
     */
    val isSelectable: Boolean
        get() {
            return locationType == LocationType.SINGLE || locationType == LocationType.CHILD
        }

    /**
     * Rewrites a "cn" country, in any case, when MathUtils.contains returns false for latLng;
     * through the setter the stored value becomes "HK". Requires geo to be set, since latLng reads
     * it.
     */
    fun checkCountry(context: Context) {
        if ("cn".equals(this.country, ignoreCase = true) && !MathUtils.contains(context, latLng)) {
            country = "hk"
        }
    }

    /**
     * Format 0 picks the street-number label; any other value picks the point-of-interest label,
     * which itself falls back to the street label.
     */
    fun shortAddress(formatAddress: Int): String? {
        return if (formatAddress == 0) {
            shortAddress1()
        } else {
            shortAddress2()
        }
    }

    /**
     * Removes the chosen short label from the full address, then one leading comma and the
     * surrounding spaces. For address "12 Main St, Springfield" and short label "12 Main St", the
     * result is "Springfield". When the label falls back to the full address, the result is empty.
     */
    fun subAddress(formatAddress: Int): String? {
        return if (formatAddress == 0) {
            address?.replace(shortAddress1().orEmpty(), "")?.removePrefix(",")?.trim()
        } else {
            address?.replace(shortAddress2().orEmpty(), "")?.removePrefix(",")?.trim()
        }
    }

    /**
     * Uses "streetNumber route" only when both parts are non-empty; otherwise returns the raw
     * address.
     */
    private fun shortAddress1(): String? {
        return if (addressDetails != null) {
            if (!addressDetails!!.streetNumber.isNullOrEmpty() && !addressDetails!!.route.isNullOrEmpty()) {
                "${addressDetails!!.streetNumber} ${addressDetails!!.route}"
            } else {
                address
            }
        } else {
            address
        }
    }

    /**
     * A non-empty point of interest wins; otherwise the street-label rules of shortAddress1 apply.
     */
    private fun shortAddress2(): String? {
        return if (addressDetails != null) {
            if (!addressDetails!!.pointOfInterest.isNullOrEmpty()) {
                addressDetails!!.pointOfInterest
            } else {
                shortAddress1()
            }
        } else {
            address
        }
    }

    /**
     * Null parts appear as the text "null". An empty country leaves "City, , 12345", and the
     * replace turns this into "City,  12345".
     */
    private fun fullShortAddress(): String? {
        return if (addressDetails != null) {
            "${addressDetails!!.streetNumber} ${addressDetails!!.route} ${addressDetails!!.cityName}, ${addressDetails!!.country}, ${addressDetails!!.postalCode}".replace(", ,", ", ")
        } else {
            this.address
        }
    }

    // A source of "3rd" is kept; otherwise the source follows the map provider.
    fun setFrom(isTc: Boolean) {
        if ("3rd" != from) {
            from = if (isTc) "tencent" else "gg"
        }
    }

    // Two locations are equal when their coordinates match.
    override fun equals(other: Any?): Boolean {
        return other is BookingLocation && geo!![0] == other.geo!![0] && geo!![1] == other.geo!![1]
    }

    override fun hashCode(): Int {
        // Only the coordinates used by equals; adding 0.0 makes -0.0 hash like 0.0.
        var result = geo?.getOrNull(0)?.plus(0.0)?.hashCode() ?: 0
        result = 31 * result + (geo?.getOrNull(1)?.plus(0.0)?.hashCode() ?: 0)
        return result
    }


    enum class TypeAddress(val value: String) {
        HOME("home"),
        WORK("work"),
        OTHER("other");

        companion object {
            /**
             * Matches the exact lower-case text only; any other text, including a different case,
             * gives null.
             */
            fun get(value: String) = when (value) {
                HOME.value -> HOME
                WORK.value -> WORK
                OTHER.value -> OTHER
                else -> null
            }
        }
    }

    class AddressDetail : Serializable {
        var political: String? = ""
        var route: String? = ""
        var streetNumber: String? = ""
        var pointOfInterest: String? = ""
        var room: String? = ""
        var floor: String? = ""
        var cityName: String? = ""
        var postalCode: String? = ""
        var country: String? = ""

        /**
         * Folds all nine fields with multiplier 11, counting null as 0, so it agrees with the
         * fields equals compares.
         */
        override fun hashCode(): Int {
            var result = political?.hashCode() ?: 0
            result = 11 * result + (route?.hashCode() ?: 0)
            result = 11 * result + (streetNumber?.hashCode() ?: 0)
            result = 11 * result + (pointOfInterest?.hashCode() ?: 0)
            result = 11 * result + (room?.hashCode() ?: 0)
            result = 11 * result + (floor?.hashCode() ?: 0)
            result = 11 * result + (cityName?.hashCode() ?: 0)
            result = 11 * result + (postalCode?.hashCode() ?: 0)
            result = 11 * result + (country?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires the exact same runtime class, so an instance of a subclass never equals
            // this.
            if (javaClass != other?.javaClass) return false

            other as AddressDetail

            if (political != other.political) return false
            if (route != other.route) return false
            if (streetNumber != other.streetNumber) return false
            if (pointOfInterest != other.pointOfInterest) return false
            if (room != other.room) return false
            if (floor != other.floor) return false
            if (cityName != other.cityName) return false
            if (postalCode != other.postalCode) return false
            if (country != other.country) return false

            return true
        }
    }

    enum class LocationType(val value: String) {
        SINGLE("single"),
        MULTIPLE("multiple"),
        CHILD("child");

        companion object {
            /**
             * Same exact-text lookup as TypeAddress.get; unknown text gives null.
             */
            fun get(value: String) = when (value) {
                SINGLE.value -> SINGLE
                MULTIPLE.value -> MULTIPLE
                CHILD.value -> CHILD
                else -> null
            }
        }
    }

    companion object {

        const val TYPE_FROM = 1
        const val TYPE_TO = 2
        const val TYPE_HOME = 3
        const val TYPE_FREQUENT = 4

        @JvmStatic
        operator fun get(any: Any) = try {
            Gson().fromJson<BookingLocation>(any.toString(), BookingLocation::class.java)
        } catch (error: Throwable) {
            null
        }

        @JvmStatic
        fun getList(any: Any?): ArrayList<BookingLocation>? {
            return try {
                any?.let {
                    // The TypeToken keeps the element type, so Gson builds BookingLocation items
                    // rather than maps; null input returns null without parsing.
                    Gson().fromJson<ArrayList<BookingLocation>>(any.toString(), object : TypeToken<ArrayList<BookingLocation>>() {}.type)
                }
            } catch (error: Throwable) {
                null
            }
        }

        @JvmStatic
        fun to(extraDestination: List<BookingLocation>): String {
            // Writes the list as a JSON array, the shape getList reads back.
            return Gson().toJson(extraDestination, object : TypeToken<List<BookingLocation>>() {}.type)
        }
    }
}
