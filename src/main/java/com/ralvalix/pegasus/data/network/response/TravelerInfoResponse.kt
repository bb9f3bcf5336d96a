/*
 * Serializable holder of a user id with nullable passenger and corporate details; it does not
 * extend the shared response base.
 */
package com.ralvalix.pegasus.data.network.response

import com.ralvalix.pegasus.data.model.CorporateInfo

import java.io.Serializable

class TravelerInfoResponse : Serializable {
    var userId : String? = null
    var passengerInfo : PassengerInfo? = null
    var corporateInfo : CorporateInfo? = null
}
