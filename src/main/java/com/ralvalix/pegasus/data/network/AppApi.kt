/*
 * Declares the Retrofit suspend endpoints the app calls for tokens, wallet and payments, places,
 * ETAs, bookings, ratings, inbox, referrals, intercity routes, configuration, image uploads and
 * traveler registration. Every method takes its address through @Url, so each caller passes the
 * endpoint string on every call and Retrofit resolves it against the client's base URL. Most calls
 * POST a caller-built HashMap as the request body, GET calls add their @Query arguments to that
 * URL, and the multipart calls send a file part plus form fields. Methods returning a body type
 * throw on a non-2xx status, while the Response<Void> ones hand the status back to the caller.
 */
package com.ralvalix.pegasus.data.network

import com.google.gson.JsonElement
import com.ralvalix.pegasus.data.model.AddServiceModel
import com.ralvalix.pegasus.data.model.AvisFleetModel
import com.ralvalix.pegasus.data.model.Banner
import com.ralvalix.pegasus.data.model.EmergencyContactResponse
import com.ralvalix.pegasus.data.model.IntercityZone
import com.ralvalix.pegasus.data.model.ReferralHistoryResponse
import com.ralvalix.pegasus.data.model.RouteDetailModel
import com.ralvalix.pegasus.data.model.RouteModel
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.book.Message
import com.ralvalix.pegasus.data.network.response.AboutSettingResponse
import com.ralvalix.pegasus.data.network.response.AddPlaceResponse
import com.ralvalix.pegasus.data.network.response.BookDetailResponse
import com.ralvalix.pegasus.data.network.response.BookETAResponse
import com.ralvalix.pegasus.data.network.response.ClientSecretResponse
import com.ralvalix.pegasus.data.network.response.CompanyResponse
import com.ralvalix.pegasus.data.network.response.DeliveryETAResponse
import com.ralvalix.pegasus.data.network.response.ETAResponse
import com.ralvalix.pegasus.data.network.response.FavouritePlacesResponse
import com.ralvalix.pegasus.data.network.response.FlatRateResponse
import com.ralvalix.pegasus.data.network.response.FleetResponse
import com.ralvalix.pegasus.data.network.response.GetTicketResponse
import com.ralvalix.pegasus.data.network.response.InboxDetailResponse
import com.ralvalix.pegasus.data.network.response.InboxResponse
import com.ralvalix.pegasus.data.network.response.InboxUnReadResponse
import com.ralvalix.pegasus.data.network.response.ListReceiptResponse
import com.ralvalix.pegasus.data.network.response.ListValueDefaultResponse
import com.ralvalix.pegasus.data.network.response.LogConfigResponse
import com.ralvalix.pegasus.data.network.response.NumberCompletedBookResponse
import com.ralvalix.pegasus.data.network.response.OutStandingResponse
import com.ralvalix.pegasus.data.network.response.PayOutStandingResponse
import com.ralvalix.pegasus.data.network.response.RatingResponse
import com.ralvalix.pegasus.data.network.response.ReferResponse
import com.ralvalix.pegasus.data.network.response.TokenResponse
import com.ralvalix.pegasus.data.network.response.TopUpResponse
import com.ralvalix.pegasus.data.network.response.TrackLinkResponse
import com.ralvalix.pegasus.data.network.response.TransactionHistoryResponse
import com.ralvalix.pegasus.data.network.response.TravelerInfoResponse
import com.ralvalix.pegasus.data.network.response.UnionCheckResponse
import com.ralvalix.pegasus.data.network.response.UpdateTipResponse
import com.ralvalix.pegasus.data.network.response.UploadICResponse
import com.ralvalix.pegasus.data.network.response.WalletInfoResponse

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * No method has a fixed path, so a proxy built from this interface needs only a base URL, and an
 * absolute URL passed to any method replaces that base entirely.
 */
interface AppApi {

    /**
     * The keys of the params map become the top-level fields of the request body, so field names
     * are chosen by each caller rather than declared here.
     */
    @POST
    suspend fun getToken(@Url url: String, @Body params: HashMap<String, Any>): TokenResponse

    @POST
    suspend fun getWalletInfo(@Url url: String, @Body params: HashMap<String, Any>): WalletInfoResponse

    @POST
    suspend fun getClientSecret(@Url url: String, @Body params: HashMap<String, Any>): ClientSecretResponse

