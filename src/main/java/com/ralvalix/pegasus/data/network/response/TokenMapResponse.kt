/*
 * Reply holding only a nullable map provider token beyond the shared base.
 */
package com.ralvalix.pegasus.data.network.response

class TokenMapResponse : AbstractResponse() {

    var tokenMapProvider : String? = null
}
