/*
 * Models a ride or delivery booking as one mutable Serializable object and converts it to and from
 * JSON through the nested Gson adapter BookingTypeAdapter. serialize builds a root object with
 * passenger, corporate, request, intercity, delivery and jobType sections from the Book's fields.
 * deserialize walks a response in a fixed order, so later sections such as the root estimate, the
 * driver cancel or confirm block and corporate credit overwrite what earlier ones set. Numeric
 * codes in the companion object back the status and payment fields, and the computed properties
 * turn those codes and the driver fields into string resource ids and display text. Equality and
 * hashing rest on bookId alone.
 */
package com.ralvalix.pegasus.data.model.book

import android.text.TextUtils
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.AddServiceModel
import com.ralvalix.pegasus.data.model.AirportInfo
import com.ralvalix.pegasus.data.network.response.DeliveryETAResponse
import com.ralvalix.pegasus.data.network.response.TopUpResponse
import com.ralvalix.pegasus.ui.note.InstructionsEvent
import com.mivitra.lib.library.Constants
import com.mivitra.mapprovider.model.BookingLocation
import java.io.Serializable
import java.lang.reflect.Type

/**
 * Fields are plain mutable properties with declared defaults. Callers fill them before
 * BookingTypeAdapter.serialize, and deserialize fills a fresh instance, so any key absent from the
 * JSON leaves the default declared below.
 */
class Book  : Serializable {

    /**
     * The constants share one Int space across groups: status codes (PENDING 0 to DELIVERED 9,
     * plus the negative COMPLETED and DROPPED_OFF), payment types (CASH 1 to CASH_BY_RECIPIENT 17)
     * and the negative action codes. Values repeat across groups: CONFIRM and CASH are both 1, and
     * PRE and CORPORATE are both 4. A value therefore only has meaning next to the field it is
     * compared with.
     */
    companion object {
        /**
         * REMOVE is the initial chargeStatus. REMOVE_ADD and CHANGE_PAYMENT_METHOD sit beside it
         * in the negative range, apart from the status and payment values listed below.
         */
        const val REMOVE = -1
        const val REMOVE_ADD = -2
        const val CHANGE_PAYMENT_METHOD = -3
        const val CASH = 1
        /**
         * COMPLETED and DROPPED_OFF are negative. setStatus maps "completed" to COMPLETED, but
         * "droppedOff" yields DROP_OFF (3), not DROPPED_OFF.
         */
        const val COMPLETED = -5
        const val DROPPED_OFF = -4
        const val CONFIRM = 1
        const val IN_CAR = 2
        const val DROP_OFF = 3
        const val PRE = 4
        /**
         * PENDING is 0, which is also the default of status, so a Book that never had setStatus
         * called reads as pending.
         */
        const val PENDING = 0
        const val CONFIRM_PRE = 5
        const val ARRIVED = 6
        const val COLLECTING = 7
        const val DELIVERING = 8
        const val DELIVERED = 9
        const val CORPORATE = 4
        const val PERSONAL = 2
        const val PRE_PAID = 7
        const val WALLET = 13
        const val TNG_WALLET = 14
        const val CASH_BY_SENDER = 16
        const val CASH_BY_RECIPIENT = 17
        const val DIRECT_BILLING = 5
        const val QR_CODE = 8
        const val APPLEPAY = 9
        const val FLEET_CARD = 6
        const val NO_SHOW = 10
        const val BOOK_NOW = "Now"

        /**
         * Maps a payment type to the string resource id of its label. The three cash variants
         * share the cash label. Any unlisted value, for example NO_SHOW or 15, yields 0, and
         * callers must treat that as no label because 0 is never a valid resource id.
         */
        fun getPaymentText(paymentType: Int) : Int {
            return when (paymentType) {
                CASH, CASH_BY_SENDER, CASH_BY_RECIPIENT -> R.string.cash
                PERSONAL -> R.string.personal_card
                CORPORATE -> R.string.corporate_card
                PRE_PAID -> R.string.corp_prepaid
                DIRECT_BILLING -> R.string.direct_invoicing
                QR_CODE -> R.string.qr_code
                APPLEPAY -> R.string.apple_pay
                FLEET_CARD -> R.string.fleet_card
                WALLET -> R.string.wallet
                TNG_WALLET -> R.string.tng_ewallet
                else -> 0
            }
        }
    }


    /**
     * The only input to equals and hashCode. deserialize sets it only when the response carries a
     * bookId key.
     */
    var bookId: String? = null
    /**
     * Delegates to the no-arg constructor first, then stores the id, so all property initializers
     * run before bookId is assigned.
     */
    constructor(bookId: String) : this() {
        this.bookId = bookId
    }

    /**
     * Used by deserialize. It leaves bookId null, so such a Book needs an id before it is hashed.
     */
    constructor() {}

    /**
     * Builds a display line from vehicleTypeRequest, vhcId and plateNumber, choosing the format by
     * which of the last two are non-empty.
     */
    val vehicleTypeAndPlat: String
        get() {
            if (!TextUtils.isEmpty(vhcId)) {
                // With vehicleTypeRequest "Sedan" and vhcId "V12" this gives "Sedan/ V12". A
                // non-empty plate "ABC123" then turns it into "Sedan/ V12 [ABC123]".
                var vehicleTypeAndPlat = String.format("%s/ %s", vehicleTypeRequest, vhcId)
                if (!TextUtils.isEmpty(plateNumber))
                    vehicleTypeAndPlat = String.format("%s/ %s [%s]", vehicleTypeRequest, vhcId,
                        plateNumber)
                return vehicleTypeAndPlat
            } else if (!TextUtils.isEmpty(plateNumber)) {
                // No vhcId but a plate "ABC123" gives "Sedan/ ABC123".
                return String.format("%s/ %s", vehicleTypeRequest, plateNumber)
            }
            // With neither identifier the bare request type is returned, and it must be non-null
            // here for the !! to pass.
            return vehicleTypeRequest!!
        }

    /**
     * Maps the ride status to a status string resource id. It starts from the time-out text and
     * replaces it per status. When stoppedDispatch is true, the time-out text stays for PRE and
     * for every status that reaches the else branch. Otherwise PRE gives 0 and those other
     * statuses give the pending text.
     */
    val statusString: Int
        get() {
            var result = R.string.status_time_out
            when (status) {
                CONFIRM -> result = R.string.status_confirm
                // For IN_CAR, superHelper bookings show the delivering-to-you text instead of the
                // pickup text.
                IN_CAR -> {
                    result = if (superHelper) {
                        R.string.delivering_to_you
                    } else {
                        R.string.status_pickup
                    }
                }
                DROP_OFF -> result = R.string.status_drop_off
                PRE -> {
                    // Example: PRE with stoppedDispatch null returns 0, and PRE with
                    // stoppedDispatch true returns status_time_out.
                    if (stoppedDispatch == null || stoppedDispatch == false) {
                        result = 0
                    }
                }
                CONFIRM_PRE -> result = R.string.status_confirm_reservation
                ARRIVED -> result = R.string.status_arrived_waiting
                else -> if (stoppedDispatch == null || stoppedDispatch == false) {
                    result = R.string.status_pending
                }
            }
            return result
        }