    /**
     * Returns the parsed JsonElement tree instead of a model, so the caller reads whatever shape
     * the price response has.
     */
    @POST
    suspend fun getCarPrice(@Url url: String, @Body params: HashMap<String, Any>): JsonElement

    //Payment
    @POST
    suspend fun getTransactionHistory(@Url url: String, @Body params: HashMap<String, Any>): TransactionHistoryResponse

    //Geolocation
    @POST
    suspend fun geolocations(@Url url: String, @Body queries: HashMap<String, Any>): FlatRateResponse

    //Favourite Places
    @POST
    suspend fun getListAddress(@Url url: String, @Body params: HashMap<String, Any>): FavouritePlacesResponse

    @POST
    suspend fun addPlace(@Url url: String, @Body params: HashMap<String, Any>): AddPlaceResponse

    /**
     * With Any as the return type the body is parsed into no model, so callers can rely only on
     * the call returning or throwing.
     */
    @POST
    suspend fun removePlace(@Url url: String, @Body params: HashMap<String, Any>): Any

    @POST
    suspend fun editPlace(@Url url: String, @Body params: HashMap<String, Any>): AddPlaceResponse

    /**
     * The three ETA calls share the same request form but decode into different response models,
     * so the url passed must match the method chosen.
     */
    @POST
    suspend fun getETA(@Url url: String, @Body params: HashMap<String, Any>): BookETAResponse

    @POST
    suspend fun getETADelivery(@Url url: String, @Body queries: HashMap<String, Any>): DeliveryETAResponse

    @POST
    suspend fun getChangeDesETA(@Url url: String, @Body params: HashMap<String, Any>): ETAResponse

    /**
     * The response body must be a top-level array, which is decoded straight into a list of
     * AddServiceModel.
     */
    @POST
    suspend fun getAddServices(@Url url: String, @Body params: HashMap<String, Any>): ArrayList<AddServiceModel>

    @POST
    suspend fun getAboutSetting(@Url url: String, @Body params: HashMap<String, Any>): AboutSettingResponse

    //Wallet
    @POST
    suspend fun updateTip(@Url url: String, @Body params: HashMap<String, Any>): UpdateTipResponse

    @POST
    suspend fun updateTipToServer(@Url url: String, @Body params: HashMap<String, Any>): Any

    @POST
    suspend fun getOutStandingReceipt(@Url url: String, @Body queries: HashMap<String, Any>): OutStandingResponse

    @POST
    suspend fun payOutStandingReceipt(@Url url: String, @Body queries: HashMap<String, Any>): PayOutStandingResponse

    @POST
    suspend fun topup(@Url url: String, @Body params: HashMap<String, Any>): TopUpResponse

    //Check Union
    @POST
    suspend fun checkUnion(@Url url: String, @Body params: HashMap<String, Any>): UnionCheckResponse

    //Emergency Contacts
    @POST
    suspend fun getContacts(@Url url: String): EmergencyContactResponse

    /**
     * addContact, updateContact, sendSms and remoteContact all return Any, so success shows only
     * as the suspend call completing without an exception.
     */
    @POST
    suspend fun addContact(@Url url: String, @Body params: HashMap<String, Any>): Any

    @POST
    suspend fun updateContact(@Url url: String, @Body params: HashMap<String, Any>): Any

    @POST
    suspend fun sendSms(@Url url: String, @Body params: HashMap<String, Any>): Any

    @POST
    suspend fun remoteContact(@Url url: String, @Body params: HashMap<String, Any>): Any

    //Book
    @POST
    suspend fun getBook(@Url url: String, @Body queries: HashMap<String, Any>): BookDetailResponse

    /**
     * Sends a POST with no body, so anything the server needs must be carried in the url string.
     */
    @POST
    suspend fun getNumberOfCompletedBooking(@Url url: String): NumberCompletedBookResponse

    //Rating
    @POST
    suspend fun rating(@Url url: String, @Body params: HashMap<String, Any>): RatingResponse

    /**
     * With Response<Void> a non-2xx status does not throw; the caller must check isSuccessful
     * itself, and any response body is dropped.
     */
    @POST
    suspend fun skipRate(@Url url: String, @Body queries: HashMap<String, Any>): Response<Void>

    @POST
    suspend fun getBanner(@Url url: String): List<Banner>

    @GET
    suspend fun getInboxDetail(@Url url: String): InboxDetailResponse

    /**
     * bookId is appended as a query parameter to whatever url is passed, joining any query that
     * string already has.
     */
    @GET
    suspend fun loadMessage(@Url url: String, @Query("bookId") bookId: String): List<Message>

