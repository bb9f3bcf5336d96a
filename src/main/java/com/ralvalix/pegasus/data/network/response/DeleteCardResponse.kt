/*
 * Card-deletion result with a return code that defaults to 0 and can be set only inside this
 * module.
 */
package com.ralvalix.pegasus.data.network.response

import java.io.Serializable

class DeleteCardResponse : Serializable {
    var returnCode = 0
        internal set
}
