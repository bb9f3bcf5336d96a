/*
 * Exposes the repository's user info, image base URL and IC-image permission as getters that read
 * the repository again on every access.
 */
package com.ralvalix.pegasus.ui.profile.personal_info

import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.model.user.UserInfo
import javax.inject.Inject

class PersonalInfoViewModel @Inject constructor() : AppViewModel() {
    /**
     * Throws NullPointerException if the repository has no user info.
     */
    val userInfo: UserInfo
        get() = repository.getUserInfo()!!

    val imageUrl: String
        get() = repository.getImageUrl()

    val allowICImage: Boolean
        get() = repository.getAllowICImage()

}