    /**
     * The delivery counterpart of statusString. It returns 0 when deliveryInfo is null. Otherwise
     * it picks a resource id from status, from whether any merchant reports isCOP, and from
     * isShopForYou on the delivery.
     */
    val getStatusOrder: Int
        get() {
            var result = 0
            if (this.deliveryInfo != null) {
                // isCOP is null when merchants is null, and the == true checks below then treat it
                // as false.
                val isCOP = (deliveryInfo)!!.merchants?.any { merchant -> merchant.isCOP() }
                val isQRCode = (deliveryInfo)!!.isShopForYou()
                when (status) {
                    Book.PENDING -> return R.string.status_order_accepted
                    Book.CONFIRM -> return if (isCOP == true) R.string.status_otw_collect_cash else R.string.status_otw_sender
                    Book.PRE -> return R.string.status_order_accepted
                    Book.CONFIRM_PRE -> return R.string.status_driver_confirmed
                    Book.ARRIVED -> return if (isCOP == true) R.string.status_aw_collect_cash else R.string.status_aw_sender
                    // For DELIVERING, a single recipient's own status string picks the text. A
                    // null recipients list, an empty one, or more than one recipient falls to the
                    // generic delivering text.
                    Book.DELIVERING -> {
                        val recipients = deliveryInfo!!.recipients
                        val recipient = recipients?.getOrNull(0)
                        val numberOfRecipient = recipients?.size

                        // Example: one recipient with status "arrived" on a shop-for-you delivery
                        // gives status_aw_deliver_goods. The same booking with two recipients
                        // gives status_delivering. A null or unrecognised status on a single
                        // recipient returns 0.
                        if (numberOfRecipient == 1) {
                            when {
                                recipient!!.status == null -> return 0
                                recipient.status == "arrived" -> return if (isQRCode) R.string.status_aw_deliver_goods else R.string.status_aw_recipient
                                recipient.status == "delivered" -> return R.string.status_delivered
                                recipient.status == "booked" -> return R.string.status_otw_recipient
                                else -> return 0
                            }
                        } else {
                            return R.string.status_delivering
                        }
                    }
                    // COLLECTING is the leg toward the merchant, reached between confirmation and
                    // DELIVERING.
                    Book.COLLECTING -> return R.string.status_otw_merchant
                    Book.COMPLETED -> return R.string.book_completed
                    else -> return result
                }
            } else {
                return result
            }
        }

    /**
     * Returns the make alone when the model is null or empty. Otherwise it joins make and model
     * with one space, e.g. make "M" and model "X" give "M X".
     */
    val vehicleModeAndMake: String?
        get() =
            if (vehicleModelName.isNullOrEmpty()) vehicleMakeName
            else String.format("%s %s", vehicleMakeName, vehicleModelName)

    /**
     * Returns driverFirstName, falling back to driverLastName when the first name is null or
     * empty. It never joins the two.
     */
    val driverFirstOrFullName: String?
        get() {
            return if (driverFirstName.isNullOrEmpty()) driverLastName else driverFirstName
        }

    /**
     * Translates a server status string into a status code. Any string not listed becomes PENDING,
     * and DROPPED_OFF and NO_SHOW are never produced here.
     */
    fun setStatus(statusStr: String) {
        when (statusStr) {
            "booked" -> status = CONFIRM
            "engaged"  -> status = IN_CAR
            "droppedOff" -> status = DROP_OFF
            "completed" -> status = COMPLETED
            "pre" -> status = PRE
            "confirmed" -> status = CONFIRM_PRE
            "arrived" -> status = ARRIVED
            "collecting" -> status = COLLECTING
            "delivering" -> status = DELIVERING
            "delivered" -> status = DELIVERED
            else -> status = PENDING
        }
    }

    /**
     * Hashes bookId only, so bookId must be set before a Book goes into a hash set or map key.
     */
    override fun hashCode(): Int {
        return bookId!!.hashCode()
    }

    /**
     * Two Books are equal when their bookIds match, regardless of every other field. Two Books
     * whose ids are both null also compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Book && other.bookId == bookId
    }

    /**
     * The trip mode. serialize sends its ordinal as request.type, and deserialize reads it back
     * through get, whose numbers follow declaration order. Reordering or inserting constants would
     * change what is sent and read.
     */
    enum class Mode {
        ONE_WAY,
        FROM_AIRPORT,
        TO_AIRPORT,
        HOURLY,
        ROUND_TRIP;

        companion object {
            /**
             * Unknown codes such as 7 or -1 fall back to ONE_WAY rather than failing.
             */
            operator fun get(type: Int): Mode {
                when (type) {
                    0 -> return ONE_WAY
                    1 -> return FROM_AIRPORT
                    2 -> return TO_AIRPORT
                    3 -> return HOURLY
                    4 -> return ROUND_TRIP
                    else -> return ONE_WAY
                }
            }
        }
    }

    /**
     * The rate kind. serialize sends it through rawValue, and deserialize chooses it with get from
     * the estimate fare's typeRate.
     */
    enum class TypeRate {
        REGULAR,
        HOURLY,
        ROUND_TRIP,
        FLAT_RATE,
        INTER_CITY;

        /**
         * REGULAR and FLAT_RATE both send 0, so the sent value does not distinguish them. HOURLY
         * sends 1, ROUND_TRIP sends 2 and INTER_CITY sends 3.
         */
        fun rawValue(): Int {
            return when (this) {
                REGULAR, FLAT_RATE -> 0
                HOURLY -> 1
                ROUND_TRIP -> 2
                INTER_CITY -> 3
            }
        }

        companion object {
            /**
             * Decodes a typeRate code: 0 to 3 give REGULAR, FLAT_RATE, HOURLY and ROUND_TRIP in
             * that order. Every other value, negative ones included, gives INTER_CITY.
             */
            operator fun get(type: Int): TypeRate {
                return when (type) {
                    0 -> REGULAR
                    1 -> FLAT_RATE
                    2 -> HOURLY
                    3 -> ROUND_TRIP
                    else -> INTER_CITY
                }
            }
        }
    }

    /**
     * When non-empty, serialize sends it as the only element of request.vehicleType, replacing
     * whatever vehicleType held.
     */
    var typeAffiliateId: String? = null
    var pickup: BookingLocation? = null
    var mode: Mode = Mode.ONE_WAY
    var typeRate : TypeRate = TypeRate.REGULAR
    /**
     * One of the status codes from the companion object, set through setStatus during deserialize.
     * The default 0 is PENDING.
     */
    var status: Int = 0
    var updateStatus: Int = 0
    /**
     * Sent as moreInfo.flightInfo.type. It stays -1 until a caller sets it or a response carries
     * that key.
     */
    var type = -1
    /**
     * airline, flightNumber and iata default to empty strings, so flightInfo always carries them
     * as strings.
     */
    var airline = ""
    var flightNumber = ""
    var iata = ""
    var route: String? = null
    var destination: BookingLocation? = null
    var pricingType: Int = 0
    var travelerType: Int = 0
    /**
     * Holds a JSON array as text. serialize parses it back into JSON and deserialize stores the
     * array's toString, so it must stay valid JSON.
     */
    var vehicleType: String? = null
    var vehicleTypeRequest: String? = null
    var vehicleImageRequest: String? = null
    var fleetId: String? = null
    var clientId: String? = null
    var clientSecret: String? = null
    var corporateId: String? = null
    var chargeCode: String? = null
    var promo: String? = null
    var promoValue: String? = null
    /**
     * distance and time are text, and distanceValue and estimateValue are numbers. All four are
     * sent inside request.estimate only when bookETA is set.
     */
    var distance: String? = null
    var distanceValue: Double = 0.toDouble()
    var time: String? = null
    var gateway: String? = null
    var crossToken: String? = null
    var localToken: String? = null
    var cardMask: String? = null
    var cardType: String? = null
    var cardHolder: String? = null
    var street: String? = null
    var city: String? = null
    var state: String? = null
    var zipCode: String? = null
    var country: String? = null
    var estimateValue: Long = 0
    var bookFrom: String? = null
    var note: String? = null
    var rideSharing: Boolean = false
    var dispatchRideSharing: Boolean = false
    var meetDriverFee: Double = 0.0
    var vehicleAvatar: String? = null
    var driverEvpNumber: String? = null
    var driverEvpExpiryDate: String? = null
    var driverFirstName : String? = null
    var driverLastName : String? = null
    var driverAvatar: String? = null
    var driverPhone = ""
    var driverUserId: String? = null
    var plateNumber: String? = null
    var vhcPhone = ""
    var vhcId: String? = null
    /**
     * Filled from drvInfo.destinations. It is separate from destination, which comes from the
     * request.
     */
    var destinations: Destinations? = null
    var routeId: String? = null
    /**
     * Sent with routeId under the root intercityInfo. It starts at 1, and deserialize does not
     * read it back.
     */
    var routeNumber: Int? = 1

