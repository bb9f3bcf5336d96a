/*
 * Holds a return code that starts at zero and can be set only within this module.
 */
package com.ralvalix.pegasus.data.network.response

import java.io.Serializable

class SendEmailResponse : Serializable {
    var returnCode: Int = 0
        internal set
}
