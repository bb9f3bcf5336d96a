/*
 * Carries the contentFrom, terms-of-use and policy strings in a nested holder under pax, each
 * defaulting to empty.
 */
package com.ralvalix.pegasus.data.network.response

import java.io.Serializable

class TermsPolicyResponse : AbstractResponse() {

    data class TermsPolicy(
        var contentFrom : String = "",
        var termOfUse : String = "",
        var policy : String = ""
    ) : Serializable

    var pax: TermsPolicy? = null
}
