/*
 * Backs the receipt screen: simple getters pass settings straight through from the repository,
 * while four request methods run repository calls through networkBoundResource2 on viewModelScope
 * and publish each response on its own SingleLiveEvent. Three of them show loading first and close
 * it on success. On failure they either show a loading error or fire an empty event so observers
 * still hear back. getListCard also hands the returned cards to the repository.
 */
package com.ralvalix.pegasus.ui.receipt

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.model.book.DeliveryInfo
import com.ralvalix.pegasus.data.model.fleet.FleetInfo
import com.ralvalix.pegasus.data.model.fleet.PaymentMethod
import com.ralvalix.pegasus.data.model.fleet.TipPaymentMethod
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.data.network.response.ListCardResponse
import com.ralvalix.pegasus.data.network.response.MenuDetailResponse
import com.ralvalix.pegasus.data.network.response.RatingResponse
import com.ralvalix.pegasus.data.network.response.SendEmailResponse
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent
import org.json.JSONObject
import javax.inject.Inject

class ReceiptViewModel @Inject constructor() : AppViewModel() {

    val sendMailObservable = SingleLiveEvent<SendEmailResponse>()
    val ratingObservable = SingleLiveEvent<RatingResponse>()
    val listCardsObservable = SingleLiveEvent<ListCardResponse>()
    val menuObservable = SingleLiveEvent<MenuDetailResponse>()

    /**
     * A missing wallet setting counts as off, since only a customizeWallet value of true returns
     * true.
     */
    fun isWalletBrandOn(): Boolean {
        val walletSetting = repository.getWalletSetting()
        return walletSetting?.customizeWallet == true
    }

    fun is24h(): Boolean {
        return repository.is24h()
    }

    fun getImageUrl(): String {
        return repository.getImageUrl()
    }

    fun isShowVehicleRate(): Boolean {
        return repository.isShowVehicleRate()
    }

    fun getEmailDefault(): String {
        return repository.getEmailDefault()
    }

    fun getFormatAddress(): Int {
        return repository.getGoogleAddressFormat()
    }


    /**
     * Null means tipping is inactive, whatever tip payment method the repository holds.
     */
    fun getTipMethods(): TipPaymentMethod? {
        return if (repository.isTipActive()) {
            repository.getTipPaymentMethod()
        } else {
            null
        }
    }

    fun getValuesDefaultTipAfterRide(): List<FleetInfo.ModelTipDefault>? {
        return repository.getValueDefaultTipAfterRide()
    }

    /**
     * The manual flag is always true for mails sent from here, and type is passed through
     * untouched.
     */
    fun sendMailToServer(email: String, bookID: String, type: Int) {
        showLoading()
        val obj = JSONObject()
        obj.put("type", type)
        obj.put("email", email)
        obj.put("manual", true)
        obj.put("bookId", bookID)
        // On failure only the loading error is shown; sendMailObservable receives nothing.
        networkBoundResource2(viewModelScope, { repository.sendMailReceipt(obj) }, {
            closeLoading()
            sendMailObservable.value = it
        }, error = {
            showLoadingError()
        })
    }

    fun callApiRating(map: HashMap<String, Any>) {
        showLoading()
        // A failed rating still closes loading and calls ratingObservable with no value, so
        // observers must handle an empty event.
        networkBoundResource2(viewModelScope, { repository.rating(map) }, {
            closeLoading()
            ratingObservable.value = it
        }, error = {
            closeLoading()
            ratingObservable.call()
        })
    }

    fun getListCard(zoneId: String?) {
        showLoading()
        val obj = JSONObject()
        // zoneId goes into the body only with multiple gateways; otherwise an empty object is
        // sent.
        if (repository.isMultiGateWay()) {
            obj.put("zoneId", zoneId)
        }
        // saveCallResult passes mutable copies of cards and paymentClearanceHouses to the
        // repository and expects both lists in the response.
        networkBoundResource2(viewModelScope, { repository.getListCardAsync(obj) }, {
            closeLoading()
            listCardsObservable.value = it
        }, saveCallResult = {
            val cards: List<CreditCard> = it.cards!!
            val paymentClearanceHouses: List<PaymentMethod> =
                it.paymentClearanceHouses!!
            repository.addCreditCards(cards.toMutableList(), paymentClearanceHouses.toMutableList())
        }, error = {
            showLoadingError()
        })

    }

    /**
     * No loading is shown here. The body carries items only when selectedItems is non-null, and on
     * failure menuObservable fires empty before the error shows.
     */
    fun getMenuDetail(menuData: DeliveryInfo.MenuData, currencyISO: String, position: Int) {
        val map = hashMapOf<String, Any>()
        map["currency"] = currencyISO
        menuData.selectedItems?.let { map["items"] = it }
        networkBoundResource2(viewModelScope, { repository.getMenuDetail(map) }, {
            menuObservable.value = it
        }, error = {
            menuObservable.call()
            showLoadingError()
        })
    }

    /**
     * Runs directly on the repository, with no loading state or observable.
     */
    fun deleteReceipt(bookId: String) {
        repository.deleteReceipt(bookId)
    }
}
