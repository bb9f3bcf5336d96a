/*
 * Serializable referral status with its first package and expiry date; isExpired is a nullable
 * Boolean defaulting to false.
 */
package com.ralvalix.pegasus.data.model

import java.io.Serializable

data class ReferralResponse(var isActive: Boolean = false,
                            var firstPackage:FirstPackage ?= null,
                            var expiryDate:String? = null,
                            var isExpired:Boolean?= false) :Serializable
