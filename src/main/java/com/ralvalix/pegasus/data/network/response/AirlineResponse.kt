/*
 * Serializable list of airlines, supplied through the constructor.
 */
package com.ralvalix.pegasus.data.network.response

import com.ralvalix.pegasus.data.model.Airline

import java.io.Serializable

class AirlineResponse (val items: ArrayList<Airline>): Serializable
