/*
 * Backs the add-card screen. Each public method either forwards straight to the repository or runs
 * a repository call through networkBoundResource2 on viewModelScope and reports the outcome
 * through a SingleLiveEvent. Calls that show a spinner open it with showLoading first. They then
 * close it in the success callback, or switch to showLoadingError in the error callback. Both card
 * creation and card update publish their result on createCardObservable, so an observer receives
 * both on the same channel.
 */
package com.ralvalix.pegasus.ui.card

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.model.fleet.PaymentMethod
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.data.network.response.AddCardResponse
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent
import org.json.JSONObject
import javax.inject.Inject

class AddCardViewModel @Inject constructor() : AppViewModel() {

    val createCardObservable = SingleLiveEvent<AddCardResponse>()
    /**
     * Carries 1 when the union check passed and 0 otherwise, including when the request itself
     * fails.
     */
    val checkUnionObservable = SingleLiveEvent<Int>()
    val updateMailObservable = SingleLiveEvent<String>()
    val clientSecret = SingleLiveEvent<String>()

    fun getPaymentMethods(method: String): PaymentMethod? = repository.getPaymentMethod(method)
    fun getFleetID() = repository.getFleetId()
    fun isMultiGateway() = repository.isMultiGateWay()

    fun getUserInfo() = repository.getUserInfo()

    fun createCreditToken(queries: JSONObject) {
        showLoading()
        networkBoundResource2(
            viewModelScope,
            {
                repository.createCreditCard(queries)
            },
            {
                closeLoading()
                createCardObservable.postValue(it)
            },
            error = {
                showLoadingError()
            }
        )
    }

    fun updateCreditToken(queries: JSONObject) {
        showLoading()
        networkBoundResource2(
            viewModelScope,
            {
                repository.updateCreditCard(queries)
            },
            {
                closeLoading()
                createCardObservable.value = it
            },
            error = {
                showLoadingError()
            }
        )
    }

    fun editCreditCard(creditCard: CreditCard) {
        repository.editCreditCard(creditCard)
    }

    fun addCreditCard(creditCard: CreditCard) = repository.addCreditCard(creditCard)

    /**
     * Runs with no loading indicator and no success or error handler, so its outcome never reaches
     * the UI.
     */
    fun callSocketSetDefaultCard(queries: JSONObject) {
        networkBoundResource2(
            viewModelScope,
            {
                repository.setDefaultCard(queries)
            }
        )
    }

    fun checkUnion(map: HashMap<String, Any>) {
        showLoading()
        networkBoundResource2(
            viewModelScope,
            {
                repository.checkUnion(map)
            },
            {
                closeLoading()
                // Both conditions must hold: a 200 return code with a false response still yields
                // 0.
                if (it.returnCode == 200 && it.response) {
                    checkUnionObservable.value = 1
                } else {
                    checkUnionObservable.value = 0
                }
            },
            error = {
                showLoadingError()
                checkUnionObservable.value = 0
            }
        )

    }

    fun getClientSecret(crossZone: Boolean) {
        showLoading()
        val queries = HashMap<String, Any>()
        // With crossZone true the type is "affiliate"; otherwise the key is still sent, with an
        // empty value, rather than left out.
        queries["type"] = if (crossZone) "affiliate" else ""
        networkBoundResource2(
            viewModelScope,
            {
                repository.getClientSecret(queries)
            },
            {
                closeLoading()
                // Receives null when the reply carries no inner response object.
                clientSecret.value = it.response?.clientSecret
            },
            error = {
                showLoadingError()
            }
        )
    }

    fun saveEmail(email: String) {
        // When no user info is stored, nothing is changed or saved.
        getUserInfo()?.apply {
            this.email = email
            repository.updatePassengerInfo(this)
        }
    }

}
