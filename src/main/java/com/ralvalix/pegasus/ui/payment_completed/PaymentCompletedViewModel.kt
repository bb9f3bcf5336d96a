package com.ralvalix.pegasus.ui.payment_completed

import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.model.EmergencyContact
import com.ralvalix.pegasus.data.model.Receipt
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.fleet.FleetInfo
import com.ralvalix.pegasus.data.model.fleet.PaymentMethod
import com.ralvalix.pegasus.data.model.fleet.TipPaymentMethod
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.data.network.response.GetTicketResponse
import com.ralvalix.pegasus.data.network.response.ListCardResponse
import com.ralvalix.pegasus.data.network.response.RatingResponse
import com.ralvalix.pegasus.data.source.remote.ServiceUtils
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

class PaymentCompletedViewModel @Inject constructor() : AppViewModel() {


    fun isSOSTurnOn(): Boolean {
        return repository.isSOSTurnOn
    }

    fun getSOSNumberSaved(): String {
        return repository.sosNumberSaved
    }

    fun getSOSNumberDefault(): String {
        return repository.sosNumberDefault
    }

    fun isMultiGateway(): Boolean {
        return repository.isMultiGateWay
    }

    fun getHideFareCorpoBooking(): Boolean {
        return repository.hideFareCorpoBooking
    }

    fun getTipMethods(): TipPaymentMethod? {
        // Returns null whenever tips are inactive, even if methods are stored.
        if (repository.isTipActive) {
            return repository.tipPaymentMethod
        }
        return null
    }

    fun getFleetPhone(): String? {
        return repository.fleetPhone
    }

    fun getValuesDefaultTipAfterRide(): List<FleetInfo.ModelTipDefault?>? {
        return repository.valueDefaultTipAfterRide
    }

    fun is24h(): Boolean {
        return repository.is24h()
    }

    fun getMaskedPhoneNumber(): java.util.ArrayList<String?>? {
        return repository.maskedPhoneNumber
    }


    fun getVoipToCC(): Boolean {
        // False when the voip settings or their passenger part are absent.
        return repository.voip?.passenger?.callCCVoip == true
    }

    fun getVoipCCSIP(): String? {
        return repository.voip?.sipCC

    }
    val ticketDetailObservable = SingleLiveEvent<GetTicketResponse?>()
    val ratingObservable = SingleLiveEvent<RatingResponse?>()
    val changeMethodObservable = SingleLiveEvent<Int?>()
    val listCardsObservable = SingleLiveEvent<ListCardResponse?>()


    val skipRateObserver = SingleLiveEvent<Any?>()

    fun isWalletBrandOn(): Boolean {
        val walletSetting = repository.walletSetting
        return walletSetting?.customizeWallet == true
    }

    fun updateFlagWallet() {
        // This only ever sets the flag to true.
        repository.updateFlagWLBL(true)
    }

    fun getBook(bookID: String): Book? {
        return repository.getBook(bookID)
    }

    fun getPaymentMethods(method: String): PaymentMethod? {
        return repository.getPaymentMethod(method)
    }

    fun callAPISOS(latLng: LatLng, bookId: String?) {
        val json = ServiceUtils.getJsonCallSOS(latLng, bookId)
        // Fire-and-forget, with no handler for the result or an error.
        viewModelScope.networkBoundResource2(request = { repository.sos(json) })
    }

    fun getTicketDetailFromServer(bookId: String) {
        showLoading()
        val params = HashMap<String, Any>()
        params["bookId"] = bookId
        params["fleetId"] = repository.fleetId
        viewModelScope.networkBoundResource2(
            request = {
                repository.getTicketDetailFromServer(params)
            }, success = {
                closeLoading()
                repository.updateReceipt(it.response!!)
                ticketDetailObservable.value = it
            }, error = {
                closeLoading()
                ticketDetailObservable.value = null
            }
        )
    }

    fun deleteReceipt(bookId: String) {
        repository.deleteReceipt(bookId)
    }

    fun getReceipt(bookId: String): Receipt? {
        return repository.getReceipt(bookId)
    }

