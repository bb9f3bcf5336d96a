/*
 * Reply to a profile edit, carrying the user info, or null.
 */
package com.ralvalix.pegasus.data.network.response

import com.ralvalix.pegasus.data.model.user.UserInfo

class EditProfileResponse : AbstractResponse() {
    var response: UserInfo? = null
}
