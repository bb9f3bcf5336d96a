/*
 * Implements AppDataSource by forwarding each request over one of three channels: Retrofit calls
 * on AppApi, Retrofit calls on MenuApi, or named events emitted on the QUpSocketImpl socket with
 * the reply parsed into a given class. HTTP URLs are built on every call by appending a path
 * constant from the companion object to a base address read from SqlPersistentStore, so a changed
 * base address applies to the next request. Many HTTP calls go through retryIO, which turns
 * HttpException into APIErrorResponse and, on an invalid_request error, starts refreshToken, waits
 * two seconds and tries once more. refreshToken fetches a new token through getToken and saves it
 * to the store, keeping the job in a shared field so a second refresh is not started while one is
 * active. connect opens the socket only when it is not already connected, and
 * getUserByReferrerAsync calls it itself before emitting.
 */
package com.ralvalix.pegasus.data.source.remote

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.ralvalix.pegasus.data.model.APIErrorResponse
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
import com.ralvalix.pegasus.data.network.AppApi
import com.ralvalix.pegasus.data.network.MenuApi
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
import com.ralvalix.pegasus.data.network.response.TokenResponse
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
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.Constants
import com.mivitra.lib.library.QUpSocket
import com.mivitra.lib.library.anotation.Remote
import com.mivitra.lib.networks.Resource
import com.mivitra.mapprovider.model.Place3rdLocation
import io.socket.client.IO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A singleton, so every caller shares one socket wrapper and one view of the stored server
 * addresses. Socket methods name an event and the class the reply is parsed into, while HTTP
 * methods pass full URLs built here to the Retrofit interfaces.
 */
