/*
 * Drives a delivery or shop-for-you order screen: it keeps the pickup, up to two merchant and
 * recipient stops with their package data, and the chosen card, promo and pickup time, then turns
 * that state into server requests. callETA serialises the state into a map for a fare estimate,
 * makeOrder builds a Book from the same state and submits it, and onRequestBookResponse merges the
 * server reply into that Book before storing it and signalling success. Results reach the UI only
 * through the SingleLiveEvent fields, and viewState switches screens. Slot i of merchants,
 * recipients and packageInformation describe the same stop, and the package data goes to merchants
 * in shop-for-you mode and to recipients otherwise. makeOrder reuses the sessionKey made by the
 * last callETA, and checkBookStatus needs the bookId set by a successful booking.
 */
package com.ralvalix.pegasus.ui.delivery

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.Promo
import com.ralvalix.pegasus.data.model.ReferralResponse
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.book.DeliveryInfo
import com.ralvalix.pegasus.data.model.book.PromoInfo
import com.ralvalix.pegasus.data.model.fleet.PaymentMethod
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.data.model.user.UserInfo
import com.ralvalix.pegasus.data.model.vehicle.VehicleDriverNear
import com.ralvalix.pegasus.data.network.response.DeliveryETAResponse
import com.ralvalix.pegasus.data.network.response.ListPromoResponse
import com.ralvalix.pegasus.data.network.response.RequestBookResponse
import com.ralvalix.pegasus.data.source.remote.ServiceUtils
import com.ralvalix.pegasus.ui.home.event.BookSuccess
import com.ralvalix.pegasus.ui.trip.TripViewModel
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.networkBoundResource2
import com.ralvalix.pegasus.util.serializeToMap
import com.mivitra.lib.library.SingleLiveEvent
import com.mivitra.lib.ui.models.Menu
import com.mivitra.mapprovider.model.BookingLocation
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.Serializable
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * The injected TripViewModel supplies the nearby-vehicle data (vehicleDriverNear, vehicleType,
 * typeAffiliateId) that the currency lookup, ETA, ordering and service checks read.
 */
class DeliveryViewModel @Inject constructor(val tripViewModel: TripViewModel) : AppViewModel() {
    val changeLocationObserver = SingleLiveEvent<ChangeLocation>()
    val viewState = SingleLiveEvent<Int>()
    val menuObservable = SingleLiveEvent<Menu>()
    val updateImageObservable = SingleLiveEvent<Pair<Boolean, ArrayList<String>>>()
    val deliveryETAObservable = SingleLiveEvent<DeliveryETAResponse>()
    val promoObserver = SingleLiveEvent<ListPromoResponse>()
    val promoResponse = SingleLiveEvent<Pair<String, Promo>>()
    val showErrorObserver = SingleLiveEvent<String>()
    val errorBookObserver: SingleLiveEvent<Any> = SingleLiveEvent()
    val bookSuccessObserver = SingleLiveEvent<BookSuccess>()
    var card: CreditCard? = null
    var cashOnPickUp: Boolean = false
    /**
     * Each stop array has two slots; slot 0 and slot 1 are sent as order 1 and order 2, and null
     * slots are skipped.
     */
    val merchants = arrayOfNulls<BookingLocation>(2)
    val recipients = arrayOfNulls<BookingLocation>(2)
    /**
     * Package selections by stop index; they attach to the merchant at that index in shop-for-you
     * mode and to the recipient at that index otherwise.
     */
    val packageInformation = arrayOfNulls<ArrayList<HashMap<String, Any>>?>(2)
    /**
     * makeOrder sends cashOnDelivery as true if any slot holds true.
     */
    var cashOnDelivery = arrayOfNulls<Boolean?>(2)
    var isShopForYou: Boolean = false
    /**
     * The running status poll; it is disposed before a new poll starts and when a booking response
     * arrives.
     */
    private var checkBookDisposable: Disposable? = null
    /**
     * Regenerated on every callETA and copied into the Book by makeOrder, so the order carries the
     * key of the last estimate.
     */
    private var sessionKey: String = ""
    var pickup: BookingLocation? = null
    /**
     * Remembered by getMenu and sent as menuId with the ETA request and with each stop's menu
     * data.
     */
    private var menuId: String = ""
    var vehicleTypeRequest: String? = null
    var promo: Promo? = null
    var timePickUp: Date? = null
    var mPromoCustomerType: String? = null
    /**
     * Filled once on the first resume; stays 0 until that request returns or fails.
     */
    private var numberOfBookingCompleted: Int = 0
    var deliveryETAResponse: DeliveryETAResponse? = null
    /**
     * Replaced by each makeOrder, completed by onRequestBookResponse and read by checkBookStatus
     * for its bookId and status.
     */
    var book: Book = Book()


