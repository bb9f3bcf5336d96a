/*
 * Serializable search state carrying pickup, destination, an optional extra destination, vehicle
 * request and route, plus mutable display flags. Pickup and destination have no defaults, so every
 * caller passes them, possibly as null.
 */
package com.ralvalix.pegasus.data.model

import com.mivitra.mapprovider.model.BookingLocation

import java.io.Serializable

class SearchCase(
    var showDes: Boolean = false,
    var showExtra: Boolean = false,
    var showPick: Boolean = true,
    var isIntercity: Boolean = true,
    val pickup: BookingLocation?,
    val destination: BookingLocation?,
    val vehicleRequest: String? = null,
    val extraDestination: BookingLocation? = null,
    val routeModel: RouteDetailModel? = null,
    var isDelivery: Boolean = true
) : Serializable
