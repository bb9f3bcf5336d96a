/*
 * Declares the local storage contract that the data layer calls for user and card data, fleet
 * settings and booking records, grouped into User, Fleet and Booking regions. Every member is
 * abstract, so how and where values persist is left to the implementing class. Nullable return
 * types mark lookups that may find nothing, while non-null getters such as getFleetId or
 * getAccessToken must always yield a value. Several names are overloaded, so the argument types,
 * not the name, pick which write runs.
 */
package com.ralvalix.pegasus.data.source.intef

import android.content.Context

import com.ralvalix.pegasus.data.model.OutstandingPaymentSetting
import com.ralvalix.pegasus.data.model.Receipt
import com.ralvalix.pegasus.data.model.ReferralHistoryResponse
import com.ralvalix.pegasus.data.model.ReferralResponse
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.book.BookETA
import com.ralvalix.pegasus.data.model.book.Message
import com.ralvalix.pegasus.data.model.fleet.Currency
import com.ralvalix.pegasus.data.model.fleet.FleetInfo
import com.ralvalix.pegasus.data.model.fleet.PaymentMethod
import com.ralvalix.pegasus.data.model.fleet.TipPaymentMethod
import com.ralvalix.pegasus.data.model.fleet.WalletSetting
import com.ralvalix.pegasus.data.model.revision.RVSSetting
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.data.model.user.UserInfo
import com.ralvalix.pegasus.data.network.response.FleetResponse
import com.ralvalix.pegasus.data.network.response.ListCardResponse
import com.ralvalix.pegasus.data.network.response.TermsPolicyResponse
import com.mivitra.mapprovider.model.BookingLocation

import java.util.ArrayList
import java.util.HashMap

/**
 * All members are plain synchronous functions with no suspend modifier or callback, so a result
 * comes back on the calling thread and any slow storage work blocks that caller.
 */
interface DBSource {
    /* Region User */
    fun getUserInfo(): UserInfo?
    fun getCreditCards(isAffiliate: Boolean): ArrayList<CreditCard>
    /**
     * Returns a read-only List, while getCreditCards takes an isAffiliate flag and returns a
     * mutable ArrayList.
     */
    fun getListPaymentMethod(): List<PaymentMethod>
    fun addUserInfo(userInfo: UserInfo)
    fun updatePassengerInfo(userInfo: UserInfo)
    /**
     * Cards and payment methods are written through one call, and the MutableList parameter types
     * let an implementation modify the lists the caller passed in.
     */
    fun addCreditCards(creditCards: MutableList<CreditCard>, paymentMethods: MutableList<PaymentMethod>)
    /**
     * The only add method in this interface with a Boolean result; every other add returns Unit,
     * so only here can a caller check the outcome.
     */
    fun addCreditCard(creditCard: CreditCard): Boolean
    /**
     * Nullable, so callers must handle a missing default card for the given flag.
     */
    fun cardDefault(isAffiliate: Boolean): CreditCard?
    fun isUpdateAppReminded(): Boolean
    fun isWalletBalanceUpdate(): Boolean
    fun isHaveUserData(): Boolean
    fun addPhoneNumberAndCountry(phoneNumber: String, country: String)
    fun editCreditCard(creditCard: CreditCard)
    /**
     * Both default-card updates identify the card by its localToken string rather than by a
     * CreditCard object.
     */
    fun updateCreditCardDefaultCross(localToken: String)
    fun updateCreditCardDefault(localToken: String)
    fun updateFleetId(fleetId: String)
    fun getAccessToken(): String
    /**
     * getAccessToken is non-null whatever this returns, so a caller checks expiry here first
     * instead of judging the token string.
     */
    fun isAccessTokenExpired(): Boolean
    fun saveToken(tokenResponse: String)
    fun getDeviceToken(): String
    /**
     * The array itself is non-null but its element type is String?, so each entry needs its own
     * null check.
     */
    fun getPhoneNumberAndCountry(): Array<String?>
    fun getMaskedPhoneNumber(): ArrayList<String>
    fun getUserIdAndFleetId(): HashMap<String, String>
    fun addCountryCode(code: String)
    fun getCountryCode(): String
    fun getRequireGender(): Boolean
    fun getRequireICImage(): Boolean
    fun updateICImageDB(url: String?)
    fun removeCorporate()
    fun isCorporateActive(): Boolean
    fun isOptionalEmail(): Boolean
    fun reset()

