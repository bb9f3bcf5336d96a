/*
 * Exposes settings read from the repository and loads pages of history receipts. Each of the three
 * list loaders builds the same nested query: fleetId, from and size at the top, plus a criteria
 * map holding userId. The intercity and delivery loaders also add a typeBooking. Each loader hands
 * a repository fetch to networkBoundResource2 along with viewModelScope. A result lands in that
 * loader's own SingleLiveEvent, while an error fires call() on the same event with no response, so
 * observers must handle both.
 */
package com.ralvalix.pegasus.ui.book.history

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.network.response.ListReceiptResponse
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent
import javax.inject.Inject

class HistoryActivityViewModel @Inject constructor() : AppViewModel() {

    val formatAddress: Int
        get() = repository.getGoogleAddressFormat()

    fun is24h() = repository.is24h()

    val imageUrl: String
        get() = repository.getImageUrl()

    val fleetId: String
        get() = repository.getFleetId()

    fun isDeliveryOn(): Boolean {
        // A missing setting counts as off; the two checks below keep the same rule.
        val deliverySetting = repository.getDeliverySetting()
        return deliverySetting != null && deliverySetting.enable
    }

    fun isIntercityOn(): Boolean {
        val intercitySetting = repository.getIntercitySetting()
        return intercitySetting != null && intercitySetting.enable
    }

    fun isTransportOn(): Boolean {
        val transportSetting = repository.getTransportSetting()
        return transportSetting != null && transportSetting.enable
    }

    /**
     * Observers get either a ListReceiptResponse or, after an error, a call() with no response.
     */
    val listIntercityHistoryObservable = SingleLiveEvent<ListReceiptResponse>()
    fun getListIntercityHistory(start: Int, number: Int) {
        // The !! lookups below throw NullPointerException if the map lacks fleetId or userId,
        // before any request starts.
        val userIdAndFleetId = repository.getUserIdAndFleetId()
        val query = HashMap<String, Any>()
        val criteria = HashMap<String, Any>()
        query["fleetId"] = userIdAndFleetId["fleetId"]!!
        // start and number pass unchanged into from and size, so start 20 and number 10 send
        // from=20 and size=10.
        query["from"] = start
        query["size"] = number
        criteria["userId"] = userIdAndFleetId["userId"]!!
        // This criterion is the only thing that sets this query apart from the one in
        // getListReceipt.
        criteria["typeBooking"] = "intercity"
        // criteria is stored as a single nested value of query rather than merged into its top
        // level.
        query["criteria"] = criteria
        networkBoundResource2(
            viewModelScope,
            fetch = {
                repository.getListIntercityHistory(query)
            },
            success = { listIntercityHistoryObservable.value = it },
            error = {
                listIntercityHistoryObservable.call()
            }
        )
    }

    val listReceiptObservable = SingleLiveEvent<ListReceiptResponse>()
    fun getListReceipt(start: Int, number: Int) {
        val userIdAndFleetId = repository.getUserIdAndFleetId()
        val query = HashMap<String, Any>()
        val criteria = HashMap<String, Any>()
        query["fleetId"] = userIdAndFleetId["fleetId"]!!
        query["from"] = start
        query["size"] = number
        criteria["userId"] = userIdAndFleetId["userId"]!!
        // No typeBooking is set here, so the query narrows only by fleet and user.
        query["criteria"] = criteria
        networkBoundResource2(
            viewModelScope,
            fetch = {
                repository.getListReceipt(query)
            },
            success = { listReceiptObservable.value = it },
            error = {
                listReceiptObservable.call()
            }
        )
    }

    val listOrderHistoryObservable = SingleLiveEvent<ListReceiptResponse>()
    fun getListOrderHistory(start: Int, number: Int) {
        val userIdAndFleetId = repository.getUserIdAndFleetId()
        val query = HashMap<String, Any>()
        val criteria = HashMap<String, Any>()
        query["fleetId"] = userIdAndFleetId["fleetId"]!!
        query["from"] = start
        query["size"] = number
        criteria["userId"] = userIdAndFleetId["userId"]!!
        // Same query as the intercity list but with delivery, and results go to a separate event
        // so the two lists never share a stream.
        criteria["typeBooking"] = "delivery"
        query["criteria"] = criteria
        networkBoundResource2(
            viewModelScope,
            fetch = {
                repository.getListOrderHistory(query)
            },
            success = { listOrderHistoryObservable.value = it },
            error = {
                listOrderHistoryObservable.call()
            }
        )
    }
}
