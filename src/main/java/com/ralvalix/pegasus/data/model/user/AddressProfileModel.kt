package com.ralvalix.pegasus.data.model.user

import java.io.Serializable

/**
 * The address part of the passenger profile (profile.address).
 */
class AddressProfileModel : Serializable
