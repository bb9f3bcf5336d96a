/*
 * Reply with one nullable double array, cur, beyond the shared base.
 */
package com.ralvalix.pegasus.data.network.response

class TrackDriverResponse : AbstractResponse() {

    var cur:DoubleArray?=null
}
