/*
 * Holds one user's emergency contact: name, optional structured phone and an auto-alert flag, all
 * defaulting so construction needs no arguments.
 */
package com.ralvalix.pegasus.data.model

import com.google.gson.annotations.SerializedName
import com.ralvalix.pegasus.data.model.user.PhoneFormat

import java.io.Serializable

data class EmergencyContact(
    var _id: String = "",
    var __v: Int? = null,
    @SerializedName("userId") var userId: String = "",
    var name: String = "",
    var phone: PhoneFormat? = null,
    var autoAlert: Boolean = false
) : Serializable
