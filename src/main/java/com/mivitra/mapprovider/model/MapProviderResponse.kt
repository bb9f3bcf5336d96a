/*
 * Serializable base for parsed provider responses. It holds the status string and three error-code
 * constants.
 */
package com.mivitra.mapprovider.model

import java.io.Serializable

open class MapProviderResponse : Serializable{
    var status: String? = null

    companion object {
        const val ERROR_AUTHORIZE = 1
        const val ERROR_FAILED = 2
        const val ERROR_NETWORK = 3
    }
}
