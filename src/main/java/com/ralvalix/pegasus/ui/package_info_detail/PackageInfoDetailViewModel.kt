/*
 * Requests menu detail for a delivery's selected items in a given currency. It publishes the
 * response to observers through a single-fire live event.
 */
package com.ralvalix.pegasus.ui.package_info_detail

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.model.book.DeliveryInfo
import com.ralvalix.pegasus.data.network.response.MenuDetailResponse
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent
import javax.inject.Inject

class PackageInfoDetailViewModel @Inject constructor() : AppViewModel() {
    val menuObservable = SingleLiveEvent<MenuDetailResponse>()

    fun getMenuDetail(menuData: DeliveryInfo.MenuData, currencyISO: String, position: Int) {
        val param = hashMapOf<String, Any?>()
        param["currency"] = currencyISO
        param["items"] = menuData.selectedItems
        // networkBoundResource2 runs the repository call in viewModelScope. A null result
        // publishes nothing. An error fires menuObservable through call() so observers still get
        // notified, then shows a loading error.
        networkBoundResource2(viewModelScope,
                {
                    repository.getMenuDetail(param as HashMap<String, Any>)
                },
                { data ->
                    data?.let {
                        menuObservable.value = data
                    }
                },
                error = {
                    menuObservable.call()
                    showLoadingError()
                })
    }
}
