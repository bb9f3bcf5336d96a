/*
 * Parses a distance-matrix JSON reply into two sets of figures: the smallest single route, chosen
 * by distance and then duration, and the sums over every element. In a rows reply, each row offers
 * the values of its last element to the shortest comparison, while every element adds to the
 * totals. An element with a failing status ends parsing early. Without rows, the four numbers are
 * read directly from a data object. Exceptions are printed, and the partly filled object is
 * returned.
 */
package com.mivitra.mapprovider.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class DistanceMatrixResponse : MapProviderResponse() {

    /**
     * distance and duration hold the shortest row's values, while totalDistance and totalDuration
     * hold the sums over all elements.
     */
    var distance:Double
    var duration:Long
    var totalDistance:Double
    var totalDuration:Long

    init {
        distance = 0.0
        duration = 0
        totalDistance = 0.0
        totalDuration = 0
    }

    class DistanceMatrixResponseTypeAdapter : JsonDeserializer<DistanceMatrixResponse> {

        /**
         * Returns the same instance on every path, so it never returns null.
         */
        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DistanceMatrixResponse? {
            val distanceMatrixResponse = DistanceMatrixResponse()
            try {
                val jObject = json.asJsonObject

                if (jObject.has("status"))
                    distanceMatrixResponse.status = jObject.get("status").asString
                if(jObject.has("rows")) {
                    val rows = jObject.getAsJsonArray("rows")
                    var totalDistance = 0.0
                    var totalDuration: Long = 0
                    // Sentinel maxima. If rows is empty, they are stored unchanged as distance and
                    // duration.
                    var shortestDistance = java.lang.Double.MAX_VALUE
                    var shortestDuration = java.lang.Double.MAX_VALUE.toLong()

                    for (rowElement in rows) {
                        var distance = 0.0
                        var duration = 0L

                        val row = rowElement.asJsonObject

                        val elements = row.getAsJsonArray("elements")

                        for (elementElement in elements) {
                            val element = elementElement.asJsonObject
                            // The first element whose status is not OK replaces the top-level
                            // status and returns at once. All four figures then keep their zero
                            // defaults, because they are stored only after the loop.
                            if(element.has("status")) {
                                if("OK" != element.get("status").asString) {
                                    distanceMatrixResponse.status = element.get("status").asString
                                    return distanceMatrixResponse
                                }
                            }
                            // The row keeps the values of its last element
                            distance = element.getAsJsonObject("distance").get("value").asDouble
                            duration = element.getAsJsonObject("duration").get("value").asLong

                            // The totals add every element of every row. Example: rows [[1000 m,
                            // 60 s]] and [[2000 m, 90 s]] give totals of 3000/150 and a shortest
                            // of 1000/60.
                            totalDistance += element.getAsJsonObject("distance").get("value").asDouble
                            totalDuration += element.getAsJsonObject("duration").get("value").asDouble.toLong()
                        }

                        // A row with no elements keeps 0.0 and 0, so it beats any row with a
                        // positive distance.
                        if (shortestDistance > distance || shortestDistance == distance && shortestDuration > duration) {
                            shortestDistance = distance
                            shortestDuration = duration
                        }
                    }
                    distanceMatrixResponse.distance = shortestDistance
                    distanceMatrixResponse.duration = shortestDuration

                    distanceMatrixResponse.totalDistance = totalDistance
                    distanceMatrixResponse.totalDuration = totalDuration
                }else{
                    // In this fallback shape, distance and duration are the totals, and distance1
                    // and duration1 are the single figures. A missing data object throws into the
                    // catch.
                    distanceMatrixResponse.totalDistance = jObject.getAsJsonObject("data").get("distance").asDouble
                    distanceMatrixResponse.distance = jObject.getAsJsonObject("data").get("distance1").asDouble

                    distanceMatrixResponse.totalDuration = jObject.getAsJsonObject("data").get("duration").asLong
                    distanceMatrixResponse.duration = jObject.getAsJsonObject("data").get("duration1").asLong
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return distanceMatrixResponse
        }
    }
}
