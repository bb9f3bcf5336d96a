/*
 * Serializable phone number kept as country, local number, full form and country code.
 */
package com.ralvalix.pegasus.data.model.user

import java.io.Serializable

class PhoneFormat(var country: String? = null, var number: String? = null, var full: String? = null, var countryCode: String = "") : Serializable {

}
