/*
 * Declares one interface for the app's data operations, so callers depend on these signatures
 * rather than on an implementation. Nearly every member is a suspend function that takes request
 * fields as a JSONObject or a HashMap<String, Any> and returns a parsed response model, a list or
 * Any. A few return retrofit2 Response<Void>, a Resource wrapper or a raw JsonElement instead.
 * connect, disconnect, login and refreshToken are the only plain functions, and connected and
 * connecting are read-only properties, so callers observe connection state instead of setting it.
 */
package com.ralvalix.pegasus.data.source.intef

import com.google.gson.JsonElement
import com.ralvalix.pegasus.data.model.AddServiceModel
import com.ralvalix.pegasus.data.model.AirportInfo
import com.ralvalix.pegasus.data.model.AvisFleetModel
import com.ralvalix.pegasus.data.model.Banner
import com.ralvalix.pegasus.data.model.EmergencyContactResponse
import com.ralvalix.pegasus.data.model.IntercityZone
import com.ralvalix.pegasus.data.model.ReferralHistoryResponse
import com.ralvalix.pegasus.data.model.RouteDetailModel
import com.ralvalix.pegasus.data.model.RouteModel
import com.ralvalix.pegasus.data.model.SOSNumberResponse
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.book.Message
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
import com.mivitra.lib.networks.Resource
import com.mivitra.mapprovider.model.Place3rdLocation

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Response

/**
 * No member has a default body, so each implementation must supply all of them, and any member
 * added here must be added to every implementation.
 */
interface AppDataSource {
    /**
     * Booking filters go in as a JSONObject, while the contact calls below take a map; a caller
     * must build whichever type each signature names.
     */
    suspend fun getAllBooking(queries: JSONObject):ListBookResponse
    suspend fun getContacts(): EmergencyContactResponse
    /**
     * HashMap<String, Any> has a non-null value type, so an absent field has to be left out of the
     * map rather than put as null. The Any result gives callers nothing typed to read.
     */
    suspend fun addContact(queries: HashMap<String, Any>): Any
    suspend fun updateContact(queries: HashMap<String, Any>): Any

    suspend fun removeContact(queries: HashMap<String, Any>): Any
    suspend fun sendSms(queries: HashMap<String, Any>): Any
    suspend fun getCancelAmount(queries: JSONObject): CancelAmountResponse
    suspend fun getAirportSchedules(queries: JSONObject): AirportInfo
    /**
     * connect takes the server to use and neither call returns a result or suspends, so through
     * this interface the outcome is visible only by reading connected and connecting afterwards.
     */
    fun connect(server: String)
    fun disconnect()

    /**
     * Both are val, so callers cannot assign them, though an implementation's getter may return
     * different values over time.
     */
    val connected: Boolean
    val connecting: Boolean

    suspend fun requestVehicleNearAsync(
        queries: JSONObject
    ): ListVehicleResponse

    /**
     * Checking and adding a promo code return the same PromoResponse shape, so one parser serves
     * both results.
     */
    suspend fun checkPromoCode(queries: JSONObject): PromoResponse
    suspend fun addPromoCode(queries: JSONObject): PromoResponse

    suspend fun listPromoCodeAsync(): ListPromoResponse

    suspend fun getChangeDesETA(queries: HashMap<String, Any>): ETAResponse

    /**
     * The main-destination and extra-destination updates share UpdateExDestinationResponse, and
     * both take a JSONObject, unlike getChangeDesETA above, which takes a map.
     */
    suspend fun updateDestinationAsync(
        queries: JSONObject
    ): UpdateExDestinationResponse

    suspend fun updateExtraDestinationAsync(
        queries: JSONObject
    ): UpdateExDestinationResponse

    suspend fun geoLocations(queries: HashMap<String, Any>): FlatRateResponse
    suspend fun getETA(queries: HashMap<String, Any>): BookETAResponse
    suspend fun getETADelivery(queries: HashMap<String, Any>): DeliveryETAResponse
    /**
     * getCarPrice returns a raw Gson JsonElement instead of a model, so the caller has to read the
     * fields out itself.
     */
    suspend fun getCarPrice(queries: HashMap<String, Any>): JsonElement

    /**
     * removePlace returns Any, while editPlace and addPlace below both return AddPlaceResponse.
     */
    suspend fun removePlace(queries: HashMap<String, Any>): Any

    suspend fun editPlace(queries: HashMap<String, Any>): AddPlaceResponse

    suspend fun addPlace(queries: HashMap<String, Any>): AddPlaceResponse

    suspend fun checkReferralCode(
        queries: HashMap<String, Any>
    ): ReferralHistoryResponse

    suspend fun logoutAsync(queries: JSONObject): Any

    suspend fun updateDeviceToken(queries: JSONObject): Any