@Singleton
class RemoteDataSource @Inject constructor(
    private val appApi: AppApi,
    @Remote private val menuApi: MenuApi,
    private val gson: Gson,
    private val socket: QUpSocketImpl,
    private val dbSource: SqlPersistentStore
) : AppDataSource {
    /**
     * Paths carry no host, so the same constants serve whichever server is stored. Every /api/v1
     * path is used with serverReport, GET_MENU and GET_MENU_OUTPUT go to serverMenuApi, and all
     * the others go to server.
     */
    companion object {
        const val GET_TOKEN = "/oauth/app/token"
        const val CHECK_FLEET_CODE = "/api/fleet/info"
        const val LOG_CONFIG = "/api/log_level"
        const val GET_INTERCITY_ZONE = "/api/v3/intercity/getzonebygeo"
        const val GET_ROUTE_DETAIL = "/api/v3/intercity/route-pricing"
        const val GET_VALUE_DEFAULT = "/api/setting/default_value_topup"
        const val GET_GROUP_BY_APP = "/api/setting/getPaxGroupByAppName"
        const val GET_CONTENT_SHARE = "/api/setting/socialmedia"
        const val GET_LINK_TRACK = "/api/v2/trackURL"
        const val CHECK_UNION = "/api/checkUnionpayCard"
        const val GET_CONTACTS = "/api/v3/emergency/get_contacts"
        const val ADD_CONTACT = "/api/v3/emergency/add_contact"
        const val UPDATE_CONTACT = "/api/v3/emergency/update_contact"
        const val REMOTE_CONTACT = "/api/v3/emergency/remove_contact"
        const val GET_WALLET_INFO = "/api/v3/get_pax_wallet"
        const val PAX_TOP_UP = "/api/v3/topup_pax_wallet"
        const val TOP_UP_BY_WALLET = "/api/v3/topup_by_wallet"
        const val GET_TRANSACTION_HISTORY = "/api/v1/report/pax-transaction-history"
        const val UPDATE_NATIONAL_IC_IMAGE = "/api/v3/user/upload_document"
        const val GET_PLACES = "/api/v3/favourite/get_places"
        const val ADD_PLACE = "/api/v3/favourite/add_place"
        const val REMOVE_PLACE = "/api/v3/favourite/remove_place"
        const val EDIT_PLACE = "/api/v3/favourite/edit_place"
        const val GET_CARD_PRICE = "/api/v3/car_type/price_info"
        const val UPDATE_TIP = "/api/v3/booking/update_tip"
        const val GEO_LOCATIONS = "/api/v2/distance/geoLocations"
        const val GET_ETA = "/api/v3/eta/eta_fare_multi_cartype"
        const val GET_NUMBER_BOOKING_COMPLETED = "/api/v1/report/completed-bookings"
        const val GET_ADD_SERVICES = "/api/v3/setting/get_additional_services"
        const val GET_CHANGE_DES_ETA = "/api/v3/eta/eta_fare_with_booking"
        /**
         * Ends with a slash because getInboxDetail appends the content id directly after it, so id
         * 42 gives a path ending in InboxContent/42.
         */
        const val GET_INBOX_DETAIL = "/api/v1/object/InboxContent/"
        const val MESSAGE_HISTORY = "/api/v3/logchat"
        const val CHECK_REFERRAL_CODE = "/api/v3/referral/apply_code"
        const val GET_INBOX_UNREAD = "/api/v1/report/inbox-notification"
        const val GET_ABOUT_SETTING = "/api/v3/about/get_content"
        const val GET_CLIENT_SECRET = "/api/v3/payment/get_client_secret"
        const val GET_BOOK_INFO = "/api/v3/booking/get_info"
        const val GET_OUT_STANDING_RECEIPT = "/api/v3/payment/get_outstanding_ticket"
        const val PAY_OUT_STANDING_RECEIPT = "/api/v3/payment/pay_outstanding"
        /**
         * Also ends with a slash, because getMenu appends the menu id straight after it.
         */
        const val GET_MENU = "/menu/"
        const val GET_MENU_OUTPUT = "/item/get_items_output_data"
        const val GET_TICKET_FROM_SERVER = "/api/v3/payment/get_ticket"
        const val GET_BANNERS = "/api/v3/setting/get_banner_ads"
        const val SEARCH_ROUTE = "/api/v3/intercity/search-routes"
        const val GET_TRAVELER_INFO = "/api/v3/corporate/traveler"
        const val REGISTER_TRAVELER = "/api/v3/corporate/register_traveler"
        const val REMOVE_TRAVELER = "/api/v3/corporate/remove_traveler"
        const val CHECK_PHONE_COMPANY = "/api/v3/corporate/check_company_available"
        const val RATING = "/api/v3/rating"
        const val GET_LIST_INBOX = "/api/v1/report/get-inbox-app"
        const val GET_LIST_TICKET = "/api/v1/report/list-tickets-by-passenger-and-status"
        const val GET_LIST_INTERCITY = "/api/v3/intercity/bookings"
        const val GET_LIST_ORDER_DELIVERY = "/api/v3/delivery/bookings"
        const val SEND_SMS = "/api/v3/emergency/send_sms"
        const val UPDATE_TIPS = "/api/v3/user/update_tips"
        const val UPDATE_DELIVERY_IMAGE = "/api/v3/delivery/upload"
        const val UPDATE_INSTRUCTIONS_IMAGE = "/api/v3/super-helper/upload"
        const val SKIP_RATE = "/api/rating/skip-remind"
        const val UPLOAD_IMAGE_CHAT = "/api/v3/chat/upload"
        const val ETA_DELIVERY = "/api/v3/eta/delivery"
        /**
         * Job of the token refresh started last; refreshToken checks whether it is still active
         * before starting another. It lives in the companion, so the field is shared process-wide
         * rather than held per instance.
         */
        private var disposable: Job? = null
    }

    // Runs the call; on an "invalid_request" API error refreshes the token and retries once.
    private suspend fun <T> retryIO(
        block: suspend () -> T
    ): T {
        // First attempt. An exception that is not an HttpException is rethrown unchanged and never
        // retried.
        return try {
            block()
        } catch (e: Throwable) {
            if (e is HttpException) {
                try {
                    // The HTTP error is converted by throwing it into the inner catch, so the
                    // check below can read the error field of the APIErrorResponse.
                    throw APIErrorResponse.create(e)
                } catch (e: Throwable) {
                    // Only invalid_request leads to a refresh and retry. Any other API error is
                    // rethrown as the converted APIErrorResponse, so callers of retryIO see that
                    // type for HTTP failures rather than HttpException.
                    if (e is APIErrorResponse && e.error == "invalid_request") {
                        // refreshToken is not a suspend function and cannot be awaited here, so
                        // the fixed 2000 ms delay is all that separates starting the refresh from
                        // the second attempt. If a refresh job is already active, refreshToken
                        // returns at once and only the delay takes place.
                        refreshToken(hashMapOf<String, Any>())
                        delay(2000)
                    } else throw e
                }
            } else throw e
            // Second and last attempt. Another HttpException is converted and thrown with no
            // further refresh, so one call costs at most two requests and one refresh.
            try {
                block()
            } catch (e: Throwable) {
                if (e is HttpException) {
                    throw APIErrorResponse.create(e)
                } else throw e
            }
        }
    }

    /**
     * Read from the store on every access, not cached, so a new server address in the store takes
     * effect without rebuilding this singleton.
     */
    private val server: String
        get() = dbSource.getServer()

    /**
     * Base address for the report endpoints and for getInboxDetail.
     */
    private val serverReport: String
        get() = dbSource.getServerReport()

    /**
     * Base address for the MenuApi requests made in getMenu and getMenuDetail.
     */
    private val serverMenuApi: String
        get() = dbSource.getServerMenuApi()

    /**
     * Starts the refresh in the background and returns at once, so callers cannot assume the new
     * token has been saved when this returns.
     */
    override fun refreshToken(queries: HashMap<String, Any>)  {
        // Returns early while the previous token job is active, which also skips the map-token
        // request below; only the token job's state is tracked.
        if(disposable?.isActive == true) return
        // Requests a map provider token over the socket using the stored device token. This job is
        // not stored, and its result is not kept by this method.
        networkBoundResource2(viewModelScope = CoroutineScope(Dispatchers.IO), fetch = {
            getMapToken(ServiceUtils.getTokenMap(dbSource.getDeviceToken()))
        })

        // Fetches a new access token through getToken starting from an empty map, then saves the
        // response serialized to JSON with a fresh Gson. The returned job is kept in disposable
        // for the guard above.
        disposable = networkBoundResource2<TokenResponse>(viewModelScope = CoroutineScope(Dispatchers.IO), fetch = {
            getToken(hashMapOf())
        }, saveCallResult = {
            val jsonObject = Gson().toJson(it)
            dbSource.saveToken(jsonObject)
        })
    }

    /**
     * Socket calls follow one pattern: emit the named event with a JSON payload and suspend until
     * the reply arrives, parsed into the given class. This one sends an empty payload.
     */
    override suspend fun listPromoCodeAsync(): ListPromoResponse {
        return socket.emitAsync(
            "listPromos", JSONObject(), ListPromoResponse::class.java
        )
    }

    override suspend fun getListCardAsync(queries: JSONObject): ListCardResponse {
        return socket.emitAsync(
            "getListCard", queries, ListCardResponse::class.java
        )
    }

    /**
     * The reply is parsed straight to Boolean, so the server's answer is the flag itself.
     */
    override suspend fun zipCodeSetting(): Boolean {
        return socket.emitAsync(
            "isShowZipCode", JSONObject(), Boolean::class.java
        )
    }

    /**
     * Cache first: when the store already holds a response for this fleet code and server pair, it
     * is returned without a network request.
     */
    override suspend fun checkFleetCode(server: String, fleetCode: String): Resource<FleetResponse> {
        val queries: HashMap<String, Any> = hashMapOf()
        queries["fleetId"] = fleetCode
        val fleetResponse = dbSource.getFleetResponse(fleetCode, server)
        fleetResponse?.let {
            return Resource.success(fleetResponse)
        }
        // Not wrapped in retryIO, so an HTTP failure surfaces as HttpException rather than
        // APIErrorResponse.
        val response = appApi.checkFleetCode(server + CHECK_FLEET_CODE, queries)
        // Only a returnCode of 200 is stored. Otherwise the store is unchanged and the read below
        // returns what it already held, which the check above found to be nothing.
        if (response.returnCode == 200) {
            dbSource.addFleetResponse(fleetCode, response.countryCode, response.termAndPolicy, response.isActive, server)
        }
        // Reads the entry back from the store instead of mapping the response, so the result has
        // the same shape whether it came from cache or network.
        return Resource.success(dbSource.getFleetResponse(fleetCode, server))
    }

    /**
     * Fire and forget: registration runs on an IO coroutine, and its outcome reaches the caller
     * only through listener.
     */
    override fun login(queries: JSONObject, listener: SignInResponse.Listener?) {
        CoroutineScope(Dispatchers.IO).launch {
            socket.register(queries, listener)
        }
    }
    override fun connect(server: String) {
        // No-op when already connected, so methods such as getUserByReferrerAsync can call it
        // before each emit.
        if(socket.connected()) return
        // Connects with default IO.Options and the injected Gson.
        socket.connect(server, gson, IO.Options())
    }

     override suspend fun logoutAsync(queries: JSONObject): Any {
        return socket.emitAsync(
            "logout", queries, Any::class.java
        )
    }

    override fun disconnect() {
        socket.disconnect()
    }
    override val connected: Boolean
        get() = socket.connected()

    /**
     * True only while the socket status is CONNECTING; false both when connected and when
     * disconnected.
     */
    override val connecting: Boolean
        get() = socket.status == QUpSocket.Status.CONNECTING


    override suspend fun getUserInfo(queries: JSONObject): UserInfo {
        return socket.emitAsync(
            "getUserInfo", queries, UserInfo::class.java
        )
    }

    /**
     * Uses emitWOEAsync rather than emitAsync, as readInbox, subscribe, tracking and location
     * sharing also do; the difference between the variants is in QUpSocketImpl.
     */
    override suspend fun requestVehicleNearAsync(queries: JSONObject): ListVehicleResponse {
        return socket.emitWOEAsync(
            "re", queries, ListVehicleResponse::class.java
        )
    }

    /**
     * Called by refreshToken with the device-token map built by ServiceUtils.
     */
    override suspend fun getMapToken(queries: JSONObject): Any {
        return socket.emitWOOAsync(
            "getTokenMapProvider", queries, Any::class.java
        )
    }

    /**
     * Shares the GET_LIST_TICKET URL with getListIntercityHistory and getListOrderHistory, which
     * call a different AppApi method on it.
     */
    override suspend fun getListReceipt(queries: HashMap<String, Any>): ListReceiptResponse {
        return retryIO {
            appApi.getListTicket(serverReport + GET_LIST_TICKET, queries)
        }
    }

    override suspend fun getListInbox(queries: HashMap<String, Any>): InboxResponse {
        return retryIO {
            appApi.getListInbox(serverReport+GET_LIST_INBOX, queries)
        }
    }

    override suspend fun readInbox(queries: JSONObject): Any {
        return socket.emitWOEAsync(
            "readInbox", queries, Any::class.java
        )
    }

    override suspend fun deleteInbox(queries: JSONObject): Any {
        return socket.emitAsync(
            "deleteListInbox", queries, Any::class.java
        )
    }

    /**
     * Plain calls without retryIO, like this one, getLinkTrack, geoLocations, logConfig and most
     * of the image uploads, surface HTTP failures as HttpException and never trigger a token
     * refresh.
     */
    override suspend fun getContentShare(fleetID: String): ReferResponse {
        return appApi.getContentShare(server + GET_CONTENT_SHARE, fleetID, "android")
    }

    override suspend fun getLinkTrack(fleetID: String): TrackLinkResponse {
        return appApi.getLinkTrack(server + GET_LINK_TRACK, fleetID)
    }

    override suspend fun getRouteDetail(fromId: String, toId: String): RouteDetailModel {
        return retryIO {
            appApi.getRouteDetail(server + GET_ROUTE_DETAIL, fromId, toId)
        }
    }

    override suspend fun getTravelerInfo(): TravelerInfoResponse {
        return retryIO {
            appApi.getTravelerInfo(server + GET_TRAVELER_INFO)
        }
    }

    /**
     * Emits checkPromotion; checkPromoCode below returns the same type but emits a different
     * event.
     */
    override suspend fun addPromoCode(queries: JSONObject): PromoResponse {
        return socket.emitAsync(
            "checkPromotion", queries, PromoResponse::class.java
        )
    }

    override suspend fun checkPromoCode(queries: JSONObject): PromoResponse {
        return socket.emitAsync(
            "checkPromotionCode", queries, PromoResponse::class.java
        )
    }

    override suspend fun callSubscribe(queries: JSONObject): Any {
        return socket.emitWOEAsync(
            "subscribe", queries, Any::class.java
        )
    }

    override suspend fun callUnSubscribe(queries: JSONObject): Any {
        return socket.emitWOEAsync(
            "unSubscribe", queries, Any::class.java
        )
    }

    override suspend fun geoLocations(queries: HashMap<String, Any>): FlatRateResponse {
        return appApi.geolocations(server + GEO_LOCATIONS, queries)
    }

    /**
     * The search text and place type are wrapped into a JSON payload. A JSONException is only
     * printed, and the request is still sent with whichever fields were set.
     */
    override suspend fun callSocket3rdAsync(text: CharSequence, placeType: String): List<Place3rdLocation> {
        val obj = JSONObject()
        try {
            obj.put("str", text)
            obj.put("placeType", placeType)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // An anonymous TypeToken subclass keeps the List element type at runtime, which a plain
        // class literal cannot express.
        return socket.emitAsync("search3rdLocation", obj, object : TypeToken<List<Place3rdLocation>>() {
        }.type)
    }

    /**
     * Builds the device-token grant request. It writes into the caller's map, so that map holds
     * the added fields afterwards.
     */
    private suspend fun getToken(queries: HashMap<String, Any>): TokenResponse {
        // Set even when no user is stored, in which case this is the only field sent.
        queries["grant_type"] = "device_token"
        val userInfo = dbSource.getUserInfo()
        if (userInfo != null) {
            // Phone is sent as a nested map of number and country, and only when phoneFormat is
            // present.
            userInfo.phoneFormat?.let {
                var phoneObj = hashMapOf<String, Any?>()
                phoneObj["number"] = it.number
                phoneObj["country"] = it.country
                queries["phone"] = phoneObj
            }
            // A missing imei sends an empty device_token instead of leaving the key out.
            queries["device_token"] = userInfo.imei ?: ""
            val clientInfo = dbSource.getClientInfo()
            // queries is handed to ServiceUtils.getAuthorization with the stored client info and
            // the user's fleet id; the return value is not used here.
            ServiceUtils.getAuthorization(clientInfo,userInfo.fleetId, queries)
        }
        // Not wrapped in retryIO, so a failure here cannot start another refresh from inside the
        // refresh.
        return appApi.getToken(server + GET_TOKEN, queries)
    }

    override suspend fun sendMailReceipt(queries: JSONObject): SendEmailResponse {
        return socket.emitAsync(
            "sendMailApp", queries, SendEmailResponse::class.java
        )
    }

    override suspend fun addCompanyID(queries: HashMap<String, Any>): CompanyResponse {
        return appApi.checkPhoneCompany(server + CHECK_PHONE_COMPANY, queries)
    }

    override suspend fun registerTraveler(queries: HashMap<String, Any>): TravelerInfoResponse {
        return retryIO {
            appApi.registerTraveler(server + REGISTER_TRAVELER, queries)
        }
    }

    /**
     * Returns the raw Retrofit Response with no body, so the caller judges success from its
     * status.
     */
    override suspend fun removeCorporateInfo(queries: HashMap<String, Any>): Response<Void> {
        return retryIO {
            appApi.removeTraveler(server + REMOVE_TRAVELER, queries)
        }
    }

    override suspend fun deleteCard(queries: JSONObject): DeleteCardResponse {
        return socket.emitAsync(
            "deleteListCreditToken", queries, DeleteCardResponse::class.java
        )
    }

    override suspend fun setDefaultCard(queries: JSONObject): Any {
        return  socket.emitWOEAsync(
            "setCardDefault", queries, Any::class.java
        )
    }


    override suspend fun createCreditCard(queries: JSONObject): AddCardResponse {
        return socket.emitAsync(
            "createCreditToken", queries, AddCardResponse::class.java
        )
    }

    override suspend fun updateCreditCard(queries: JSONObject): AddCardResponse {
        return socket.emitAsync(
            "updateCreditToken", queries, AddCardResponse::class.java
        )
    }

    override suspend fun checkUnion(queries: HashMap<String, Any>): UnionCheckResponse {
        return appApi.checkUnion(server + CHECK_UNION, queries)
    }

    /**
     * Returned as an untyped JsonElement, so callers parse its structure themselves.
     */
    override suspend fun getCarPrice(queries: HashMap<String, Any>): JsonElement {
        return retryIO {
            appApi.getCarPrice(server+GET_CARD_PRICE, queries)
        }
    }

    override suspend fun updateProfile(queries: JSONObject): EditProfileResponse {
        return socket.emitAsync(
            "editProfile", queries, EditProfileResponse::class.java
        )
    }

    /**
     * The booking request goes over the socket as the rq event, not over HTTP.
     */
    override suspend fun makeBookAsync(queries: JSONObject): RequestBookResponse {
        return socket.emitAsync(
            "rq", queries, RequestBookResponse::class.java
        )
    }

    override suspend fun getETA(queries: HashMap<String, Any>): BookETAResponse {
        return retryIO {
            appApi.getETA(server+ GET_ETA, queries)
        }
    }

    override suspend fun getAllBooking(queries: JSONObject): ListBookResponse {
        return socket.emitAsync(
            "getLB", queries, ListBookResponse::class.java
        )
    }

    /**
     * Passes limit before page to AppApi, the reverse of this method's parameter order; page 2
     * with limit 10 becomes getListIntercity(url, 10, 2).
     */
    override suspend fun getListIntercity(page: Int, limit: Int): List<Book> {
        return retryIO {
            appApi.getListIntercity(server + GET_LIST_INTERCITY, limit, page)
        }
    }

    override suspend fun getNumberOfCompletedBooking(): NumberCompletedBookResponse {
        return retryIO {
            appApi.getNumberOfCompletedBooking(serverReport + GET_NUMBER_BOOKING_COMPLETED)
        }
    }

    /**
     * Same limit-before-page order as getListIntercity.
     */
    override suspend fun getListOrderDelivery(page: Int, limit: Int): List<Book> {
        return retryIO {
            appApi.getListOrderDelivery(server + GET_LIST_ORDER_DELIVERY, limit, page)
        }
    }

    override suspend fun getCancelAmount(queries: JSONObject): CancelAmountResponse {
        return socket.emitAsync(
            "getCancelAmount", queries, CancelAmountResponse::class.java
        )
    }

    /**
     * Uses emitWOOAsync, the same variant getMapToken uses.
     */
    override suspend fun cancelBook(queries: JSONObject): Any {
        return socket.emitWOOAsync(
            "cancel", queries, Any::class.java
        )
    }

    override suspend fun getAddServices(queries: HashMap<String, Any>): ArrayList<AddServiceModel> {
        return retryIO {
            appApi.getAddServices(server + GET_ADD_SERVICES, queries)
        }
    }

    override suspend fun getTrackDriver(queries: JSONObject): TrackDriverResponse {
        return socket.emitWOEAsync(
            "getTrackingDrv", queries, TrackDriverResponse::class.java
        )
    }

    override suspend fun getChangeDesETA(queries: HashMap<String, Any>): ETAResponse {
        return retryIO {
            appApi.getChangeDesETA(server + GET_CHANGE_DES_ETA, queries)
        }
    }

    override suspend fun updateDestinationAsync(queries: JSONObject): UpdateExDestinationResponse {
        return socket.emitAsync(
            "updateDestinationPsg", queries, UpdateExDestinationResponse::class.java
        )
    }

    override suspend fun updateExtraDestinationAsync(queries: JSONObject): UpdateExDestinationResponse {
        return socket.emitAsync(
            "updateExtraDestinationPsg", queries, UpdateExDestinationResponse::class.java
        )
    }

    override suspend fun getFleetInfo(queries: JSONObject): FleetInfoResponse {
        return socket.emitWOEAsync(
            "getFleetInfo", queries, FleetInfoResponse::class.java
        )
    }

    override suspend fun updateNote(queries: JSONObject): EditNoteResponse {
        return socket.emitAsync(
            "editNoteBooking", queries, EditNoteResponse::class.java
        )
    }

    override suspend fun updateIntercityBook(queries: JSONObject): IntercityBookUpdateResponse {
        return socket.emitAsync(
            "paxEditBooking", queries, IntercityBookUpdateResponse::class.java
        )
    }

    override suspend fun rating(queries: HashMap<String, Any>): RatingResponse {
        return retryIO {
            appApi.rating(server+ RATING, queries)
        }
    }

    override suspend fun sos(queries: JSONObject): Any {
        return socket.emitAsync("sos", queries, Any::class.java)
    }

    override suspend fun getSOSNumberAsync(queries: JSONObject): SOSNumberResponse {
        return socket.emitAsync(
            "getSOSPhoneNumber", queries, SOSNumberResponse::class.java
        )
    }

    override suspend fun getTicketDetailFromServer(queries: HashMap<String, Any>): GetTicketResponse {
        return retryIO {
            appApi.getTicketFromServer(server + GET_TICKET_FROM_SERVER, queries)
        }
    }

    override suspend fun emitChangePaymentMethod(queries: JSONObject): Response<Void> {
        return socket.emitAsync(
            "change_payment_method", queries, Any::class.java
        )
    }

    override suspend fun getAboutSetting(queries: HashMap<String, Any>): AboutSettingResponse {
        return retryIO {
            appApi.getAboutSetting(server + GET_ABOUT_SETTING, queries)
        }
    }

    override suspend fun getInboxUnRead(queries: HashMap<String, Any>): InboxUnReadResponse {
        return retryIO {
            appApi.getInboxUnRead(serverReport + GET_INBOX_UNREAD, queries)
        }
    }

    override suspend fun getDriverInfo(queries: JSONObject): DriverInfoResponse {
        return socket.emitAsync(
            "drvInfo", queries, DriverInfoResponse::class.java
        )
    }

    /**
     * contentId is appended to the path as given, with no encoding here.
     */
    override suspend fun getInboxDetail(contentId: String): InboxDetailResponse {
        return retryIO {
            appApi.getInboxDetail(serverReport+GET_INBOX_DETAIL + contentId)
        }
    }

    /**
     * Chat uses socket.sendMessage instead of an emit variant, and the reply is parsed as Message.
     */
    override suspend fun sendMessage(queries: JSONObject): Message {
        return socket.sendMessage(
            "chat", queries, Message::class.java
        )
    }

    override suspend fun checkReferralCode(queries: HashMap<String, Any>): ReferralHistoryResponse {
        return retryIO {
            appApi.checkReferralCode(server + CHECK_REFERRAL_CODE, queries)
        }
    }

    override suspend fun updateShareLocationToServer(queries: JSONObject): UpdateLocationResponse {
        return socket.emitAsync(
            "updateShareLocation", queries, UpdateLocationResponse::class.java
        )
    }

    override suspend fun shareLiveLocation(queries: JSONObject): Any {
        return socket.emitWOEAsync(
            "f4", queries, Any::class.java
        )
    }

    override suspend fun getContacts(): EmergencyContactResponse {
        return retryIO {
            appApi.getContacts(server + GET_CONTACTS)
        }
    }

    override suspend fun addContact(queries: HashMap<String, Any>): Any {
        return retryIO {
            appApi.addContact(server + ADD_CONTACT, queries)
        }
    }

    override suspend fun updateContact(queries: HashMap<String, Any>): Any {
        return retryIO {
            appApi.updateContact(server + UPDATE_CONTACT, queries)
        }
    }

    /**
     * Goes through AppApi.remoteContact with REMOTE_CONTACT, whose path is remove_contact.
     */
    override suspend fun removeContact(queries: HashMap<String, Any>): Any {
        return retryIO {
            appApi.remoteContact(server + REMOTE_CONTACT, queries)
        }
    }

    /**
     * Targets the user update_tips path, unlike updateTipBookRemote, which posts to the booking
     * update_tip path.
     */
    override suspend fun updateTipToServer(queries: HashMap<String, Any>): Any {
        return retryIO {
            appApi.updateTipToServer(server + UPDATE_TIPS, queries)
        }
    }

    override suspend fun sendSms(queries: HashMap<String, Any>): Any {
        return retryIO {
            appApi.sendSms(server + SEND_SMS, queries)
        }
    }

    override suspend fun updateTipBookRemote(queries: HashMap<String, Any>): UpdateTipResponse {
        return retryIO {
            appApi.updateTip(server + UPDATE_TIP, queries)
        }
    }

    override suspend fun getPlaces(queries: HashMap<String, Any>): FavouritePlacesResponse {
        return retryIO {
            appApi.getListAddress(server + GET_PLACES, queries)
        }
    }

    override suspend fun addPlace(queries: HashMap<String, Any>): AddPlaceResponse {
        return retryIO {
            appApi.addPlace(server + ADD_PLACE, queries)
        }
    }

    override suspend fun editPlace(queries: HashMap<String, Any>): AddPlaceResponse {
        return retryIO {
            appApi.editPlace(server + EDIT_PLACE, queries)
        }
    }

    override suspend fun removePlace(queries: HashMap<String, Any>): Any {
        return retryIO {
            appApi.removePlace(server + REMOVE_PLACE, queries)
        }
    }

    override suspend fun logConfig(fleetId: String): LogConfigResponse {
        return appApi.logConfig(server+LOG_CONFIG, fleetId)
    }

    /**
     * Sends a fixed app name and platform string, so the result varies only with what the server
     * holds for that name.
     */
    override suspend fun getGroupByApp(): List<AvisFleetModel> {
        return appApi.getGroupByAppId(server+GET_GROUP_BY_APP, "autoaide_p","android" )
    }

    override suspend fun switchProvider(queries: JSONObject): SwitchProviderResponse {
        return socket.emitAsync("switchProvider", queries, SwitchProviderResponse::class.java)
    }

    /**
     * A multipart upload without retryIO, so a token error fails the upload at once.
     */
    override suspend fun updateNationalICImage(part: MultipartBody.Part, requestBody: RequestBody): UploadICResponse {
        return appApi.uploadICImage(server+UPDATE_NATIONAL_IC_IMAGE, part, requestBody)
    }

    override suspend fun getTransactionHistory(queries: HashMap<String, Any>): TransactionHistoryResponse {
        return retryIO {
            appApi.getTransactionHistory(serverReport + GET_TRANSACTION_HISTORY, queries)
        }
    }

    override suspend fun topup(queries: HashMap<String, Any>): TopUpResponse {
        return retryIO {
            appApi.topup(server + PAX_TOP_UP, queries)
        }
    }

    /**
     * Calls the same AppApi method as topup and differs only in the path.
     */
    override suspend fun topupByWallet(queries: HashMap<String, Any>): TopUpResponse {
        return retryIO {
            appApi.topup(server + TOP_UP_BY_WALLET, queries)
        }
    }
    override suspend fun getWalletInfo(queries: HashMap<String, Any>): WalletInfoResponse {
        return retryIO {
            appApi.getWalletInfo(server + GET_WALLET_INFO, queries)
        }
    }

    override suspend fun getAirportSchedules(queries: JSONObject): AirportInfo {
        return socket.emitAsync("airlineFlightSchedules", queries, AirportInfo::class.java)
    }

    override suspend fun getBanners(): List<Banner> {
        return retryIO {
            appApi.getBanner(server + GET_BANNERS)
        }
    }

    override suspend fun getClientSecret(queries: HashMap<String, Any>): ClientSecretResponse {
        return retryIO {
            appApi.getClientSecret(server + GET_CLIENT_SECRET, queries)
        }
    }

    override suspend fun checkBookStatus(queries: HashMap<String, Any>): BookDetailResponse {
        return retryIO {
            appApi.getBook(server + GET_BOOK_INFO, queries)
        }
    }

    override suspend fun getValueDefault(fleetID: String): ListValueDefaultResponse {
        return retryIO {
            appApi.getValueDefault(server+GET_VALUE_DEFAULT, fleetID)
        }
    }

    override suspend fun getListOutStandingReceipt(queries: HashMap<String, Any>): OutStandingResponse {
        return retryIO {
            appApi.getOutStandingReceipt(server + GET_OUT_STANDING_RECEIPT, queries)
        }
    }

    override suspend fun payOutStandingReceipt(queries: HashMap<String, Any>): PayOutStandingResponse {
        return retryIO {
            appApi.payOutStandingReceipt(server + PAY_OUT_STANDING_RECEIPT, queries)
        }
    }

    override suspend fun sendFirstLocation(queries: JSONObject): Any {
        return socket.emitWOEAsync(
            "f5", queries, Any::class.java
        )
    }

    override suspend fun loadMessage(bookId: String): List<Message> {
        return retryIO {
            appApi.loadMessage(server + MESSAGE_HISTORY, bookId)
        }
    }

    override suspend fun searchRoute(departure: String, arrival: String): List<RouteModel> {
        return retryIO {
            appApi.searchRoute(server + SEARCH_ROUTE, departure, arrival)
        }
    }

    override suspend fun getIntercityZoneName(geo: String): IntercityZone {
        return retryIO {
            appApi.getIntercityZone(server + GET_INTERCITY_ZONE, geo)
        }
    }

    override suspend fun getListIntercityHistory(queries: HashMap<String, Any>): ListReceiptResponse {
        return retryIO {
            appApi.getListIntercityHistory(serverReport + GET_LIST_TICKET, queries)
        }
    }

    /**
     * Same AppApi method and URL as getListIntercityHistory, so only the caller's queries tell the
     * two requests apart.
     */
    override suspend fun getListOrderHistory(queries: HashMap<String, Any>): ListReceiptResponse {
        return retryIO {
            appApi.getListIntercityHistory(serverReport + GET_LIST_TICKET, queries)
        }
    }

    /**
     * Sends an empty payload, like listPromoCodeAsync.
     */
    override suspend fun getListForceRatingAsync(): ListForceRatingResponse {
        return socket.emitWOEAsync(
            "remindRatingBooking", JSONObject(), ListForceRatingResponse::class.java
        )
    }

    override suspend fun skipRate(queries: HashMap<String, Any>): Response<Void> {
        return retryIO {
            appApi.skipRate(server + SKIP_RATE, queries)
        }
    }

    override suspend fun updateInstructionsImage(part: MultipartBody.Part, requestBody: RequestBody): List<String> {
        return appApi.uploadInstructionImage(server+UPDATE_INSTRUCTIONS_IMAGE, part, requestBody)
    }

    override suspend fun uploadDeliveryImage(part: MultipartBody.Part, requestBody: RequestBody): List<String> {
        return appApi.uploadDeliveryImage(server+UPDATE_DELIVERY_IMAGE, part, requestBody)
    }

    /**
     * The only multipart upload wrapped in retryIO, so a retry resends the same part. AppApi takes
     * the description before the part.
     */
    override suspend fun uploadImageChat(part: MultipartBody.Part, description: RequestBody): List<String> {
        return retryIO {
            appApi.uploadImageChat(server + UPLOAD_IMAGE_CHAT, description, part)
        }
    }

    /**
     * Calls connect with the stored server first, so this works before any other connect; connect
     * does nothing if the socket is already connected.
     */
    override suspend fun getUserByReferrerAsync(queries: JSONObject): ReferrerInfoResponse {
        connect(server)
        return socket.emitWOAAsync(
            "refer_user", queries, ReferrerInfoResponse::class.java
        )
    }

    /**
     * Menu requests send a value formatted as "Token " followed by the stored map token, plus the
     * current language from Constants.
     */
    override suspend fun getMenu(id: String, currencyISO: String): MenuResponse {
        return retryIO {
            // Built inside the retried block, so the second attempt reads the stored token map
            // again instead of reusing the first value.
            val tokenMap = String.format("Token %s", dbSource.getTokenMap())
            menuApi.getMenu(serverMenuApi + GET_MENU + id, currencyISO, tokenMap, Constants.getLanguage()) }
    }

    override suspend fun getMenuDetail(queries: HashMap<String, Any>): MenuDetailResponse {
        return retryIO {
            val tokenMap = String.format("Token %s", dbSource.getTokenMap())
            // Same token and language handling as getMenu, with the menu server's item output
            // path.
            menuApi.getMenuDetail(serverMenuApi + GET_MENU_OUTPUT, queries, tokenMap, Constants.getLanguage()) }
    }

    override suspend fun getETADelivery(queries: HashMap<String, Any>): DeliveryETAResponse {
        return retryIO {
            appApi.getETADelivery(server + ETA_DELIVERY, queries)
        }
    }

    /**
     * The device token is updated over the socket, with the reply parsed as Any.
     */
    override suspend fun updateDeviceToken(queries: JSONObject): Any {
        return socket.emitAsync(
            "updateDeviceToken", queries, Any::class.java
        )
    }

}