    /**
     * A typeLocation above 1 makes checkServiceType skip the nearby-vehicle check.
     */
    data class ChangeLocation(var location: BookingLocation?, val typeLocation: Int, var packageInfo: ArrayList<HashMap<String, Any>>?) : Serializable

    fun isWalletBrandOn(): Boolean {
        val walletSetting = repository.getWalletSetting()
        return walletSetting?.customizeWallet ?: false
    }

    fun isSwitchMap(): Boolean {
        return repository.isSwitchMap()
    }

    fun getFormatAddress(): Int {
        return repository.getGoogleAddressFormat()
    }

    fun getImageUrl(): String {
        return repository.getImageUrl()
    }

    fun getUserInfo(): UserInfo? {
        return repository.getUserInfo()
    }

    /**
     * Reads the "iso" field of the nearby vehicle's currency JSON and falls back to "USD" when
     * there is no vehicle data or no such field.
     */
    fun getCurrencyISO(): String {
        val deliveryVehicle = tripViewModel.vehicleDriverNear.value
        return deliveryVehicle?.currency?.asJsonObject?.get("iso")?.asString ?: "USD"
    }

    private fun isCorporateActive(): Boolean {
        return repository.isCorporateActive()
    }

    /**
     * Gives an empty id when corporate mode is off, and checkServiceType sends it as corporateId
     * either way.
     */
    private fun getCorporateId(): String {
        return if (isCorporateActive())
            repository.getCorporateId()
        else ""
    }

    fun getCards(): List<CreditCard> {
        return repository.getCreditCards(isAffiliate())
    }

    fun isCardEmpty(): Boolean {
        return repository.isCardEmpty(isAffiliate())
    }

    fun isRequiredCardBooking(): Boolean {
        return repository.isRequireCreditCardBooking()
    }

    fun is24h(): Boolean {
        return repository.is24h()
    }

    fun getMaximumBookAhead(): Long {
        return repository.getMaximumBookAhead()
    }

    fun changeLocation(changeLocation: ChangeLocation, state: Int) {
        viewState.value = state
        changeLocationObserver.value = changeLocation
    }

    /**
     * The completed-booking count is fetched only on the first resume; clearing mFirstLoad stops
     * later resumes from asking again.
     */
    override fun resume(context: Context) {
        super.resume(context)
        if (mFirstLoad) {
            getNumberOfCompletedBooking()
            mFirstLoad = false
        }
    }

    fun goToPlaceOrder() {
        viewState.value = 0
    }

    fun goToDisplayPackage() {
        viewState.value = 3
    }

    /**
     * Stores the id before the request so later ETA and order calls use it even if the menu fails
     * to load; on error the observer still fires, with no value.
     */
    fun getMenu(id: String) {
        showLoading()
        menuId = id
        networkBoundResource2(viewModelScope, {
            repository.getMenu(id, getCurrencyISO())
        }, {
            closeLoading()
            menuObservable.postValue(it.data)
        }, error = {
            showLoadingError()
            menuObservable.call()
        })
    }

