/*
 * Turns Google place and geocoding results into BookingLocation objects, either from raw JSON
 * through a Gson deserializer or from Google Maps client model objects. The deserializer reads
 * "status", picks the place object and passes it to the JSON overload of getBookingLocation. All
 * three getBookingLocation overloads share one recipe: store coordinates as [longitude, latitude],
 * scan the address components by type, remove ", <country>" from the formatted address, and build
 * an underscore-joined city key. Only the JSON overload fills an AddressDetail.
 */
package com.mivitra.mapprovider.model

import android.text.TextUtils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.maps.model.GeocodingResult
import com.google.maps.model.PlaceDetails
import java.lang.reflect.Type

class PlaceDetailResponse : MapProviderResponse() {
    /**
     * Stays null when deserialization fails or no place object is found.
     */
    var searchDetail: BookingLocation? = null

    /**
     * Any exception while parsing is printed and swallowed, so the returned response may carry
     * only a status or nothing at all.
     */
    class PlaceDetailResponseTypeAdapter : JsonDeserializer<PlaceDetailResponse> {
        @Throws(JsonParseException::class)
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): PlaceDetailResponse {
            val response = PlaceDetailResponse()
            try {
                val responseObject = json.asJsonObject
                // Status is copied only when present; otherwise the inherited value is left
                // untouched.
                if (responseObject.has("status")) {
                    val statusElement = responseObject["status"]
                    response.status = statusElement.asString
                }
                // Place Details JSON carries a single "result" object, while Geocoding JSON
                // carries a "results" array, of which only the first entry is used; an empty array
                // yields null.
                val searchDetailObject = responseObject.getAsJsonObject("result")
                    ?: json.asJsonObject.getAsJsonArray("results")?.let {
                        if (it.size() > 0) it[0].asJsonObject else null
                    }
                // With neither object present, !! throws here, and the catch below leaves
                // searchDetail null while keeping any status already set.
                response.searchDetail = getBookingLocation(searchDetailObject!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return response
        }
    }

    companion object {
        /**
         * Expects geometry.location with lng and lat, an address_components array and
         * formatted_address; a missing one throws to the caller, which inside the deserializer is
         * caught.
         */
        fun getBookingLocation(searchDetailObject: JsonObject): BookingLocation {
            val bl = BookingLocation()
            val addressDetail = BookingLocation.AddressDetail()
            val geoArray =
                searchDetailObject.getAsJsonObject("geometry").getAsJsonObject("location")
            // Longitude comes first, so lat 12.97 and lng 77.59 give [77.59, 12.97].
            val geo = DoubleArray(2)
            geo[0] = geoArray["lng"].asDouble
            geo[1] = geoArray["lat"].asDouble
            bl.geo = geo
            var country: String? = null
            var cityName: String? = null
            var locality: String? = null
            // get address detail
            val addressComps = searchDetailObject.getAsJsonArray("address_components").iterator()
            while (addressComps.hasNext()) {
                val addressComp = addressComps.next()
                val types = addressComp.asJsonObject.getAsJsonArray("types")
                // A component is applied once for each of its types that matches, and a later
                // component with the same type overwrites an earlier one.
                for (type in types) {
                    when (type.asString) {
                        "country" -> {
                            // The long country name feeds AddressDetail and the address trimming
                            // below, while the short name goes to bl.country.
                            addressDetail.country =
                                addressComp.asJsonObject["long_name"].asString
                            bl.country =
                                addressComp.asJsonObject["short_name"].asString
                            country = addressComp.asJsonObject["long_name"].asString
                        }
                        "administrative_area_level_1" -> {
                            addressDetail.cityName =
                                addressComp.asJsonObject["long_name"].asString
                            cityName = addressComp.asJsonObject["long_name"].asString
                        }
                        "postal_code" -> {
                            addressDetail.postalCode =
                                addressComp.asJsonObject["long_name"].asString
                            bl.zipCode =
                                addressComp.asJsonObject["long_name"].asString
                        }
                        "route" -> {
                            addressDetail.route =
                                addressComp.asJsonObject["long_name"].asString
                        }
                        "street_number" -> {
                            addressDetail.streetNumber =
                                addressComp.asJsonObject["long_name"].asString
                        }
                        "floor" -> {
                            addressDetail.floor =
                                addressComp.asJsonObject["long_name"].asString
                        }
                        "room" -> {
                            addressDetail.room =
                                addressComp.asJsonObject["long_name"].asString
                        }
                        "point_of_interest" -> {
                            addressDetail.pointOfInterest =
                                addressComp.asJsonObject["long_name"].asString
                        }
                        "political" -> {
                            addressDetail.political =
                                addressComp.asJsonObject["long_name"].asString
                        }
                        "locality" -> locality = addressComp.asJsonObject["long_name"].asString
                    }
                }
            }
            // get direct address
            var directAddress = searchDetailObject["formatted_address"].asString
            // For example, with country "France", "1 Rue X, Paris, France" becomes "1 Rue X,
            // Paris"; replace removes every occurrence of ", France", not only the trailing one.
            if (!TextUtils.isEmpty(country)) {
                directAddress = directAddress.replace(", $country", "")
            }
            bl.addressDetails = addressDetail
            bl.address = directAddress
            // Vicinity is read only when the key exists, so a missing key does not throw.
            if (searchDetailObject.has("vicinity")) {
                bl.vicinity = searchDetailObject["vicinity"].asString
            }
            bl.cityName = cityName
            // Joins zip, locality, region and country, with "" for each missing part: "75001",
            // "Paris", "Île-de-France", "France" gives "75001_Paris_Île-de-France_France", and
            // with no zip or region it gives "_Paris__France".
            bl.city = ((if (TextUtils.isEmpty(bl.zipCode)) "" else bl.zipCode)
                    + "_" + (if (TextUtils.isEmpty(locality)) "" else locality)
                    + "_" + (if (TextUtils.isEmpty(cityName)) "" else cityName)
                    + "_" + if (TextUtils.isEmpty(country)) "" else country)
            return bl
        }

        /**
         * Same recipe for a client GeocodingResult, but it fills no AddressDetail or vicinity, and
         * it leaves geo unset when geometry is null.
         */
        fun getBookingLocation(result: GeocodingResult): BookingLocation {
            val bl = BookingLocation()
            var country: String? = null
            var cityName: String? = null
            var locality: String? = null
            val geometry = result.geometry
            if (geometry != null) {
                val location = geometry.location
                bl.geo = doubleArrayOf(location.lng, location.lat)
            }
            for (addressComponent in result.addressComponents) {
                for (type in addressComponent.types) {
                    // Matching depends on each type's toString giving the API names such as
                    // "country".
                    when (type.toString()) {
                        "country" -> {
                            bl.country = addressComponent.shortName
                            country = addressComponent.longName
                        }
                        "administrative_area_level_1" -> cityName = addressComponent.longName
                        "locality" -> locality = addressComponent.longName
                        "postal_code" -> bl.zipCode = addressComponent.longName
                    }
                }
            }
            var directAddress = result.formattedAddress
            if (!TextUtils.isEmpty(country)) {
                // Same ", country" removal as in the JSON overload.
                directAddress = directAddress.replace(", $country", "")
            }
            bl.cityName = cityName
            bl.address = directAddress
            // Same zip_locality_region_country key as the JSON overload.
            bl.city = ((if (TextUtils.isEmpty(bl.zipCode)) "" else bl.zipCode)
                    + "_" + (if (TextUtils.isEmpty(locality)) "" else locality)
                    + "_" + (if (TextUtils.isEmpty(cityName)) "" else cityName)
                    + "_" + if (TextUtils.isEmpty(country)) "" else country)
            return bl
        }

        /**
         * Mirrors the GeocodingResult overload for PlaceDetails and also copies vicinity.
         */
        fun getBookingLocation(result: PlaceDetails): BookingLocation {
            val bl = BookingLocation()
            var country: String? = null
            var cityName: String? = null
            var locality: String? = null
            val geometry = result.geometry
            if (geometry != null) {
                val location = geometry.location
                bl.geo = doubleArrayOf(location.lng, location.lat)
            }
            for (addressComponent in result.addressComponents) {
                for (type in addressComponent.types) {
                    when (type.toString()) {
                        "country" -> {
                            bl.country = addressComponent.shortName
                            country = addressComponent.longName
                        }
                        "administrative_area_level_1" -> cityName = addressComponent.longName
                        "locality" -> locality = addressComponent.longName
                        "postal_code" -> bl.zipCode = addressComponent.longName
                    }
                }
            }
            var directAddress = result.formattedAddress
            if (!TextUtils.isEmpty(country)) {
                directAddress = directAddress.replace(", $country", "")
            }
            bl.cityName = cityName
            bl.address = directAddress
            // Copied as is, so it can be null, unlike the JSON overload, which sets it only when
            // present.
            bl.vicinity = result.vicinity
            // Same zip_locality_region_country key as the other overloads.
            bl.city = ((if (TextUtils.isEmpty(bl.zipCode)) "" else bl.zipCode)
                    + "_" + (if (TextUtils.isEmpty(locality)) "" else locality)
                    + "_" + (if (TextUtils.isEmpty(cityName)) "" else cityName)
                    + "_" + if (TextUtils.isEmpty(country)) "" else country)
            return bl
        }
    }
}
