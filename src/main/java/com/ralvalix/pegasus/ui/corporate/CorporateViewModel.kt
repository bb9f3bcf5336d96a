/*
 * Sends a company ID to the repository and reports the outcome through two events that
 * CorporateFragment observes: the company response on success, or a status code on failure. The
 * loading indicator shown at the start is closed on both paths before the event is set.
 */
package com.ralvalix.pegasus.ui.corporate

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.network.response.CompanyResponse
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent
import retrofit2.HttpException
import javax.inject.Inject

class CorporateViewModel @Inject constructor() : AppViewModel() {
    val checkCompanyObservable: SingleLiveEvent<CompanyResponse> = SingleLiveEvent()
    val checkCompanyFailObservable: SingleLiveEvent<Int> = SingleLiveEvent()
    fun checkCompany(companyID: String) {
        showLoading()
        val params = HashMap<String, Any>()
        params["companyId"] = companyID
        networkBoundResource2(viewModelScope,
            {
               repository.addCompanyID(params)
            },{
                closeLoading()
                checkCompanyObservable.value = it
            },error = {
                closeLoading()
                if (it is HttpException) {
                    // For example, an unknown ID answered with 404 is passed on as 404, which the
                    // fragment shows as an invalid-company dialog.
                    checkCompanyFailObservable.value = it.code()
                } else {
                    // A failure without an HTTP status (no connection, a timeout) is passed on as 0.
                    checkCompanyFailObservable.value = 0
                }
            })
    }
}