    @POST
    suspend fun getInboxUnRead(@Url url: String, @Body params: HashMap<String, Any>): InboxUnReadResponse

    @POST
    suspend fun getListInbox(@Url url: String, @Body params: HashMap<String, Any>): InboxResponse

    //Refer a Friend
    @POST
    suspend fun getTicketFromServer(@Url url: String, @Body params: HashMap<String, Any>): GetTicketResponse

    @POST
    suspend fun checkReferralCode(@Url url: String, @Body params: HashMap<String, Any>): ReferralHistoryResponse

    @GET
    suspend fun getContentShare(@Url url: String, @Query("fleetId") fleetId: String, @Query("platform") platform: String): ReferResponse

    @GET
    suspend fun getLinkTrack(@Url url: String, @Query("fleetId") fleetId: String): TrackLinkResponse

    /**
     * limit and page are passed through unchanged as paging controls, e.g. limit=10 and page=2
     * give ?limit=10&page=2; the MutableList result lets a caller append later pages in place.
     */
    @GET
    suspend fun getListIntercity(@Url url: String, @Query("limit") limit: Int, @Query("page") page: Int): MutableList<Book>

    @GET
    suspend fun getListOrderDelivery(@Url url: String, @Query("limit") limit: Int, @Query("page") page: Int): MutableList<Book>

    /**
     * The Kotlin names differ from the wire names: fromId is sent as routeFromZoneId and toId as
     * routeToZoneId.
     */
    @GET
    suspend fun getRouteDetail(@Url url: String, @Query("routeFromZoneId") fromId: String, @Query("routeToZoneId") toId: String): RouteDetailModel

    /**
     * routeNumber is sent under the query key geo.
     */
    @GET
    suspend fun getIntercityZone(@Url url: String, @Query("geo") routeNumber: String): IntercityZone

    /**
     * History and ticket lists both decode into ListReceiptResponse and differ only in the url and
     * params the caller supplies.
     */
    @POST
    suspend fun getListIntercityHistory(@Url url: String, @Body params: HashMap<String, Any>): ListReceiptResponse

    @POST
    suspend fun getListTicket(@Url url: String, @Body params: HashMap<String, Any>): ListReceiptResponse

    @GET
    suspend fun searchRoute(@Url url: String, @Query("departure") departure: String, @Query("arrival") arrival: String): MutableList<RouteModel>

    //config
    @GET
    suspend fun logConfig(@Url url: String, @Query("fleetId") fleetId: String): LogConfigResponse

    @GET
    suspend fun getValueDefault(@Url url: String, @Query("fleetId") fleetId: String): ListValueDefaultResponse

    /**
     * The parameter named fleetId is sent under the appName query key.
     */
    @GET
    suspend fun getGroupByAppId(@Url url: String, @Query("appName") fleetId: String, @Query("platform") platform: String): MutableList<AvisFleetModel>

    //Upload Image
    @Multipart
    @POST
    suspend fun uploadInstructionImage(@Url url: String, @Part files: MultipartBody.Part, @Part("name") requestBody: RequestBody): MutableList<String>

    @Multipart
    @POST
    suspend fun uploadDeliveryImage(@Url url: String, @Part files: MultipartBody.Part, @Part("name") requestBody: RequestBody): MutableList<String>

    //Union
    @Multipart
    @POST
    suspend fun uploadICImage(@Url url: String, @Part file: MultipartBody.Part, @Part("name") requestBody: RequestBody): UploadICResponse

    @POST
    suspend fun registerTraveler(@Url url: String, @Body params: HashMap<String, Any>): TravelerInfoResponse

    @GET
    suspend fun getTravelerInfo(@Url url: String): TravelerInfoResponse

    /**
     * As with skipRate, a failed status comes back inside the Response instead of being thrown.
     */
    @POST
    suspend fun removeTraveler(@Url url: String, @Body params: HashMap<String, Any>): Response<Void>

    @POST
    suspend fun checkFleetCode(@Url url: String, @Body queries: HashMap<String, Any>): FleetResponse

    @POST
    suspend fun checkPhoneCompany(@Url url: String, @Body queries: HashMap<String, Any>): CompanyResponse

    //Custom Chat
    @Multipart
    @POST
    suspend fun uploadImageChat(@Url url: String, @Part("bookId") requestBody: RequestBody, @Part file: MultipartBody.Part): MutableList<String>
}
