/*
 * Runs the top-up screen's wallet and card requests and reports each result through its own
 * single-delivery observer. Each request method calls showLoading, then hands a fetch, a success
 * and an error lambda to networkBoundResource2 on viewModelScope. Success closes the loader and
 * posts the response. Failure shows the loading error and calls the observer with no response. The
 * getters read from repository on every access and keep no copy, so a currency stored by
 * getWalletInfo is seen by later top-up requests.
 */
package com.ralvalix.pegasus.ui.wallet.topup

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.model.fleet.PaymentMethod
import com.ralvalix.pegasus.data.model.fleet.WalletSetting
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.data.model.user.UserInfo
import com.ralvalix.pegasus.data.network.response.ListCardResponse
import com.ralvalix.pegasus.data.network.response.ListValueDefaultResponse
import com.ralvalix.pegasus.data.network.response.TopUpResponse
import com.ralvalix.pegasus.data.network.response.WalletInfoResponse
import com.ralvalix.pegasus.data.source.remote.ServiceUtils
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent
import org.json.JSONObject
import javax.inject.Inject

class TopupViewModel @Inject constructor() : AppViewModel() {

    val listCardObserver: SingleLiveEvent<ListCardResponse> = SingleLiveEvent()
    val topUpObserver: SingleLiveEvent<TopUpResponse> = SingleLiveEvent()
    val topUpByWalletObserver: SingleLiveEvent<TopUpResponse> = SingleLiveEvent()
    val walletInfoObserver: SingleLiveEvent<WalletInfoResponse> = SingleLiveEvent()
    val valueDefaultObserver: SingleLiveEvent<ArrayList<ListValueDefaultResponse.Model>> = SingleLiveEvent()

    val methodDefaultID: String

    get() {
        return repository.getMethodDefaultID()
    }

    /**
     * Falls back to an empty string when the repository has no stored currency, so request
     * builders always receive a non-null value.
     */
    val currencyTopup: String
        get() = repository.getCurrencyTopup() ?: ""

    fun addMethodId(id: String) {
        repository.addMethodId(id)
    }

    /**
     * Looks up the method stored under the "credit" key, while walletMethod below uses the
     * "PaxWallet" key of the same lookup.
     */
    fun getPaymentMethod(): PaymentMethod? {
        return repository.getPaymentMethod("credit")
    }

    fun getListPaymentMethod(): List<PaymentMethod> {
        return repository.getListPaymentMethod()
    }

    val userInfo: UserInfo?
        get() = repository.getUserInfo()

    val walletSetting: WalletSetting?
        get() = repository.getWalletSetting()

    val walletMethod: PaymentMethod?
        get() = repository.getPaymentMethod("PaxWallet")

    /**
     * Passes four positional lambdas, one more than the other requests. The extra third lambda
     * stores the fetched cards and clearance houses in the repository.
     */
    fun getListCard() {
        showLoading()
        networkBoundResource2(
            viewModelScope,
            {
                repository.getListCardAsync(JSONObject())
            },
            {
                closeLoading()
                listCardObserver.value = it
            },
            {
                // Both lists must be non-null in the response, or the non-null assertions throw.
                val cards: ArrayList<CreditCard> = it.cards!!
                val pchs: List<PaymentMethod> = it.paymentClearanceHouses!!
                // The clearance-house list is copied into a mutable list before it is stored with
                // the cards.
                repository.addCreditCards(cards, pchs.toMutableList())
            },
            {
                // Here the observer is called before the loading error is shown, the reverse of
                // the order in the other error handlers.
                listCardObserver.call()
                showLoadingError()
            }
        )
    }

    fun topup(data3ds: String, type: String, amount: Double, token: String) {
        showLoading()
        // The currency is read once, when the request object is built, so a later change to the
        // stored currency does not affect this call.
        val obj = ServiceUtils.getTopUpObject(data3ds, type, amount, token, currencyTopup)
        networkBoundResource2(
            viewModelScope = viewModelScope,
            fetch = {
                repository.topup(obj)
            },
            success = {
                closeLoading()
                topUpObserver.value = it
            },
            error = {
                showLoadingError()
                topUpObserver.call()
            }
        )
    }

    fun topupByWallet(
        data3ds: String,
        amount: Double,
        currentAmount: Double,
        currency: String,
        reason: String?,
        email: String,
        phone: String
    ) {
        showLoading()
        val obj =
            ServiceUtils.getTopUpByWalletObject(data3ds, amount, currentAmount, currency, reason, email, phone)
        networkBoundResource2(
            viewModelScope = viewModelScope,
            fetch = {
                repository.topupByWallet(obj)
            },
            success = {
                closeLoading()
                topUpByWalletObserver.value = it
            },
            error = {
                showLoadingError()
                topUpByWalletObserver.call()
            }
        )
    }

    /**
     * A response counts as success only when returnCode is 200. Any other code is handled like a
     * network failure, with a loading error and an empty observer call.
     */
    fun getWalletInfo() {
        showLoading()
        val obj = ServiceUtils.getWalletInfoObject(currencyTopup)
        networkBoundResource2(
            viewModelScope = viewModelScope,
            fetch = {
                repository.getWalletInfo(obj)
            },
            success = {
                closeLoading()
                if (it.returnCode == 200) {
                    // Writes back the same currency the request was built with. If none was
                    // stored, that is the empty string: the request is sent with "" and, on a 200
                    // reply, "" is stored.
                    repository.addCurrencyTopup(currencyTopup)
                    walletInfoObserver.value = it
                } else {
                    showLoadingError()
                    walletInfoObserver.call()
                }
            },
            error = {
                showLoadingError()
                walletInfoObserver.call()
            }
        )
    }

    /**
     * The defaults come from the passengerApp field for the repository's current fleet id. On
     * failure only the loader is closed and no loading error is shown.
     */
    fun getValueDefault() {
        showLoading()
        networkBoundResource2(
            viewModelScope = viewModelScope,
            fetch = {
                repository.getValueDefault(repository.getFleetId())
            },
            success = {
                closeLoading()
                valueDefaultObserver.value = it.passengerApp
            },
            error = {
                closeLoading()
                valueDefaultObserver.call()
            }
        )
    }
}
