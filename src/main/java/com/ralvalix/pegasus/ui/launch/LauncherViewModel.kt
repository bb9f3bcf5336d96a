/*
 * Runs the launch flow's checks against the repository and reports each outcome as an integer code
 * on loginObserver, a single-delivery event that the fragment observes. checkFleetCode verifies
 * the stored fleet over the network and, if the fleet is active, continues into checkReferrer.
 * checkReferrer either clears the stored user or starts a login with queries built from that user.
 * loadConfig separately fetches logging settings for the fleet.
 */
package com.ralvalix.pegasus.ui.launch

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.model.user.UserInfo
import com.ralvalix.pegasus.data.network.response.FleetResponse
import com.ralvalix.pegasus.data.network.response.LogConfigResponse
import com.ralvalix.pegasus.data.network.response.SignInResponse
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.analytics.utils.Logger
import com.mivitra.lib.library.SingleLiveEvent
import com.mivitra.lib.networks.Resource
import org.json.JSONObject
import javax.inject.Inject

class LauncherViewModel @Inject constructor(): AppViewModel() {
    /**
     * *********************************************************************************************
     * DECLARE VARIABLES
     */
    val loginObserver = SingleLiveEvent<Int>()
    /**
     * *********************************************************************************************
     * CALL FUNCTION
     */
    fun getServer(): String {
        return repository.getServer()
    }

    fun checkFleetCode(context: Context) {
        val fleetId = repository.getFleetId()
        // With no stored fleet id the network is skipped, and -2 sends the fragment to fleet code
        // entry.
        if (TextUtils.isEmpty(fleetId)) {
            loginObserver.value = -2
            return
        }

        val networkCall = suspend { repository.checkFleetCode(getServer(), fleetId) }

        val success = { response: Resource<FleetResponse> ->
            closeLoading()


            when {
                // A missing body and an inactive fleet are treated alike; only an active fleet
                // moves on to the user check, while a failed fetch reports -1.
                response.data == null -> {
                    loginObserver.value = SignInResponse.FLEET_INACTIVE
                }
                response.data?.isActive == false -> {
                    loginObserver.value = SignInResponse.FLEET_INACTIVE
                }
                else -> {
                    checkReferrer(context)
                }
            }


        }
        val fetchError : (error: Throwable) -> Unit = {
            loginObserver.value = -1
        }

        networkBoundResource2(
                viewModelScope = viewModelScope,
                fetch = networkCall,
                success = success,
                error = fetchError
        )
    }

    fun getUserInfo(): UserInfo? {
        return repository.getUserInfo()
    }

    private fun login(queries: JSONObject) {
        repository.login(queries, object : SignInResponse.Listener {
            override fun onSuccess(currentRev: String) {

            }
            override fun onError(response: SignInResponse) {

            }
        })
    }

    fun checkReferrer(context: Context) {
        val userInfo = repository.getUserInfo()


        when {
            userInfo == null -> {
                loginObserver.value = 3
            }
            // A stored user from another fleet is wiped (for example, user fleet A against current
            // fleet B), and the same code 3 is posted as when there is no user.
            userInfo.fleetId != repository.getFleetId() -> {
                repository.clearAllUserInfo(context)
                loginObserver.value = 3
            }
            else -> {
                val queries = userInfo.getUserLogin(context)
                queries.put("verifyCode", "1")

                login(queries)
            }
        }
    }

    fun isUpdateAppReminded(): Boolean {
        return repository.isUpdateAppReminded()
    }

    fun loadConfig() {
        val id = repository.getFleetId()
        val networkCall = suspend { repository.logConfig(id) }

        // Only a success callback is given, and it initialises Logger with the level the server
        // returned.
        val success = { response: LogConfigResponse ->
            Logger.init(response.level, false)
        }

        networkBoundResource2(viewModelScope, networkCall, success)
    }
}
