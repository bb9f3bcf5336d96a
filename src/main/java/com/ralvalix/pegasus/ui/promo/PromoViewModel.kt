/*
 * Drives the promo screen: each request shows loading, runs a repository call through
 * networkBoundResource2 in viewModelScope, and publishes the result to a SingleLiveEvent that
 * observers read once.
 */
package com.ralvalix.pegasus.ui.promo

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.model.Promo
import com.ralvalix.pegasus.data.network.response.PromoResponse
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent
import org.json.JSONObject
import javax.inject.Inject

class PromoViewModel @Inject constructor() : AppViewModel() {

    val listPromoObservable = SingleLiveEvent<List<Promo>>()
    val addPromoObservable = SingleLiveEvent<PromoResponse>()

    fun is24h(): Boolean {
        return repository.is24h()
    }

    /**
     * The block that publishes it.list closes loading first; the trailing block shows a loading
     * error instead and leaves listPromoObservable unchanged.
     */
    fun getListPromoCode() {
        showLoading()
        networkBoundResource2(
            viewModelScope,
            { repository.listPromoCodeAsync() },
            {
                closeLoading()
                listPromoObservable.value = it.list
            }
        ) {
            showLoadingError()
        }
    }

    fun addPromoCode(code: String) {
        showLoading()
        // The request body always carries the entered code plus a fixed bookFrom value.
        val queries = JSONObject()
        queries.put("promoCode", code)
        queries.put("bookFrom", "paxApp")

        networkBoundResource2(
            viewModelScope,
            { repository.addPromoCode(queries) },
            {
                closeLoading()
                addPromoObservable.value = it
            }
        ) {
            // Unlike getListPromoCode, this trailing block only closes loading, so no error shows
            // and addPromoObservable stays unset.
            closeLoading()
        }
    }
}
