/*
 * Adds an order number, defaulting to zero, and an optional job type to the fields shared from
 * AbstractResponse.
 */
package com.ralvalix.pegasus.data.network.response

class OrderDeliveredResponse : AbstractResponse() {
    var order:Int?=0
    var jobType:String?=null
}