    fun getBooking(bookId: String): Book? {
        return repository.getBook(bookId)
    }

    fun getGetImageUrl(): String? {
        return repository.getImageUrl()
    }

    fun isShowVehicleRate(): Boolean {
        return repository.isShowVehicleRate()
    }

    fun callApiRating(map: HashMap<String, Any>) {
        showLoading()
        viewModelScope.networkBoundResource2(
            request = {
                repository.rating(map)
            }, success = {
                closeLoading()
                ratingObservable.value = it
            }, error = {
                ratingObservable.call()
                closeLoading()
            }
        )

    }

    fun cards(isBusiness: Boolean): List<CreditCard>? {
        return repository.getCreditCards(isBusiness)
    }

    fun getListCardFromServer(latLng: LatLng?) {
        showLoading()
        val jsonBody = JSONObject()
        if (latLng != null) {
            val geo = JSONArray()
            // The geo array is ordered longitude first, then latitude. When latLng is null the
            // "geo" key is left out of the body entirely.
            geo.put(latLng.longitude)
            geo.put(latLng.latitude)
            jsonBody.put("geo", geo)
        }
        viewModelScope.networkBoundResource2(
            request = {
                repository.getListCardAsync(jsonBody)
            }, success = {
                closeLoading()
                listCardsObservable.value = it
            }, saveCallResult = {
                repository.addCreditCards(it.cards!!, it.paymentClearanceHouses!!)
            }, error = {
                closeLoading()
                listCardsObservable.call()
            }
        )

    }

    fun emitChangePaymentMethod(bookId: String, paymentType: Int, credit: CreditCard?) {
        // The stored payment info is changed before the request and only when a card is given. A
        // failed request does not undo it.
        if (credit != null) {
            repository.updatePaymentInfo(
                bookId,
                paymentType,
                credit.cardMask,
                credit.cardType
            )
        }
        showLoading()
        val jsonBody: JSONObject = ServiceUtils.getJSONChangePaymentMethod(
            repository.fleetId,
            bookId, paymentType, credit
        )
        viewModelScope.networkBoundResource2(
            request = {
                repository.emitChangePaymentMethod(jsonBody)
            }, success = {
                closeLoading()
                changeMethodObservable.value = 1
            }, error = {
                closeLoading()
                changeMethodObservable.value = 0
            }
        )
    }

    fun addRatingValue(driverStars: Int, vehicleStars: Int, comment: String, ratingID: String) {
        repository.addRatingValue(driverStars, vehicleStars, comment, ratingID)
    }

    fun getGetRatingValue(): Array<String?>? {
        return repository.getRatingValue
    }

    fun deletedRatingValue() {
        repository.deleteRatingValue()
    }

    val contactsSuccess = SingleLiveEvent<List<EmergencyContact>?>()

    fun getContacts() {
        viewModelScope.networkBoundResource2(
            request = {
                repository.getContacts()
            }, success = {
                if (it.returnCode == 200) {
                    contactsSuccess.value = it.response
                } else contactsSuccess.call()
            }, error = {
                contactsSuccess.call()
            }
        )
    }

    fun sendSms(bookId: String) {
        val params = HashMap<String, Any>()
        params["bookId"] = bookId

        // Fire-and-forget, with no handler for the result or an error.
        viewModelScope.networkBoundResource2(
            request = {
                repository.sendSms(params)
            }
        )


    }

    fun skipRate(bookId: String) {
        showLoading()
        val params = HashMap<String, Any>()
        params["bookId"] = bookId
        val userId = repository.userIdAndFleetId
        // A missing user id is sent as an empty string rather than leaving the key out.
        val userIdString = userId["userId"] ?: ""
        params["userId"] = userIdString

        viewModelScope.networkBoundResource2(
            request = {
                repository.skipRate(params)
            }, success = {
                if (it.isSuccessful) {
                    closeLoading()
                    skipRateObserver.value = it
                } else showLoadingError()
            }, error = {
                showLoadingError()
            }
        )


    }


}
