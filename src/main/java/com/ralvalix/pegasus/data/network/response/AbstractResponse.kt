/*
 * Base for response classes; bookId and id default to empty strings.
 */
package com.ralvalix.pegasus.data.network.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

abstract class AbstractResponse : Serializable {
    /**
     * Gson fills this from the returnCode, code or errorCode key; it stays 0 if all are absent.
     */
    @SerializedName(value = "returnCode", alternate = ["code", "errorCode"])
    open var returnCode: Int = 0
    var bookId = ""
    var id = ""
}
