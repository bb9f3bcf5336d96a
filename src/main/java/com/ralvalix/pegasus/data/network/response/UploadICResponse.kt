package com.ralvalix.pegasus.data.network.response

import java.io.Serializable

/**
 * Reply of POST /api/v3/user/upload_document: response.url is where the IC image was stored.
 */
class UploadICResponse : AbstractResponse() {
    var response: Response? = null

    class Response : Serializable {
        var url: String? = null
    }
}
