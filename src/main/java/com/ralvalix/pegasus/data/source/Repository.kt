/*
 * Acts as the single access point that callers use for both device-stored data and server
 * requests, and it does nothing beyond routing. Each member forwards to one of two injected
 * sources. Settings, cached user data, cards, bookings, messages and receipts go synchronously to
 * mLocalDataSource, while requests that return server response types are suspend functions
 * forwarded to mRemoteDataSource. The two sides are not kept in step here: fetching a value from
 * the server does not store it locally, so callers pair a remote call with the matching local add
 * or update. login is the one method that joins them, reading the stored server before it
 * connects.
 */
package com.ralvalix.pegasus.data.source

import android.content.Context

import com.google.gson.JsonElement
import com.ralvalix.pegasus.data.model.AddServiceModel
import com.ralvalix.pegasus.data.model.AirportInfo
import com.ralvalix.pegasus.data.model.AvisFleetModel
import com.ralvalix.pegasus.data.model.Banner
import com.ralvalix.pegasus.data.model.EmergencyContactResponse
import com.ralvalix.pegasus.data.model.IntercityZone
import com.ralvalix.pegasus.data.model.OutstandingPaymentSetting
import com.ralvalix.pegasus.data.model.Receipt
import com.ralvalix.pegasus.data.model.ReferralHistoryResponse
import com.ralvalix.pegasus.data.model.ReferralResponse
import com.ralvalix.pegasus.data.model.RouteDetailModel
import com.ralvalix.pegasus.data.model.RouteModel
import com.ralvalix.pegasus.data.model.SOSNumberResponse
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
import com.ralvalix.pegasus.data.network.response.AboutSettingResponse
import com.ralvalix.pegasus.data.network.response.AddCardResponse
import com.ralvalix.pegasus.data.network.response.AddPlaceResponse
import com.ralvalix.pegasus.data.network.response.BookDetailResponse
import com.ralvalix.pegasus.data.network.response.BookETAResponse
import com.ralvalix.pegasus.data.network.response.CancelAmountResponse
import com.ralvalix.pegasus.data.network.response.ClientSecretResponse
import com.ralvalix.pegasus.data.network.response.CompanyResponse
import com.ralvalix.pegasus.data.network.response.DeleteCardResponse
import com.ralvalix.pegasus.data.network.response.DeliveryETAResponse
import com.ralvalix.pegasus.data.network.response.DriverInfoResponse
import com.ralvalix.pegasus.data.network.response.ETAResponse
import com.ralvalix.pegasus.data.network.response.EditNoteResponse
import com.ralvalix.pegasus.data.network.response.EditProfileResponse
import com.ralvalix.pegasus.data.network.response.FavouritePlacesResponse
import com.ralvalix.pegasus.data.network.response.FlatRateResponse
import com.ralvalix.pegasus.data.network.response.FleetInfoResponse
import com.ralvalix.pegasus.data.network.response.FleetResponse
import com.ralvalix.pegasus.data.network.response.GetTicketResponse
import com.ralvalix.pegasus.data.network.response.InboxDetailResponse
import com.ralvalix.pegasus.data.network.response.InboxResponse
import com.ralvalix.pegasus.data.network.response.InboxUnReadResponse
import com.ralvalix.pegasus.data.network.response.IntercityBookUpdateResponse
import com.ralvalix.pegasus.data.network.response.ListBookResponse
import com.ralvalix.pegasus.data.network.response.ListCardResponse
import com.ralvalix.pegasus.data.network.response.ListForceRatingResponse
import com.ralvalix.pegasus.data.network.response.ListPromoResponse
import com.ralvalix.pegasus.data.network.response.ListReceiptResponse
import com.ralvalix.pegasus.data.network.response.ListValueDefaultResponse
import com.ralvalix.pegasus.data.network.response.ListVehicleResponse
import com.ralvalix.pegasus.data.network.response.LogConfigResponse
import com.ralvalix.pegasus.data.network.response.MenuDetailResponse
import com.ralvalix.pegasus.data.network.response.MenuResponse
import com.ralvalix.pegasus.data.network.response.NumberCompletedBookResponse
import com.ralvalix.pegasus.data.network.response.OutStandingResponse
import com.ralvalix.pegasus.data.network.response.PayOutStandingResponse
import com.ralvalix.pegasus.data.network.response.PromoResponse
import com.ralvalix.pegasus.data.network.response.RatingResponse
import com.ralvalix.pegasus.data.network.response.ReferResponse
import com.ralvalix.pegasus.data.network.response.ReferrerInfoResponse
import com.ralvalix.pegasus.data.network.response.RequestBookResponse
import com.ralvalix.pegasus.data.network.response.SendEmailResponse
import com.ralvalix.pegasus.data.network.response.SignInResponse
import com.ralvalix.pegasus.data.network.response.SwitchProviderResponse
import com.ralvalix.pegasus.data.network.response.TermsPolicyResponse
import com.ralvalix.pegasus.data.network.response.TopUpResponse
import com.ralvalix.pegasus.data.network.response.TrackDriverResponse
import com.ralvalix.pegasus.data.network.response.TrackLinkResponse
import com.ralvalix.pegasus.data.network.response.TransactionHistoryResponse
import com.ralvalix.pegasus.data.network.response.TravelerInfoResponse
import com.ralvalix.pegasus.data.network.response.UnionCheckResponse
import com.ralvalix.pegasus.data.network.response.UpdateExDestinationResponse
import com.ralvalix.pegasus.data.network.response.UpdateLocationResponse
import com.ralvalix.pegasus.data.network.response.UpdateTipResponse
import com.ralvalix.pegasus.data.network.response.UploadICResponse
import com.ralvalix.pegasus.data.network.response.WalletInfoResponse
import com.ralvalix.pegasus.data.source.db.SqlPersistentStore
import com.ralvalix.pegasus.data.source.intef.AppDataSource
import com.ralvalix.pegasus.data.source.intef.DBSource
import com.ralvalix.pegasus.data.source.remote.RemoteDataSource
import com.mivitra.lib.networks.Resource
import com.mivitra.mapprovider.model.BookingLocation
import com.mivitra.mapprovider.model.Place3rdLocation

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Response

