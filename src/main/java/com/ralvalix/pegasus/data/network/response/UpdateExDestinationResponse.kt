/*
 * Reply whose info holds three validity flags, each starting true when Info is built by its
 * constructor.
 */
package com.ralvalix.pegasus.data.network.response

import java.io.Serializable

class UpdateExDestinationResponse : AbstractResponse() {

    var info : Info? = null

    class Info : Serializable {
        var validDiffPUCountry = true
        var validDOCountry = true
        var limitPOBDistance = true
    }
}
