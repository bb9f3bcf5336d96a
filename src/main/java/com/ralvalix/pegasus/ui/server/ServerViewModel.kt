/*
 * Connects the server screen to the repository. Reading and saving the testing values pass
 * straight through. checkFleetInfo runs the fleet lookup in viewModelScope with a loading
 * indicator shown. It publishes the outcome once through fleetObservable, as 0 for an active fleet
 * or as an error string resource id.
 */
package com.ralvalix.pegasus.ui.server

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent
import javax.inject.Inject

class ServerViewModel @Inject constructor(
) : AppViewModel() {

    /**
     * Fires once for each fleet check. 0 means the fleet is active; any other value is a message
     * resource id.
     */
    val fleetObservable = SingleLiveEvent<Int>()

    fun getTestingInfo(): Array<String> {
        return repository.getTestingInfo()
    }

    fun addTestingInfo(
        newServer: String,
        serverName: String,
        fleetId: String,
        newServerLocation: String,
        clientID: String,
        clientSecret: String,
        report: String,
        server_menu: String
    ) {
        repository.addTestingInfo(
            newServer,
            serverName,
            fleetId,
            newServerLocation,
            clientID,
            clientSecret,
            report,
            server_menu
        )
    }

    /**
     * Each result closes the loading indicator and disconnects before publishing. No data gives
     * error_fleet_invalid, and an inactive fleet gives error_fleet_inactive. The trailing block
     * only calls showLoadingError and publishes nothing, so the screen stays open.
     */
    fun checkFleetInfo(server: String, fleetCode: String) {
        showLoading()
        networkBoundResource2(
            viewModelScope, {
                repository.checkFleetCode(server, fleetCode)
            },
            {
                closeLoading()
                repository.disconnect()
                it.data?.let { data ->
                    fleetObservable.value = if (!data.isActive) {
                        R.string.error_fleet_inactive
                    } else {
                        0
                    }
                } ?: run {
                    fleetObservable.value = R.string.error_fleet_invalid
                }

            }
        ) {
            showLoadingError()
        }
    }

}
