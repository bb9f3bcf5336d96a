/*
 * Models a rating response whose returnCode comes from the info payload when one is present, and
 * otherwise from the inherited code. The setter writes only the inherited value.
 */
package com.ralvalix.pegasus.data.network.response

import java.io.Serializable

class RatingResponse : AbstractResponse() {

    var info: Response? = null
    var response: PayTnGModel.PayTnGInfo? = null
    var clientSecret: String? = null

    override var returnCode: Int
        get() {
        return if (info != null) {
            // A present info always wins, even when it carried no code, in which case its non-null
            // field reads as 0.
            info!!.returnCode
        }else super.returnCode
        }
        set(value) {
            super.returnCode = value
        }

    inner class Response :Serializable{
       var returnCode: Int = 0
    }
}
