/*
 * Serializable update for a booking location, carrying an optional rate type and three validation
 * flags that default to true.
 */
package com.ralvalix.pegasus.data.model

import com.mivitra.mapprovider.model.BookingLocation

import java.io.Serializable

class UpdateBookModel(var book: BookingLocation? = null, var typeRate: Int? = null, var limitPOBDistance: Boolean = true, var validDOCountry : Boolean = true, var validDiffPUCountry : Boolean = true): Serializable
