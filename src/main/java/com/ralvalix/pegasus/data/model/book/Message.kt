/*
 * Holds a chat message for a booking, with a sending status taken from the constants below.
 */
package com.ralvalix.pegasus.data.model.book

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Message(
    var bookId: String,
    var id: String = "",
    var isSender: Boolean,
    @SerializedName(value = "message", alternate = ["body"])
    var message: String? = null,
    var time: String? = null,
    var `status`: Int
) : Serializable {
    var sender: String? = null

    companion object {
        const val ERROR = 0
        const val SUCCESS = 1
        const val SENDING = 2
    }

    /**
     * Equality and hashing use only id, so a message with changed text or status still matches its
     * earlier copy.
     */
    override fun equals(other: Any?): Boolean {
        return other is Message && id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