    var sessionKey: String? = null
    var vehicleMakeName: String? = null
    var vehicleModelName: String? = null
    var paymentType: Int = 0
    var promoInfo: PromoInfo? = null
    var promoCustomerType: String? = null
    var createdTime: String? = null
    /**
     * Nullable so that a missing tip is left out of the request rather than sent as 0.
     */
    var tip: Int? = null
    var voipAccount: String? = null
    var paxNumber: Int? = null
    var luggageNumber: Int? = null
    var bookAddServices: List<AddServiceModel>? = null
    var packageRateId: String? = null
    var packageRateName: String? = null
    var hourly: Int = 0
    var travelMode: String? = null
    var displayName: String? = null
    var fare: String? = null

    var companyName: String? = null
    var liked: String? = null
    var rating: Rating? = null
    var preAuthorizedAmount : Double = 0.toDouble()
    var preAuthorizedCode: Int = 0
    var preAuthorizedErrorMsg: String? = null
    var instructions: InstructionsEvent? = null
    var intercityInfo: IntercityInfo? = null
    var bookETA: BookETA? = null
    /**
     * deserialize sets this to whether psgInfo is a JSON object. It stays true when the response
     * has no psgInfo.
     */
    var isActive = true
    var shareLocation: Boolean = false
    /**
     * The passenger position. serialize sends its first two elements as psgInfo.geo, so it needs
     * at least two.
     */
    var geo: DoubleArray? = null
    var caseNumber: String? = null

    var msg = ""
    var credit = true
    var wallet = true
    var chargedResult : TopUpResponse? = null

    /**
     * These are validation results read from a response. Each defaults to true, and deserialize
     * writes true again when the key is absent, so only an explicit false marks a failed check.
     * timeout and dispatch3rd default to false instead.
     */
    var limit = true
    var rate = true
    var sameZone = true
    var crossZone = true
    var onDemand = true
    var timeout = false
    var timePickUp = true
    var outstandingPayment = true
    var preAuthorized = true
    var dispatch3rd = false
    var currencySymbol: String? = null
    var currencyISO: String? = null
    var error_message : String? = null
    /**
     * Nullable. statusString treats null and false alike, and only true changes its result.
     */
    var stoppedDispatch: Boolean? = null
    var notBlackList = true
    var limitPOBDistance = true
    var validDOCountry = true
    var validDiffPUCountry = true
    var validExDOCountry = true
    var extraDestination = true
    /**
     * A boolean flag from the response root. It is distinct from extraDestinations, the list sent
     * and read under request.extraDestination.
     */
    var puDiffExDo = true
    var puDiffDo = true
    var exDoDiffDo = true
    /**
     * Both are text. deserialize stores "-1" in each when the response omits it.
     */
    var minimumBookAhead: String? = null
    var maximumBookAhead: String? = null
    var token: String? = null
    var dispatchImmediate: Boolean = false
    var pickUpTime: String? = null
    var isDestRequired: Boolean = false
    var superHelper: Boolean = false
    var policies: String? = null

    var extraDestinations: List<BookingLocation>? = null
    var infoAir: AirportInfo.InfoAir? = null
    /**
     * deserialize keeps this only when the response's root delivery flag is true.
     */
    var deliveryInfo: DeliveryInfo? = null
    var recipientsFare: List<DeliveryETAResponse.RecipientsItem>? = null
    /**
     * The typeRate code copied from the estimate fare. deserialize derives typeRate from it.
     */
    var etaTypeRate: Int = 0
    /**
     * Starts as REMOVE (-1), apart from every status and payment value.
     */
    var chargeStatus : Int? = REMOVE
    var jobType: String? = null

    /**
     * Wraps a coordinate pair stored longitude first: index 0 is read as longitude and index 1 as
     * latitude. geo therefore needs at least two elements.
     */
    class Destinations(var geo: DoubleArray) : Serializable {

        /**
         * Example: geo [101.5, 3.2] gives "3.2,101.5", latitude first.
         */
        val latLngString: String
            get() = geo[1].toString() + "," + this.geo[0]

        val latLng: LatLng
            get() = LatLng(geo[1], geo[0])
    }

    /**
     * Driver rating counts, filled by Gson from drvInfo.rating.
     */
    inner class Rating : Serializable {
        var times: Int = 0
        var stars: Int = 0

    }

    /**
     * A Gson adapter pair for Book. serialize writes the request shape, while deserialize reads
     * response shapes in which several keys sit at other levels. One is not the exact inverse of
     * the other.
     */
    class BookingTypeAdapter : JsonSerializer<Book>, JsonDeserializer<Book> {

