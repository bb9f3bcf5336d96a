/*
 * Builds the request bodies for the remote service: each builder takes plain values and stores
 * them under fixed key names in a new JSONObject or, for the wallet and top-up calls, a
 * HashMap<String, Any>. The constants at the top are those key names, plus a few fixed values such
 * as the app types that some builders send. No builder keeps or reads shared state, so they can be
 * called in any order. getAuthorization fills a map the caller passes in instead of returning one.
 * In the JSON builders a JSONException is printed and the object is still returned with every key
 * put before the failure. Coordinates go out as [longitude, latitude] arrays, and time-zone ids
 * are URL-encoded twice by the private encode helper.
 */
package com.ralvalix.pegasus.data.source.remote

import android.os.Build
import android.text.TextUtils
import com.google.android.gms.maps.model.LatLng
import com.ralvalix.pegasus.data.model.user.CreditCard
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Helper class to convert data to JSONObject
 */
object ServiceUtils {
    /**
     * Keys for saved-address and location fields. TYPE is also used by the email builders to pick
     * the message kind: getJSONSendAgree sends 1, both getJSONSendReceipt overloads send 2,
     * getJSONSendReport sends 3 and getJSONSendEmail sends 4.
     */
    const val TYPE = "type"
    const val ZIP_CODE = "zipCode"
    const val ADDRESS = "address"
    const val BUSINESS_NAME = "businessName"
    const val CITY = "city"
    const val GEO = "geo"
    const val IS_DELETE = "isDelete"

    /**
     * From here on most constants are JSON keys. APP_TYPE and APP_TYPE_DRIVER are different: they
     * are sent as values under PARAM_APP_TYPE, not used as keys.
     */
    const val PLATFORM = "android"
    const val MEET_DRIVER = "meetDriver"
    const val BOOK_TYPE = "bookType"
    const val PRICING_TYPE = "pricingType"
    const val PICK_UP_TIME = "pickupTime"
    const val BOOK_FROM = "bookFrom"
    const val PICK_UP = "pickup"
    const val DESTINATION = "destination"
    /**
     * PROMO_CODE and PARAM_PROMOTION_CODE hold the same string, as do EMAIL/PARAM_EMAIL and
     * MANUAL/PARAM_MANUAL, so either constant of a pair produces the same JSON key.
     */
    const val PROMO_CODE = "promoCode"
    const val DATE = "date"
    const val CHANNEL = "channel"
    const val EMAIL = "email"
    const val MANUAL = "manual"
    const val PARAM_ZIP_CODE_FROM = "zipCodeFrom"
    const val PARAM_ZIP_CODE_TO = "zipCodeTo"
    /**
     * Sent as the value of PARAM_APP_TYPE by both getJSONGetListInbox overloads, and as the
     * fallback value in the seven-argument getJSONSendMessage.
     */
    const val APP_TYPE = "passenger"
    const val APP_TYPE_DRIVER = "driver"
    const val PARAM_ID = "id"
    const val PARAM_USER_ID = "userId"
    const val PARAM_GENDER = "gender"
    const val PARAM_D_O_B = "dob"
    const val PARAM_LAST_NAME = "lastName"
    const val PARAM_FIRST_NAME = "firstName"
    const val PARAM_START = "start"
    const val PARAM_END = "end"
    const val PARAM_FLEET_ID = "fleetId"
    const val PARAM_APP_TYPE = "appType"
    const val PARAM_BOOK_ID = "bookId"
    const val PARAM_PLATFORM = "platform"
    const val PARAM_DATA_ENCODE = "dataObjEncode"
    const val PARAM_EMAIL = "email"
    const val PARAM_TIPS = "tips"
    const val PARAM_PHONE = "phone"
    const val PARAM_LIST_INBOX = "listInbox"
    const val PARAM_SKIP = "skip"
    const val PARAM_LIMIT = "limit"
    const val PARAM_USER_NAME = "username"
    const val PARAM_DATA = "data"
    const val PARAM_IME = "ime"
    const val PARAM_REVISION = "rv"
    const val PARAM_PASSWORD = "password"
    const val PARAM_DEVICE_TOKEN = "deviceToken"
    const val PARAM_NAME = "name"
    const val PARAM_NEW_PASSWORD = "newPw"
    const val PARAM_OLD_PASSWORD = "oldPw"
    const val PARAM_STATUS = "status"
    const val PARAM_IS_DRIVER = "isDriver"
    const val PARAM_NUM = "num"
    const val PARAM_DURATION = "duration"
    const val PARAM_DISTANCE = "distance"
    const val PARAM_SERVICES = "services"
    const val PARAM_LIST_CARD = "listCard"
    const val PARAM_CARD_NUMBER = "cardNumber"
    const val PARAM_CVV = "cvv"
    const val PARAM_POSTAL_CODE = "postalCode"
    const val PARAM_GATEWAY = "gateway"
    const val PARAM_CARD_HOLDER = "cardHolder"
    const val PARAM_EXPIRE_DATE = "expiredDate"
    const val PARAM_PROFILE = "profile"
    const val PARAM_MANUAL = "manual"
    const val PARAM_BODY = "body"
    const val PARAM_START_DATE = "startDate"
    const val PARAM_END_DATE = "endDate"
    const val PARAM_SIZE = "size"
    const val PARAM_COMMENT = "comment"
    const val PARAM_LIKE = "like"
    const val PARAM_IS_RESERVATION = "isReservation"

