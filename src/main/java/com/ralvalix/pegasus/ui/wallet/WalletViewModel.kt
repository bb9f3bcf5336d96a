/*
 * Supplies the wallet screen with data. The currency list, the saved top-up currency and the
 * wallet setting are read straight from the repository. Wallet info is fetched over the network
 * and delivered through the one-shot walletInfoObserver. A successful fetch also stores the
 * requested currency, so later calls to getCurrencyTopupSaved return it.
 */
package com.ralvalix.pegasus.ui.wallet

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.model.fleet.Currency
import com.ralvalix.pegasus.data.model.fleet.WalletSetting
import com.ralvalix.pegasus.data.network.response.WalletInfoResponse
import com.ralvalix.pegasus.data.source.remote.ServiceUtils
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent
import javax.inject.Inject

class WalletViewModel @Inject constructor() : AppViewModel() {
    val walletInfoObserver = SingleLiveEvent<WalletInfoResponse>()
    fun getListCurrency(): List<Currency> {
        return repository.getListCurrencies()
    }

    fun addCurrencyTopup(currencyTopup: String) {
        repository.addCurrencyTopup(currencyTopup)
    }

    fun getCurrencyTopupSaved(): String? {
        return repository.getCurrencyTopup()
    }

    fun getWalletSetting(): WalletSetting? {
        return repository.getWalletSetting()
    }

    /**
     * Shows loading, fetches in viewModelScope, then closes loading only in the success path. A
     * non-200 returnCode is handled like a transport error: it shows the error and fires the
     * observer through call() instead of passing a response.
     */
    fun getWalletInfo(currencyTopup: String) {
        showLoading()
        val params = ServiceUtils.getWalletInfoObject(currencyTopup)
        networkBoundResource2(
            viewModelScope = viewModelScope,
            fetch = {
                repository.getWalletInfo(params)
            },
            success = { response ->
                closeLoading()
                if (response.returnCode != 200) {
                    showLoadingError()
                    walletInfoObserver.call()
                }
                else {
                    // The currency is persisted only after a 200 returnCode, so a failed lookup
                    // leaves the previously saved choice unchanged.
                    repository.addCurrencyTopup(currencyTopup)
                    walletInfoObserver.setValue(response)
                }
            },
            error = {
                showLoadingError()
                walletInfoObserver.call()
            })
    }
}
