/*
 * Update-check data. whatIsNew has a private setter, so code outside this class can only read it.
 */
package com.ralvalix.pegasus.data.network.response

import java.io.Serializable

class ForceUpdate : Serializable {
    var minRevSupport: String? = null
    var packageId: String? = null
    var whatIsNew: ArrayList<String>? = null
        private set
}
