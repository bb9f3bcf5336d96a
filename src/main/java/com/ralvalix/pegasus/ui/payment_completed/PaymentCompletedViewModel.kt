/*
 * Backs the post-payment screen by reading settings, bookings, receipts and cards from the
 * repository, and by starting network requests through networkBoundResource2 on viewModelScope.
 * Each request pairs showLoading with closeLoading (or showLoadingError) and reports its outcome
 * on one of the SingleLiveEvent fields, which the screen observes. The SOS call and sendSms set no
 * result handler, so nothing reports their outcome. Failures show up as a null value, a call()
 * with no value, or a 0 code, depending on the request.
 */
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
        return repository.isSOSTurnOn()
    }

    fun getSOSNumberSaved(): String {
        return repository.getSOSNumberSaved()
    }

    fun getSOSNumberDefault(): String {
        return repository.getSOSNumberDefault()
    }

    fun isMultiGateway(): Boolean {
        return repository.isMultiGateWay()
    }

    fun getHideFareCorpoBooking(): Boolean {
        return repository.getHideFareCorpoBooking()
    }

    /**
     * Returns null when tipping is inactive, even if a tip payment method is stored.
     */
    fun getTipMethods(): TipPaymentMethod? {
        if (repository.isTipActive()) {
            return repository.getTipPaymentMethod()
        }
        return null
    }

    fun getFleetPhone(): String? {
        return repository.getFleetPhone()
    }

    fun getValuesDefaultTipAfterRide(): List<FleetInfo.ModelTipDefault>? {
        return repository.getValueDefaultTipAfterRide()
    }

    fun is24h(): Boolean {
        return repository.is24h()
    }

    fun getMaskedPhoneNumber(): java.util.ArrayList<String>? {
        return repository.getMaskedPhoneNumber()
    }


    /**
     * Any null link in the voip config or passenger counts as false.
     */
    fun getVoipToCC(): Boolean {
        return repository.getVoip()?.passenger?.callCCVoip == true
    }

    fun getVoipCCSIP(): String? {
        return repository.getVoip()?.sipCC

    }
    val ticketDetailObservable = SingleLiveEvent<GetTicketResponse?>()
    val ratingObservable = SingleLiveEvent<RatingResponse?>()
    /**
     * Set only by emitChangePaymentMethod: 1 when the request succeeds, 0 when it fails.
     */
    val changeMethodObservable = SingleLiveEvent<Int?>()
    val listCardsObservable = SingleLiveEvent<ListCardResponse?>()


    /**
     * Receives the skipRate response only when the response reports success.
     */
    val skipRateObserver = SingleLiveEvent<Any?>()

    fun isWalletBrandOn(): Boolean {
        val walletSetting = repository.getWalletSetting()
        return walletSetting?.customizeWallet == true
    }

    fun updateFlagWallet() {
        repository.updateFlagWLBL(true)
    }

    fun getBook(bookID: String): Book? {
        return repository.getBook(bookID)
    }

    fun getPaymentMethods(method: String): PaymentMethod? {
        return repository.getPaymentMethod(method)
    }

    /**
     * No success or error handler, so the SOS result never reaches an observer.
     */
    fun callAPISOS(latLng: LatLng, bookId: String?) {
        val json = ServiceUtils.getJsonCallSOS(latLng, bookId)
        networkBoundResource2(viewModelScope, fetch = { repository.sos(json) })
    }

    /**
     * The receipt is stored before the observable fires, so an observer that then calls getReceipt
     * reads the fresh data. The response field is asserted non-null, so a success without it
     * throws. On error, observers get null.
     */
    fun getTicketDetailFromServer(bookId: String) {
        showLoading()
        val params = HashMap<String, Any>()
        params["bookId"] = bookId
        params["fleetId"] = repository.getFleetId()
        networkBoundResource2(
            viewModelScope,
            fetch = {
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

    /**
     * Reads the repository again on each access instead of caching the value.
     */
    val getImageUrl: String?
        get() = repository.getImageUrl()

    fun isShowVehicleRate(): Boolean {
        return repository.isShowVehicleRate()
    }

    /**
     * On error, the observable fires through call() with no response set, so observers must handle
     * a missing value.
     */
    fun callApiRating(map: HashMap<String, Any>) {
        showLoading()
        networkBoundResource2(
            viewModelScope,
            fetch = {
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

    /**
     * The geo array puts longitude first. For example, LatLng(10.5, 106.7) becomes [106.7, 10.5].
     * With a null latLng the body stays an empty object.
     */
    fun getListCardFromServer(latLng: LatLng?) {
        showLoading()
        val jsonBody = JSONObject()
        if (latLng != null) {
            val geo = JSONArray()
            geo.put(latLng.longitude)
            geo.put(latLng.latitude)
            jsonBody.put("geo", geo)
        }
        networkBoundResource2(
            viewModelScope,
            fetch = {
                repository.getListCardAsync(jsonBody)
            }, success = {
                closeLoading()
                listCardsObservable.value = it
            }, saveCallResult = {
                repository.addCreditCards(it.cards!!, it.paymentClearanceHouses!!.toMutableList())
            }, error = {
                closeLoading()
                listCardsObservable.call()
            }
        )

    }

    /**
     * The local payment info changes before the request is sent, and only when a card is given.
     * Nothing here reverts it if the request fails.
     */
    fun emitChangePaymentMethod(bookId: String, paymentType: Int, credit: CreditCard?) {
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
            repository.getFleetId(),
            bookId, paymentType, credit
        )
        networkBoundResource2(
            viewModelScope,
            fetch = {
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

    /**
     * Stores the rating values locally. Read them back with getGetRatingValue and clear them with
     * deletedRatingValue.
     */
    fun addRatingValue(driverStars: Int, vehicleStars: Int, comment: String, ratingID: String) {
        repository.addRatingValue(driverStars, vehicleStars, comment, ratingID)
    }

    fun getGetRatingValue(): Array<String>? {
        return repository.getGetRatingValue()
    }

    fun deletedRatingValue() {
        repository.deleteRatingValue()
    }

    val contactsSuccess = SingleLiveEvent<List<EmergencyContact>?>()

    /**
     * No loading indicator is shown. A returnCode other than 200 is handled like a network error:
     * the event fires with no list.
     */
    fun getContacts() {
        networkBoundResource2(
            viewModelScope,
            fetch = {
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

    /**
     * Sends only the bookId. Like the SOS call, it has no handlers, so nothing learns whether the
     * SMS went out.
     */
    fun sendSms(bookId: String) {
        val params = HashMap<String, Any>()
        params["bookId"] = bookId

        networkBoundResource2(
            viewModelScope,
            fetch = {
                repository.sendSms(params)
            }
        )


    }

    fun skipRate(bookId: String) {
        showLoading()
        val params = HashMap<String, Any>()
        params["bookId"] = bookId
        val userId = repository.getUserIdAndFleetId()
        // A missing userId entry is sent as an empty string rather than left out.
        val userIdString = userId["userId"] ?: ""
        params["userId"] = userIdString

        networkBoundResource2(
            viewModelScope,
            fetch = {
                repository.skipRate(params)
            }, success = {
                if (it.isSuccessful) {
                    // The loading indicator closes only on success. Both an unsuccessful response
                    // and an error switch it to showLoadingError, and skipRateObserver gets no
                    // value in those cases.
                    closeLoading()
                    skipRateObserver.value = it
                } else showLoadingError()
            }, error = {
                showLoadingError()
            }
        )


    }


}
