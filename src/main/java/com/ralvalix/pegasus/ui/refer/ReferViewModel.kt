package com.ralvalix.pegasus.ui.refer

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.model.Passenger
import com.ralvalix.pegasus.data.network.response.ReferResponse
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent
import javax.inject.Inject

class ReferViewModel @Inject constructor() : AppViewModel() {
    /**
     * Receives the share-content response from getContentShare and delivers it once per successful
     * fetch.
     */
    val logoutObservable = SingleLiveEvent<ReferResponse>()

    fun isReferralActive() = repository.isReferralActive()

    val firstPackagePass: Passenger?
        get() = repository.referralResponse?.firstPackage?.passenger

    val bookingNumber: Int
        get() = repository.bookingNumber


    fun getReferral() = repository.referralResponse

    /**
     * On failure nothing is emitted, and the loading indicator switches to its error state instead
     * of closing.
     */
    fun getContentShare() {
        showLoading()
        networkBoundResource2(
            viewModelScope,
            apiBlock = { repository.getContentShare(fleetId = repository.fleetId) },
            onSuccess = { contentResponse ->
                closeLoading()
                logoutObservable.value = contentResponse
            },
            onFailure = {
                showLoadingError()
            }
        )
    }
}
