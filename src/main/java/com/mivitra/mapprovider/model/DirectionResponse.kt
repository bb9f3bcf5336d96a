/*
 * Turns a directions JSON reply into a single route summary. The Gson adapter scans every route,
 * sums the distance and duration of that route's legs, and keeps the shortest route. It then
 * copies that route's polyline and bounds into a DirectionResponse. Any parse failure is printed,
 * and the partly filled object is returned.
 */
package com.mivitra.mapprovider.model

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class DirectionResponse : MapProviderResponse() {

    /**
     * Encoded points string of the chosen route, copied as-is from overview_polyline.points.
     */
    var overview_polyline: String? = null
    var bounds: LatLngBounds? = null
    var distance: Double
    var duration: Long

    /**
     * These zero defaults remain only when parsing fails before the chosen route's figures are
     * stored.
     */
    init {
        distance = 0.0
        duration = 0
    }

    class DirectionResponseTypeAdapter : JsonDeserializer<DirectionResponse> {

        /**
         * Returns the same instance whether parsing succeeds or throws, so it never returns null.
         * A missing routes or legs array, or a leg without a distance or duration value, throws
         * inside the try.
         */
        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DirectionResponse? {
            val directionResponse = DirectionResponse()
            try {
                val jObject = json.asJsonObject
                if (jObject.has("status"))
                    directionResponse.status = jObject.get("status").asString
                val routes = jObject.getAsJsonArray("routes")
                var shortestIndex = 0
                // Start at the largest values so that any real first route replaces them.
                // Double.MAX_VALUE converted to Long saturates at Long.MAX_VALUE.
                var shortestDistance = java.lang.Double.MAX_VALUE
                var shortestDuration = java.lang.Double.MAX_VALUE.toLong()
                var index = 0
                for (routeElement in routes) {
                    val routeDistance: Double
                    val routeDuration: Long


                    val route = routeElement.asJsonObject
                    var distance = 0.0
                    var duration = 0L
                    val legs = route.getAsJsonArray("legs")
                    for (legElement in legs) {
                        val leg = legElement.asJsonObject
                        distance += leg.getAsJsonObject("distance").get("value").asDouble
                        // Each leg's seconds are truncated to a whole number before summing, so
                        // 120.7 counts as 120.
                        duration += leg.getAsJsonObject("duration").get("value").asDouble.toLong()
                    }

                    routeDistance = distance
                    routeDuration = duration

                    // The shorter distance wins, and equal distances fall back to the shorter
                    // duration. A full tie keeps the earlier route. Example: 5000 m/600 s followed
                    // by 5000 m/540 s picks the second route.
                    if (shortestDistance > routeDistance || shortestDistance == routeDistance && shortestDuration > routeDuration) {
                        shortestDistance = routeDistance
                        shortestDuration = routeDuration
                        shortestIndex = index
                    }
                    index++
                }

                // With an empty routes array these keep the sentinel maxima, and the routes[0]
                // lookup below then throws into the catch.
                directionResponse.distance = shortestDistance
                directionResponse.duration = shortestDuration

                val shortestObject = routes[shortestIndex].asJsonObject
                directionResponse.overview_polyline = shortestObject.getAsJsonObject("overview_polyline").get("points").asString
                val bounds = shortestObject.getAsJsonObject("bounds")
                val northeast = bounds.getAsJsonObject("northeast")
                val southwest = bounds.getAsJsonObject("southwest")
                // LatLngBounds takes the southwest corner first, so both JSON corners are read
                // into sw and ne before construction.
                val sw = LatLng(southwest.get("lat").asDouble, southwest.get("lng").asDouble)
                val ne = LatLng(northeast.get("lat").asDouble, northeast.get("lng").asDouble)
                directionResponse.bounds = LatLngBounds(sw, ne)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return directionResponse
        }
    }
}