@Singleton
class Repository @Inject constructor(
    private val mLocalDataSource: SqlPersistentStore,
    private val mRemoteDataSource: RemoteDataSource
) : AppDataSource, DBSource {

    /**
     * Read from the local store on every call, with no caching in this class. The method is not a
     * suspend function, so whatever blocking the store does happens on the caller's thread. The
     * same holds for every other local getter below.
     */
    override fun getCountryCode(): String {
        return mLocalDataSource.getCountryCode()
    }

    /**
     * Suspend call forwarded unchanged. There is no try/catch here, so any exception thrown by the
     * remote source reaches the calling coroutine as it is. The result is not written to the local
     * store.
     */
    override suspend fun getRouteDetail(
        fromId: String,
        toId: String
    ): RouteDetailModel {
        return mRemoteDataSource.getRouteDetail(fromId, toId)
    }

    override fun isBookNotEmpty(): Boolean {
        return mLocalDataSource.isBookNotEmpty()
    }

    /**
     * Despite the Async suffix, this is an ordinary suspend function that returns the response
     * itself rather than a Deferred. The other Async-named members here work the same way.
     */
    override suspend fun listPromoCodeAsync(): ListPromoResponse {
        return mRemoteDataSource.listPromoCodeAsync()
    }

    /**
     * Fetches cards from the server only. Nothing here saves the result, so getListCardResponse
     * reflects it only after a caller passes it to addListCardResponse.
     */
    override suspend fun getListCardAsync(queries: JSONObject): ListCardResponse {
        return mRemoteDataSource.getListCardAsync(queries)
    }

    override suspend fun zipCodeSetting(): Boolean {
        return mRemoteDataSource.zipCodeSetting()
    }

    /**
     * Local, nullable counterpart of the suspend getUserInfo(queries) further down, so callers
     * must handle null. The remote overload does not write into the local store here; its result
     * reaches this getter only if the caller hands it to addUserInfo or updatePassengerInfo.
     */
    override fun getUserInfo(): UserInfo? {
        return mLocalDataSource.getUserInfo()
    }

    override fun getRvsSetting(): RVSSetting? {
        return mLocalDataSource.getRvsSetting()
    }

    override fun getFleetId(): String {
        return mLocalDataSource.getFleetId()
    }

    override fun getFleetName(): String {
        return mLocalDataSource.getFleetName()
    }

    override fun getServer(): String {
        return mLocalDataSource.getServer()
    }

    /**
     * The element type is String?, so any slot may be null. This class does not check the array's
     * size or contents, so callers that read fixed indexes rely on the layout the local store
     * produces.
     */
    override fun getPhoneNumberAndCountry(): Array<String?> {
        return mLocalDataSource.getPhoneNumberAndCountry()
    }

    override fun isUpdateAppReminded(): Boolean {
        return mLocalDataSource.isUpdateAppReminded()
    }

    override fun getReceiptOnTop(): Receipt? {
        return mLocalDataSource.getReceiptOnTop()
    }

    override fun getImageUrl(): String {
        return mLocalDataSource.getImageUrl()
    }

    override fun isDispatch3rd(): Boolean {
        return mLocalDataSource.isDispatch3rd()
    }

    override fun getServerLocation(): String {
        return mLocalDataSource.getServerLocation()
    }

    override fun getTokenMap(): String {
        return mLocalDataSource.getTokenMap()
    }

    override fun getDeviceToken(): String {
        return mLocalDataSource.getDeviceToken()
    }

    override fun getInboxNumber(): Int {
        return mLocalDataSource.getInboxNumber()
    }

    /**
     * Returns a mutable java.util.HashMap exactly as the store hands it over. This class makes no
     * copy, so this layer does not isolate changes a caller makes to the map.
     */
    override fun getUserIdAndFleetId(): HashMap<String, String> {
        return mLocalDataSource.getUserIdAndFleetId()
    }

    override fun getAdditionalService(): FleetInfo.AdditionalService? {
        return mLocalDataSource.getAdditionalService()
    }

    override fun getCorporateId(): String {
        return mLocalDataSource.getCorporateId()
    }

    override fun getHomeAddress(): BookingLocation? {
        return mLocalDataSource.getHomeAddress()
    }

    override fun getFrequentAddress(): BookingLocation? {
        return mLocalDataSource.getFrequentAddress()
    }

    /**
     * Unlike getPhoneNumberAndCountry and getGoogleKey, the element type here is non-null String,
     * so callers need no null checks on the items, but the array's length is still not checked in
     * this class.
     */
    override fun getClientInfo(): Array<String> {
        return mLocalDataSource.getClientInfo()
    }

    override fun getRecentLocation(): List<BookingLocation> {
        return mLocalDataSource.getRecentLocation()
    }

    override fun getGoogleAddressFormat(): Int {
        return mLocalDataSource.getGoogleAddressFormat()
    }

    override fun getAboutSetting(): FleetInfo.AboutSetting? {
        return mLocalDataSource.getAboutSetting()
    }

    override fun getIntercitySetting(): FleetInfo.IntercitySetting? {
        return mLocalDataSource.getIntercitySetting()
    }

    override fun getDeliverySetting(): FleetInfo.DeliverySetting? {
        return mLocalDataSource.getDeliverySetting()
    }

    override fun getTransportSetting(): FleetInfo.TransportSetting? {
        return mLocalDataSource.getTransportSetting()
    }

    override fun isRequireCreditCardBooking(): Boolean {
        return mLocalDataSource.isRequireCreditCardBooking()
    }

    override fun getEmailDefault(): String {
        return mLocalDataSource.getEmailDefault()
    }

    override fun getAccessToken(): String {
        return mLocalDataSource.getAccessToken()
    }

    override fun is3rdLocation(): Boolean {
        return mLocalDataSource.is3rdLocation()
    }

    override fun getTestingInfo(): Array<String> {
        return mLocalDataSource.getTestingInfo()
    }

    override fun isCarTypeInfo(): Boolean {
        return mLocalDataSource.isCarTypeInfo()
    }

    override fun isShowPromo(): Boolean {
        return mLocalDataSource.isShowPromo()
    }

    override fun getTextWaitingStatus(): String {
        return mLocalDataSource.getTextWaitingStatus()
    }

    override fun isSwitchMap(): Boolean {
        return mLocalDataSource.isSwitchMap()
    }

    override fun is24h(): Boolean {
        return mLocalDataSource.is24h()
    }

    override fun isOptionalEmail(): Boolean {
        return mLocalDataSource.isOptionalEmail()
    }

    override fun getRequireGender(): Boolean {
        return mLocalDataSource.getRequireGender()
    }

    override fun getRequireIC(): Boolean {
        return mLocalDataSource.getRequireIC()
    }

    override fun getRequireICImage(): Boolean {
        return mLocalDataSource.getRequireICImage()
    }

    override fun getHideFareCorpoBooking(): Boolean {
        return mLocalDataSource.getHideFareCorpoBooking()
    }

    override fun isMOFOn(): Boolean {
        return mLocalDataSource.isMOFOn()
    }

    override fun getAllowICImage(): Boolean {
        return mLocalDataSource.getAllowICImage()
    }

    override fun getMaximumBookAhead(): Long {
        return mLocalDataSource.getMaximumBookAhead()
    }

    override fun isMultiGateWay(): Boolean {
        return mLocalDataSource.isMultiGateWay()
    }

    override fun isCorporateActive(): Boolean {
        return mLocalDataSource.isCorporateActive()
    }

    override fun isDisableHourlyRate(): Boolean {
        return mLocalDataSource.isDisableHourlyRate()
    }

    override fun getGoogleKey(): Array<String?> {
        return mLocalDataSource.getGoogleKey()
    }

    override fun getFirstBooking(): String {
        return mLocalDataSource.getFirstBooking()
    }

    override fun isShowVehicleRate(): Boolean {
        return mLocalDataSource.isShowVehicleRate()
    }

    override fun isOneBookDemand(): Boolean {
        return mLocalDataSource.isOneBookDemand()
    }

    /**
     * The isCrossZone flag is forwarded as given. This class applies no default and does not
     * combine the two answers, so callers that need both must call it twice.
     */
    override fun isCardEmpty(isCrossZone: Boolean): Boolean {
        return mLocalDataSource.isCardEmpty(isCrossZone)
    }

    override fun getOutStandingSetting(): OutstandingPaymentSetting? {
        return mLocalDataSource.getOutStandingSetting()
    }

    override fun getHasWTPBook(): String? {
        return mLocalDataSource.getHasWTPBook()
    }

    override fun isHaveUserData(): Boolean {
        return mLocalDataSource.isHaveUserData()
    }

    override fun isDispatchImmediate(): Boolean {
        return mLocalDataSource.isDispatchImmediate()
    }

    override fun getFleetPhone(): String? {
        return mLocalDataSource.getFleetPhone()
    }

    override fun getUnitDistance(): String {
        return mLocalDataSource.getUnitDistance()
    }

    override fun isSOSTurnOn(): Boolean {
        return mLocalDataSource.isSOSTurnOn()
    }

    override fun getSOSNumberSaved(): String {
        return mLocalDataSource.getSOSNumberSaved()
    }

    override fun getSOSNumberDefault(): String {
        return mLocalDataSource.getSOSNumberDefault()
    }

    override fun getHasOnActiveBook(): String? {
        return mLocalDataSource.getHasOnActiveBook()
    }

    override fun getServerReport(): String {
        return mLocalDataSource.getServerReport()
    }

    override fun getServerMenuApi(): String {
        return mLocalDataSource.getServerMenuApi()
    }

    override fun getFullPhone(): String? {
        return mLocalDataSource.getFullPhone()
    }

    override fun isTipActive(): Boolean {
        return mLocalDataSource.isTipActive()
    }

    override fun getModelSyncProfile(): FleetInfo.SyncPaxProfile? {
        return mLocalDataSource.getModelSyncProfile()
    }

    override fun getTermsModel(): TermsPolicyResponse? {
        return mLocalDataSource.getTermsModel()
    }

    override fun getVoip(): FleetInfo.Voip? {
        return mLocalDataSource.getVoip()
    }

    override fun isShowToolTip(): Boolean {
        return mLocalDataSource.isShowToolTip()
    }

    override fun getHasOnDemandBook(): Boolean {
        return mLocalDataSource.getHasOnDemandBook()
    }

    override fun getListCurrencies(): List<Currency> {
        return mLocalDataSource.getListCurrencies()
    }

    override fun getListPaymentMethod(): List<PaymentMethod> {
        return mLocalDataSource.getListPaymentMethod()
    }

    override fun getMethodDefaultID(): String {
        return mLocalDataSource.getMethodDefaultID()
    }

    override fun getWalletSetting(): WalletSetting? {
        return mLocalDataSource.getWalletSetting()
    }

    override fun getTipPaymentMethod(): TipPaymentMethod? {
        return mLocalDataSource.getTipPaymentMethod()
    }

    override fun getCurrencyTopup(): String {
        return mLocalDataSource.getCurrencyTopup()
    }

    override fun isWalletBalanceUpdate(): Boolean {
        return mLocalDataSource.isWalletBalanceUpdate()
    }

    override fun isBannersON(): Boolean {
        return mLocalDataSource.isBannersON()
    }

    override fun getListCardResponse(): ListCardResponse? {
        return mLocalDataSource.getListCardResponse()
    }

    override fun getLimitPOBDistance(): FleetInfo.LimitPOBDistance? {
        return mLocalDataSource.getLimitPOBDistance()
    }

    override fun getValueDefaultTipAfterRide(): List<FleetInfo.ModelTipDefault>? {
        return mLocalDataSource.getValueDefaultTipAfterRide()
    }

    override fun isExpireInbox(): Boolean {
        return mLocalDataSource.isExpireInbox()
    }

    override fun getLocationMode(): Int {
        return mLocalDataSource.getLocationMode()
    }

    override fun getRemindPaxToRate(): Boolean {
        return mLocalDataSource.getRemindPaxToRate()
    }

    override fun getMaskedPhoneNumber(): ArrayList<String> {
        return mLocalDataSource.getMaskedPhoneNumber()
    }

    override fun getServerName(): String {
        return mLocalDataSource.getServerName()
    }

    override fun getGeneralSetting(): FleetInfo.GeneralSetting? {
        return mLocalDataSource.getGeneralSetting()
    }

    override fun updateFlagWLBL(flag: Boolean) {
        mLocalDataSource.updateFlagWLBL(flag)
    }

    override fun addCurrencyTopup(currency: String) {
        mLocalDataSource.addCurrencyTopup(currency)
    }

    override fun addMethodId(id: String) {
        mLocalDataSource.addMethodId(id)
    }

    override fun hideToolTip() {
        mLocalDataSource.hideToolTip()
    }

    override fun updateFleetId(fleetId: String) {
        mLocalDataSource.updateFleetId(fleetId)
    }

    override fun updateClientId(clientId: String) {
        mLocalDataSource.updateClientId(clientId)
    }

    override fun updateMessageStatus(messagesId: String, status: Int) {
        mLocalDataSource.updateMessageStatus(messagesId, status)
    }

    override fun addMessageSend(model: Message, bookId: String) {
        mLocalDataSource.addMessageSend(model, bookId)
    }

    override fun addMessageReceive(model: Message, bookId: String) {
        mLocalDataSource.addMessageReceive(model, bookId)
    }

    /**
     * Returns a nullable ArrayList built from locally stored messages. The suspend loadMessage
     * fetches from the server and returns a non-null List, but it does not store anything itself;
     * addMessages is the separate local write.
     */
    override fun getMessages(bookId: String): ArrayList<Message>? {
        return mLocalDataSource.getMessages(bookId)
    }

    override suspend fun getInboxDetail(contentId: String): InboxDetailResponse {
        return mRemoteDataSource.getInboxDetail(contentId)
    }

    /**
     * Unlike most remote calls here, the result comes wrapped in Resource, so callers read the
     * outcome from that wrapper. The server is passed explicitly instead of being read from
     * getServer, which lets a fleet code be checked against a server other than the stored one.
     */
    override suspend fun checkFleetCode(
        server: String,
        fleetCode: String
    ): Resource<FleetResponse> {
        return mRemoteDataSource.checkFleetCode(server, fleetCode)
    }

    override suspend fun getUserInfo(queries: JSONObject): UserInfo {
        return mRemoteDataSource.getUserInfo(queries)
    }

    override suspend fun requestVehicleNearAsync(queries: JSONObject): ListVehicleResponse {
        return mRemoteDataSource.requestVehicleNearAsync(queries)
    }

    /**
     * The declared result type is Any, so callers must cast it to whatever the remote source
     * produces. addMapToken is the separate local write for a map provider token; it is not called
     * here.
     */
    override suspend fun getMapToken(queries: JSONObject): Any {
        return mRemoteDataSource.getMapToken(queries)
    }

    override suspend fun callSubscribe(queries: JSONObject): Any {
        return mRemoteDataSource.callSubscribe(queries)
    }

    override suspend fun callUnSubscribe(queries: JSONObject): Any {
        return mRemoteDataSource.callUnSubscribe(queries)
    }

    /**
     * The query shape differs by method. Some remote calls take a JSONObject and others take a
     * HashMap<String, Any>, and both are forwarded without conversion. A caller must therefore
     * build exactly the type the signature asks for, since nothing here translates one into the
     * other.
     */
    override suspend fun geoLocations(queries: HashMap<String, Any>): FlatRateResponse {
        return mRemoteDataSource.geoLocations(queries)
    }

    /**
     * The text is forwarded as a CharSequence, so a live, editable buffer can be passed without
     * first converting it to a String.
     */
    override suspend fun callSocket3rdAsync(
        text: CharSequence,
        placeType: String
    ): List<Place3rdLocation> {
        return mRemoteDataSource.callSocket3rdAsync(text, placeType)
    }

    /**
     * Neither suspend nor returning a value, so no new token comes back through this method and
     * the caller cannot await it here. saveToken is the separate local write for a token string.
     */
    override fun refreshToken(queries: HashMap<String, Any>) {
        mRemoteDataSource.refreshToken(queries)
    }

    /**
     * Calls connect with whatever server string the local store holds at that moment, then
     * forwards the login with its listener. Because connect runs first, the connection targets the
     * stored server before the login request is handed over. connect is called even when connected
     * already reports true, since nothing here checks it. A null listener is passed through
     * unchanged.
     */
    override fun login(queries: JSONObject, listener: SignInResponse.Listener?) {
        connect(getServer())
        mRemoteDataSource.login(queries, listener)
    }

    /**
     * Public, so callers can connect to any server string. login uses it with getServer(), while
     * checkFleetCode shows that other flows may work with an explicit server.
     */
    override fun connect(server: String) {
        mRemoteDataSource.connect(server)
    }

    override suspend fun logoutAsync(queries: JSONObject): Any {
        return mRemoteDataSource.logoutAsync(queries)
    }

    override fun disconnect() {
        mRemoteDataSource.disconnect()
    }

    /**
     * Custom getter with no backing field, so each read asks the remote source again. Two reads in
     * a row can differ while a connection attempt is under way.
     */
    override val connected: Boolean
        get() = mRemoteDataSource.connected

    /**
     * Read live, like connected. The two are separate reads, so checking both is not one atomic
     * step and either value may change between them.
     */
    override val connecting: Boolean
        get() = mRemoteDataSource.connecting

    override fun addUserInfo(userInfo: UserInfo) {
        mLocalDataSource.addUserInfo(userInfo)
    }

    /**
     * Both addresses are nullable and reach the store unchanged. This class does not skip the
     * write when both are null.
     */
    override fun addHomeAndFrequentAddress(
        homeAddress: BookingLocation?,
        frequentAddress: BookingLocation?
    ) {
        mLocalDataSource.addHomeAndFrequentAddress(homeAddress, frequentAddress)
    }

    /**
     * The Context is only forwarded; this class does not keep a reference to it after the call
     * returns.
     */
    override fun clearAllUserInfo(context: Context) {
        mLocalDataSource.clearAllUserInfo(context)
    }

    override fun addRvsSetting(rvsSetting: RVSSetting) {
        mLocalDataSource.addRvsSetting(rvsSetting)
    }

    override fun addFleetCode(fleetCode: String) {
        mLocalDataSource.addFleetCode(fleetCode)
    }

    override fun addPhoneNumberAndCountry(phoneNumber: String, country: String) {
        mLocalDataSource.addPhoneNumberAndCountry(phoneNumber, country)
    }

    /**
     * Only imageUrl must be non-null. token, trackUrl and mapUrl may be null and are passed on in
     * this same order, so a caller that swaps two of these strings gets no compiler error.
     */
    override fun addImageUrl(imageUrl: String, token: String?, trackUrl: String?, mapUrl: String?) {
        mLocalDataSource.addImageUrl(imageUrl, token, trackUrl, mapUrl)
    }

    override fun setAppUpdateReminded() {
        mLocalDataSource.setAppUpdateReminded()
    }

    override suspend fun getListReceipt(queries: HashMap<String, Any>): ListReceiptResponse {
        return mRemoteDataSource.getListReceipt(queries)
    }

    override suspend fun getListInbox(queries: HashMap<String, Any>): InboxResponse {
        return mRemoteDataSource.getListInbox(queries)
    }

    override suspend fun readInbox(queries: JSONObject): Any {
        return mRemoteDataSource.readInbox(queries)
    }

    override suspend fun deleteInbox(queries: JSONObject): Any {
        return mRemoteDataSource.deleteInbox(queries)
    }

    override suspend fun getContentShare(fleetID: String): ReferResponse {
        return mRemoteDataSource.getContentShare(fleetID)
    }

    override suspend fun getLinkTrack(fleetID: String): TrackLinkResponse {
        return mRemoteDataSource.getLinkTrack(fleetID)
    }

    override suspend fun getTravelerInfo(): TravelerInfoResponse {
        return mRemoteDataSource.getTravelerInfo()
    }

    override suspend fun addPromoCode(queries: JSONObject): PromoResponse {
        return mRemoteDataSource.addPromoCode(queries)
    }

    override suspend fun checkPromoCode(queries: JSONObject): PromoResponse {
        return mRemoteDataSource.checkPromoCode(queries)
    }

    /**
     * Stores the token string as given. getAccessToken and isAccessTokenExpired read from the same
     * local store, not from the server.
     */
    override fun saveToken(tokenResponse: String) {
        mLocalDataSource.saveToken(tokenResponse)
    }

    /**
     * Returns a mutable java.util.ArrayList that this class does not copy. The isAffiliate flag is
     * forwarded unchanged, just as it is for cardDefault.
     */
    override fun getCreditCards(isAffiliate: Boolean): ArrayList<CreditCard> {
        return mLocalDataSource.getCreditCards(isAffiliate)
    }

    /**
     * Both lists are typed MutableList, so the store receives references it could change. The two
     * lists are forwarded together in one call rather than as two separate writes.
     */
    override fun addCreditCards(
        creditCards: MutableList<CreditCard>,
        paymentMethods: MutableList<PaymentMethod>
    ) {
        mLocalDataSource.addCreditCards(creditCards, paymentMethods)
    }

    override fun getPaymentMethod(pType: String): PaymentMethod? {
        return mLocalDataSource.getPaymentMethod(pType)
    }

    override suspend fun sendMailReceipt(queries: JSONObject): SendEmailResponse {
        return mRemoteDataSource.sendMailReceipt(queries)
    }

    override suspend fun addCompanyID(queries: HashMap<String, Any>): CompanyResponse {
        return mRemoteDataSource.addCompanyID(queries)
    }

    override suspend fun registerTraveler(queries: HashMap<String, Any>): TravelerInfoResponse {
        return mRemoteDataSource.registerTraveler(queries)
    }

    /**
     * Returns Retrofit's Response<Void>, so success has to be read from the status, through
     * isSuccessful or code, because there is no body to decode. The local removeCorporate is not
     * called here, so the stored corporate data stays until a caller clears it separately.
     */
    override suspend fun removeCorporateInfo(queries: HashMap<String, Any>): Response<Void> {
        return mRemoteDataSource.removeCorporateInfo(queries)
    }

    override suspend fun deleteCard(queries: JSONObject): DeleteCardResponse {
        return mRemoteDataSource.deleteCard(queries)
    }

    override suspend fun setDefaultCard(queries: JSONObject): Any {
        return mRemoteDataSource.setDefaultCard(queries)
    }

    override fun updateCorporateId(corporateID: String, status: Int) {
        mLocalDataSource.updateCorporateId(corporateID, status)
    }

    override fun removeCorporate() {
        mLocalDataSource.removeCorporate()
    }

    override fun deleteCardLocal(creditCard: CreditCard, token: String?) {
        mLocalDataSource.deleteCardLocal(creditCard, token)
    }

    override fun addMapToken(tokenMapProvider: String) {
        mLocalDataSource.addMapToken(tokenMapProvider)
    }

    /**
     * Overload with eight non-null strings. The five-argument overload below takes nullable
     * strings, so the number of arguments alone decides which one runs. Values are forwarded in
     * the order received, so two swapped strings at a call site would compile without complaint.
     */
    override fun addTestingInfo(
        newServer: String, serverName: String, fleetId: String, newServerLocation: String,
        clientID: String, clientSecret: String, report: String, server_menu: String
    ) {
        mLocalDataSource.addTestingInfo(
            newServer,
            serverName,
            fleetId,
            newServerLocation,
            clientID,
            clientSecret,
            report,
            server_menu
        )
    }

    /**
     * Takes five nullable strings in a different order from the eight-argument form. report is
     * third here but seventh there, so a call should not be adapted from one overload to the other
     * by position.
     */
    override fun addTestingInfo(
        server: String?, serverLocation: String?,
        report: String?, driver_signup: String?, serverMenu: String?
    ) {
        mLocalDataSource.addTestingInfo(
            server,
            serverLocation,
            report,
            driver_signup,
            serverMenu
        )
    }

    override fun editCreditCard(creditCard: CreditCard) {
        mLocalDataSource.editCreditCard(creditCard)
    }

    /**
     * Creating and updating a card on the server both return AddCardResponse. Neither call writes
     * to the local card list, which changes only through addCreditCard, editCreditCard or
     * deleteCardLocal.
     */
    override suspend fun createCreditCard(queries: JSONObject): AddCardResponse {
        return mRemoteDataSource.createCreditCard(queries)
    }

    override suspend fun updateCreditCard(queries: JSONObject): AddCardResponse {
        return mRemoteDataSource.updateCreditCard(queries)
    }

    override suspend fun checkUnion(queries: HashMap<String, Any>): UnionCheckResponse {
        return mRemoteDataSource.checkUnion(queries)
    }

    /**
     * The Boolean from the local store is returned unchanged. This class does not retry or react
     * to a false result.
     */
    override fun addCreditCard(creditCard: CreditCard): Boolean {
        return mLocalDataSource.addCreditCard(creditCard)
    }

    /**
     * Both Ints are forwarded unchecked in the order limit, skip, so zero or negative values reach
     * the store as given. The remote getListIntercity and getListOrderDelivery take their two Ints
     * in the order page, limit. Passing the same positional arguments, for example (2, 20), to
     * both would mean a limit of 2 here but a limit of 20 there.
     */
    override fun getAllBookLocal(limit: Int, skip: Int): List<Book> {
        return mLocalDataSource.getAllBookLocal(limit, skip)
    }

    override fun getAllBookingOfUser(limit: Int, skip: Int): List<Book> {
        return mLocalDataSource.getAllBookingOfUser(limit, skip)
    }

    /**
     * Each of the four cleaning methods forwards to its own store method. cleanAllBook is not
     * composed from the other three in this class, so what it clears is up to the store.
     */
    override fun cleanBook() {
        mLocalDataSource.cleanBook()
    }

    override fun cleanIntercity() {
        mLocalDataSource.cleanIntercity()
    }

    override fun cleanDelivery() {
        mLocalDataSource.cleanDelivery()
    }

    override fun cleanAllBook() {
        mLocalDataSource.cleanAllBook()
    }

    override fun addListBooking(books: List<Book>) {
        mLocalDataSource.addListBooking(books)
    }

    override fun getBook(bookID: String): Book? {
        return mLocalDataSource.getBook(bookID)
    }

    /**
     * Returns the raw Gson JsonElement with no mapping to a model here. Callers read the JSON
     * structure themselves.
     */
    override suspend fun getCarPrice(queries: HashMap<String, Any>): JsonElement {
        return mRemoteDataSource.getCarPrice(queries)
    }

    override suspend fun updateProfile(queries: JSONObject): EditProfileResponse {
        return mRemoteDataSource.updateProfile(queries)
    }

    /**
     * The caller builds the OkHttp multipart part and the RequestBody, and both are forwarded
     * unchanged. The upload result is not written locally, so updateICImageDB must be called
     * separately to keep the stored value in step.
     */
    override suspend fun updateNationalICImage(
        part: MultipartBody.Part,
        requestBody: RequestBody
    ): UploadICResponse {
        return mRemoteDataSource.updateNationalICImage(part, requestBody)
    }

    override fun updateICImageDB(url: String?) {
        mLocalDataSource.updateICImageDB(url)
    }

    /**
     * The booking request goes only to the server. Nothing here calls addBook, so the local book
     * list changes only when the caller stores the returned data.
     */
    override suspend fun makeBookAsync(queries: JSONObject): RequestBookResponse {
        return mRemoteDataSource.makeBookAsync(queries)
    }

    override suspend fun getETA(queries: HashMap<String, Any>): BookETAResponse {
        return mRemoteDataSource.getETA(queries)
    }

    /**
     * Remote listing that takes a JSONObject. It does not refill the local list; addListBooking is
     * the separate write, and getAllBookLocal reads only what was stored.
     */
    override suspend fun getAllBooking(queries: JSONObject): ListBookResponse {
        return mRemoteDataSource.getAllBooking(queries)
    }

    override suspend fun getListIntercity(page: Int, limit: Int): List<Book> {
        return mRemoteDataSource.getListIntercity(page, limit)
    }

    override suspend fun getNumberOfCompletedBooking(): NumberCompletedBookResponse {
        return mRemoteDataSource.getNumberOfCompletedBooking()
    }

    override suspend fun getListOrderDelivery(page: Int, limit: Int): List<Book> {
        return mRemoteDataSource.getListOrderDelivery(page, limit)
    }

    override fun updatePassengerInfo(userInfo: UserInfo) {
        mLocalDataSource.updatePassengerInfo(userInfo)
    }

    override fun cardDefault(isAffiliate: Boolean): CreditCard? {
        return mLocalDataSource.cardDefault(isAffiliate)
    }

    override fun updateCreditCardDefault(localToken: String) {
        mLocalDataSource.updateCreditCardDefault(localToken)
    }

    override fun updateCreditCardDefaultCross(localToken: String) {
        mLocalDataSource.updateCreditCardDefaultCross(localToken)
    }

    override fun updateAdditionService(additionalService: FleetInfo.AdditionalService?) {
        mLocalDataSource.updateAdditionService(additionalService)
    }

    override fun addBook(book: Book) {
        mLocalDataSource.addBook(book)
    }

    override fun addRecentLocation(book: Book) {
        mLocalDataSource.addRecentLocation(book)
    }

    override suspend fun getCancelAmount(queries: JSONObject): CancelAmountResponse {
        return mRemoteDataSource.getCancelAmount(queries)
    }

    /**
     * Returns Any and leaves the local store untouched. The stored booking changes only when the
     * caller also uses deleteBook or updateStatus.
     */
    override suspend fun cancelBook(queries: JSONObject): Any {
        return mRemoteDataSource.cancelBook(queries)
    }

    override fun deleteBook(bookID: String) {
        mLocalDataSource.deleteBook(bookID)
    }

    /**
     * One of two updateBook overloads. This one takes a whole Book, while the other takes only an
     * id, an Int and a BookETA, so that form works without the caller holding the full Book
     * object.
     */
    override fun updateBook(book: Book) {
        mLocalDataSource.updateBook(book)
    }

    override fun updateBook(bookId: String, typeRate: Int, bookETA: BookETA) {
        mLocalDataSource.updateBook(bookId, typeRate, bookETA)
    }

    /**
     * One of three updateStatus overloads that take the bookId with an Int, a Boolean or a
     * nullable BookingLocation. A literal 3 picks this Int form and true picks the Boolean form.
     * updateStatus(id, null) compiles only against the BookingLocation? form, because the other
     * two parameters are non-null.
     */
    override fun updateStatus(bookId: String, status: Int) {
        mLocalDataSource.updateStatus(bookId, status)
    }

    override fun updateStatus(bookId: String, stopDispatch: Boolean) {
        mLocalDataSource.updateStatus(bookId, stopDispatch)
    }

    override suspend fun getAddServices(queries: HashMap<String, Any>): ArrayList<AddServiceModel> {
        return mRemoteDataSource.getAddServices(queries)
    }

    override suspend fun getTrackDriver(queries: JSONObject): TrackDriverResponse {
        return mRemoteDataSource.getTrackDriver(queries)
    }

    override suspend fun getChangeDesETA(queries: HashMap<String, Any>): ETAResponse {
        return mRemoteDataSource.getChangeDesETA(queries)
    }

    /**
     * Changes the destination on the server only. The stored booking follows only through
     * updateDestination or updateExDestinationLocal, which this method does not call. The
     * extra-destination variant below behaves the same way and returns the same response type.
     */
    override suspend fun updateDestinationAsync(queries: JSONObject): UpdateExDestinationResponse {
        return mRemoteDataSource.updateDestinationAsync(queries)
    }

    override suspend fun updateExtraDestinationAsync(queries: JSONObject): UpdateExDestinationResponse {
        return mRemoteDataSource.updateExtraDestinationAsync(queries)
    }

    override suspend fun getFleetInfo(queries: JSONObject): FleetInfoResponse {
        return mRemoteDataSource.getFleetInfo(queries)
    }

    /**
     * Third updateStatus overload. It is resolved, like the other two, by the static type of the
     * second argument, so a variable typed BookingLocation? always lands here even when its value
     * is non-null.
     */
    override fun updateStatus(bookId: String, destination: BookingLocation?) {
        mLocalDataSource.updateStatus(bookId, destination)
    }

    override suspend fun updateNote(queries: JSONObject): EditNoteResponse {
        return mRemoteDataSource.updateNote(queries)
    }

    override suspend fun updateIntercityBook(queries: JSONObject): IntercityBookUpdateResponse {
        return mRemoteDataSource.updateIntercityBook(queries)
    }

    /**
     * Shares its name with the suspend updateNote(queries) above, but this form is local and
     * synchronous. The JSONObject form reaches the server only, so keeping the server and the
     * store in step takes both calls.
     */
    override fun updateNote(bookId: String, note: String) {
        mLocalDataSource.updateNote(bookId, note)
    }

    override fun updateReceipt(receipt: Receipt) {
        mLocalDataSource.updateReceipt(receipt)
    }

    /**
     * Nullable lookup by bookId. The receipt is read only from the local store, and no server
     * fetch is made when it is absent.
     */
    override fun getReceipt(bookId: String): Receipt? {
        return mLocalDataSource.getReceipt(bookId)
    }

    override fun updateDestination(bookId: String, destination: BookingLocation) {
        mLocalDataSource.updateDestination(bookId, destination)
    }

    override fun updateExDestinationLocal(
        bookId: String,
        locations: List<BookingLocation>
    ) {
        mLocalDataSource.updateExDestinationLocal(bookId, locations)
    }

    override fun deleteReceipt(bookId: String) {
        mLocalDataSource.deleteReceipt(bookId)
    }

    override suspend fun rating(queries: HashMap<String, Any>): RatingResponse {
        return mRemoteDataSource.rating(queries)
    }

    /**
     * Answered from the local store alone, with no network request, so it can be called off a
     * coroutine and without a connection.
     */
    override fun isAccessTokenExpired(): Boolean {
        return mLocalDataSource.isAccessTokenExpired()
    }

    override suspend fun sos(queries: JSONObject): Any {
        return mRemoteDataSource.sos(queries)
    }

    /**
     * Remote fetch that does not store its answer. addSOSNumber, getSOSNumberSaved and
     * deleteSOSNumber all work on the local store only.
     */
    override suspend fun getSOSNumberAsync(queries: JSONObject): SOSNumberResponse {
        return mRemoteDataSource.getSOSNumberAsync(queries)
    }

    override fun addSOSNumber(number: String) {
        mLocalDataSource.addSOSNumber(number)
    }

    override suspend fun getTicketDetailFromServer(queries: HashMap<String, Any>): GetTicketResponse {
        return mRemoteDataSource.getTicketDetailFromServer(queries)
    }

    override fun deleteSOSNumber() {
        mLocalDataSource.deleteSOSNumber()
    }

    /**
     * Another Response<Void> result, so the caller checks the HTTP status instead of a body. No
     * local payment data is updated here; updatePaymentInfo is the separate local write.
     */
    override suspend fun emitChangePaymentMethod(queries: JSONObject): Response<Void> {
        return mRemoteDataSource.emitChangePaymentMethod(queries)
    }

    override fun isShowButtonTrack(): Boolean {
        return mLocalDataSource.isShowButtonTrack()
    }

    /**
     * A primitive BooleanArray whose slots are filled by the local store. This class does not
     * check its length, so a caller reading a fixed index relies on that layout.
     */
    override fun isShowTrackAndWrongPsg(): BooleanArray {
        return mLocalDataSource.isShowTrackAndWrongPsg()
    }

    /**
     * Nullable array, so callers must handle null before indexing into it. addRatingValue stores
     * the four values given to it, and deleteRatingValue removes them, both through the local
     * store.
     */
    override fun getGetRatingValue(): Array<String>? {
        return mLocalDataSource.getGetRatingValue()
    }

    /**
     * Stars and comment are forwarded without range or empty checks, so a 0 or a 6, or an empty
     * comment, reaches the store as given.
     */
    override fun addRatingValue(
        driverStars: Int,
        vehicleStars: Int,
        comment: String,
        ratingID: String
    ) {
        mLocalDataSource.addRatingValue(driverStars, vehicleStars, comment, ratingID)
    }

    override fun deleteRatingValue() {
        mLocalDataSource.deleteRatingValue()
    }

    /**
     * Remote overload of getAboutSetting. The local, parameterless getAboutSetting reads the
     * stored FleetInfo.AboutSetting, and it picks up new data only after a caller passes it to
     * addAboutSetting.
     */
    override suspend fun getAboutSetting(queries: HashMap<String, Any>): AboutSettingResponse {
        return mRemoteDataSource.getAboutSetting(queries)
    }

    override fun addAboutSetting(aboutSetting: FleetInfo.AboutSetting?) {
        mLocalDataSource.addAboutSetting(aboutSetting)
    }

    override suspend fun getInboxUnRead(queries: HashMap<String, Any>): InboxUnReadResponse {
        return mRemoteDataSource.getInboxUnRead(queries)
    }

    /**
     * Receives only a direction flag and no amount, unlike addInboxNumber, which takes an Int.
     * getInboxUnRead fetches from the server and does not change either one here.
     */
    override fun updateInboxNumber(isIncrease: Boolean) {
        mLocalDataSource.updateInboxNumber(isIncrease)
    }

    override fun addInboxNumber(unread: Int) {
        mLocalDataSource.addInboxNumber(unread)
    }

    override suspend fun getDriverInfo(queries: JSONObject): DriverInfoResponse {
        return mRemoteDataSource.getDriverInfo(queries)
    }

    /**
     * Sends the message to the server and returns a Message, but does not record it locally.
     * addMessageSend and updateMessageStatus are separate calls.
     */
    override suspend fun sendMessage(queries: JSONObject): Message {
        return mRemoteDataSource.sendMessage(queries)
    }

    override fun saveReferral(referralResponse: ReferralResponse) {
        mLocalDataSource.saveReferral(referralResponse)
    }

    override fun saveReferralInfo(referral: ReferralHistoryResponse) {
        mLocalDataSource.saveReferralInfo(referral)
    }

    override fun getReferralResponse(): ReferralResponse? {
        return mLocalDataSource.getReferralResponse()
    }

    override fun updateReferralInfo(referral: ReferralHistoryResponse) {
        mLocalDataSource.updateReferralInfo(referral)
    }

    override fun isReferralActive(): Boolean {
        return mLocalDataSource.isReferralActive()
    }

    /**
     * Checks a referral code remotely. saveReferralInfo and updateReferralInfo, which take the
     * same ReferralHistoryResponse type, are not called here, so storing the result is the
     * caller's step.
     */
    override suspend fun checkReferralCode(queries: HashMap<String, Any>): ReferralHistoryResponse {
        return mRemoteDataSource.checkReferralCode(queries)
    }

    override fun getBookingNumber(): Int {
        return mLocalDataSource.getBookingNumber()
    }

    override fun updateBookingNumber() {
        mLocalDataSource.updateBookingNumber()
    }

    override fun isShowCompany(): Boolean {
        return mLocalDataSource.isShowCompany()
    }

    override fun isShowAdvanceInfo(): Boolean {
        return mLocalDataSource.isShowAdvanceInfo()
    }

    override fun isShareLocation(): Boolean {
        return mLocalDataSource.isShareLocation()
    }

    override fun updateShareLocation(isShare: Boolean) {
        mLocalDataSource.updateShareLocation(isShare)
    }

    override fun isConfirmShare(): Boolean {
        return mLocalDataSource.isConfirmShare()
    }

    override fun updateConfirmShare(isShare: Boolean) {
        mLocalDataSource.updateConfirmShare(isShare)
    }

    override fun updateReferralSetting(response: ReferralResponse) {
        mLocalDataSource.updateReferralSetting(response)
    }

    /**
     * The server-side update is separate from the local flags. updateShareLocation and
     * updateShareLocationByBook change only the store, so a full change needs both the remote call
     * and the local one.
     */
    override suspend fun updateShareLocationToServer(queries: JSONObject): UpdateLocationResponse {
        return mRemoteDataSource.updateShareLocationToServer(queries)
    }

    override fun updateShareLocationByBook(bookId: String, isShare: Boolean) {
        mLocalDataSource.updateShareLocationByBook(bookId, isShare)
    }

    override suspend fun shareLiveLocation(queries: JSONObject): Any {
        return mRemoteDataSource.shareLiveLocation(queries)
    }

    override fun addCountryCode(code: String) {
        mLocalDataSource.addCountryCode(code)
    }

    override suspend fun getContacts(): EmergencyContactResponse {
        return mRemoteDataSource.getContacts()
    }

    override suspend fun addContact(queries: HashMap<String, Any>): Any {
        return mRemoteDataSource.addContact(queries)
    }

    override suspend fun updateContact(queries: HashMap<String, Any>): Any {
        return mRemoteDataSource.updateContact(queries)
    }

    override suspend fun removeContact(queries: HashMap<String, Any>): Any {
        return mRemoteDataSource.removeContact(queries)
    }

    /**
     * Remote tip update returning Any. The local updateTip and getTip work on a plain Int in the
     * store and are not touched by this call.
     */
    override suspend fun updateTipToServer(queries: HashMap<String, Any>): Any {
        return mRemoteDataSource.updateTipToServer(queries)
    }

    override fun updateTip(tip: Int) {
        mLocalDataSource.updateTip(tip)
    }

    override fun getTip(): Int {
        return mLocalDataSource.getTip()
    }

    override suspend fun sendSms(queries: HashMap<String, Any>): Any {
        return mRemoteDataSource.sendSms(queries)
    }

    override fun isShowCorporate(): Boolean {
        return mLocalDataSource.isShowCorporate()
    }

    override suspend fun getPlaces(queries: HashMap<String, Any>): FavouritePlacesResponse {
        return mRemoteDataSource.getPlaces(queries)
    }

    override suspend fun addPlace(queries: HashMap<String, Any>): AddPlaceResponse {
        return mRemoteDataSource.addPlace(queries)
    }

    override suspend fun editPlace(queries: HashMap<String, Any>): AddPlaceResponse {
        return mRemoteDataSource.editPlace(queries)
    }

    override suspend fun removePlace(queries: HashMap<String, Any>): Any {
        return mRemoteDataSource.removePlace(queries)
    }

    /**
     * Per-booking tip on the server. updateTipBook is its local pair, keyed by bookId with an Int
     * tip, and neither method calls the other.
     */
    override suspend fun updateTipBookRemote(queries: HashMap<String, Any>): UpdateTipResponse {
        return mRemoteDataSource.updateTipBookRemote(queries)
    }

    override fun updateTipBook(bookId: String, tip: Int) {
        mLocalDataSource.updateTipBook(bookId, tip)
    }

    /**
     * The fleetId is passed in explicitly, not read from getFleetId, so the caller chooses which
     * fleet's config to request.
     */
    override suspend fun logConfig(fleetId: String): LogConfigResponse {
        return mRemoteDataSource.logConfig(fleetId)
    }

    override suspend fun getGroupByApp(): List<AvisFleetModel> {
        return mRemoteDataSource.getGroupByApp()
    }

    override suspend fun switchProvider(queries: JSONObject): SwitchProviderResponse {
        return mRemoteDataSource.switchProvider(queries)
    }

    override fun reset() {
        mLocalDataSource.reset()
    }

    /**
     * Removes by address string, while addRecentLocation takes a whole Book. The caller must
     * supply the same address text the store saved for a match to be possible.
     */
    override fun deleteRecentLocation(address: String) {
        mLocalDataSource.deleteRecentLocation(address)
    }

    /**
     * paymentType is a plain Int, and cardMask and cardType may be null. All four values reach the
     * store unchanged, so clearing card details is possible by passing nulls.
     */
    override fun updatePaymentInfo(
        bookId: String,
        paymentType: Int,
        cardMask: String?,
        cardType: String?
    ) {
        mLocalDataSource.updatePaymentInfo(bookId, paymentType, cardMask, cardType)
    }

    /**
     * termAndPolicy may be null. The other four values are non-null and are forwarded in this
     * order to the store.
     */
    override fun addFleetResponse(
        fleetCode: String,
        countryCode: String,
        termAndPolicy: TermsPolicyResponse?,
        active: Boolean,
        server: String
    ) {
        mLocalDataSource.addFleetResponse(fleetCode, countryCode, termAndPolicy, active, server)
    }

    /**
     * Lookup that takes the same fleetCode and server pair addFleetResponse receives. It may
     * return null, so callers must handle that case before falling back to checkFleetCode.
     */
    override fun getFleetResponse(fleetCode: String, server: String): FleetResponse? {
        return mLocalDataSource.getFleetResponse(fleetCode, server)
    }

    override suspend fun getTransactionHistory(queries: HashMap<String, Any>): TransactionHistoryResponse {
        return mRemoteDataSource.getTransactionHistory(queries)
    }

    /**
     * Two top-up paths share the TopUpResponse type but go to different remote methods. Neither
     * writes local wallet data; getWalletSetting and isWalletBalanceUpdate read only the store.
     */
    override suspend fun topup(queries: HashMap<String, Any>): TopUpResponse {
        return mRemoteDataSource.topup(queries)
    }

    override suspend fun topupByWallet(queries: HashMap<String, Any>): TopUpResponse {
        return mRemoteDataSource.topupByWallet(queries)
    }

    override suspend fun getWalletInfo(queries: HashMap<String, Any>): WalletInfoResponse {
        return mRemoteDataSource.getWalletInfo(queries)
    }

    override suspend fun getAirportSchedules(queries: JSONObject): AirportInfo {
        return mRemoteDataSource.getAirportSchedules(queries)
    }

    /**
     * Fetched from the server on every call, with no local copy kept here. isBannersON is a
     * separate local flag that this method does not consult.
     */
    override suspend fun getBanners(): List<Banner> {
        return mRemoteDataSource.getBanners()
    }

    override suspend fun getClientSecret(queries: HashMap<String, Any>): ClientSecretResponse {
        return mRemoteDataSource.getClientSecret(queries)
    }

    override suspend fun checkBookStatus(queries: HashMap<String, Any>): BookDetailResponse {
        return mRemoteDataSource.checkBookStatus(queries)
    }

    override suspend fun getValueDefault(fleetID: String): ListValueDefaultResponse {
        return mRemoteDataSource.getValueDefault(fleetID)
    }

    override suspend fun getListOutStandingReceipt(queries: HashMap<String, Any>): OutStandingResponse {
        return mRemoteDataSource.getListOutStandingReceipt(queries)
    }

    override fun addListCardResponse(model: ListCardResponse) {
        mLocalDataSource.addListCardResponse(model)
    }

    override suspend fun payOutStandingReceipt(queries: HashMap<String, Any>): PayOutStandingResponse {
        return mRemoteDataSource.payOutStandingReceipt(queries)
    }

    override suspend fun sendFirstLocation(queries: JSONObject): Any {
        return mRemoteDataSource.sendFirstLocation(queries)
    }

    /**
     * Returns messages from the server without storing them. addMessages is the local write, and
     * getMessages reads only what was stored.
     */
    override suspend fun loadMessage(bookId: String): List<Message> {
        return mRemoteDataSource.loadMessage(bookId)
    }

    override suspend fun searchRoute(
        departure: String,
        arrival: String
    ): List<RouteModel> {
        return mRemoteDataSource.searchRoute(departure, arrival)
    }

    override suspend fun getIntercityZoneName(geo: String): IntercityZone {
        return mRemoteDataSource.getIntercityZoneName(geo)
    }

    /**
     * Same multipart shape as the ID image upload, but the result here is a List<String> returned
     * directly to the caller. Nothing is saved locally.
     */
    override suspend fun updateInstructionsImage(
        part: MultipartBody.Part,
        requestBody: RequestBody
    ): List<String> {
        return mRemoteDataSource.updateInstructionsImage(part, requestBody)
    }

    override fun addMessages(messages: List<Message>) {
        mLocalDataSource.addMessages(messages)
    }

    /**
     * Accepts a null mode, while getLocationMode returns a non-null Int. How null is turned into a
     * stored value is decided by the local store, not here.
     */
    override fun updateLocationMode(locationModePax: Int?) {
        mLocalDataSource.updateLocationMode(locationModePax)
    }

    override suspend fun getListForceRatingAsync(): ListForceRatingResponse {
        return mRemoteDataSource.getListForceRatingAsync()
    }

    override suspend fun getListIntercityHistory(queries: HashMap<String, Any>): ListReceiptResponse {
        return mRemoteDataSource.getListIntercityHistory(queries)
    }

    override suspend fun getListOrderHistory(queries: HashMap<String, Any>): ListReceiptResponse {
        return mRemoteDataSource.getListOrderHistory(queries)
    }

    /**
     * The receipt list and each of its items may be null, as may all six flags. None is defaulted
     * here, so the store receives null as distinct from false.
     */
    override fun updateTipAndTax(
        listReceipt: List<Receipt?>?,
        isTipActive: Boolean?,
        isTaxActive: Boolean?,
        isTechFeeActive: Boolean?,
        meetDriverActive: Boolean?,
        tollFeeActive: Boolean?,
        airportActive: Boolean?
    ) {
        mLocalDataSource.updateTipAndTax(
            listReceipt,
            isTipActive,
            isTaxActive,
            isTechFeeActive,
            meetDriverActive,
            tollFeeActive,
            airportActive
        )
    }

    /**
     * Response<Void>, like removeCorporateInfo, so success is judged only from the HTTP status.
     * deleteRatingValue is not called here, so any stored rating stays until the caller removes
     * it.
     */
    override suspend fun skipRate(queries: HashMap<String, Any>): Response<Void> {
        return mRemoteDataSource.skipRate(queries)
    }

    override suspend fun uploadImageChat(
        part: MultipartBody.Part,
        description: RequestBody
    ): List<String> {
        return mRemoteDataSource.uploadImageChat(part, description)
    }

    override suspend fun getUserByReferrerAsync(queries: JSONObject): ReferrerInfoResponse {
        return mRemoteDataSource.getUserByReferrerAsync(queries)
    }

    /**
     * The id and currencyISO strings are forwarded without validation. An empty or unknown value
     * is left for the server to reject.
     */
    override suspend fun getMenu(id: String, currencyISO: String): MenuResponse {
        return mRemoteDataSource.getMenu(id, currencyISO)
    }

    override suspend fun getMenuDetail(queries: HashMap<String, Any>): MenuDetailResponse {
        return mRemoteDataSource.getMenuDetail(queries)
    }

    override suspend fun uploadDeliveryImage(
        part: MultipartBody.Part,
        requestBody: RequestBody
    ): List<String> {
        return mRemoteDataSource.uploadDeliveryImage(part, requestBody)
    }

    override suspend fun getETADelivery(queries: HashMap<String, Any>): DeliveryETAResponse {
        return mRemoteDataSource.getETADelivery(queries)
    }

    /**
     * Sends the device token to the server only. getDeviceToken reads the locally stored value,
     * and this call does not update it.
     */
    override suspend fun updateDeviceToken(queries: JSONObject): Any {
        return mRemoteDataSource.updateDeviceToken(queries)
    }

}
