/*
 * Builds a parent location plus optional child pickup points from JSON. The class is its own Gson
 * deserializer and returns a fresh instance instead of filling the receiver. When the parent
 * parses, it goes first in locations. It is followed by the children when locationType is
 * "multiple".
 */
package com.mivitra.mapprovider.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.mivitra.mapprovider.model.BookingLocation.Companion.get
import com.mivitra.mapprovider.model.BookingLocation.Companion.getList
import com.mivitra.mapprovider.model.BookingLocation.LocationType
import java.io.Serializable
import java.lang.reflect.Type

class Place3rdLocation : Serializable, JsonDeserializer<Place3rdLocation> {

    /**
     * location is the parent alone. locations is the parent followed by any children, and it is
     * empty but non-null when an object input yields neither.
     */
    var location: BookingLocation? = null
    var locations: List<BookingLocation>? = null

    /**
     * A null json leaves both fields null. A non-object json makes asJsonObject throw, and nothing
     * here catches it.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Place3rdLocation {
        val place3rdLocation = Place3rdLocation()
        if(json!=null) {
            val jObject: JsonObject? = json.asJsonObject
            if (jObject != null) {
                val multipleLocations = ArrayList<BookingLocation>()
                var location: BookingLocation? = null
                if (jObject.has("location")) {
                    location = get(jObject.get("location"))
                    if (location != null) {
                        // The parent takes its type from the raw locationType string, including
                        // "multiple".
                        if (jObject.has("locationType")) {
                            val locationType = jObject.get("locationType").asString
                            location.locationType = LocationType.get(locationType)
                        }
                        multipleLocations.add(location)
                    }
                }
                if (jObject.has("locationType")) {
                    val locationType = jObject.get("locationType").asString
                    if (locationType == "multiple" && jObject.has("locations")) {
                        val locations = getList(jObject.get("locations"))
                        if (locations != null) {
                            for (pickup in locations) {
                                // Every child is typed CHILD. Only when a parent exists does a
                                // child's address become its name joined with the parent address,
                                // e.g. "Gate A - Main St 1".
                                pickup.locationType = LocationType.CHILD
                                if (location != null) {
                                    pickup.address = String.format("%s - %s", pickup.name, location.address)
                                }
                            }
                            // Children are appended after the parent, so the parent stays at index
                            // 0 whenever it parsed.
                            multipleLocations.addAll(locations)
                        }
                    }
                }
                place3rdLocation.locations = multipleLocations
                place3rdLocation.location = location
            }
        }

        return place3rdLocation
    }
}