    const val PARAM_COUNTRY = "country"
    const val PARAM_PASSENGER_ID = "passengerId"
    const val PARAM_QUEUE_ID = "queueId"
    const val PARAM_FROM = "from"
    const val PARAM_TYPE_VEHICLE = "vehicleTypeId"

    const val PARAM_HOURLY = "isHourly"
    const val PARAM_DISTANCE_BY_GOOGLE = "distanceGG"

    const val PARAM_PAYMENT_TYPE = "paymentType"
    const val PARAM_LAT = "lat"
    const val PARAM_LON = "lon"
    /**
     * PARAM_TIMEZONE and PARAM_TIMEZONE_REPORT differ only in letter case. JSON keys are
     * case-sensitive, so swapping them changes what the server receives; only getJSONSendReport
     * uses the camel-case form.
     */
    const val PARAM_TIMEZONE = "timezone"
    const val PARAM_TIMEZONE_REPORT = "timeZone"
    const val PARAM_CURRENCY_ISO = "currencyISO"
    const val PARAM_NUMBER = "number"
    const val PARAM_CRITERIA = "criteria"
    const val PARAM_VEHICLE_TYPE = "vehicleType"
    const val PARAM_CORPORATE_ID = "corporateId"
    const val PARAM_APP_NAME = "appName"
    const val PARAM_RESERVATION = "reservation"
    const val PARAM_PROMOTION_CODE = "promoCode"
    /**
     * PACKAGE_RATE_ID carries the package id in getJSONGetETA. PACKAGE_TEXT is the search-text key
     * used by getJSONGetAirlineName.
     */
    const val PACKAGE_RATE_ID = "packageRateId"
    const val PACKAGE_TEXT = "text"


