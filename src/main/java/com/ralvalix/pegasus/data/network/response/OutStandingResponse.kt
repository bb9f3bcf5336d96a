/*
 * Models outstanding-payment data as an outer response holding the currency, the zone id, a total
 * pending amount and a list of per-booking models. Each model gives a booking's id, completion
 * time, destination time zone, payment status and pending amount. Both nested classes are inner
 * classes, so each instance is tied to an OutStandingResponse.
 */
package com.ralvalix.pegasus.data.network.response

import java.io.Serializable

class OutStandingResponse: AbstractResponse() {
    var response:Response?=null
    inner class Response:Serializable{
        var listBooking:ArrayList<Model>?=null
        var mCurrency =""
        var mZoneId =""
        var totalOutstanding:Double?=0.0
    }

    inner class Model:Serializable{
        var bookId =""
        var completedTime =""
        var paymentStatus =""
        var timeZoneDestination =""
        var pendingAmount:Double?=0.0
    }
}
