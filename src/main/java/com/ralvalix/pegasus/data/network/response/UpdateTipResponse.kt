/*
 * Reply wrapping a nullable ETAResponse under response.
 */
package com.ralvalix.pegasus.data.network.response

class UpdateTipResponse : AbstractResponse() {
    var response: ETAResponse? = null
}
