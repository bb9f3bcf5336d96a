/*
 * Parses an autocomplete JSON reply into a list of PlaceAutocomplete entries. Each prediction is
 * handled inside its own try, so a bad entry is printed while the others continue. An outer try
 * covers the top-level object. An embedded result object is turned into a booking location through
 * PlaceDetailResponse.getBookingLocation. Point-of-interest predictions get a display name from
 * structured_formatting.
 */
package com.mivitra.mapprovider.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class PlaceAutocompleteResponse : MapProviderResponse() {

    /**
     * Stays null if the predictions array is missing, because the outer catch fires before the
     * list is assigned.
     */
    var autocompleteList:ArrayList<PlaceAutocomplete>? = null

    class PlaceDetailAutocompleteTypeAdapter : JsonDeserializer<PlaceAutocompleteResponse> {

        /**
         * Never returns null. The status is set whenever it is present, even if reading the
         * predictions later fails.
         */
        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PlaceAutocompleteResponse? {
            val placeAutocompleteResponse = PlaceAutocompleteResponse()
            try {
                val jObject = json.asJsonObject
                if(jObject.has("status"))
                    placeAutocompleteResponse.status = jObject.get("status").asString

                val predictions = jObject.getAsJsonArray("predictions")

                val autoCompleteList = ArrayList<PlaceAutocomplete>()
                for (predictElement in predictions) {
                    try {
                        val predict = predictElement.asJsonObject
                        val placeId: String
                        // A missing place_id becomes an empty string, so an entry without an id
                        // can still be listed.
                        if(predict.has("place_id"))
                            placeId = predict.get("place_id").asString
                        else
                            placeId = ""
                        // "description" is required; if missing, this prediction is skipped.
                        val description = predict.get("description").asString

                        val autocomplete = PlaceAutocomplete(placeId, description)
                        val result:JsonObject?
                        if(predict.has("result")) {
                            result = predict.getAsJsonObject("result")
                        }else
                            result = null
                        // searchDetail stays null unless the prediction embeds a result object.
                        if(result != null) {
                            autocomplete.searchDetail = PlaceDetailResponse.getBookingLocation(result)
                        }
                        autoCompleteList.add(autocomplete)

                        // A missing "types" array also throws; the prediction was already added,
                        // so it is kept.
                        val types = predict.getAsJsonArray("types")
                        for(typeElement in types) {
                            val type = typeElement.asString
                            // Only the point_of_interest type has an effect here; all other type
                            // strings are ignored.
                            when (type) {
                                "point_of_interest" -> {
                                    if (predict.has("structured_formatting")) {
                                        val structuredFormatting = predict.getAsJsonObject("structured_formatting")
                                        val mainText: String
                                        // The fallback order is main_text, then secondary_text,
                                        // then an empty string. Without structured_formatting,
                                        // point_of_interest keeps its empty default.
                                        if (structuredFormatting.has("main_text"))
                                            mainText = structuredFormatting.get("main_text").asString
                                        else if (structuredFormatting.has("secondary_text"))
                                            mainText = structuredFormatting.get("secondary_text").asString
                                        else
                                            mainText = ""
                                        autocomplete.point_of_interest = mainText
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Assigned even when every prediction failed, which gives an empty list rather
                // than null.
                placeAutocompleteResponse.autocompleteList = autoCompleteList
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return placeAutocompleteResponse
        }
    }
}
