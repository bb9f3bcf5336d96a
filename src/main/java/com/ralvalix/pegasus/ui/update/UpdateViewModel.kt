package com.ralvalix.pegasus.ui.update

import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.model.user.UserInfo

import javax.inject.Inject

class UpdateViewModel @Inject constructor() : AppViewModel() {

    fun getUserInfo(): UserInfo {
        // Throws NullPointerException when repository.getUserInfo() is null, so call only once it is
        // set.
        return repository.getUserInfo()!!
    }

    fun noThanksClick() {
        repository.setAppUpdateReminded()
    }
}
