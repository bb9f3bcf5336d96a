/*
 * Holds the state for a screen that lists, deletes and sets a default payment card. The list,
 * delete and set-default requests run through networkBoundResource2 on viewModelScope. List and
 * delete responses go to observers through the two SingleLiveEvent fields. Those two calls show a
 * loading indicator first, then close it on success or show a loading error instead. Setting the
 * default shows no loader and emits nothing. The other members read or update local card data and
 * settings through repository without a request.
 */
package com.ralvalix.pegasus.ui.payment_method

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.model.fleet.PaymentMethod
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.data.network.response.DeleteCardResponse
import com.ralvalix.pegasus.data.network.response.ListCardResponse
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

class CardViewModel @Inject constructor() : AppViewModel() {
    val listCardObservable = SingleLiveEvent<ListCardResponse>()
    val deleteCardObservable = SingleLiveEvent<DeleteCardResponse>()

    fun getListCard(latLng: LatLng?) {
        showLoading()
        // Without a location, the request is sent as an empty JSON object.
        val queries = JSONObject()
        if (latLng != null) {
            // Coordinates are sent as [longitude, latitude]
            val geo = JSONArray()
            geo.put(latLng.longitude)
            geo.put(latLng.latitude)
            queries.put("geo", geo)
        }
        // saveCallResult stores the returned cards and clearing houses through repository. The !!
        // means a response missing either list throws at that step.
        networkBoundResource2(viewModelScope = viewModelScope, fetch = {
            repository.getListCardAsync(queries)
        }, success = {
            closeLoading()
            listCardObservable.value = it
        }, saveCallResult = {
            repository.addCreditCards(it.cards!!, it.paymentClearanceHouses!!.toMutableList())
        }, error = {
            showLoadingError()
        })
    }

    val isWalletBrandOn: Boolean
        get() {
            val walletSetting = repository.getWalletSetting()
            // A missing wallet setting or a null customizeWallet both count as false.
            return walletSetting?.customizeWallet == true
        }

    fun isRequireCreditCardBooking(): Boolean {
        return repository.isRequireCreditCardBooking()
    }

    fun deleteCard(jsonArray: JSONArray) {
        showLoading()
        val queries = JSONObject()
        // The caller's array is sent unchanged under listCard, so its entries must already be in
        // the format the server expects.
        queries.put("listCard", jsonArray)
        networkBoundResource2(viewModelScope = viewModelScope, fetch = {
            repository.deleteCard(queries)
        }, success = {
            closeLoading()
            deleteCardObservable.value = it
        }, error = {
            showLoadingError()
        })
    }

    fun setDefaultCard(cardID: String?) {
        // A null or empty cardID skips the request entirely. No success or error handler is given,
        // so the outcome reaches no observer.
        if (!TextUtils.isEmpty(cardID)) {
            val queries = JSONObject()
            queries.put("cardId", cardID)
            networkBoundResource2(viewModelScope = viewModelScope, fetch = {
                repository.setDefaultCard(queries)
            })
        }
    }

    fun deleteCardLocal(creditCard: CreditCard, token: String?) {
        repository.deleteCardLocal(creditCard, token)
    }

    fun getCreditCards(isAffiliate: Boolean): List<CreditCard> {
        // A null from repository becomes an empty list, so callers never get null.
        return repository.getCreditCards(isAffiliate) ?: arrayListOf()
    }

    fun getPaymentMethods(card: String): PaymentMethod? {
        return repository.getPaymentMethod(card)
    }

    fun updateCardDefault(localToken: String, isAffiliate: Boolean) {
        closeLoading()
        // isAffiliate picks which repository update marks localToken as the default card.
        if (!isAffiliate) {
            repository.updateCreditCardDefault(localToken)
        } else {
            repository.updateCreditCardDefaultCross(localToken)
        }
    }

    val isMultiGateway: Boolean
        get() = repository.isMultiGateWay()
}
