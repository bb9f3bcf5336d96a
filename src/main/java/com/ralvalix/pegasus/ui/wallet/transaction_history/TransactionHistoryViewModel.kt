/*
 * Fetches one page of transaction history for the current fleet and user and publishes the result
 * to the fragment. The fragment supplies the offset and page size. A success or a failure both end
 * in transactionHistoryObservable, so the caller hears about failures too.
 */
package com.ralvalix.pegasus.ui.wallet.transaction_history

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.network.response.TransactionHistoryResponse
import com.ralvalix.pegasus.data.source.remote.ServiceUtils
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent
import javax.inject.Inject

class TransactionHistoryViewModel @Inject constructor()  : AppViewModel() {
    val transactionHistoryObservable = SingleLiveEvent<TransactionHistoryResponse>()

    fun is24h(): Boolean {
        return repository.is24h()
    }

    fun getTransactionHistory(from: Int, size: Int) {
        val fleetId = repository.getFleetId()
        // A missing userId entry becomes an empty string.
        val userId = repository.getUserIdAndFleetId()["userId"] ?: ""
        val json = ServiceUtils.getJSONGetTransactionHistory(from, size, fleetId, userId)

        networkBoundResource2(viewModelScope,
            fetch = {
                repository.getTransactionHistory(json)
            },
            success = {
                transactionHistoryObservable.value = it
            },
            error = {
                showLoadingError()
                transactionHistoryObservable.call()
            })
    }
}
