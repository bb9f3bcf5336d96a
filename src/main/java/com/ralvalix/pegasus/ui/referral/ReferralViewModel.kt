/*
 * Drives referral-code checking and the completed-booking count, and also exposes referral and
 * login state from the repository. Each network call shows a loading indicator, runs through
 * networkBoundResource2 in viewModelScope and closes the indicator on both success and error.
 * Results reach the UI as one-shot events: the checked referral history on success, a numeric
 * failure code on a rejected check, and the completed count.
 */
package com.ralvalix.pegasus.ui.referral

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.model.APIErrorResponse
import com.ralvalix.pegasus.data.model.Passenger
import com.ralvalix.pegasus.data.model.ReferralHistoryResponse
import com.ralvalix.pegasus.data.model.ReferralResponse
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent
import javax.inject.Inject

class ReferralViewModel @Inject constructor() : AppViewModel() {

    val referralSuccessObserver = SingleLiveEvent<ReferralHistoryResponse?>()
    /**
     * Failure codes: 3 means referral inactive, 1 means the code already exists or was not found,
     * 2 means driver inactive, and 0 covers any other API error code or non-API error.
     */
    val referralFailureObserver = SingleLiveEvent<Int>()
    val numberCompledBookObserver = SingleLiveEvent<Int>()

    fun isReferralActive(): Boolean = repository.isReferralActive()

    fun isLogedIn() = (repository.isHaveUserData())

    val bookingNumber: Int
        get() = repository.getBookingNumber()

    val referral: ReferralResponse?
        get() = repository.getReferralResponse()

    fun getFirstPackagePass(): Passenger? {
        return repository.getReferralResponse()?.firstPackage?.passenger
    }

    fun checkReferralCode(code: String) {
        showLoading()
        val map: HashMap<String, Any> = HashMap<String, Any>()
        map["code"] = code

        // On success the response is stored in the repository before it is emitted, so observers
        // that read repository state see the updated info.
        networkBoundResource2(
            viewModelScope,
            fetch = { repository.checkReferralCode(map) },
            success = { response ->
                closeLoading()
                repository.updateReferralInfo(response)
                referralSuccessObserver.value = response
            },
            error = {
                closeLoading()
                if (it is APIErrorResponse) {
                    when (it.code) {
                        "ReferralInactive" -> {
                            referralFailureObserver.value = 3
                            // Also stores a ReferralResponse built with false, the same source
                            // that isReferralActive and referral read from.
                            repository.updateReferralSetting(ReferralResponse(false))
                        }
                        "CodeAlreadyExists" -> referralFailureObserver.value = 1
                        "CodeNotFound" -> referralFailureObserver.value = 1
                        "DriverInactive" -> referralFailureObserver.value = 2
                        else -> referralFailureObserver.value = 0
                    }
                } else {
                    referralFailureObserver.value = 0
                }
            }
        )
    }

    /**
     * On error the count is emitted as 0, so observers receive a value whether the fetch succeeds
     * or fails.
     */
    fun getNumberOfCompletedBooking() {
        showLoading()

        networkBoundResource2(
            viewModelScope,
            fetch = { repository.getNumberOfCompletedBooking() },
            success = { response ->
                closeLoading()
                numberCompledBookObserver.value = (response.completed)
            },
            error = {
                closeLoading()
                numberCompledBookObserver.value = (0)
            }
        )
    }


}