        /**
         * Builds the root object in a fixed order: constant keys, payment-specific psgInfo or
         * corporateInfo, psgInfo location, the request object, then optional intercityInfo,
         * deliveryInfo and jupiter. Nested models go through a fresh default Gson, so adapters
         * registered on the calling Gson are not applied to them.
         */
        override fun serialize(book: Book, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            val gson = Gson()
            /*serialize each element of book*/
            val jsonObject = JsonObject()
            jsonObject.addProperty("platform", "Android")
            jsonObject.addProperty("bookFrom", book.bookFrom)
            jsonObject.addProperty("pricingType", book.pricingType)
            jsonObject.addProperty("travelerType", book.travelerType)
            jsonObject.addProperty("pegasus", true)
            /*request*/
            /*psgInfo*/
            var psgInfo = JsonObject()
            /*create credit info*/
            when (book.paymentType) {
                // For a personal card, the card details go under psgInfo.creditInfo. corporateInfo
                // is added only when travelerType is 1.
                PERSONAL -> {
                    val credit = HashMap<String, String?>()
                    credit["localToken"] = book.localToken
                    credit["crossToken"] = book.crossToken
                    credit["gateway"] = book.gateway
                    credit["cardMask"] = book.cardMask
                    // Null card fields become empty strings, while localToken, crossToken, gateway
                    // and cardMask stay null. A default Gson drops null map values in toJsonTree,
                    // so those four keys are omitted when unset.
                    credit["cardType"] = if (book.cardType == null) "" else book.cardType
                    credit["cardHolder"] = if (book.cardHolder == null) "" else book.cardHolder
                    credit["street"] = if (book.street == null) "" else book.street
                    credit["city"] = if (book.city == null) "" else book.city
                    credit["state"] = if (book.state == null) "" else book.state
                    credit["zipCode"] = if (book.zipCode == null) "" else book.zipCode
                    credit["country"] = if (book.country == null) "" else book.country
                    psgInfo.add("creditInfo", gson.toJsonTree(credit))
                    // psgInfo is attached now so that the shared step after the when can find it
                    // and extend it. For the other payment types, that step starts a new object.
                    jsonObject.add("psgInfo", psgInfo)

                    /*create corporate info*/
                    if (book.travelerType == 1) {
                        val corporateInfo = JsonObject()
                        corporateInfo.addProperty("corporateId", book.corporateId)
                        corporateInfo.addProperty("clientCaseMatter", book.clientId)
                        corporateInfo.addProperty("chargeCode", book.chargeCode)
                        jsonObject.add("corporateInfo", corporateInfo)
                    }
                }
                // For a corporate card, the same credit map nests inside corporateInfo.
                // corporateInfo is always sent with corporateId, whatever travelerType is.
                CORPORATE -> {
                    val credit = HashMap<String, String?>()
                    credit["localToken"] = book.localToken
                    credit["crossToken"] = book.crossToken
                    credit["gateway"] = book.gateway
                    credit["cardMask"] = book.cardMask
                    credit["cardType"] = if (book.cardType == null) "" else book.cardType
                    credit["cardHolder"] = if (book.cardHolder == null) "" else book.cardHolder
                    credit["street"] = if (book.street == null) "" else book.street
                    credit["city"] = if (book.city == null) "" else book.city
                    credit["state"] = if (book.state == null) "" else book.state
                    credit["zipCode"] = if (book.zipCode == null) "" else book.zipCode
                    credit["country"] = if (book.country == null) "" else book.country

                    /*create corporate info, holding the credit info*/
                    val corporateInfo = JsonObject()
                    corporateInfo.add("creditInfo", gson.toJsonTree(credit))
                    corporateInfo.addProperty("clientCaseMatter", book.clientId)
                    corporateInfo.addProperty("chargeCode", book.chargeCode)
                    corporateInfo.addProperty("corporateId", book.corporateId)
                    jsonObject.add("corporateInfo", corporateInfo)
                }
                // Prepaid and direct billing send no card. clientId always goes out as
                // clientCaseMatter along with chargeCode, and corporateId is added only for
                // travelerType 1.
                PRE_PAID, DIRECT_BILLING -> {
                    /*create corporate info*/
                    val corporateInfo = JsonObject()
                    corporateInfo.addProperty("clientCaseMatter", book.clientId)
                    corporateInfo.addProperty("chargeCode", book.chargeCode)
                    if (book.travelerType == 1) {
                        corporateInfo.addProperty("corporateId", book.corporateId)
                    }
                    jsonObject.add("corporateInfo", corporateInfo)
                }
                else -> if (book.travelerType == 1) {

                    /*create corporate info*/
                    val corporateInfo = JsonObject()
                    // Other payment types, such as cash or wallet, send corporateInfo only for
                    // travelerType 1.
                    corporateInfo.addProperty("clientCaseMatter", book.clientId)
                    corporateInfo.addProperty("chargeCode", book.chargeCode)
                    corporateInfo.addProperty("corporateId", book.corporateId)
                    jsonObject.add("corporateInfo", corporateInfo)
                }
            }

            // Reuses the PERSONAL branch's psgInfo when present, so creditInfo, shareLocation and
            // geo end up in one object.
            psgInfo = if (jsonObject.has("psgInfo")) jsonObject.getAsJsonObject("psgInfo") else JsonObject()
            psgInfo.addProperty("shareLocation", book.shareLocation)
            if (book.geo != null) {
                val list = ArrayList<Double>()
                // Only indexes 0 and 1 are sent, and any extra elements are ignored.
                list.add(book.geo!![0])
                list.add(book.geo!![1])
                psgInfo.add("geo", gson.toJsonTree(list))
            }
            jsonObject.add("psgInfo", psgInfo)

            /*request info*/
            val requestJsonObject = JsonObject()
            requestJsonObject.add("pickup", gson.toJsonTree(book.pickup))
            requestJsonObject.addProperty("sessionKey", book.sessionKey)

            // The TypeToken gives Gson the list's element type. A null list becomes a JSON null
            // value.
            requestJsonObject.add("extraDestination", gson.toJsonTree(book.extraDestinations,
                object : TypeToken<List<BookingLocation>>() {}.type))
            /*services*/
            val services = book.bookAddServices

            if (services != null) {
                // An empty services list sends no services key, the same as null.
                if (!services.isEmpty())
                    requestJsonObject.add("services", AddServiceModel.get(services))

            }
            if (book.destination != null) {
                requestJsonObject.add("destination", gson.toJsonTree(book.destination))
            }
            requestJsonObject.addProperty("pickUpTime", book.pickUpTime)
            requestJsonObject.addProperty("paymentType", book.paymentType)
            // The promo fields travel together and only when promo is non-empty. promoCustomerType
            // is added only when it is non-empty too.
            if (!TextUtils.isEmpty(book.promo)) {
                if (!TextUtils.isEmpty(book.promoCustomerType))
                    requestJsonObject.addProperty("promoCustomerType", book.promoCustomerType)
                requestJsonObject.addProperty("promo", book.promo)
                requestJsonObject.addProperty("promoValue", book.promoValue)
                requestJsonObject.add("promoInfo", gson.toJsonTree(book.promoInfo))
            }
            if (book.tip != null) {
                requestJsonObject.addProperty("tip", book.tip)
            }
            requestJsonObject.addProperty("hourly", book.hourly)
            requestJsonObject.addProperty("packageRateId", book.packageRateId)
            requestJsonObject.addProperty("packageRateName", book.packageRateName)
            // mode goes out as its ordinal, which Mode.get reads back. typeRate goes out as
            // rawValue.
            requestJsonObject.addProperty("type", book.mode.ordinal)
            requestJsonObject.addProperty("typeRate", book.typeRate.rawValue())

            /*vehicle type*/
            if (!TextUtils.isEmpty(book.vehicleType)) {
                // vehicleType holds JSON text, so it is parsed into a real element instead of
                // being sent as a string. Malformed text makes JsonParser throw out of serialize.
                requestJsonObject.add("vehicleType", JsonParser().parse(book.vehicleType))
            }
            if (!TextUtils.isEmpty(book.typeAffiliateId)) {
                // the affiliate type replaces the vehicle type as a one-element array
                val array = JsonArray()
                array.add(book.typeAffiliateId)
                requestJsonObject.add("vehicleType", array)
            }
            requestJsonObject.addProperty("vehicleTypeRequest", book.vehicleTypeRequest)
            requestJsonObject.addProperty("superHelper", book.superHelper)

            requestJsonObject.addProperty("fleetId", book.fleetId)

            /*intercity bookings send the note as "notes"*/
            if (book.typeRate == TypeRate.INTER_CITY) {
                requestJsonObject.addProperty("notes", book.note)
            } else {
                requestJsonObject.addProperty("note", book.note)
            }
            requestJsonObject.addProperty("rideSharing", book.rideSharing)

            // flightInfo starts from the airport info's JSON when present. The Book's airline,
            // flightNumber, iata and type then overwrite any same-named keys it had.
            var flightInfo = JsonObject()
            if (book.infoAir != null) {
                flightInfo = gson.toJsonTree(book.infoAir).asJsonObject
            }
            flightInfo.addProperty("airline", book.airline)
            flightInfo.addProperty("flightNumber", book.flightNumber)
            flightInfo.addProperty("iata", book.iata)
            flightInfo.addProperty("type", book.type)

            // moreInfo.flightInfo is sent on every request, even one with no flight, carrying the
            // default empty strings and -1.
            val moreInfo = JsonObject()
            moreInfo.add("flightInfo", flightInfo)
            requestJsonObject.add("moreInfo", moreInfo)

            // Only the content text and the image list of the instructions are sent.
            if (book.instructions != null) {
                val instructionsJsonObject = JsonObject()
                instructionsJsonObject.addProperty("content", book.instructions!!.content)
                instructionsJsonObject.add("images", gson.toJsonTree(book.instructions!!.images,
                    object : TypeToken<List<String>>() {}.type))
                requestJsonObject.add("instructions", instructionsJsonObject)
            }
            // The estimate block is sent only with a bookETA. Its fare is the BookETA's JSON, and
            // its distance and time figures come from the Book itself.
            if (book.bookETA != null) {
                /* remove packages*/
                (book.bookETA)!!.packages = null
                // packages was cleared on the Book's own BookETA just above, so the change remains
                // on the object after serialize returns.
                val queryJsonElement = gson.toJsonTree(book.bookETA)
                val fareJsonObject = queryJsonElement.asJsonObject
                val estimateJsonObject = JsonObject()
                estimateJsonObject.addProperty("distance", book.distance)
                estimateJsonObject.addProperty("distanceValue", book.distanceValue)
                estimateJsonObject.addProperty("time", book.time)
                estimateJsonObject.addProperty("estimateValue", book.estimateValue)
                estimateJsonObject.add("fare", fareJsonObject)
                requestJsonObject.add("estimate", estimateJsonObject)
            }
            // intercityInfo goes at the root, not inside request, and only for a non-empty
            // routeId.
            if (!book.routeId.isNullOrEmpty()) {
                val intercityInfo = JsonObject()
                intercityInfo.addProperty("routeId", book.routeId)
                intercityInfo.addProperty("routeNumber", book.routeNumber)
                jsonObject.add("intercityInfo", intercityInfo)

            }

            jsonObject.add("request", requestJsonObject)
            if (book.deliveryInfo != null) {
                jsonObject.add("deliveryInfo", gson.toJsonTree(book.deliveryInfo))
            }
            // A jupiter block is added only for a non-empty jobType. It carries the jobType and an
            // Accept-Language header taken from Constants.getLanguage().
            if(!book.jobType.isNullOrEmpty()) {
                val jupiter = JsonObject()
                jupiter.addProperty("jobType", book.jobType)

                val rqHeaders = JsonObject()
                rqHeaders.addProperty("Accept-Language", Constants.getLanguage())
                jupiter.add("rqHeaders", rqHeaders)

                jsonObject.add("jupiter", jupiter)
            }
            // request is already attached to the root, yet these two keys are added afterwards.
            // JsonObject.add stores the element itself, so they still appear in the output.
            requestJsonObject.addProperty("paxNumber", book.paxNumber)
            requestJsonObject.addProperty("luggageNumber", book.luggageNumber)
            return jsonObject
        }

