/*
 * Holds referral share text and its subject, and the social-media block can be assigned only
 * within this module.
 */
package com.ralvalix.pegasus.data.network.response

import java.io.Serializable

class ReferResponse : Serializable {
    var socialMedia: SocialMedia? = null
        internal set

    inner class SocialMedia : Serializable {
        var sendReferFriends: String? = null
        var sendReferFriendsSubject: String? = null
    }
}
