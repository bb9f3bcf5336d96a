/*
 * Holds an airline's ICAO code, IATA code and name, with setters kept private.
 */
package com.ralvalix.pegasus.data.model

import java.io.Serializable

class Airline : Serializable {
    var icao: String? = null
        private set
    var iata: String? = null
        private set
    var name: String? = null
        private set
}
