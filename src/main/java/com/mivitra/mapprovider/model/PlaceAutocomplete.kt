/*
 * Holds one autocomplete suggestion. toString returns only the description, so anything that
 * renders it through toString shows that text.
 */
package com.mivitra.mapprovider.model

class PlaceAutocomplete {

    var placeId:String? = null
    var description:String = ""
    var point_of_interest:String = ""
    var searchDetail:BookingLocation? = null

    constructor()

    constructor(placeId:String, description:String) {
        this.placeId = placeId
        this.description = description
    }

    override fun toString(): String {
        return description
    }
}
