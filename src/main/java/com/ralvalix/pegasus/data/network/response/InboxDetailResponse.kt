/*
 * Serializable detail of one inbox message: subject, content, content id and creation date, all as
 * strings.
 */
package com.ralvalix.pegasus.data.network.response

import java.io.Serializable

class InboxDetailResponse : Serializable {
    var subject: String? = null
    var inboxContent: String? = null
    var inboxContentId: String? = null
    var createdDate: String? = null

}
