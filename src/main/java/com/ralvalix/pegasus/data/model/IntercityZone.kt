package com.ralvalix.pegasus.data.model

import com.ralvalix.pegasus.data.network.response.AbstractResponse

/**
 * Carries a zone's id and name on top of the shared response fields.
 */
class IntercityZone: AbstractResponse() {
    val _id: String? = null
    var zoneName: String? = null
        private set
}
