/*
 * Response that carries driver details under drvInfo, null when absent.
 */
package com.ralvalix.pegasus.data.network.response

class AnotherAcceptEvent : AbstractResponse() {

    var drvInfo: DriverInfoResponse? = null
}
