/*
 * Checks a fleet code and loads the app's groups through the repository, reporting each outcome to
 * the view through its own single-event observable. Each call shows loading, runs its request in
 * viewModelScope via networkBoundResource2, and closes loading in the success lambda.
 */
package com.ralvalix.pegasus.ui.fleet

import androidx.lifecycle.viewModelScope

import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.AvisFleetModel
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent

import javax.inject.Inject

class FleetViewModel @Inject constructor() : AppViewModel() {

    /**
     * Zero means the fleet can be used; any other value is the string resource id of the message
     * to show.
     */
    val fleetObservable = SingleLiveEvent<Int>()
    val groupObservable = SingleLiveEvent<List<AvisFleetModel>>()
    val groupFailedObservable = SingleLiveEvent<Boolean>()

    val server: String
        get() = repository.getServer()

    fun checkFleetInfo(fleetCode: String) {
        showLoading()
        networkBoundResource2(
            viewModelScope,
            {
                repository.checkFleetCode(server, fleetCode)
            },
            { res ->
                closeLoading()
                // Null data emits R.string.error_fleet_invalid, a fleet with isActive false emits
                // R.string.error_fleet_inactive, and an active fleet emits 0; a failed request
                // calls showLoadingError and emits nothing here.
                res.data.let {
                    fleetObservable.value = if (it == null) {
                        R.string.error_fleet_invalid
                    } else if (!it.isActive) {
                        R.string.error_fleet_inactive
                    } else {
                        0
                    }
                }

            },
            error = {
                showLoadingError()
            }
        )
    }

    fun getGroupByAppId() {
        showLoading()
        networkBoundResource2(
            viewModelScope,
            { repository.getGroupByApp() },
            {
                closeLoading()
                groupObservable.value = it
            },
            error = {
                closeLoading()
                groupFailedObservable.value = true
            }
        )
    }
}
