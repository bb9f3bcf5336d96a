/*
 * Serializable holder for an optional corporate id, which stays null until it is set.
 */
package com.ralvalix.pegasus.data.network.response

import java.io.Serializable

class PassengerInfo : Serializable{
    var corporateId:String ?= null
}