    /**
     * Paging body for the booking list, with limit and skip sent exactly as given and with no
     * range check. For example, limit 20 and skip 40 produce
     * {"limit":20,"skip":40,"reservation":false} when reservation is false.
     */
    fun getJSONGetListBook(limit: Int, skip: Int, reservation: Boolean): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_LIMIT, limit)
            jsonObject.put(PARAM_SKIP, skip)
            jsonObject.put(PARAM_RESERVATION, reservation)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Puts the airline name under the "text" key; the name is sent unchanged.
     */
    fun getJSONGetAirlineName(airlineName: String): JSONObject{
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PACKAGE_TEXT, airlineName)
        }catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * This overload omits the reservation key entirely rather than sending false. The server
     * therefore sees a different body than getJSONGetListBook(limit, skip, false) would send.
     */
    fun getJSONGetListBook(limit: Int, skip: Int): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_LIMIT, limit)
            jsonObject.put(PARAM_SKIP, skip)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Produces the same keys as the getJSONGetListInbox overload further down, but its parameters
     * come in the order (end, fleetId, start, userId). The other overload takes (fleetId, userId,
     * start, end), so callers that pass Ints by position must match the overload they call.
     * appType is always the passenger value.
     */
    fun getJSONGetListInbox(end: Int, fleetId: String, start: Int, userId: String): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_APP_TYPE, APP_TYPE)
            jsonObject.put(PARAM_END, end)
            jsonObject.put(PARAM_FLEET_ID, fleetId)
            jsonObject.put(PARAM_START, start)
            jsonObject.put(PARAM_USER_ID, userId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Marks one inbox item: id names the item and userId the reader.
     */
    fun getJSONReadInbox(id: String, userId: String): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_ID, id)
            jsonObject.put(PARAM_USER_ID, userId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * JSONArray(id) copies the strings into a JSON array under listInbox. An empty list is sent as
     * an empty array, not left out.
     */
    fun getJSONDeleteInbox(id: ArrayList<String>): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_LIST_INBOX, JSONArray(id))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Sends a flat part (dataObjEncode, email, names, tips, the fixed "pegasus": true flag and an
     * optional geo) and a nested profile. The profile holds gender, dob, idNumber and an address
     * object. With org.json, putting a null value removes the key, so null names, gender, dob or
     * address parts are left out rather than sent as null. The address object itself is always
     * attached, even when all five of its fields are null, in which case it is {}.
     */
    fun getJSONUpdatePassengerInfo(dataEncode: String, email: String, firstName: String?,
                                   lastName: String?, tips: Int, gender: Int?, dob: String?, street: String?, city: String?,
                                   state: String?, zipcode: String?, country: String?, idNumber: String?,
                                   latlng: LatLng?): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_DATA_ENCODE, dataEncode)
            jsonObject.put(PARAM_EMAIL, email)
            jsonObject.put(PARAM_FIRST_NAME, firstName)
            jsonObject.put(PARAM_LAST_NAME, lastName)
            jsonObject.put(PARAM_TIPS, tips)
            jsonObject.put("pegasus", true)
            if (latlng != null) {
                // Longitude comes first. For example, LatLng(10.5, 106.7) becomes geo [106.7,
                // 10.5]. Leaving latlng null leaves geo out.
                val jsonArray = JSONArray(arrayListOf(latlng.longitude, latlng.latitude))
                jsonObject.put(GEO, jsonArray)
            }

            val jsonObjectProfile = JSONObject()
            jsonObjectProfile.put(PARAM_GENDER, gender)
            jsonObjectProfile.put(PARAM_D_O_B, dob)
            jsonObjectProfile.put("idNumber", idNumber)

            val jsonObjectAddress = JSONObject()
            // The address keys here are literal lowercase strings, so the postal code goes out as
            // "zipcode", not as ZIP_CODE's "zipCode".
            jsonObjectAddress.put("street", street)
            jsonObjectAddress.put(CITY, city)
            jsonObjectAddress.put("state", state)
            jsonObjectAddress.put("zipcode", zipcode)
            jsonObjectAddress.put("country", country)

            jsonObjectProfile.put(ADDRESS, jsonObjectAddress)

            jsonObject.put(PARAM_PROFILE, jsonObjectProfile)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Saves or deletes a saved place; isDelete travels in the same body. Unlike
     * getJSONUpdatePassengerInfo, geo is always sent, built from lon and lat in that order.
     */
    fun getJSONUpdateHomeAddress(type: Int, address: String, zipCode: String, businessName: String, city: String, isDelete: Boolean, lat: Double, lon: Double): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(TYPE, type)
            jsonObject.put(ADDRESS, address)
            jsonObject.put(ZIP_CODE, zipCode)
            jsonObject.put(BUSINESS_NAME, businessName)
            jsonObject.put(CITY, city)
            jsonObject.put(IS_DELETE, isDelete)
            val jsonArray = JSONArray(arrayListOf(lon, lat))
            jsonObject.put(GEO, jsonArray)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Receipt list page for the passenger side; isDriver is always false. start and num are passed
     * through unchanged.
     */
    fun getJSONGetListReceipt(start: Int, userId: String, fleetId: String, status: Int, num: Int): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_START, start)
            jsonObject.put(PARAM_USER_ID, userId)
            jsonObject.put(PARAM_FLEET_ID, fleetId)
            jsonObject.put(PARAM_STATUS, status)
            jsonObject.put(PARAM_NUM, num)
            jsonObject.put(PARAM_IS_DRIVER, false)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * The caller builds the JSON array of card tokens, and it is placed under listCard as it is.
     */
    fun getJSONDeleteCard(localToken: JSONArray): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_LIST_CARD, localToken)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject
    }

    /**
     * Sends the card fields as given, each under its own top-level key. street and state use
     * literal keys, while city and country use the shared constants.
     */
    fun getJSONEdtCard(cardNumber: String, expiredDate: String, cardHolder: String, postalCode: String,
                       cvv: String, gateWay: String, street: String, city: String, state: String, country: String): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_CARD_NUMBER, cardNumber)
            jsonObject.put(PARAM_EXPIRE_DATE, expiredDate)
            jsonObject.put(PARAM_CARD_HOLDER, cardHolder)
            jsonObject.put(PARAM_POSTAL_CODE, postalCode)
            jsonObject.put(PARAM_CVV, cvv)
            jsonObject.put(PARAM_GATEWAY, gateWay)
            jsonObject.put("street", street)
            jsonObject.put(CITY, city)
            jsonObject.put("state", state)
            jsonObject.put(PARAM_COUNTRY, country)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject
    }

    /**
     * Cancels a booking identified by fleet and booking id.
     */
    fun getJSONCancelJob(fleetId: String, bookId: String): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_FLEET_ID, fleetId)
            jsonObject.put(PARAM_BOOK_ID, bookId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * This six-argument overload always sends appType as the driver value. A null body removes the
     * body key. The seven-argument overload lower down picks appType from its argument instead.
     */
    fun getJSONSendMessage(userId: String, fleetId: String, bookId: String, phone: String, body: String?, id: String): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_BOOK_ID, bookId)
            jsonObject.put(PARAM_FLEET_ID, fleetId)
            jsonObject.put(PARAM_PHONE, phone)
            jsonObject.put(PARAM_BODY, body)
            jsonObject.put(PARAM_USER_ID, userId)
            jsonObject.put(PARAM_APP_TYPE, APP_TYPE_DRIVER)
            jsonObject.put(PARAM_ID, id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }


    /**
     * Rating body with a like flag and comment. The overload further down also sends passengerId.
     */
    fun getJSONLike(bookId: String, isLike: Boolean, comment: String): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_BOOK_ID, bookId)
            jsonObject.put(PARAM_LIKE, isLike)
            jsonObject.put(PARAM_COMMENT, comment)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Short promo form: only the code and bookFrom, which is always "paxApp".
     */
    fun getJSONPromotionCode(promotionCode: String): JSONObject{
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_PROMOTION_CODE, promotionCode)
            jsonObject.put(BOOK_FROM, "paxApp")
        } catch (e: JSONException){
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Full promo check. The code goes under the literal key "promotionCode", not
     * PARAM_PROMOTION_CODE's "promoCode", so the two overloads send the code under different keys.
     */
    fun getJSONPromotionCode(fleetId: String, promotionCode: String,
                             date: String, geo: DoubleArray,
                             cityRequest: String?): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_FLEET_ID, fleetId)
            jsonObject.put("promotionCode", promotionCode)
            jsonObject.put(DATE, date)
            // TextUtils.isEmpty is true for both null and "", so either case leaves city out.
            if(!TextUtils.isEmpty(cityRequest)) {
                jsonObject.put(CITY, cityRequest)
            }
            // getObjects boxes each Double so JSONArray(Collection) can take it. The array order
            // is kept as the caller gave it and is not swapped to longitude-first here.
            jsonObject.put(GEO, JSONArray(getObjects(geo)))
            jsonObject.put(BOOK_FROM, "paxApp")
        }catch (e: JSONException){
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * fleetId is not sent at the top level; it only appears as creditInfo.localFleetId, and only
     * when a card is given. The literal "paymentType" key matches PARAM_PAYMENT_TYPE.
     */
    fun getJSONChangePaymentMethod(fleetId: String, bookId: String, paymentType: Int, creditInfo: CreditCard?): JSONObject{
        val json = JSONObject()
        try
        {
            json.put(PARAM_BOOK_ID, bookId)
            json.put("paymentType", paymentType)
            val creditInfoJson = JSONObject()
            if(creditInfo != null) {
                creditInfoJson.put("localToken", creditInfo.localToken)
                creditInfoJson.put("crossToken", creditInfo.crossToken)
                creditInfoJson.put("gateway", creditInfo.gateway)
                creditInfoJson.put("cardHolder", creditInfo.cardHolder)
                creditInfoJson.put("cardMask", creditInfo.cardMask)
                creditInfoJson.put("cardType", creditInfo.cardType)
                creditInfoJson.put("localFleetId", fleetId)
                creditInfoJson.put("street", creditInfo.street)
                creditInfoJson.put("city", creditInfo.city)
                creditInfoJson.put("zipCode", creditInfo.zipCode)
                creditInfoJson.put("state", creditInfo.state)
                creditInfoJson.put("country", creditInfo.country)
            }
            // creditInfo is always present. A null card sends an empty object instead of leaving
            // the key out.
            json.put("creditInfo", creditInfoJson)
        }
        catch (e: JSONException) {
            e.printStackTrace()
        }

        return json
    }

    /**
     * Email request of kind 4, carrying a name and an address.
     */
    fun getJSONSendEmail(name: String, email: String): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(TYPE, 4)
            jsonObject.put(PARAM_NAME, name)
            jsonObject.put(EMAIL, email)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Receipt email with manual fixed to true. The three-argument overload lets the caller set
     * manual.
     */
    fun getJSONSendReceipt(email: String, bookId: String): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(TYPE, 2)
            jsonObject.put(EMAIL, email)
            jsonObject.put(MANUAL, true)
            jsonObject.put(PARAM_BOOK_ID, bookId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Map-icon lookup that includes pricingType. A null vehicleType removes the vehicleType key.
     */
    fun getJSONGetIconOnMap(fleetId: String, vehicleType: String?, pricingType: Int): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_FLEET_ID, fleetId)
            jsonObject.put(PARAM_VEHICLE_TYPE, vehicleType)
            jsonObject.put(PRICING_TYPE, pricingType)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Fare/ETA body with up to seventeen keys. Each nullable String argument that is null is
     * dropped, because org.json removes a key when its value is null. ty goes under vehicleTypeId.
     * pickup is always sent, while destination is sent only when it is non-null. JSONObject.put
     * throws on a NaN or infinite double, so a NaN distance stops filling at that key, and only
     * the keys put before it are returned.
     */
    fun getJSONGetETA(zipCodeTo: String?, zipCodeFrom: String?, ty: String?,
                      distance: Double, duration: Long, fleetId: String?, userId: String?,
                      pickUp: DoubleArray, destination: DoubleArray?, city: String?,
                      pickUpTime: String?, meetDiver: Int, bookType: Int, bookFrom: String, promoCode: String?,
                      packageId: String?, pricingType: Int, corporateId: String?, services: List<String>): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(BOOK_FROM, bookFrom)
            jsonObject.put(CITY, city)
            jsonObject.put(MEET_DRIVER, meetDiver)
            jsonObject.put(BOOK_TYPE, bookType)
            jsonObject.put(PICK_UP_TIME, pickUpTime)
            jsonObject.put(PARAM_ZIP_CODE_TO, zipCodeTo)
            jsonObject.put(PARAM_ZIP_CODE_FROM, zipCodeFrom)
            jsonObject.put(PARAM_FLEET_ID, fleetId)
            jsonObject.put(PARAM_USER_ID, userId)
            jsonObject.put(PARAM_TYPE_VEHICLE, ty)
            jsonObject.put(PARAM_DISTANCE, distance)
            jsonObject.put(PARAM_DURATION, duration)
            jsonObject.put(PARAM_PROMOTION_CODE, promoCode)
            jsonObject.put(PACKAGE_RATE_ID, packageId)
            jsonObject.put(PRICING_TYPE,pricingType)
            jsonObject.put(PARAM_CORPORATE_ID, corporateId)
            // pickUp is copied in the caller's order. For example, doubleArrayOf(106.7, 10.5) is
            // sent as "pickup":[106.7,10.5].
            jsonObject.put(PICK_UP, JSONArray(getObjects(pickUp)))
            if (destination != null) {
                jsonObject.put(DESTINATION, JSONArray(getObjects(destination)))
            }
            // services becomes a JSON array of strings. An empty list is sent as [] and is never
            // left out.
            jsonObject.put(PARAM_SERVICES, JSONArray(services))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /** Copies the elements of any array (including primitive arrays) into a list. */
    private fun getObjects(objects: Any?): ArrayList<Any> {
        // java.lang.reflect.Array.getLength throws IllegalArgumentException for a non-array
        // argument. That exception is not a JSONException, so it passes through the callers' catch
        // blocks.
        val length = java.lang.reflect.Array.getLength(objects)
        // The list is sized to the array length up front, so adding the elements never grows it.
        val results = ArrayList<Any>(length)
        for (i in 0 until length)
            // Array.get boxes primitives. For example, doubleArrayOf(1.0, 2.0) yields a list of
            // two Double objects.
            results.add(java.lang.reflect.Array.get(objects, i))
        return results
    }

    /**
     * Subscription body; channel is always "Driver". A null userId removes the userId key.
     */
    fun getSubscribe(userId: String?): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_USER_ID, userId)
            jsonObject.put(CHANNEL, "Driver")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    fun getJsonCallSOS(latlng: LatLng?, bookID: String?): JSONObject {
        val jsonObject = JSONObject()
        try {
            // A null latlng leaves geo out of the request.
            if (latlng != null)
                jsonObject.put(GEO, JSONArray(arrayListOf(latlng.longitude, latlng.latitude)))
            // A null bookID likewise removes the key, so the body can end up empty.
            jsonObject.put(PARAM_BOOK_ID, bookID)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Wraps the device push token under deviceToken.
     */
    fun getTokenMap(token: String): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_DEVICE_TOKEN, token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Same shape as the two-argument getJSONGetListBook: limit and skip only.
     */
    fun getJSONGetListTrip(limit: Int, skip: Int): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_LIMIT, limit)
            jsonObject.put(PARAM_SKIP, skip)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Both passwords are sent as given, under oldPw and newPw.
     */
    fun getJSONChangePass(oldPw: String, newPw: String): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_OLD_PASSWORD, oldPw)
            jsonObject.put(PARAM_NEW_PASSWORD, newPw)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Sends the same keys as the first getJSONGetListInbox, but with parameters ordered (fleetId,
     * userId, start, end).
     */
    fun getJSONGetListInbox(fleetId: String, userId: String, start: Int, end: Int): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_APP_TYPE, APP_TYPE)
            jsonObject.put(PARAM_FLEET_ID, fleetId)
            jsonObject.put(PARAM_USER_ID, userId)
            jsonObject.put(PARAM_START, start)
            jsonObject.put(PARAM_END, end)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Settlement page: start and num select the slice, and the device's default time zone is
     * added.
     */
    fun getJSONGetListSettlement(start: Int, number: Int, currencyIso: String): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_START, start)
            jsonObject.put(PARAM_NUM, number)
            val zone = TimeZone.getDefault()
            // The zone id is URL-encoded twice. For example, "America/New_York" becomes
            // "America%2FNew_York" and then "America%252FNew_York", because the % from the first
            // pass is itself encoded.
            jsonObject.put(PARAM_TIMEZONE, encode(encode(zone.id)))
            jsonObject.put(PARAM_CURRENCY_ISO, currencyIso)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Report body for a date range, with the same double-encoded time zone and currency as the
     * settlement body.
     */
    fun getJSONGetReport(startDate: String, endDate: String, currencyIso: String): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_START_DATE, startDate)
            jsonObject.put(PARAM_END_DATE, endDate)
            val zone = TimeZone.getDefault()
            jsonObject.put(PARAM_TIMEZONE, encode(encode(zone.id)))
            jsonObject.put(PARAM_CURRENCY_ISO, currencyIso)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Signature upload: type is always "png", and data is sent as the given string.
     */
    fun getJSONAddSignature(data: String, bookId: String): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(TYPE, "png")
            jsonObject.put(PARAM_DATA, data)
            jsonObject.put(PARAM_BOOK_ID, bookId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Queue lookup sends lat and lon as separate numbers, not as a geo array.
     */
    fun getJSONGetListQueue(fleetId: String, lat: Double, lon: Double): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_FLEET_ID, fleetId)
            jsonObject.put(PARAM_LAT, lat)
            jsonObject.put(PARAM_LON, lon)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Joining a queue sends the queue id plus the current lat and lon.
     */
    fun getJSONGetJoinQueue(queueId: String, lat: Double, lon: Double): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_QUEUE_ID, queueId)
            jsonObject.put(PARAM_LAT, lat)
            jsonObject.put(PARAM_LON, lon)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Leaving a queue needs only the queue id.
     */
    fun getJSONGetLeaveQueue(queueId: String): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_QUEUE_ID, queueId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Deposit report page, using from and size as given.
     */
    fun getJSONGetReportDriverDeposit(from: Int, size: Int): JSONObject{
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_FROM, from)
            jsonObject.put(PARAM_SIZE, size)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * The type argument is sent under the paymentType key. The time zone is double-encoded as in
     * getJSONGetListSettlement.
     */
    fun getJSONGetListReport(fleetId: String, userId: String, startDate: String,
                             endDate: String, type: Int, start: Int, number: Int,
                             currencyIso: String): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_FLEET_ID, fleetId)
            jsonObject.put(PARAM_USER_ID, userId)
            jsonObject.put(PARAM_START_DATE, startDate)
            jsonObject.put(PARAM_END_DATE, endDate)
            jsonObject.put(PARAM_START, start)
            jsonObject.put(PARAM_NUM, number)
            jsonObject.put(PARAM_PAYMENT_TYPE, type)
            val zone = TimeZone.getDefault()
            jsonObject.put(PARAM_TIMEZONE, encode(encode(zone.id)))
            jsonObject.put(PARAM_CURRENCY_ISO, currencyIso)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Percent-encodes in UTF-8, so a space becomes "+" and "/" becomes "%2F". The Java platform
     * requires UTF-8 support, so the null return happens only on the catch path.
     */
    private fun encode(value: String?): String? {
        try {
            return URLEncoder.encode(value, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Only an appType exactly equal to "mDispatcher" is sent as it is. Any other value, "driver"
     * included, is replaced by the passenger APP_TYPE.
     */
    fun getJSONSendMessage(userId: String, fleetId: String, bookId: String, phone: String, body: String, id: String, appType: String): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_BOOK_ID, bookId)
            jsonObject.put(PARAM_USER_ID, userId)
            jsonObject.put(PARAM_FLEET_ID, fleetId)
            jsonObject.put(PARAM_PHONE, phone)
            jsonObject.put(PARAM_BODY, body)
            jsonObject.put(PARAM_APP_TYPE, if (appType == "mDispatcher") "mDispatcher" else APP_TYPE)
            jsonObject.put(PARAM_ID, id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Receipt email (kind 2) where the caller decides the manual flag.
     */
    fun getJSONSendReceipt(email: String, bookId: String, manual: Boolean): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(TYPE, 2)
            jsonObject.put(EMAIL, email)
            jsonObject.put(MANUAL, manual)
            jsonObject.put(PARAM_BOOK_ID, bookId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Email of kind 1, carrying only the address.
     */
    fun getJSONSendAgree(email: String): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(TYPE, 1)
            jsonObject.put(EMAIL, email)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Report email (kind 3). It uses the camel-case timeZone key, unlike the other report
     * builders, and the same double-encoded zone id.
     */
    fun getJSONSendReport(email: String, startDate: String, endDate: String, type: Int, iso: String): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(TYPE, 3)
            jsonObject.put(EMAIL, email)
            jsonObject.put(PARAM_START_DATE, startDate)
            jsonObject.put(PARAM_END_DATE, endDate)
            jsonObject.put(PARAM_PAYMENT_TYPE, type)
            val zone = TimeZone.getDefault()
            jsonObject.put(PARAM_TIMEZONE_REPORT, encode(encode(zone.id)))
            jsonObject.put(PARAM_CURRENCY_ISO, iso)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Map-icon overload without pricingType, so that key is never sent.
     */
    fun getJSONGetIconOnMap(fleetId: String, vehicleType: String): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_FLEET_ID, fleetId)
            jsonObject.put(PARAM_VEHICLE_TYPE, vehicleType)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * corporateId is added only when it is non-empty; an empty string leaves the key out.
     */
    fun getJSONGetFleetInfo(fleetId: String, vehicleType: String, corporateId: String): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_FLEET_ID, fleetId)
            jsonObject.put(PARAM_VEHICLE_TYPE, vehicleType)
            if (!TextUtils.isEmpty(corporateId))
                jsonObject.put(PARAM_CORPORATE_ID, corporateId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Same as the three-argument getJSONLike, plus passengerId.
     */
    fun getJSONLike(bookId: String, isLike: Boolean, comment: String, passengerId: String): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(PARAM_BOOK_ID, bookId)
            jsonObject.put(PARAM_LIKE, isLike)
            jsonObject.put(PARAM_COMMENT, comment)
            jsonObject.put(PARAM_PASSENGER_ID, passengerId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /** Falls back to the fleet-based client id and the default secret when the given ones are empty. */
    fun getAuthorization(clientInfo: Array<String>, fleetId: String?, map: HashMap<String, Any>) {
        // Kotlin string concatenation turns a null fleetId into "null_p". For example, fleetId
        // "abc" gives the fallback client id "abc_p".
        val client = fleetId + "_p"
        // clientInfo must hold at least two entries, or indexing throws. Index 0 is the client id
        // and index 1 the secret.
        val clientId = if (clientInfo[0].isNullOrEmpty()) client else clientInfo[0]
        val clientSecret = if (clientInfo[1].isNullOrEmpty()) "CLIENT_SECRET_PLACEHOLDER" else clientInfo[1]
        // Writes into the caller's map, replacing any existing client_id and client_secret
        // entries.
        map.put("client_id", clientId!!)
        map.put("client_secret", clientSecret!!)
    }

    /**
     * Builds {from, size, fleetId, criteria:{userId, timezone}} as nested HashMaps rather than
     * JSON. The timezone is double-encoded in the same way as in the report builders.
     */
    fun getJSONGetTransactionHistory(from: Int, size: Int, fleetId: String, userId: String): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        val criteria = HashMap<String, Any>()
        try {
            criteria.put(PARAM_USER_ID, userId)
            val zone = TimeZone.getDefault()
            criteria.put(PARAM_TIMEZONE, encode(encode(zone.id))!!)
            map.put(PARAM_FROM, from)
            map.put(PARAM_SIZE, size)
            map.put(PARAM_CRITERIA, criteria)
            map.put(PARAM_FLEET_ID, fleetId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return map
    }

    /**
     * Top-up body. osType joins "Android " with the device release string, so a device reporting
     * "13" sends "Android 13". appVersion is a fixed string written into the code, not read from
     * the build.
     */
    fun getTopUpObject(
        data3ds: String,
        type: String,
        amount: Double,
        token: String,
        currencyISO: String
    ): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["data3ds"] = data3ds
        map["type"] = type
        map["amount"] = amount
        map["token"] = token
        map["currencyISO"] = currencyISO
        map["osType"] = "Android " + Build.VERSION.RELEASE
        map["appVersion"] = "4.6.4530"
        return map
    }

    /**
     * Wallet top-up. Unlike getTopUpObject, it has no type or token, carries email and phone, and
     * topupTo is always "paxWallet".
     */
    fun getTopUpByWalletObject(
        data3ds: String,
        amount: Double,
        currentAmount: Double,
        currencyISO: String,
        reason: String?,
        email: String,
        phone: String,
    ): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["data3ds"] = data3ds
        map["amount"] = amount
        map["currencyISO"] = currencyISO
        // reason is added only when it is neither null nor empty, so the map never holds a null
        // value.
        if (!reason.isNullOrEmpty())
            map["reason"] = reason
        map["email"] = email
        map["phone"] = phone
        map["topupTo"] = "paxWallet"
        map["osType"] = "Android " + Build.VERSION.RELEASE
        map["appVersion"] = "4.6.4530"
        return map
    }

    /**
     * Wallet lookup needs only the currency.
     */
    fun getWalletInfoObject(currencyISO: String): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["currencyISO"] = currencyISO
        return map
    }

    /**
     * Outstanding-balance payment. All six values are always put, so an empty corporateId is sent
     * as an empty string rather than left out.
     */
    fun getParamPayOutstandingObject(
        paymentType: String, token: String,
        corporateId: String, amount: Double,
        currencyISO: String, zoneId: String
    ): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["currencyISO"] = currencyISO
        map["paymentType"] = paymentType
        map["token"] = token
        map["corporateId"] = corporateId
        map["amount"] = amount
        map["zoneId"] = zoneId

        return map
    }
}
