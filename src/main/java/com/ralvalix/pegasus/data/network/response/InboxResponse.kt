/*
 * Inbox list response extending AbstractResponse, holding the Notification entries.
 */
package com.ralvalix.pegasus.data.network.response

import com.ralvalix.pegasus.data.model.Notification
import java.io.Serializable

class InboxResponse : AbstractResponse(), Serializable {
    var list: ArrayList<Notification>? = null
}
