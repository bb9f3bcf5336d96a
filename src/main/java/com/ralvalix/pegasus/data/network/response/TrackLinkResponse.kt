/*
 * Serializable reply with a return code and string whose setters are internal.
 */
package com.ralvalix.pegasus.data.network.response

import java.io.Serializable

class TrackLinkResponse : Serializable {
  var returnCode : Int = 0
    internal set

  var response : String? = null
    internal set
}
