/*
 * Backs the profile screen: each public action shows a loading state, runs a repository call
 * through networkBoundResource2 on viewModelScope, and reports results to the screen through
 * one-shot SingleLiveEvent observers. Switching provider is a chain: switchProvider sends the
 * request, then on return code 1 stores the new fleet id, rebuilds the client id from it, and
 * calls register, which resets the repository and logs in again. Login errors are sorted by
 * handleCode into a numeric code, a message, or a switch to testing endpoints.
 */
package com.ralvalix.pegasus.ui.profile

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.model.AvisFleetModel
import com.ralvalix.pegasus.data.network.response.SignInResponse
import com.ralvalix.pegasus.data.network.response.TravelerInfoResponse
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.BuildConfig
import com.mivitra.lib.library.SingleLiveEvent
import org.json.JSONObject
import retrofit2.HttpException
import javax.inject.Inject

class ProfileViewModel @Inject constructor() : AppViewModel() {
    val logoutObservable = SingleLiveEvent<Void>()
    val updateTipObservable = SingleLiveEvent<Int>()
    val travelerInfoObservable = SingleLiveEvent<TravelerInfoResponse>()
    val travelerIsRemovedObservable = SingleLiveEvent<Int>()
    val groupObservable = SingleLiveEvent<List<AvisFleetModel>>()
    /**
     * Holds the message from the last SignInResponse passed to handleCode, so the screen can read
     * it after registerObserver or registerMsgObserver fires.
     */
    var msg : String? = null
    val registerObserver = SingleLiveEvent<Int>()
    val registerMsgObserver = SingleLiveEvent<String>()
    val switchOkObserver = SingleLiveEvent<Boolean>()

    /**
     * These are getters, not stored values, so each read asks the repository again and sees
     * updates such as a new fleet id right after updateFleetId.
     */
    val userInfo get() = repository.getUserInfo()
    val tip get() = repository.getTip()
    val isTipActive get() = repository.isTipActive()

    val corporateId get() = repository.getCorporateId()
    val isShowCorporate get() = repository.isShowCorporate()
    val syncPaxModel get() = repository.getModelSyncProfile()
    val fleetName get() = repository.getFleetName()
    val fleetId get() = repository.getFleetId()
    fun logout(context: Context) {
        showLoading()
        val queries = JSONObject()
        networkBoundResource2(
            viewModelScope,
            { repository.logoutAsync(queries) },
            {
                closeLoading(); repository.disconnect()
                logoutObservable.value = null
            },
            {
                // The topic is built from the current fleet id, so a fleet id of "abc" gives the
                // topic "abc_inbox_p"; this callback also clears the stored user info.
                FirebaseMessaging.getInstance().unsubscribeFromTopic(fleetId+"_inbox_p")
                    .addOnCompleteListener {}
                    .addOnFailureListener {  }
                repository.clearAllUserInfo(context)
            },
            { showLoadingError() }
        )}

    fun updateTipToServer(tip: Int) {
        showLoading()
        val map = HashMap<String, Any>()
        map["tips"] = tip

        networkBoundResource2(
            viewModelScope,
            { repository.updateTipToServer(map) },
            {
                closeLoading()
                repository.updateTip(tip)
                updateTipObservable.value = tip
            }
        ) {
            showLoadingError()
            // call() fires the same observer with no value, which lets the screen tell a failure
            // apart from a successful tip update that carries the tip.
            updateTipObservable.call()
        }
    }

    fun getTravellerInfo() {
        showLoading()

        networkBoundResource2(
            viewModelScope,
            { repository.getTravelerInfo() },
            { infoResponse ->
                closeLoading()
                travelerInfoObservable.value = infoResponse
            },
            {
                // The passenger info, its corporate id and the corporate info must all be non-null
                // here, or the non-null assertions throw.
                repository.updateCorporateId(it.passengerInfo!!.corporateId!!, it.corporateInfo!!.status)
            },
            { throwable ->
                closeLoading()
                // A 404 is read as the traveler having been removed: the screen gets 404 and the
                // stored corporate data is dropped, while any other error only shows the loading
                // error.
                if (throwable is HttpException && 404 == throwable.code()) {
                    travelerIsRemovedObservable.value = 404
                    repository.removeCorporate()
                } else {
                    showLoadingError()
                }
            }
        )
    }

    fun getGroupByAppId(){
        showLoading()
        networkBoundResource2(
            viewModelScope,
            { repository.getGroupByApp() },
            { response ->
                closeLoading()
                groupObservable.value = response
            }
        ) {
            showLoadingError()
            groupObservable.call()
        }
    }

    fun switchProvider(context: Context,newFleetId: String){
        showLoading()
        val userInfo = repository.getUserInfo()
        if (userInfo != null) {
            val user = userInfo.getUserLogin(context, newFleetId)
            // This runs before updateFleetId, so switchFrom records the fleet being left, not the
            // new one.
            user.put("switchFrom", fleetId)
            networkBoundResource2(
                viewModelScope,
                { repository.switchProvider(user) },
                { response ->
                    if (response.returnCode == 1){
                       repository.updateFleetId(newFleetId)
                       // This must follow updateFleetId because it reads fleetId, turning a new
                       // fleet id "xyz" into the client id "xyz_p".
                       updateClientId()
                       register(context,newFleetId)
                    }else{
                        registerObserver.value = response.returnCode
                    }
                }
            ) {
                showLoadingError()
            }
        }
    }
    private fun updateClientId(){
        val clientID = fleetId+"_p"
        repository.updateClientId(clientID)
    }

    fun register(context: Context,newFleetId: String) {
        val userInfo = repository.getUserInfo()
        if (userInfo != null) {
            val user = userInfo.getUserLogin(context,newFleetId)
            // The repository is reset before login so the new sign-in starts from a cleared state
            // for the new fleet.
            repository.reset()
            repository.login(user, object : SignInResponse.Listener {
                override fun onSuccess(currentRev: String) {
                    switchOkObserver.value = true
                }

                override fun onError(response: SignInResponse) {
                    handleCode(response)
                }
            })
        }
    }

    private fun handleCode(response: SignInResponse) {
        msg = response.msg
        val returnCode = response.returnCode
        // Codes -1, 0, 6 and 12 go to the screen as is, 10 sends the message instead, and any
        // other code updates only msg.
        when (returnCode) {
            -1, 0, 6, 12 -> registerObserver.value = returnCode
            10 -> registerMsgObserver.value = msg
            // 14: server returned testing endpoints to switch to
            14 -> {
                repository.disconnect()
                val info = response.info
                if (info != null) {
                    // The build flag picks which dispatch endpoint is stored: dispatchv2 when the
                    // v2 socket is enabled, otherwise dispatch.
                    val isV2Socket = BuildConfig.SOCKET_V2
                    repository.addTestingInfo(
                        if (isV2Socket) info.dispatchv2 else info.dispatch,
                        info.map,
                        info.report,
                        info.driver_signup,
                        info.serverMenu
                    )
                }
                // Code 14 is reported even when info is null, in which case the socket is still
                // disconnected but no endpoints are stored.
                registerObserver.value = returnCode
            }
        }
    }
}
