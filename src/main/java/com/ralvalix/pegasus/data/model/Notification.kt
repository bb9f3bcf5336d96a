package com.ralvalix.pegasus.data.model

import java.io.Serializable

/**
 * One inbox message (report server list, socket "newInbox", push "newInboxPsg"). The content
 * itself is fetched by contentId.
 */
class Notification : Serializable {
    var _id: String? = null
    var subject: String? = null
    var createdDate: String? = null
    var contentId: String? = null
    var isRead: Boolean = false

    /**
     * Selection state in the inbox list; not sent by the server.
     */
    @Transient
    var isChecked: Boolean = false

    val id: String
        get() = _id ?: ""
}
