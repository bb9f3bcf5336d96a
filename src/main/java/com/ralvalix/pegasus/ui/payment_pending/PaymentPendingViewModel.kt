/*
 * Exposes stored settings and saved cards to the pending-payment screen, and sends an
 * outstanding-payment request. payOutStandingReceipt builds the request body, shows loading, and
 * then hands the repository fetch plus success and error callbacks to networkBoundResource2 on
 * viewModelScope. The result reaches the screen through payOutStandingObserver.
 */
package com.ralvalix.pegasus.ui.payment_pending

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.model.fleet.WalletSetting
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.data.network.response.ListCardResponse
import com.ralvalix.pegasus.data.network.response.PayOutStandingResponse
import com.ralvalix.pegasus.data.source.remote.ServiceUtils
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent
import javax.inject.Inject

class PaymentPendingViewModel @Inject constructor() : AppViewModel() {

    fun is24h(): Boolean {
        return repository.is24h()
    }

    /**
     * On failure this fires through call() without a new response, so observers must handle both
     * outcomes.
     */
    val payOutStandingObserver = SingleLiveEvent<PayOutStandingResponse>()

    fun getCorporateId(): String?{
        return repository.getCorporateId()
    }

    fun getListCardResponse(): ListCardResponse? {
        return repository.getListCardResponse()
    }

    fun isWalletBrandOn(): Boolean {
        val walletSetting: WalletSetting? = repository.getWalletSetting()
        // Comparing with true makes a missing setting or a null flag count as off.
        return walletSetting?.customizeWallet == true
    }

    fun cards(isBusiness: Boolean): List<CreditCard> {
        return repository.getCreditCards(isBusiness)
    }

    fun payOutStandingReceipt(paymentType: String, token: String, amount: Double, currencyISO: String, zoneId: String) {
        // A missing corporate id is replaced by an empty string before the request body is built.
        val jsonObject = ServiceUtils.getParamPayOutstandingObject(paymentType, token, getCorporateId() ?: "", amount, currencyISO, zoneId)
        showLoading()
        // Success closes the loading indicator before publishing the response, while the error
        // path signals observers first and then shows the loading error.
        networkBoundResource2(
            viewModelScope,
            fetch = {
                repository.payOutStandingReceipt(jsonObject)
            },
            success = {
                closeLoading()
                payOutStandingObserver.value = it
            },
            error = {
                payOutStandingObserver.call()
                showLoadingError()
            }
        )
    }
}
