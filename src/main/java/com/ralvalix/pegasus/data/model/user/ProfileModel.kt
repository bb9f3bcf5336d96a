/*
 * Serializable user profile; gender defaults to -1 and profileStatus to 0.
 */
package com.ralvalix.pegasus.data.model.user

import java.io.Serializable

class ProfileModel : Serializable {

    var address: AddressProfileModel? = null

    var gender: Int? = -1

    var idNumber: String? = null

    var profileStatus: Int? = 0

    var dob: String? = null
}
