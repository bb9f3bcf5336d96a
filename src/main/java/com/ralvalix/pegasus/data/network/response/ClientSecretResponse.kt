/*
 * Response whose nested Response object carries a single nullable client secret string.
 */
package com.ralvalix.pegasus.data.network.response

import java.io.Serializable

class ClientSecretResponse : AbstractResponse() {
    var response: Response? = null

    inner class Response : Serializable {
        var clientSecret: String? = null
    }
}
