/*
 * Loads emergency contacts through the repository and publishes them to the fragment as a one-shot
 * event, and also exposes the fleet name for display.
 */
package com.ralvalix.pegasus.ui.emergency

import androidx.lifecycle.viewModelScope

import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.model.EmergencyContact
import com.ralvalix.pegasus.data.model.EmergencyContactResponse
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent

import javax.inject.Inject

class EmergencyViewModel @Inject constructor() : AppViewModel() {
    val contactsSuccess = SingleLiveEvent<List<EmergencyContact>>()

    fun getContacts() {
        networkBoundResource2(
            viewModelScope,
            fetch = { repository.getContacts() },
            success = { it: EmergencyContactResponse ->
                if (it.returnCode == 200)
                    contactsSuccess.value = it.response
                else contactsSuccess.call()
            },
            error = {
                contactsSuccess.call()
            })
    }

    fun getFleetName(): String = repository.getFleetName()
}
