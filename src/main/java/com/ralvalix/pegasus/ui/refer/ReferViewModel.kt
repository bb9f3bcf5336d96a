/*
 * Exposes referral state read from the shared repository and loads shareable content for the
 * current fleet. getContentShare shows a loading indicator and runs the fetch through
 * networkBoundResource2 in viewModelScope, keyed by the repository's fleet id. On success it
 * closes the loading indicator and publishes the response once through logoutObservable. On error
 * it switches to the loading-error state and publishes nothing.
 */
package com.ralvalix.pegasus.ui.refer

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.model.Passenger
import com.ralvalix.pegasus.data.network.response.ReferResponse
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent
import javax.inject.Inject

class ReferViewModel @Inject constructor() : AppViewModel() {
    val logoutObservable = SingleLiveEvent<ReferResponse>()

    fun isReferralActive() = repository.isReferralActive()

    /**
     * Null when no referral response is stored, or when the stored response has no first package.
     */
    val firstPackagePass: Passenger?
        get() = repository.getReferralResponse()?.firstPackage?.passenger

    val bookingNumber: Int
        get() = repository.getBookingNumber()


    fun getReferral() = repository.getReferralResponse()

    fun getContentShare() {
        showLoading()
        networkBoundResource2(
            viewModelScope,
            fetch = { repository.getContentShare(repository.getFleetId()) },
            success = { contentResponse ->
                closeLoading()
                logoutObservable.value = contentResponse
            },
            error = {
                showLoadingError()
            }
        )
    }
}