    /**
     * The list is copied before the IO coroutine starts, so later changes to the caller's list do
     * not reach the upload.
     */
    fun uploadFile(data: ArrayList<*>) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            uploadFileImages(ArrayList(data))
        }
    }

    /**
     * Does nothing when vehicleTypeRequest is null or when no nearby delivery vehicle of that type
     * is known.
     */
    fun callETA(context: Context) {
        vehicleTypeRequest?.let { vehicleType ->
            val deliveryVehicle = tripViewModel.vehicleDriverNear.value
            val vehicleDelivery = deliveryVehicle?.getVehicleNearByType(vehicleType, VehicleDriverNear.ServiceType.DELIVERY)

            vehicleDelivery?.also {
                val bookData = HashMap<String, Any?>()
                // A fresh key from the elapsed-realtime clock for each estimate.
                sessionKey = SystemClock.elapsedRealtimeNanos().toString()

                val userIDAndFleetID = repository.getUserIdAndFleetId()
                bookData["fleetId"] = userIDAndFleetID["fleetId"]
                bookData["userId"] = userIDAndFleetID["userId"]
                bookData["menuId"] = menuId
                bookData["bookFrom"] = context.getString(R.string.app_name)
                bookData["vehicleTypeId"] = vehicleDelivery.vehicleType
                bookData["deliveryType"] = if (isShopForYou) 1 else 0
                bookData["sessionKey"] = sessionKey
                bookData["cashOnPickUp"] = cashOnPickUp

                if (promo != null) {
                    bookData["promoCode"] = promo!!.promotionCode
                }
                pickup?.let {
                    bookData["pickup"] = it
                }
                // A scheduled time is formatted by DateUtils; with no scheduled time the request
                // says "Now".
                val pickupTime = timePickUp?.let {
                    DateUtils.formatDate(it)
                } ?: "Now"
                bookData["pickupTime"] = pickupTime

                // Example: merchants = [null, B] gives one map for B with order 2, and it carries
                // packageInformation[1] as menuData only in shop-for-you mode.
                if (merchants.any { it != null }) {
                    val merchantsData = ArrayList<HashMap<String, Any>>()
                    merchants.forEachIndexed { index, location ->
                        location?.let {
                            val map = it.serializeToMap()
                            map["order"] = index + 1

                            val packageInfor = packageInformation[index]
                            if (isShopForYou && packageInfor != null) {
                                map["menuData"] = packageInfor
                            }

                            merchantsData.add(map)
                        }
                    }
                    bookData["merchants"] = merchantsData
                }

                // Same as the merchant block, but the package data attaches only when the order is
                // not shop-for-you.
                if (recipients.any { it != null }) {
                    val recipientsData = ArrayList<HashMap<String, Any>>()
                    recipients.forEachIndexed { index, location ->
                        location?.let {
                            val map = it.serializeToMap()
                            map["order"] = index + 1

                            val packageInfor = packageInformation[index]
                            if (!isShopForYou && packageInfor != null) {
                                map["menuData"] = packageInfor
                            }

                            recipientsData.add(map)
                        }
                    }
                    bookData["recipients"] = recipientsData
                }

                networkBoundResource2(viewModelScope, {
                    repository.getETADelivery(bookData as HashMap<String, Any>)
                }, {
                    // Kept in deliveryETAResponse as well, so onRequestBookResponse can copy the
                    // recipient fares into the Book; on error the observer fires with no value.
                    deliveryETAObservable.value = it
                    deliveryETAResponse = it
                }, error = {
                    deliveryETAObservable.call()
                })
            }
        }
    }

    /**
     * A placeholder card whose token and card type are both "cashBySender"; cardDefault offers it
     * when a cash payment method exists and the order is not shop-for-you.
     */
    fun getCashBySender(): CreditCard {
        val cash = CreditCard()
        cash.localToken = "cashBySender"
        cash.cardType = "cashBySender"
        cash.type = 16
        return cash
    }

    /**
     * The recipient-pays counterpart of getCashBySender, placed first in cardDefault's list.
     */
    fun getCashByRecipient(): CreditCard {
        val cash = CreditCard()
        cash.localToken = "cashByRecipient"
        cash.cardType = "cashByRecipient"
        cash.type = 17
        return cash
    }

    /**
     * Filters the stored default card and the card list to personal, wallet and TNG wallet types,
     * adding cash in shop-for-you mode when cash is configured. Example: not shop-for-you, cash
     * configured and no filtered default gives a list starting with cash-by-recipient, so that is
     * returned. When a filtered default exists, it wins over the list.
     */
    fun cardDefault(): CreditCard? {
        val listCardFilter = ArrayList<Int>()
        listCardFilter.add(CreditCard.PERSONAL)
        listCardFilter.add(CreditCard.WALLET)
        listCardFilter.add(CreditCard.TNG_WALLET)
        val paymentCash = getPaymentMethods("cash")

        if (isShopForYou && paymentCash != null)
            listCardFilter.add(CreditCard.CASH)

        val cardDefault = CreditCard.filter(false, repository.cardDefault(false), listCardFilter)
        val listCards = CreditCard.filter(false, repository.getCreditCards(false), listCardFilter)
        if (paymentCash != null && !isShopForYou) {
            listCards.add(0, getCashByRecipient())
            listCards.add(1, getCashBySender())
        }
        if (cardDefault == null && listCards.isNotEmpty()) {
            return listCards[0]
        }
        return cardDefault
    }

    /**
     * Stops with CREDIT_REQUIRE when no card is chosen; with no vehicle type or no matching nearby
     * vehicle it returns without any signal.
     */
    fun makeOrder(context: Context) {
        val card = card
        if (card == null) {
            errorBookObserver.value = BookSuccess.CREDIT_REQUIRE
            return
        }

        vehicleTypeRequest?.let { vehicleType ->
            val deliveryVehicle = tripViewModel.vehicleDriverNear.value
            val vehicleDelivery = deliveryVehicle?.getVehicleNearByType(vehicleType, VehicleDriverNear.ServiceType.DELIVERY)

            vehicleDelivery?.also {
                // A new Book each time, so fields from an earlier attempt do not carry over.
                book = Book()
                val deliveryInfo = DeliveryInfo()
                val pickupInfo = DeliveryInfo.DeliveryLocation()
                pickupInfo.address = pickup
                pickupInfo.name = pickup?.customerName
                pickupInfo.phone = pickup?.customerPhone

                deliveryInfo.pickup = pickupInfo

                if (merchants.any { it != null }) {
                    val merchantsTmp = ArrayList<DeliveryInfo.DeliveryLocation>()
                    merchants.forEachIndexed { index, merchant ->
                        merchant?.let {
                            val merchantInfo = DeliveryInfo.DeliveryLocation()
                            merchantInfo.order = index + 1
                            merchantInfo.address = merchant
                            merchantInfo.name = merchant.customerName
                            merchantInfo.phone = merchant.customerPhone

                            val packages = packageInformation[index]
                            if (isShopForYou && packages != null) {
                                val menuData = DeliveryInfo.MenuData()
                                menuData.menuId = menuId
                                menuData.selectedItems = packages

                                merchantInfo.menuData = menuData
                            }
                            merchantsTmp.add(merchantInfo)
                        }
                    }
                    deliveryInfo.merchants = merchantsTmp
                }

                if (recipients.any { it != null }) {
                    val recipientsTmp = ArrayList<DeliveryInfo.DeliveryLocation>()
                    recipients.forEachIndexed { index, recipient ->
                        recipient?.let {
                            val recipientInfo = DeliveryInfo.DeliveryLocation()
                            recipientInfo.order = index + 1
                            recipientInfo.address = recipient
                            recipientInfo.name = recipient.customerName
                            recipientInfo.phone = recipient.customerPhone

                            val packages = packageInformation[index]
                            if (!isShopForYou && packages != null) {
                                val menuData = DeliveryInfo.MenuData()
                                menuData.menuId = menuId
                                menuData.selectedItems = packages

                                recipientInfo.menuData = menuData
                            }
                            recipientsTmp.add(recipientInfo)
                        }
                    }
                    deliveryInfo.recipients = recipientsTmp
                }
                // True when any slot holds true; null slots count as false.
                deliveryInfo.cashOnDelivery = cashOnDelivery.any { it == true }

                deliveryInfo.cashOnPickUp = cashOnPickUp
                book.deliveryInfo = deliveryInfo

                book.vehicleTypeRequest = vehicleDelivery.vehicleType
                book.fleetId = repository.getFleetId()
                book.sessionKey = sessionKey

                // Status 4 marks a scheduled order and 0 an immediate one.
                val pickupTime = timePickUp?.let { pickUp ->
                    book.status = 4
                    DateUtils.formatDate(pickUp)
                } ?: run {
                    book.status = 0
                    "Now"
                }
                book.pickUpTime = pickupTime

                // set Promo code
                val currencyISO = getCurrencyISO()
                // The promo value is the text of promo.getValue(currencyISO) with a minus sign in
                // front.
                promo?.let {
                    book.promoCustomerType = mPromoCustomerType
                    book.promo = promo!!.promotionCode
                    book.promoValue = String.format("-%s", book.let { promo!!.getValue(currencyISO) })

                    val promoInfo = PromoInfo()
                    promoInfo.currencyISO = currencyISO
                    promoInfo.value = promo!!.value
                    promoInfo.type = promo!!.type
                    book.promoInfo = promoInfo
                }

                CreditCard.setBookInfo(card, book)
                book.bookFrom = context.getString(R.string.app_name)
                val jobTypeDescription = if (isShopForYou) "shopForYou" else "delivery"
                book.jobType = jobTypeDescription

                // The Book is serialised with its own BookingTypeAdapter and then parsed into a
                // JSONObject for makeBookAsync.
                val builder = GsonBuilder()
                builder.registerTypeAdapter(Book::class.java, Book.BookingTypeAdapter())
                val gson = builder.create()

                val bookJson = JSONObject(gson.toJson(book))

                // Show dialog
                showLoading()
                networkBoundResource2(viewModelScope, {
                    repository.makeBookAsync(bookJson)
                }, {
                    onRequestBookResponse(context, it)
                }, error = {
                    showLoadingError()
                })
            }
        }
    }

    /**
     * Any running status poll is stopped first, whatever the result.
     */
    private fun onRequestBookResponse(context: Context, response: RequestBookResponse) {
        closeLoading()
        checkBookDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

        // A failed response is turned into a message by verifyResponse and sent to
        // errorBookObserver.
        if (!response.code) {
            val messageErrorId = response.verifyResponse(context)
            errorBookObserver.value = messageErrorId
        } else {
            // A successful response is expected to carry a book.
            val responseBook = response.book!!
            val bookETA = responseBook.bookETA
            // Currency comes from the server ETA when present, otherwise from the nearby vehicle.
            if (bookETA != null) {
                book.bookETA = bookETA
                book.meetDriverFee = bookETA.meetDriverFee
                book.currencyISO = bookETA.currencyISO
            } else {
                book.currencyISO = getCurrencyISO()
            }

            book.recipientsFare = deliveryETAResponse?.response?.recipients
            book.sameZone = true
            book.crossZone = true
            book.dispatchImmediate = responseBook.dispatchImmediate
            book.dispatchRideSharing = responseBook.dispatchRideSharing
            book.bookId = responseBook.bookId
            // The server's pickup time replaces the local one, but status goes back to 4 when the
            // user picked a time.
            book.pickUpTime = responseBook.pickUpTime
            book.pickup = responseBook.pickup
            book.createdTime = DateUtils.formatDateGMT(Date())
            if (timePickUp != null) book.status = 4

            // The server's delivery info replaces the locally built one only when it is present.
            if (responseBook.deliveryInfo != null)
                book.deliveryInfo = responseBook.deliveryInfo

            repository.addBook(book)

            // The pre-booking flag is true only when the final status equals Book.PRE.
            bookSuccessObserver.value = BookSuccess(
                    R.string.your_order_create_success,
                    responseBook.dispatchImmediate,
                    book.status == Book.PRE,
                    book.bookId
            )
        }
    }

    /**
     * Locations with typeLocation above 1 go straight through. The others need coordinates, and
     * with none the method returns with no signal.
     */
    fun checkServiceType(changeLocation: ChangeLocation, state: Int) {
        if (changeLocation.typeLocation > 1) {
            changeLocation(changeLocation, state)
        } else {
            val latLng = changeLocation.location?.latLng ?: return
            val params = JSONObject()
            val jsonArray = JSONArray()
            // Coordinates go in longitude, latitude order, as in GeoJSON.
            jsonArray.put(latLng.longitude)
            jsonArray.put(latLng.latitude)
            params.put("geo", jsonArray)
            params.put("ty", vehicleTypeRequest)
            params.put("corporateId", getCorporateId())
            params.put("typeAffiliateId", tripViewModel.typeAffiliateId)
            // di is sent only when vehicleType is non-empty, and that text is parsed as a JSON
            // array.
            if (!TextUtils.isEmpty(tripViewModel.vehicleType)) {
                params.put("di", JSONArray(tripViewModel.vehicleType))
            }
            networkBoundResource2(viewModelScope, {
                repository.requestVehicleNearAsync(params)
            }, {
                // The location is accepted only when returnCode is 1, vehicle types are present
                // and DELIVERY is among the menu types; otherwise PICKUP_NO_SERVICE is sent.
                if (it.returnCode == 1 && !it.result?.vehicleTypes.isNullOrEmpty() && it.result!!.getMenuTypes().contains(VehicleDriverNear.MenuType.DELIVERY)) {
                    changeLocation(changeLocation, state)
                } else {
                    errorBookObserver.value = BookSuccess.PICKUP_NO_SERVICE
                }
            })
        }
    }

    /**
     * Cross-zone cards update the default by crossToken and others by localToken; the chosen token
     * must be non-null.
     */
    fun updateDefault(card: CreditCard) {
        if (!card.isCrossZone) {
            repository.updateCreditCardDefault(card.localToken!!)
        } else {
            repository.updateCreditCardDefaultCross(card.crossToken!!)
        }
    }

    fun getPaymentMethods(type: String): PaymentMethod? {
        return repository.getPaymentMethod(type)
    }

    /**
     * Does nothing until a booking has a bookId. The status at start is passed to the subscriber
     * so it can compare later results against it.
     */
    fun checkBookStatus(showLoading: Boolean = true) {
        val bookId = book.bookId
        if (bookId != null) {
            val preStatus = book.status
            if (showLoading)
                this.showLoading()
            checkBookDisposable?.let {
                if (!it.isDisposed) {
                    it.dispose()
                }
            }
            // Poll the booking status every 7 seconds, at most 50 times
            val disposable = Observable.intervalRange(0, 50, 7000, 7000, TimeUnit.MILLISECONDS)
                    .subscribe(CheckBookStatusSubscriber(this, bookId, preStatus), CheckBookStatusErrorHandler)

            // Registered with the view model's disposables and also kept, so a later poll or
            // booking response can stop it early.
            addDisposable(disposable)
            checkBookDisposable = disposable
        }
    }

    fun getListOutStandingReceipt() {}

    /**
     * Always false, so getCards and isCardEmpty always query non-affiliate cards.
     */
    fun isAffiliate(): Boolean {
        return false
    }

    /* Promotion code */
    fun getListPromoCode() {
        // Loading stays up until the list arrives or the error handler runs.
        showLoading()
        networkBoundResource2(viewModelScope, {
            repository.listPromoCodeAsync()
        }, {
            closeLoading()
            promoObserver.value = it
        }, error = {
            showLoadingError()
        })
    }

    fun checkPromoCode(promo: Promo, context: Context) {
        // A promo without a code returns before loading is shown.
        val promoCode = promo.promotionCode ?: return

        showLoading()
        val pickUp = timePickUp?.let {
            DateUtils.formatDate(it)
        } ?: "Now"

        val fleetId = repository.getFleetId()
        // The promo is checked at the pickup, or at the first merchant when there is no pickup;
        // with neither, loading is closed and no request is made.
        val location = pickup ?: merchants[0]
        if (location != null) {
            // The chosen location must have a geo value.
            val jsonPromotionCode = ServiceUtils.getJSONPromotionCode(fleetId, promoCode, pickUp, location.geo!!, location.city)
            networkBoundResource2(viewModelScope, {
                repository.checkPromoCode(jsonPromotionCode)
            }, {
                closeLoading()
                when {
                    // Code 1 accepts the promo, and 427 shows the unverified-profile warning with
                    // the promo's getAllValue(). Other codes map to the string resource in messageCode.
                    it.returnCode == 1 -> {
                        promoResponse.value = Pair("checkPromotionCode", promo)
                    }
                    it.returnCode == 427 -> {
                        val message = context.getString(R.string.warning_profile_not_verify, promo.getAllValue())
                        showErrorObserver.value = message
                    }
                    else -> {
                        showErrorObserver.value = context.getString(it.messageCode)
                    }
                }
            }, error = {
                showLoadingError()
            })
        } else {
            closeLoading()
        }
    }

    /**
     * The request always names "paxApp" as its source. A success is tagged "checkPromotion",
     * unlike "checkPromotionCode" from checkPromoCode, so observers can tell the two apart.
     */
    fun addPromoCode(code: String, context: Context) {
        showLoading()
        val params = JSONObject()
        params.put("promoCode", code)
        params.put("bookFrom", "paxApp")

        networkBoundResource2(viewModelScope, {
            repository.addPromoCode(params)
        }, {
            closeLoading()
            if (it.returnCode != 1) {
                showErrorObserver.value = context.getString(it.messageCode)
            } else {
                promoResponse.value = Pair("checkPromotion", it.response!!)
            }
        }, error = {
            showLoadingError()
        })
    }

    /**
     * All four must hold: referral not expired, no local bookings in the first 20, a booking
     * number of 0 or less, and no completed bookings reported. One completed booking is enough to
     * make this false.
     */
    fun canAutoApplyReferralCode(): Boolean {
        return (!isReferralExpired()
                && repository.getAllBookingOfUser(0, 20).isEmpty()
                && repository.getBookingNumber() <= 0
                && numberOfBookingCompleted <= 0)
    }

    /**
     * A failed request counts as zero completed bookings.
     */
    private fun getNumberOfCompletedBooking() {
        networkBoundResource2(viewModelScope, {
            repository.getNumberOfCompletedBooking()
        }, {
            numberOfBookingCompleted = it.completed ?: 0
        }, error = {
            numberOfBookingCompleted = 0
        })
    }

    /**
     * No stored referral gives false, and an inactive one gives true. An active referral is
     * expired only when it has an expiry date, isExpired is true and that date is already past;
     * for example, an expiry one hour ago gives about -3600000 ms and so true.
     */
    private fun isReferralExpired(): Boolean {
        val referralResponse: ReferralResponse? = repository.getReferralResponse() ?: return false
        if (referralResponse!!.isActive) {
            val expiryDateStr = referralResponse.expiryDate
            if (!TextUtils.isEmpty(expiryDateStr) && referralResponse.isExpired == true) {
                val expiration = DateUtils.parseDate(expiryDateStr!!).time - System.currentTimeMillis()
                return expiration < 0
            }
            return false
        }
        return true
    }

}
