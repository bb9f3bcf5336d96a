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
 * Local store contract grouped into user, fleet and booking regions. Most arguments are nullable,
 * so each implementation decides what a null stores.
 */
interface DBSource {
    /* Region User */
    val userInfo: UserInfo?
    fun getCreditCards(isAffiliate: Boolean): ArrayList<CreditCard>
    /**
     * Never null, unlike getPaymentMethod below, whose single result may be null.
     */
    val listPaymentMethod: List<PaymentMethod>
    fun addUserInfo(userInfo: UserInfo?)
    fun updatePassengerInfo(userInfo: UserInfo?)
    /**
     * Both lists and their elements may be null, so the implementation has to handle null entries
     * as well as null lists.
     */
    fun addCreditCards(creditCards: List<CreditCard?>?, paymentMethods: List<PaymentMethod?>?)
    fun addCreditCard(creditCard: CreditCard?): Boolean
    fun cardDefault(isAffiliate: Boolean): CreditCard?
    val isUpdateAppReminded: Boolean
    val isWalletBalanceUpdate: Boolean
    val isHaveUserData: Boolean
    fun addPhoneNumberAndCountry(phoneNumber: String?, country: String?)
    fun editCreditCard(creditCard: CreditCard?)
    /**
     * Kept separate from updateCreditCardDefault; both pick the card by its local token.
     */
    fun updateCreditCardDefaultCross(localToken: String?)
    fun updateCreditCardDefault(localToken: String?)
    fun updateFleetId(fleetId: String?)
    val accessToken: String?
    val isAccessTokenExpired: Boolean
    fun saveToken(addition: String?)
    val deviceToken: String?
    val phoneNumberAndCountry: Array<String>?
    val maskedPhoneNumber: ArrayList<String>?
    val userIdAndFleetId: HashMap<String, String>?
    fun addCountryCode(code: String?)
    val countryCode: String?
    val requireGender: Boolean
    val requireICImage: Boolean
    fun updateICImageDB(url: String?)
    fun removeCorporate()
    val isCorporateActive: Boolean
    val isOptionalEmail: Boolean
    fun reset()

    /* Region Fleet */
    fun getFleetResponse(fleetCode: String?, server: String?): FleetResponse?
    fun addFleetResponse(fleetCode: String?, countryCode: String?, termAndPolicy: TermsPolicyResponse?, active: Boolean, server: String?)
    fun addListCardResponse(model: ListCardResponse?)
    fun updateReferralSetting(response: ReferralResponse?)
    fun getPaymentMethod(pType: String?): PaymentMethod?
    fun saveReferral(referralResponse: ReferralResponse?)
    fun updateFlagWLBL(flag: Boolean)
    fun addImageUrl(imageUrl: String?, token: String?, trackUrl: String?, mapUrl: String?)
    fun updateLocationMode(locationModePax: Int?)
    fun updateReferralInfo(referral: ReferralHistoryResponse?)
    fun addInboxNumber(unread: Int)
    fun isCardEmpty(isCrossZone: Boolean): Boolean
    val fleetId: String?
    val fleetPhone: String?
    val fleetName: String?
    val imageUrl: String?
    val isDispatch3rd: Boolean
    fun updateInboxNumber(isCrease: Boolean)
    val inboxNumber: Int
    val receiptOnTop: Receipt?
    val currencyTopup: String?
    val listCurrencies: List<Currency?>?
    fun addCurrencyTopup(currency: String?)
    /**
     * Stars go in as Ints, but getGetRatingValue hands back a String array, so readers must parse
     * the values back.
     */
    fun addRatingValue(driverStars: Int, vehicleStars: Int, comment: String?, ratingID: String?)
    fun getGetRatingValue(): Array<String>?
    fun deleteRatingValue()
    fun updateClientId(clientId: String?)
    val testingInfo: Array<String>?
    fun addAboutSetting(aboutSetting: FleetInfo.AboutSetting?)
    val aboutSetting: FleetInfo.AboutSetting?
    fun addFleetCode(fleetCode: String?)
    fun addMapToken(tokenMapProvider: String?)
    val tokenMap: String?
    fun addRvsSetting(rvsSetting: RVSSetting?)
    val rvsSetting: RVSSetting?
    fun addSOSNumber(number: String?)
    val SOSNumberDefault: String?
    val SOSNumberSaved: String?
    fun deleteSOSNumber()
    val isSOSTurnOn: Boolean
    val deliverySetting: FleetInfo.DeliverySetting?
    val generalSetting: FleetInfo.GeneralSetting?
    val intercitySetting: FleetInfo.IntercitySetting?
    val limitPOBDistance: FleetInfo.LimitPOBDistance?
    val modelSyncProfile: FleetInfo.SyncPaxProfile?
    val outStandingSetting: OutstandingPaymentSetting?
    val termsModel: TermsPolicyResponse?
    val transportSetting: FleetInfo.TransportSetting?
    val voip: FleetInfo.Voip?
    val walletSetting: WalletSetting?
    val tipPaymentMethod: TipPaymentMethod?
    val valueDefaultTipAfterRide: List<FleetInfo.ModelTipDefault>?
    val unitDistance: String?
    val googleAddressFormat: Int
    val maximumBookAhead: Long
    val textWaitingStatus: String?
    val serverLocation: String?
    val serverMenuApi: String?
    val serverReport: String?
    fun addTestingInfo(server: String?, serverLocation: String?, report: String?, driver_signup: String?, serverMenu: String?)
    val isBannersON: Boolean
    val isCarTypeInfo: Boolean
    val isDisableHourlyRate: Boolean
    val isExpireInbox: Boolean
    val isMultiGateWay: Boolean
    val isReferralActive: Boolean
    val isRequireCreditCardBooking: Boolean
    val isShowAdvanceInfo: Boolean
    val isShowButtonTrack: Boolean
    val isShowCompany: Boolean
    val isShowCorporate: Boolean
    val isShowPromo: Boolean
    val isShowVehicleRate: Boolean
    val isSwitchMap: Boolean
    val isTipActive: Boolean
    val is3rdLocation: Boolean
    val hideFareCorpoBooking: Boolean
    val remindPaxToRate: Boolean
    fun saveReferralInfo(referral: ReferralHistoryResponse?)