    /* Region Fleet */
    fun getFleetResponse(fleetCode: String, server: String): FleetResponse?
    fun addFleetResponse(fleetCode: String, countryCode: String, termAndPolicy: TermsPolicyResponse?, active: Boolean, server: String)
    fun addListCardResponse(model: ListCardResponse)
    fun updateReferralSetting(response: ReferralResponse)
    fun getPaymentMethod(pType: String): PaymentMethod?
    fun saveReferral(referralResponse: ReferralResponse)
    fun updateFlagWLBL(flag: Boolean)
    fun addImageUrl(imageUrl: String, token: String?, trackUrl: String?, mapUrl: String?)
    fun updateLocationMode(locationModePax: Int?)
    fun updateReferralInfo(referral: ReferralHistoryResponse)
    fun addInboxNumber(unread: Int)
    /**
     * Takes an isCrossZone flag where the card getters take isAffiliate.
     */
    fun isCardEmpty(isCrossZone: Boolean): Boolean
    fun getFleetId(): String
    fun getFleetPhone(): String?
    fun getFleetName(): String
    fun getImageUrl(): String
    fun isDispatch3rd(): Boolean
    /**
     * Passes only a direction and no amount, unlike addInboxNumber, which takes an explicit unread
     * count.
     */
    fun updateInboxNumber(isIncrease: Boolean)
    fun getInboxNumber(): Int
    fun getReceiptOnTop(): Receipt?
    fun getCurrencyTopup(): String
    fun getListCurrencies(): List<Currency>
    fun addCurrencyTopup(currency: String)
    fun addRatingValue(driverStars: Int, vehicleStars: Int, comment: String, ratingID: String)
    /**
     * Returns a nullable array while addRatingValue takes two Ints and two Strings, so a caller
     * reading it back handles null and gets every field as a String.
     */
    fun getGetRatingValue(): Array<String>?
    fun deleteRatingValue()
    fun updateClientId(clientId: String)
    fun getTestingInfo(): Array<String>
    fun addAboutSetting(aboutSetting: FleetInfo.AboutSetting?)
    fun getAboutSetting(): FleetInfo.AboutSetting?
    fun addFleetCode(fleetCode: String)
    fun addMapToken(tokenMapProvider: String)
    fun getTokenMap(): String
    fun addRvsSetting(rvsSetting: RVSSetting)
    fun getRvsSetting(): RVSSetting?
    fun addSOSNumber(number: String)
    fun getSOSNumberDefault(): String
    fun getSOSNumberSaved(): String
    fun deleteSOSNumber()
    fun isSOSTurnOn(): Boolean
    fun getDeliverySetting(): FleetInfo.DeliverySetting?
    fun getGeneralSetting(): FleetInfo.GeneralSetting?
    fun getIntercitySetting(): FleetInfo.IntercitySetting?
    fun getLimitPOBDistance(): FleetInfo.LimitPOBDistance?
    fun getModelSyncProfile(): FleetInfo.SyncPaxProfile?
    fun getOutStandingSetting(): OutstandingPaymentSetting?
    fun getTermsModel(): TermsPolicyResponse?
    fun getTransportSetting(): FleetInfo.TransportSetting?
    fun getVoip(): FleetInfo.Voip?
    fun getWalletSetting(): WalletSetting?
    fun getTipPaymentMethod(): TipPaymentMethod?
    fun getValueDefaultTipAfterRide(): List<FleetInfo.ModelTipDefault>?
    fun getUnitDistance(): String
    fun getGoogleAddressFormat(): Int
    fun getMaximumBookAhead(): Long
    fun getTextWaitingStatus(): String
    fun getServerLocation(): String
    fun getServerMenuApi(): String
    fun getServerReport(): String
    /**
     * This five-argument addTestingInfo takes nullable strings; the eight-argument overload in the
     * Booking region takes only non-null ones, and Kotlin chooses between them by argument count.
     */
    fun addTestingInfo(server: String?, serverLocation: String?, report: String?, driver_signup: String?, serverMenu: String?)
    fun isBannersON(): Boolean
    fun isCarTypeInfo(): Boolean
    fun isDisableHourlyRate(): Boolean
    fun isExpireInbox(): Boolean
    fun isMultiGateWay(): Boolean
    fun isReferralActive(): Boolean
    fun isRequireCreditCardBooking(): Boolean
    fun isShowAdvanceInfo(): Boolean
    fun isShowButtonTrack(): Boolean
    fun isShowCompany(): Boolean
    fun isShowCorporate(): Boolean
    fun isShowPromo(): Boolean
    fun isShowVehicleRate(): Boolean
    fun isSwitchMap(): Boolean
    fun isTipActive(): Boolean
    fun is3rdLocation(): Boolean
    fun getHideFareCorpoBooking(): Boolean
    fun getRemindPaxToRate(): Boolean
    fun saveReferralInfo(referral: ReferralHistoryResponse)