    suspend fun checkBookStatus(queries: HashMap<String, Any>): BookDetailResponse

    suspend fun updateProfile(
        queries: JSONObject
    ): EditProfileResponse

    suspend fun makeBookAsync(
        queries: JSONObject
    ): RequestBookResponse

    suspend fun getListCardAsync(
        queries: JSONObject
    ): ListCardResponse

    suspend fun deleteCard(
        queries: JSONObject
    ): DeleteCardResponse

    /**
     * The two ids are passed as separate strings rather than inside a query object.
     */
    suspend fun getRouteDetail(
        fromId: String, toId: String
    ): RouteDetailModel

    suspend fun getListInbox(
        queries: HashMap<String, Any>
    ): InboxResponse

    suspend fun getContentShare(
        fleetID: String
    ): ReferResponse


    suspend fun setDefaultCard(
        queries: JSONObject
    ): Any

    /**
     * Creating and updating a card both return AddCardResponse.
     */
    suspend fun createCreditCard(
        queries: JSONObject
    ): AddCardResponse
    suspend fun updateCreditCard(
        queries: JSONObject
    ): AddCardResponse

    suspend fun getWalletInfo(
        queries: HashMap<String, Any>
    ): WalletInfoResponse

    suspend fun getMapToken(queries: JSONObject): Any

    /**
     * This is the only method that wraps its response in a Resource, and it takes the server as an
     * argument alongside the fleet code.
     */
    suspend fun checkFleetCode(
        server: String,
        fleetCode: String
    ): Resource<FleetResponse>



    suspend fun topupByWallet(

        queries: HashMap<String, Any>
    ): TopUpResponse

    /**
     * Reading and registering traveler info return the same TravelerInfoResponse.
     */
    suspend fun getTravelerInfo(): TravelerInfoResponse

    suspend fun registerTraveler(
        queries: HashMap<String, Any>
    ): TravelerInfoResponse

    /**
     * It takes no input and yields a single Boolean.
     */
    suspend fun zipCodeSetting(): Boolean

    /**
     * Each upload takes a prebuilt MultipartBody.Part for the file plus a RequestBody for the
     * accompanying field. This one returns UploadICResponse, while the three uploads below return
     * List<String>.
     */
    suspend fun updateNationalICImage(
        part: MultipartBody.Part,
        requestBody: RequestBody
    ): UploadICResponse

    suspend fun updateInstructionsImage(
        part: MultipartBody.Part,
        requestBody: RequestBody
    ): List<String>

    suspend fun uploadImageChat(
        part: MultipartBody.Part, description: RequestBody
    ): List<String>

    suspend fun uploadDeliveryImage(
        part: MultipartBody.Part, requestBody: RequestBody
    ): List<String>

    suspend fun updateIntercityBook(
        queries: JSONObject
    ): IntercityBookUpdateResponse

    /**
     * The zone lookup takes geo as one String rather than as separate numbers.
     */
    suspend fun getIntercityZoneName(
        geo: String
    ): IntercityZone

    /**
     * Departure and arrival are plain strings, and the routes come back as a bare list.
     */
    suspend fun searchRoute(
        departure: String,
        arrival: String
    ): List<RouteModel>

    suspend fun getPlaces(
        queries: HashMap<String, Any>
    ): FavouritePlacesResponse

    suspend fun getAddServices(
        queries: HashMap<String, Any>
    ): ArrayList<AddServiceModel>

    /**
     * Three different histories share ListReceiptResponse, so they parse through one response
     * type.
     */
    suspend fun getListReceipt(queries: HashMap<String, Any>): ListReceiptResponse
    suspend fun getListOrderHistory(queries: HashMap<String, Any>): ListReceiptResponse
    suspend fun getListIntercityHistory(queries: HashMap<String, Any>): ListReceiptResponse
    /**
     * These two page by Int page and limit and return List<Book> directly, with no response
     * wrapper.
     */
    suspend fun getListIntercity(page: Int, limit: Int): List<Book>
    suspend fun getListOrderDelivery(page: Int, limit: Int): List<Book>


    /**
     * getMenu takes an id and a currencyISO string, while getMenuDetail takes a query map.
     */
    suspend fun getMenu(
        id: String,
        currencyISO: String
    ): MenuResponse

    suspend fun getMenuDetail(queries: HashMap<String, Any>): MenuDetailResponse


    suspend fun sos(queries: JSONObject): Any

    suspend fun getAboutSetting(queries: HashMap<String, Any>): AboutSettingResponse

    suspend fun getNumberOfCompletedBooking(): NumberCompletedBookResponse

    /**
     * Listing and paying outstanding receipts each have their own response type, and both take a
     * query map.
     */
    suspend fun getListOutStandingReceipt(queries: HashMap<String, Any>): OutStandingResponse
    suspend fun payOutStandingReceipt(queries: HashMap<String, Any>): PayOutStandingResponse

