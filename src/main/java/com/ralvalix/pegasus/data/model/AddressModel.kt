/*
 * Carries a booking address as text, a geo string array and optional structured address details.
 */
package com.ralvalix.pegasus.data.model

import com.mivitra.mapprovider.model.BookingLocation
import java.io.Serializable

class AddressModel(var address: String? = null, var geo: Array<String>? = null, var addressDetails: BookingLocation.AddressDetail? = null) : Serializable
