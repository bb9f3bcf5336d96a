package com.ralvalix.pegasus.ui.corporate.info

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.network.response.TravelerInfoResponse
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent
import java.util.HashMap
import javax.inject.Inject

class CorporateInfoViewModel @Inject constructor() : AppViewModel() {

    val registerTravellerObservable = SingleLiveEvent<TravelerInfoResponse>()

    /**
     * It carries 1 or 2 from success, while error fires it through call() with neither
     * value.
     */
    val removeTravellerObservable = SingleLiveEvent<Int>()

    fun isShowAdvanceInfo(): Boolean {
        return repository.isShowAdvanceInfo()
    }
    fun registerTraveler(query: HashMap<String, Any>) {
        // Every request that opens loading ends it either with closeLoading in success or
        // with showLoadingError in error.
        showLoading()
        // saveCallResult expects both passengerInfo.corporateId and corporateInfo.status in the
        // response.
        networkBoundResource2(
            viewModelScope = viewModelScope,
            fetch = {
                repository.registerTraveler(query)
            },
            success = {response->
                closeLoading()
                registerTravellerObservable.value = response
            },
            saveCallResult = {response->
                repository.updateCorporateId(response.passengerInfo?.corporateId!!,response.corporateInfo?.status!!)
            },
            error = {e->
                showLoadingError()
            }
        )
    }
    fun removeTraveler(query: HashMap<String, Any>) {
        showLoading()
        networkBoundResource2(
            viewModelScope = viewModelScope,
            fetch = {
                repository.removeCorporateInfo(query)
            },
            success = {
                closeLoading()
                // 1 when the server answers 404, otherwise 2 and the local corporate data is cleared
                if (it.code() == 404) {
                    removeTravellerObservable.value = 1
                }
                else{
                    removeTravellerObservable.value = 2
                    repository.removeCorporate()
                }

            },
            error = {e->
                removeTravellerObservable.call()
                showLoadingError()
            }
        )
    }

}
