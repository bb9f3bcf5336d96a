package com.ralvalix.pegasus.data.model

import java.io.Serializable

/**
 * The corporate account a traveller belongs to. status: 0 inactive, 1 in review, 2 active.
 */
class CorporateInfo : Serializable {
    var status: Int = 0
    var name: String? = null
    // The traveller's own details, as sent to register_traveler and shown on the corporate screen.
    var corpId: String? = null
    var costCentre: String? = null
    var corpPO: String? = null
    var managerName: String? = null
    var managerEmail: String? = null
    var assistantEmail: String? = null
    var corpDivision: String? = null
    var title: String? = null
    var department: String? = null
}