    suspend fun getListForceRatingAsync(): ListForceRatingResponse

    suspend fun rating(
        queries: HashMap<String, Any>
    ): RatingResponse

    /**
     * A Response<Void> gives callers the HTTP status and headers but no body;
     * emitChangePaymentMethod and removeCorporateInfo below return the same.
     */
    suspend fun skipRate(queries: HashMap<String, Any>): Response<Void>

    suspend fun addCompanyID(
        queries: HashMap<String, Any>
    ): CompanyResponse

    suspend fun checkUnion(
        queries: HashMap<String, Any>
    ): UnionCheckResponse

    suspend fun emitChangePaymentMethod(
        queries: JSONObject
    ): Response<Void>

    suspend fun removeCorporateInfo(
        queries: HashMap<String, Any>
    ): Response<Void>

    /**
     * This returns the UserInfo model itself rather than a response wrapper.
     */
    suspend fun getUserInfo(
        queries: JSONObject
    ): UserInfo

    suspend fun sendMailReceipt(queries: JSONObject): SendEmailResponse

    suspend fun getFleetInfo(queries: JSONObject): FleetInfoResponse

    /**
     * The driver-info, tracking and shared-location calls all take a JSONObject and each returns
     * its own response type.
     */
    suspend fun getDriverInfo(queries: JSONObject): DriverInfoResponse
    suspend fun getTrackDriver(queries: JSONObject): TrackDriverResponse
    suspend fun updateShareLocationToServer(queries: JSONObject): UpdateLocationResponse


    suspend fun updateTipToServer(
        queries: HashMap<String, Any>
    ): Any

    /**
     * Both location calls return Any, so only success or failure of the call is usable.
     */
    suspend fun shareLiveLocation(queries: JSONObject): Any
    suspend fun sendFirstLocation(queries: JSONObject): Any

    suspend fun readInbox(queries: JSONObject): Any
    suspend fun deleteInbox(queries: JSONObject): Any
    suspend fun getUserByReferrerAsync(queries: JSONObject): ReferrerInfoResponse

    suspend fun getTransactionHistory(
        queries: HashMap<String, Any>
    ): TransactionHistoryResponse

    suspend fun cancelBook(
        queries: JSONObject
    ): Any

    suspend fun topup(
        queries: HashMap<String, Any>
    ): TopUpResponse

    suspend fun updateNote(
        queries: JSONObject
    ): EditNoteResponse

    /**
     * It takes no input and returns the fleet models as a list.
     */
    suspend fun getGroupByApp(): List<AvisFleetModel>

    /**
     * login neither suspends nor returns anything; its result is handed to the
     * SignInResponse.Listener, which is nullable, so with a null listener this signature reports
     * no outcome.
     */
    fun login(
        queries: JSONObject,
        listener: SignInResponse.Listener?
    )

    /**
     * Like login, refreshToken returns nothing and does not suspend, but it takes no listener at
     * all.
     */
    fun refreshToken(
        queries: HashMap<String, Any>
    )

    /**
     * Several calls from here on are keyed by a fleet id string rather than a query object.
     */
    suspend fun getValueDefault(fleetID: String): ListValueDefaultResponse

    suspend fun logConfig(fleetId: String): LogConfigResponse

    suspend fun updateTipBookRemote(queries: HashMap<String, Any>): UpdateTipResponse
    suspend fun getClientSecret(queries: HashMap<String, Any>): ClientSecretResponse
    suspend fun getLinkTrack(fleetID: String): TrackLinkResponse

    suspend fun getInboxDetail(contentId: String): InboxDetailResponse

    suspend fun getInboxUnRead(queries: HashMap<String, Any>): InboxUnReadResponse

    suspend fun getTicketDetailFromServer(queries: HashMap<String, Any>): GetTicketResponse

    suspend fun switchProvider(
        queries: JSONObject
    ): SwitchProviderResponse
    /**
     * sendMessage returns a single Message, and loadMessage returns every message for a booking id
     * as a list.
     */
    suspend fun sendMessage(queries: JSONObject): Message
    suspend fun loadMessage(bookId: String): List<Message>

    /**
     * The SOS number lookup is typed, while subscribe and unsubscribe return Any.
     */
    suspend fun getSOSNumberAsync(queries: JSONObject): SOSNumberResponse
    suspend fun callSubscribe(queries: JSONObject): Any
    suspend fun callUnSubscribe(queries: JSONObject): Any


    /**
     * The search text is passed as a CharSequence together with a placeType string, and the
     * results come back as Place3rdLocation items.
     */
    suspend fun callSocket3rdAsync(text: CharSequence, placeType: String): List<Place3rdLocation>
    /**
     * It takes no input and returns the banners as a list.
     */
    suspend fun getBanners(): List<Banner>
}