        /**
         * Reads a response into a new Book. Request-level fields come first and root fields after,
         * so a root pickup with code, a root estimate or a driver cancel or confirm block
         * overwrite earlier values. Absent keys leave defaults. Present keys are mostly read with
         * asString, asInt or asBoolean, which throw on JSON null or the wrong shape. Only keys
         * checked with isJsonNull tolerate null.
         */
        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Book {
            var book = Book()
            val jsonObject = json.asJsonObject
            if (jsonObject.has("pricingType")) {
                book.pricingType = jsonObject.get("pricingType").asInt
            }
            if (jsonObject.has("travelerType")) {
                book.travelerType = jsonObject.get("travelerType").asInt
            }
            if (jsonObject.has("superHelper")) {
                book.superHelper = jsonObject.get("superHelper").asBoolean
            }
            // Decided by the root delivery flag near the end. It controls whether deliveryInfo
            // survives.
            var isDelivery = false
            if (jsonObject.has("request")) {
                val requestJsonObject = jsonObject.getAsJsonObject("request")
                if (requestJsonObject.has("pickup")) {
                    val pickup = requestJsonObject.get("pickup")
                    // Built by BookingLocation's get operator from the raw element.
                    book.pickup = BookingLocation[pickup]
                }
                if (requestJsonObject.has("instructions")) {
                    val instructions = requestJsonObject.get("instructions")
                    if (!instructions.isJsonNull) {
                        // instructions and deliveryInfo go through a plain Gson into their model
                        // classes. JSON null is skipped, so the field stays null.
                        book.instructions = Gson().fromJson(requestJsonObject.get("instructions"), InstructionsEvent::class.java)
                    }
                }
                if (requestJsonObject.has("vehicleTypeRequest")) {
                    val vehicleTypeRequest = requestJsonObject.get("vehicleTypeRequest")
                    book.vehicleTypeRequest = vehicleTypeRequest.asString
                }
                if (requestJsonObject.has("vehicleImageRequest")) {
                    val vehicleImageRequest = requestJsonObject.get("vehicleImageRequest")
                    book.vehicleImageRequest = vehicleImageRequest.asString
                }
                if (requestJsonObject.has("promoValue")) {
                    val promoValue = requestJsonObject.get("promoValue")
                    book.promoValue = promoValue.asString
                }
                if (requestJsonObject.has("promoCustomerType")) {
                    val promoCustomerType = requestJsonObject.get("promoCustomerType")
                    book.promoCustomerType = promoCustomerType.asString
                }
                // promoInfo is rebuilt by hand: only value, type and currencyISO are copied, each
                // only when present.
                if (requestJsonObject.has("promoInfo")) {
                    val promoInfo = requestJsonObject.get("promoInfo")
                    if (!promoInfo.isJsonNull) {
                        val jsonPromoInfo = requestJsonObject.getAsJsonObject("promoInfo")
                        val info = PromoInfo()
                        if (jsonPromoInfo.has("value")) {
                            val value = jsonPromoInfo.get("value")
                            info.value = value.asString
                        }
                        if (jsonPromoInfo.has("type")) {
                            val type = jsonPromoInfo.get("type")
                            info.type = type.asString
                        }
                        if (jsonPromoInfo.has("currencyISO")) {
                            val currencyISO = jsonPromoInfo.get("currencyISO")
                            info.currencyISO = currencyISO.asString
                        }
                        book.promoInfo = info
                    }
                }
                if (requestJsonObject.has("destination")) {
                    val destination = requestJsonObject.get("destination")
                    book.destination = BookingLocation[destination]
                }
                if (requestJsonObject.has("extraDestination")) {
                    // This is the request's list of extra stops, unlike the root extraDestination
                    // key read later as a boolean.
                    book.extraDestinations = BookingLocation.getList(requestJsonObject.get("extraDestination"))
                }
                if (requestJsonObject.has("paymentType")) {
                    book.paymentType = requestJsonObject.get("paymentType").asInt
                }
                if (requestJsonObject.has("services")) {
                    book.bookAddServices = AddServiceModel.getList(requestJsonObject.get("services"))
                }
                // Flight details come from moreInfo.flightInfo, the same path serialize writes.
                if (requestJsonObject.has("moreInfo")) {
                    val moreInfo = requestJsonObject.get("moreInfo")
                    val objMoreInfo = moreInfo.asJsonObject
                    if (objMoreInfo.has("flightInfo")) {
                        val flightInfo = objMoreInfo.get("flightInfo")
                        val objFlightInfo = flightInfo.asJsonObject
                        if (objFlightInfo.has("airline")) {
                            val airline = objFlightInfo.get("airline")
                            book.airline = airline.asString
                        }
                        if (objFlightInfo.has("flightNumber")) {
                            val flightNumber = objFlightInfo.get("flightNumber")
                            book.flightNumber = flightNumber.asString
                        }
                        if (objFlightInfo.has("iata")) {
                            val iata = objFlightInfo.get("iata")
                            book.iata = iata.asString
                        }
                        if (objFlightInfo.has("type")) {
                            val type = objFlightInfo.get("type")
                            book.type = type.asInt
                        }
                    }

                }
                if (requestJsonObject.has("tip")) {
                    val tip = requestJsonObject["tip"]
                    if (!tip.isJsonNull) {
                        book.tip = requestJsonObject["tip"].asInt
                    }
                }
                // deliveryInfo is a root key but is read only inside this request branch, so a
                // response without request never gets it. It can still be dropped at the end when
                // delivery is not true.
                if (jsonObject.has("deliveryInfo")) {
                    val deliveryInfo = jsonObject.get("deliveryInfo")
                    if (!deliveryInfo.isJsonNull) {
                        book.deliveryInfo = Gson().fromJson(jsonObject.get("deliveryInfo"), DeliveryInfo::class.java)
                    }
                }

                // A request estimate fills bookETA and copies meetDriverFee and typeRate from it.
                if (requestJsonObject.has("estimate")) {
                    val jsonEstimate = requestJsonObject.getAsJsonObject("estimate")
                    if (jsonEstimate.has("fare")) {
                        val jsonFare = jsonEstimate.getAsJsonObject("fare")
                        book.bookETA = Gson().fromJson(jsonFare, BookETA::class.java)
                        book.meetDriverFee = book.bookETA!!.meetDriverFee
                        book.etaTypeRate = book.bookETA?.typeRate!!
                        // recipients fare
                        if (jsonFare.has("recipients")) {
                            val recipients = jsonFare.get("recipients")
                            if (!recipients.isJsonNull) {
                                val recipientsFare = jsonFare.get("recipients").asJsonArray
                                book.recipientsFare = Gson().fromJson(recipientsFare,
                                    object : TypeToken<List<DeliveryETAResponse.RecipientsItem>>() {}.type)
                            }
                        }
                    }
                }
                // vehicleType is kept as array text to match serialize. A non-array value throws
                // inside the try, is printed, and leaves vehicleType null.
                try {
                    if (requestJsonObject.has("vehicleType")) {
                        val vehicleType = requestJsonObject.get("vehicleType")
                        if (!vehicleType.isJsonNull) {
                            book.vehicleType = requestJsonObject.get("vehicleType").asJsonArray.toString()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // A missing rideSharing key means false.
                val rideSharing = if (requestJsonObject.has("rideSharing")) requestJsonObject["rideSharing"].asBoolean else false
                book.rideSharing = rideSharing
                // typeRate comes only from etaTypeRate as set by the request estimate, because the
                // root estimate is read after this line. With no estimate, etaTypeRate is 0 and
                // typeRate becomes REGULAR.
                book.typeRate = TypeRate[book.etaTypeRate]
                // "notes" wins when non-empty: {"notes":"A","note":"B"} gives "A",
                // {"notes":"","note":"B"} gives "B", and neither key gives an empty string.
                var notes = ""
                var note = ""
                if (requestJsonObject.has("notes")) notes = requestJsonObject["notes"].asString
                if (requestJsonObject.has("note") && notes.isEmpty()) note = requestJsonObject["note"].asString
                book.note = if (notes.isEmpty()) note else notes
                if (requestJsonObject.has("type")) book.mode = Mode[requestJsonObject["type"].asInt]
                if (requestJsonObject.has("paxNumber")) book.paxNumber = requestJsonObject["paxNumber"].asInt
                if (requestJsonObject.has("luggageNumber")) book.luggageNumber = requestJsonObject["luggageNumber"].asInt
            }
            // This and dispatch3rd default to false when absent, unlike the validation flags
            // further down.
            val dispatchRideSharing = if (jsonObject.has("dispatchRideSharing")) jsonObject["dispatchRideSharing"].asBoolean else false
            book.dispatchRideSharing = dispatchRideSharing
            // A root pickup replaces the request pickup, but only in responses that also carry
            // code.
            if (jsonObject.has("pickup") && jsonObject.has("code")) {
                val pickup = jsonObject.get("pickup")
                book.pickup = BookingLocation[pickup]
            }
            // The root estimate overwrites bookETA, meetDriverFee and etaTypeRate from the request
            // estimate, but typeRate keeps the value chosen above.
            if (jsonObject.has("estimate")) {
                val jsonEstimate = jsonObject.getAsJsonObject("estimate")
                if (jsonEstimate.has("fare")) {
                    val jsonFare = jsonEstimate.getAsJsonObject("fare")
                    book.bookETA = Gson().fromJson(jsonFare, BookETA::class.java)
                    book.meetDriverFee = book.bookETA!!.meetDriverFee
                    book.etaTypeRate = book.bookETA?.typeRate!!
                }
            }
            // The time object supplies pickUpTime and createdTime, and the root pickUpTime below
            // can still override pickUpTime.
            if (jsonObject.has("time")) {
                val timeJsonObject = jsonObject.get("time").asJsonObject
                if (timeJsonObject.has("pickUpTime")) {
                    val pickUpTime = timeJsonObject.get("pickUpTime")
                    book.pickUpTime = pickUpTime.asString
                }
                if (timeJsonObject.has("created")) {
                    val created = timeJsonObject.get("created")
                    book.createdTime = created.asString
                }
            }
            // With code, pickUpTime is a time string that overrides time.pickUpTime. Without code
            // it is a validation result: an object counts as true, and otherwise the boolean is
            // used.
            if (jsonObject.has("pickUpTime")) {
                if (jsonObject.has("code")) {
                    val pickUpTime = jsonObject.get("pickUpTime")
                    book.pickUpTime = pickUpTime.asString
                } else {
                    val status = jsonObject.get("pickUpTime")
                    book.timePickUp = if (status.isJsonObject) true else status.asBoolean
                }
            }

            if (jsonObject.has("status")) {
                val status = jsonObject.get("status")
                // setStatus maps unknown strings to PENDING, which leaves room for the reservation
                // flag and the driver blocks below to change it.
                val statusStr = status.asString
                book.setStatus(statusStr)
                // a pending reservation is treated as pre
                if (book.status == PENDING && jsonObject.has("reservation")) {
                    val isReservation = jsonObject["reservation"].asBoolean
                    if (isReservation) {
                        book.setStatus("pre")
                    }
                }
            }
            if (jsonObject.has("dispatchImmediate")) {
                val dispatchImmediate = jsonObject.get("dispatchImmediate")
                book.dispatchImmediate = dispatchImmediate.asBoolean
            }
            if (jsonObject.has("bookId")) {
                val bookId = jsonObject.get("bookId")
                book.bookId = bookId.asString
            }
            val dispatch3rd = if (jsonObject.has("dispatch3rd")) jsonObject["dispatch3rd"].asBoolean else false
            book.dispatch3rd = dispatch3rd
            if (jsonObject.has("token")) {
                val token = jsonObject.get("token")
                book.token = token.asString
            }

            // bookFrom is read back only from the root, where serialize also writes it.
            if (jsonObject.has("bookFrom")) {
                book.bookFrom = jsonObject.get("bookFrom").asString
            }

            if (jsonObject.has("currencySymbol")) {
                val currencySymbol = jsonObject.get("currencySymbol")
                book.currencySymbol = currencySymbol.asString
            }
            if (jsonObject.has("currencyISO")) {
                val currencyISO = jsonObject.get("currencyISO")
                book.currencyISO = currencyISO.asString
            }
            if (jsonObject.has("fleetId")) {
                val fleetId = jsonObject.get("fleetId")
                book.fleetId = fleetId.asString
            }
            // isActive records whether psgInfo is an object. A JSON null or a primitive marks the
            // booking inactive and skips the card fields.
            if (jsonObject.has("psgInfo")) {
                val status = jsonObject.get("psgInfo")
                book.isActive = status.isJsonObject
                if (jsonObject.get("psgInfo").isJsonObject) {
                    val psgInfo = jsonObject.getAsJsonObject("psgInfo")
                    if (psgInfo.has("shareLocation")) {
                        val shareLocation = psgInfo.get("shareLocation")
                        book.shareLocation = shareLocation.asBoolean
                    }
                    if (psgInfo.has("creditInfo")) {
                        val creditInfo = psgInfo.get("creditInfo")
                        if (!creditInfo.isJsonNull) {
                            val jsonCreditInfo = psgInfo.getAsJsonObject("creditInfo")
                            // An empty creditInfo leaves the card fields alone. Otherwise each
                            // missing key sets its field to null through the ?. calls, clearing
                            // any earlier value.
                            if (jsonCreditInfo.size() > 0) {
                                val localToken = jsonCreditInfo.get("localToken")
                                book.localToken = localToken?.asString
                                val crossToken = jsonCreditInfo.get("crossToken")
                                book.crossToken = crossToken?.asString
                                val gateway = jsonCreditInfo.get("gateway")
                                book.gateway = gateway?.asString
                                val cardMask = jsonCreditInfo.get("cardMask")
                                book.cardMask = cardMask?.asString
                                val cardType = jsonCreditInfo.get("cardType")
                                book.cardType = cardType?.asString
                                val cardHolder = jsonCreditInfo.get("cardHolder")
                                book.cardHolder = cardHolder?.asString
                            }
                        }
                    }
                }
            }
            // Corporate credit is read after passenger credit, so when both are present the
            // corporate card fields win.
            if (jsonObject.has("corporateInfo")) {
                val status = jsonObject.get("corporateInfo")
                if (!status.isJsonNull) {
                    val corporateInfo = jsonObject.getAsJsonObject("corporateInfo")
                    if (corporateInfo.has("creditInfo")) {
                        val creditInfo = corporateInfo.get("creditInfo")
                        if (!creditInfo.isJsonNull) {
                            val jsonCreditInfo = corporateInfo.getAsJsonObject("creditInfo")
                            if (jsonCreditInfo.size() > 0) {
                                val localToken = jsonCreditInfo.get("localToken")
                                book.localToken = localToken?.asString
                                val crossToken = jsonCreditInfo.get("crossToken")
                                book.crossToken = crossToken?.asString
                                val gateway = jsonCreditInfo.get("gateway")
                                book.gateway = gateway?.asString
                                val cardMask = jsonCreditInfo.get("cardMask")
                                book.cardMask = cardMask?.asString
                                val cardType = jsonCreditInfo.get("cardType")
                                book.cardType = cardType?.asString
                                val cardHolder = jsonCreditInfo.get("cardHolder")
                                book.cardHolder = cardHolder?.asString
                            }
                        }
                    }
                }
            }
            // Driver and vehicle details. companyName, caseNumber, evpNumber, evpExpiryDate,
            // avatar, vhcPhone and travelMode skip JSON null, while the other keys are read
            // directly.
            if (jsonObject.has("drvInfo")) {
                val status = jsonObject.get("drvInfo")
                if (!status.isJsonNull) {
                    val drvInfo = jsonObject.getAsJsonObject("drvInfo")
                    if (drvInfo.has("companyName")) {
                        val companyName = drvInfo.get("companyName")
                        if (!companyName.isJsonNull) {
                            book.companyName = drvInfo.get("companyName").asString
                        }
                    }
                    if (drvInfo.has("caseNumber")) {
                        val caseNumber = drvInfo.get("caseNumber")
                        if (!caseNumber.isJsonNull) {
                            book.caseNumber = drvInfo.get("caseNumber").asString
                        }
                    }
                    if (drvInfo.has("plateNumber")) {
                        val plateNumber = drvInfo.get("plateNumber")
                        book.plateNumber = plateNumber.asString
                    }
                    if (drvInfo.has("liked")) {
                        val liked = drvInfo.get("liked")
                        book.liked = liked.asString
                    }
                    if (drvInfo.has("rating")) {
                        val rating = drvInfo.get("rating")
                        if (!rating.isJsonNull) {
                            book.rating = Gson().fromJson(drvInfo.get("rating").asJsonObject, Rating::class.java)
                        }
                    }
                    if (drvInfo.has("evpNumber")) {
                        val evpNumber = drvInfo.get("evpNumber")
                        if (!evpNumber.isJsonNull) {
                            book.driverEvpNumber = drvInfo.get("evpNumber").asString
                        }
                    }
                    if (drvInfo.has("evpExpiryDate")) {
                        val evpExpiryDate = drvInfo.get("evpExpiryDate")
                        if (!evpExpiryDate.isJsonNull) {
                            book.driverEvpExpiryDate = drvInfo.get("evpExpiryDate").asString
                        }
                    }
                    if (drvInfo.has("destinations")) {
                        // destinations goes through Gson into Destinations, which keeps the
                        // coordinate pair in the order the response gives it.
                        book.destinations = Gson().fromJson(drvInfo.get("destinations").asJsonObject, Destinations::class.java)
                    }
                    if (drvInfo.has("firstName")) {
                        val firstName = drvInfo.get("firstName")
                        book.driverFirstName = firstName.asString
                    }
                    if (drvInfo.has("lastName")) {
                        val lastName = drvInfo.get("lastName")
                        book.driverLastName = lastName.asString
                    }
                    if (drvInfo.has("avatar")) {
                        val avatar = drvInfo.get("avatar")
                        if (!avatar.isJsonNull) {
                            book.driverAvatar = drvInfo.get("avatar").asString
                        }
                    }
                    // The phone set here is what drvCancel or drvConfirm compare against below. A
                    // different phone there clears the plateNumber just read.
                    if (drvInfo.has("phone")) {
                        val phone = drvInfo.get("phone")
                        book.driverPhone = phone.asString
                    }
                    if (drvInfo.has("voipAccount")) {
                        val voipAccount = drvInfo.get("voipAccount")
                        book.voipAccount = voipAccount.asString
                    }
                    if (drvInfo.has("userId")) {
                        val drvId = drvInfo.get("userId")
                        book.driverUserId = drvId.asString
                    }
                    if (drvInfo.has("vhcId")) {
                        val vhcId = drvInfo.get("vhcId")
                        book.vhcId = vhcId.asString
                    }
                    if (drvInfo.has("vehicleAvatar")) {
                        val avatar = drvInfo.get("vehicleAvatar")
                        book.vehicleAvatar = avatar.asString
                    }
                    if (drvInfo.has("vhcPhone")) {
                        val vhcPhone = drvInfo.get("vhcPhone")
                        if (!vhcPhone.isJsonNull) {
                            book.vhcPhone = drvInfo.get("vhcPhone").asString
                        }
                    }
                    if (drvInfo.has("vehicleMakeName")) {
                        val vehicleMakeName = drvInfo.get("vehicleMakeName")
                        book.vehicleMakeName = vehicleMakeName.asString
                    }
                    if (drvInfo.has("vehicleModelName")) {
                        val vehicleModelName = drvInfo.get("vehicleModelName")
                        book.vehicleModelName = vehicleModelName.asString
                    }
                    if (drvInfo.has("travelMode")) {
                        val travelMode = drvInfo.get("travelMode")
                        if (!travelMode.isJsonNull) {
                            book.travelMode = drvInfo.get("travelMode").asString
                        }
                    }
                }
            }
            // drvCancel takes precedence. drvConfirm is read only when drvCancel is absent or
            // null. In either block the status is applied only if the top-level status left the
            // booking PENDING (0).
            if (jsonObject.has("drvCancel") && !jsonObject.get("drvCancel").isJsonNull) {
                val cancelJsonObject = jsonObject.getAsJsonObject("drvCancel")
                // Example: a root status of "pre" leaves status at PRE, so the drvCancel status is
                // ignored. A missing or unknown root status leaves PENDING, and the drvCancel
                // status applies.
                if (cancelJsonObject.has("status") && book.status == PENDING) {
                    val status = cancelJsonObject.get("status")
                    val statusStr = status.asString
                    book.setStatus(statusStr)
                }
                if (cancelJsonObject.has("phone")) {
                    val phone = cancelJsonObject.get("phone")
                    val phoneStr = phone.asString
                    if (phoneStr != book.driverPhone) {
                        book.driverPhone = phoneStr
                        //  reset vehicle plate number if driver phone change
                        book.plateNumber = null
                    }
                }
                if (cancelJsonObject.has("fleetId")) {
                    val fleetId = cancelJsonObject.get("fleetId")
                    book.fleetId = fleetId.asString
                }
                if (cancelJsonObject.has("userId")) {
                    val drvId = cancelJsonObject.get("userId")
                    book.driverUserId = drvId.asString
                }
            } else if (jsonObject.has("drvConfirm")) {
                if (!jsonObject.get("drvConfirm").isJsonNull) {
                    val drvConfirmJsonObject = jsonObject.getAsJsonObject("drvConfirm")
                    if (drvConfirmJsonObject.has("status") && book.status == PENDING) {
                        val status = drvConfirmJsonObject.get("status")
                        val statusStr = status.asString
                        book.setStatus(statusStr)
                    }
                    if (drvConfirmJsonObject.has("phone")) {
                        val phone = drvConfirmJsonObject.get("phone")
                        val phoneStr = phone.asString
                        if (phoneStr != book.driverPhone) {
                            book.driverPhone = phoneStr
                            //  reset vehicle plate number if driver phone change
                            book.plateNumber = null
                        }
                    }
                    if (drvConfirmJsonObject.has("fleetId")) {
                        val fleetId = drvConfirmJsonObject.get("fleetId")
                        book.fleetId = fleetId.asString
                    }
                    if (drvConfirmJsonObject.has("userId")) {
                        val drvId = drvConfirmJsonObject.get("userId")
                        book.driverUserId = drvId.asString
                    }
                }
            }
            // promo is read from the root, while serialize writes it under request.
            if (jsonObject.has("promo")) {
                val promo = jsonObject.get("promo")
                book.promo = promo.asString
            }
            // crossZone defaults to true, and a zoneSupport object forces it to true even when
            // crossZone was false.
            val crossZone = if (jsonObject.has("crossZone")) jsonObject["crossZone"].asBoolean else true
            book.crossZone = crossZone
            if (jsonObject.has("zoneSupport")) {
                val zoneSupport = jsonObject.get("zoneSupport")
                if (zoneSupport.isJsonObject) {
                    book.crossZone = true
                }
            }
            // Each of these checks is true unless the response sends an explicit value.
            val sameZone = if (jsonObject.has("sameZone")) jsonObject["sameZone"].asBoolean else true
            book.sameZone = sameZone
            val limit = if (jsonObject.has("limit")) jsonObject["limit"].asBoolean else true
            book.limit = limit
            val rate = if (jsonObject.has("rate")) jsonObject["rate"].asBoolean else true
            book.rate = rate
            val onDemand = if (jsonObject.has("onDemand")) jsonObject["onDemand"].asBoolean else true
            book.onDemand = onDemand
            // timeout is false unless the response says otherwise.
            val timeout = if (jsonObject.has("timeout")) jsonObject["timeout"].asBoolean else false
            book.timeout = timeout
            val outstandingPayment = if (jsonObject.has("outstandingPayment")) jsonObject["outstandingPayment"].asBoolean else true
            book.outstandingPayment = outstandingPayment
            if (jsonObject.has("error_message")) {
                book.error_message = jsonObject["error_message"].asString
            }
            // stoppedDispatch stays null when absent, which statusString treats like false.
            if (jsonObject.has("stoppedDispatch")) {
                book.stoppedDispatch = jsonObject["stoppedDispatch"].asBoolean
            }
            val notBlackList = if (jsonObject.has("notBlackList")) jsonObject["notBlackList"].asBoolean else true
            book.notBlackList = notBlackList
            val credit = if (jsonObject.has("credit")) jsonObject["credit"].asBoolean else true
            book.credit = credit
            val wallet = if (jsonObject.has("wallet")) jsonObject["wallet"].asBoolean else true
            book.wallet = wallet
            val validDOCountry = if (jsonObject.has("validDOCountry")) jsonObject["validDOCountry"].asBoolean else true
            book.validDOCountry = validDOCountry
            val validDiffPUCountry = if (jsonObject.has("validDiffPUCountry")) jsonObject["validDiffPUCountry"].asBoolean else true
            book.validDiffPUCountry = validDiffPUCountry
            val limitPOBDistance = if (jsonObject.has("limitPOBDistance")) jsonObject["limitPOBDistance"].asBoolean else true
            book.limitPOBDistance = limitPOBDistance
            val validExDOCountry = if (jsonObject.has("validExDOCountry")) jsonObject["validExDOCountry"].asBoolean else true
            book.validExDOCountry = validExDOCountry
            // This reads the root boolean flag, not the request list of extra stops.
            val extraDestination = if (jsonObject.has("extraDestination")) jsonObject["extraDestination"].asBoolean else true
            book.extraDestination = extraDestination
            val puDiffDo = if (jsonObject.has("puDiffDo")) jsonObject["puDiffDo"].asBoolean else true
            book.puDiffDo = puDiffDo
            book.puDiffExDo = if (jsonObject.has("puDiffExDo")) jsonObject["puDiffExDo"].asBoolean else true
            val exDoDiffDo = if (jsonObject.has("exDoDiffDo")) jsonObject["exDoDiffDo"].asBoolean else true
            book.exDoDiffDo = exDoDiffDo
            // When absent, these become the text "-1" rather than null.
            val minimumBookAhead = if (jsonObject.has("minimumBookAhead")) jsonObject["minimumBookAhead"].asString else "-1"
            book.minimumBookAhead = minimumBookAhead
            val maximumBookAhead = if (jsonObject.has("maximumBookAhead")) jsonObject["maximumBookAhead"].asString else "-1"
            book.maximumBookAhead = maximumBookAhead
            // An object value for preAuthorized is ignored and the field stays true. Only an
            // explicit false loads the amount, code, error message and clientSecret, so those keep
            // their defaults when the value is true.
            if (jsonObject.has("preAuthorized")) {
                val preAuthorized = jsonObject.get("preAuthorized")
                if (!preAuthorized.isJsonObject) {
                    book.preAuthorized = preAuthorized.asBoolean
                    if (!book.preAuthorized) {
                        if (jsonObject.has("preAuthorizedAmount")) {
                            val preAuthorizedAmount = jsonObject.get("preAuthorizedAmount")
                            book.preAuthorizedAmount = preAuthorizedAmount.asDouble
                        }
                        if (jsonObject.has("preAuthorizedCode")) {
                            val preAuthorizedCode = jsonObject.get("preAuthorizedCode")
                            book.preAuthorizedCode = preAuthorizedCode.asInt
                        }
                        if (jsonObject.has("preAuthorizedErrorMsg")) {
                            val preAuthorizedErrorMsg = jsonObject.get("preAuthorizedErrorMsg")
                            book.preAuthorizedErrorMsg = preAuthorizedErrorMsg.asString
                        }
                        // for pre-auth
                        if (jsonObject.has("clientSecret")) {
                            val clientSecret = jsonObject.get("clientSecret")
                            book.clientSecret = clientSecret.asString
                        }
                    }
                }
            }
            // intercityInfo is read through Gson into IntercityInfo, and routeId and routeNumber
            // are not copied back from it.
            if (jsonObject.has("intercityInfo")) {
                val intercityInfo = jsonObject.get("intercityInfo")
                if (!intercityInfo.isJsonNull) {
                    book.intercityInfo = Gson().fromJson(jsonObject.get("intercityInfo"), IntercityInfo::class.java)
                }
            }
            if (jsonObject.has("chargedResult")) {
                val status = jsonObject.get("chargedResult")
                if (!status.isJsonNull()) {
                    // Built by TopUpResponse's get operator from the raw element.
                    book.chargedResult = TopUpResponse[jsonObject.get("chargedResult")]
                }
            }
            // A root vehicleImageRequest overrides the one read from request.
            if (jsonObject.has("vehicleImageRequest")) {
                val vehicleImageRequest = jsonObject.get("vehicleImageRequest")
                book.vehicleImageRequest = vehicleImageRequest.asString
            }
            // jobType is read from the root, while serialize writes it inside the jupiter block.
            if(jsonObject.has("jobType")) {
                book.jobType = jsonObject.get("jobType").asString
            }
            if(jsonObject.has("delivery")) {
                isDelivery = jsonObject.get("delivery").asBoolean
            }
            // deliveryInfo survives only when the root delivery flag is true, and an absent flag
            // drops it. Example: deliveryInfo present with delivery false or missing leaves the
            // field null, and getStatusOrder then returns 0.
            if(!isDelivery) {
                book.deliveryInfo = null
            }
            return book
        }
    }
}
