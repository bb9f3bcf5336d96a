package com.ralvalix.pegasus.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Pairs optional passenger and driver data, each read from its own JSON key, in one serializable
 * object.
 */
data class FirstPackage(
    @SerializedName("passenger") var passenger: Passenger? = null,
    @SerializedName("driver") var driver: Driver? = null,
): Serializable