    /* Region Booking */
    fun updateBook(book: Book?)
    /**
     * Overload of updateBook(Book?), chosen by argument count; this form identifies the booking by
     * bookId alone.
     */
    fun updateBook(bookId: String?, typeRate: Int, bookETA: BookETA?)
    fun updateTip(tip: Int)
    fun updateDestination(bookId: String?, destination: BookingLocation?)
    fun updateExDestinationLocal(bookId: String?, locations: List<BookingLocation>?)
    fun clearAllUserInfo(context: Context?)
    val additionalService: FleetInfo.AdditionalService?
    fun updateTipAndTax(listReceipt: List<Receipt?>?, isTipActive: Boolean?, isTaxActive: Boolean?, isTechFeeActive: Boolean?, meetDriverActive: Boolean?, tollFeeActive: Boolean?, airportActive: Boolean?)
    fun updateShareLocation(isShare: Boolean)
    val allowICImage: Boolean
    val requireIC: Boolean
    val googleKey: Array<String>?
    fun updateTipBook(bookId: String?, tip: Int)
    fun updateNote(bookId: String?, note: String?)
    fun updateMessageStatus(messagesId: String?, status: Int)
    val isShareLocation: Boolean
    /**
     * The three updateStatus overloads share a bookId first and differ only in the second type
     * (Int, Boolean, BookingLocation), so a mistyped argument silently picks another overload.
     */
    fun updateStatus(bookId: String?, status: Int)
    fun addMessages(messages: List<Message?>?)
    val is24h: Boolean
    val locationMode: Int
    val clientInfo: Array<String>?
    val serverName: String?
    val server: String?
    fun updateCorporateId(corporateID: String?, status: Int)
    fun updateConfirmShare(isShare: Boolean)
    /**
     * limit caps the count and skip offsets it, so limit 20 with skip 40 asks for the third page
     * of 20. getAllBookLocal takes the same pair.
     */
    fun getAllBookingOfUser(limit: Int, skip: Int): List<Book?>?
    val recentLocation: List<BookingLocation>?
    fun addListBooking(books: List<Book?>?)
    fun cleanBook()
    val bookingNumber: Int
    fun updateBookingNumber()
    fun getBook(bookID: String?): Book?
    val isOneBookDemand: Boolean
    fun hideToolTip()
    fun cleanDelivery()
    val isDispatchImmediate: Boolean
    fun updateStatus(bookId: String?, stopDispatch: Boolean)
    fun addMethodId(id: String?)
    val methodDefaultID: String?
    fun deleteRecentLocation(address: String?)
    fun addBook(book: Book?)
    /**
     * All eight parameters are String?, so swapped arguments still compile. The five-argument
     * addTestingInfo above is a separate overload.
     */
    fun addTestingInfo(newServer: String?, serverName: String?, fleetId: String?, newServerLocation: String?, clientID: String?, clientSecret: String?, report: String?, server_menu: String?)
    fun updateAdditionService(additionalService: FleetInfo.AdditionalService?)
    fun addHomeAndFrequentAddress(homeAddress: BookingLocation?, frequentAddress: BookingLocation?)
    val homeAddress: BookingLocation?
    val frequentAddress: BookingLocation?
    fun deleteReceipt(bookId: String?)
    fun updateReceipt(receipt: Receipt?)
    fun getReceipt(bookId: String?): Receipt?
    fun deleteCardLocal(creditCard: CreditCard?, token: String?)
    val emailDefault: String?
    val corporateId: String?
    fun cleanIntercity()
    val listCardResponse: ListCardResponse?
    fun setAppUpdateReminded()
    val referralResponse: ReferralResponse?
    val fullPhone: String?
    fun isMOFOn(): Boolean
    fun addMessageReceive(model: Message?, bookId: String?)
    fun addMessageSend(model: Message?, bookId: String?)
    fun getMessages(bookId: String?): ArrayList<Message>?
    fun addRecentLocation(book: Book?)
    fun deleteBook(bookID: String?)
    fun cleanAllBook()
    fun getAllBookLocal(limit: Int, skip: Int): List<Book?>?
    val firstBooking: String?
    val hasOnActiveBook: String?
    val hasOnDemandBook: Boolean
    val hasWTPBook: String?
    val isBookNotEmpty: Boolean
    val isConfirmShare: Boolean
    val isShowToolTip: Boolean
    /**
     * Nullable array; callers must check for null and for its length before indexing.
     */
    val isShowTrackAndWrongPsg: BooleanArray?
    val tip: Int
    fun updatePaymentInfo(bookId: String?, paymentType: Int, cardMask: String?, cardType: String?)
    fun updateShareLocationByBook(bookId: String?, isShare: Boolean)
    fun updateStatus(bookId: String?, destination: BookingLocation?)
}
