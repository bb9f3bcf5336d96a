package com.ralvalix.pegasus.data.model

import java.io.Serializable

/**
 * Error part of an intercity booking update reply; code names the reason.
 */
class UpdateErrorResponse : Serializable {
    var code: String? = null
}