    /* Region Booking */
    fun updateBook(book: Book)
    /**
     * Overload of updateBook keyed by bookId that takes a rate type and a BookETA instead of a
     * whole Book.
     */
    fun updateBook(bookId: String, typeRate: Int, bookETA: BookETA)
    fun updateTip(tip: Int)
    fun updateDestination(bookId: String, destination: BookingLocation)
    fun updateExDestinationLocal(bookId: String, locations: List<BookingLocation>)
    /**
     * The only member that needs an Android Context, so it can be called only where one is
     * available.
     */
    fun clearAllUserInfo(context: Context)
    fun getAdditionalService(): FleetInfo.AdditionalService?
    fun updateTipAndTax(listReceipt: List<Receipt?>?, isTipActive: Boolean?, isTaxActive: Boolean?, isTechFeeActive: Boolean?, meetDriverActive: Boolean?, tollFeeActive: Boolean?, airportActive: Boolean?)
    fun updateShareLocation(isShare: Boolean)
    fun getAllowICImage(): Boolean
    fun getRequireIC(): Boolean
    /**
     * As with getPhoneNumberAndCountry, entries are String? and need individual null checks.
     */
    fun getGoogleKey(): Array<String?>
    fun updateTipBook(bookId: String, tip: Int)
    fun updateNote(bookId: String, note: String)
    fun updateMessageStatus(messagesId: String, status: Int)
    fun isShareLocation(): Boolean
    /**
     * One of three updateStatus overloads, chosen by the second argument's type: Int, Boolean or
     * BookingLocation?; a null literal there resolves to the BookingLocation? variant because the
     * other two take non-null types.
     */
    fun updateStatus(bookId: String, status: Int)
    fun addMessages(messages: List<Message>)
    fun is24h(): Boolean
    fun getLocationMode(): Int
    fun getClientInfo(): Array<String>
    fun getServerName(): String
    fun getServer(): String
    fun updateCorporateId(corporateID: String, status: Int)
    fun updateConfirmShare(isShare: Boolean)
    /**
     * Takes limit and skip paging values, as getAllBookLocal does, with no defaults, so every
     * caller passes both.
     */
    fun getAllBookingOfUser(limit: Int, skip: Int): List<Book>
    fun getRecentLocation(): List<BookingLocation>
    fun addListBooking(books: List<Book>)
    fun cleanBook()
    fun getBookingNumber(): Int
    fun updateBookingNumber()
    fun getBook(bookID: String): Book?
    fun isOneBookDemand(): Boolean
    fun hideToolTip()
    fun cleanDelivery()
    fun isDispatchImmediate(): Boolean
    fun updateStatus(bookId: String, stopDispatch: Boolean)
    fun addMethodId(id: String)
    fun getMethodDefaultID(): String
    fun deleteRecentLocation(address: String)
    fun addBook(book: Book)
    /**
     * Eight non-null arguments, unlike the nullable five-argument addTestingInfo in the Fleet
     * region.
     */
    fun addTestingInfo(newServer: String, serverName: String, fleetId: String, newServerLocation: String, clientID: String, clientSecret: String, report: String, server_menu: String)
    fun updateAdditionService(additionalService: FleetInfo.AdditionalService?)
    fun addHomeAndFrequentAddress(homeAddress: BookingLocation?, frequentAddress: BookingLocation?)
    fun getHomeAddress(): BookingLocation?
    fun getFrequentAddress(): BookingLocation?
    fun deleteReceipt(bookId: String)
    fun updateReceipt(receipt: Receipt)
    fun getReceipt(bookId: String): Receipt?
    fun deleteCardLocal(creditCard: CreditCard, token: String?)
    fun getEmailDefault(): String
    fun getCorporateId(): String
    fun cleanIntercity()
    fun getListCardResponse(): ListCardResponse?
    fun setAppUpdateReminded()
    fun getReferralResponse(): ReferralResponse?
    fun getFullPhone(): String?
    fun isMOFOn(): Boolean
    fun addMessageReceive(model: Message, bookId: String)
    fun addMessageSend(model: Message, bookId: String)
    /**
     * Null and an empty list are distinct results, so callers must handle both.
     */
    fun getMessages(bookId: String): ArrayList<Message>?
    fun addRecentLocation(book: Book)
    fun deleteBook(bookID: String)
    fun cleanAllBook()
    fun getAllBookLocal(limit: Int, skip: Int): List<Book>
    fun getFirstBooking(): String
    /**
     * Returns String? where getHasOnDemandBook returns Boolean, so the check here is a null test
     * rather than a flag.
     */
    fun getHasOnActiveBook(): String?
    fun getHasOnDemandBook(): Boolean
    fun getHasWTPBook(): String?
    fun isBookNotEmpty(): Boolean
    fun isConfirmShare(): Boolean
    fun isShowToolTip(): Boolean
    /**
     * Returns a BooleanArray whose length and slot order are set by the implementation, so callers
     * read flags by position.
     */
    fun isShowTrackAndWrongPsg(): BooleanArray
    fun getTip(): Int
    fun updatePaymentInfo(bookId: String, paymentType: Int, cardMask: String?, cardType: String?)
    fun updateShareLocationByBook(bookId: String, isShare: Boolean)
    /**
     * Third updateStatus overload; see the Int variant above for how a null destination selects
     * this one.
     */
    fun updateStatus(bookId: String, destination: BookingLocation?)
}
