package com.ralvalix.pegasus.data.source.db

import android.content.ContentValues

import com.google.gson.Gson
import com.ralvalix.pegasus.data.network.response.FleetResponse
import com.ralvalix.pegasus.data.network.response.TermsPolicyResponse
import com.ralvalix.pegasus.data.network.response.TokenResponse
import com.mivitra.lib.library.Constants

import net.sqlcipher.database.SQLiteDatabase

/**
 * The device settings: one row of the `device` table that QUpDB2 creates. It survives sign-out
 * and schema changes, and holds the server URLs (dispatch/socket, maps, report, menu, images),
 * the fleet and its OAuth client, the access and map tokens, and small device flags.
 *
 * Until a server is stored, the URLs are those of the environment named by server_name ("aws"
 * when none) in [Constants.services].
 */
object DeviceDB {

    private const val TABLE_NAME = "device"
    private const val FLEET_ID = "fleetId"
    private const val SERVER = "urlDispatch"
    private const val SERVER_NAME = "server_name"
    private const val SERVER_REPORT = "server_report"
    private const val SERVER_IMAGE = "server_image"
    private const val REMINDED = "reminded"
    private const val PHONE_NUMBER = "phone_number"
    private const val COUNTRY = "country"
    private const val IS_SHARE_LOCATION = "isShareLocation"
    private const val RATING_ID = "RatingID"
    private const val DRIVER_STARS = "DriverStars"
    private const val IS_ACTIVE = "isActive"
    private const val VEHICLE_STARS = "VehicleStars"
    private const val RATING_COMMENT = "RatingComment"
    private const val SOS_NUMBER = "SOSNumber"
    private const val TERMS_MODEL = "termsModel"
    private const val TOKEN_MAP = "tokenMapProvider"
    private const val SERVER_LOCATION = "server_location"
    private const val METHOD_ID = "method_ID"
    private const val CLIENT_ID = "client_id"
    private const val IS_WLBL_UPDATE = "isWLBLUpdate"
    private const val CURRENCY_TOPUP = "currency_topup"
    private const val CLIENT_SECRET = "client_secret"
    private const val TOKEN_RESPONSE = "tokenResponse"
    private const val SERVER_MENU_API = "server_menu_api"
    private const val ACCESS_TOKEN_EXPIRED = "expiredAccessToken"

    private const val DEFAULT_SERVER_NAME = "aws"

    // region helpers
    /**
     * Updates the single row, inserting it when the table is still empty.
     */
    private fun save(db: SQLiteDatabase, values: ContentValues) {
        if (db.update(TABLE_NAME, values, null, null) == 0) {
            db.insert(TABLE_NAME, null, values)
        }
    }

    private fun save(db: SQLiteDatabase, column: String, value: String?) {
        save(db, ContentValues().apply { put(column, value) })
    }

    private fun getString(db: SQLiteDatabase, column: String): String? {
        var value: String? = null
        val cursor = db.rawQuery("SELECT $column FROM $TABLE_NAME", null)
        if (cursor.moveToFirst() && !cursor.isNull(0)) value = cursor.getString(0)
        cursor.close()
        return value
    }

    private fun getLong(db: SQLiteDatabase, column: String): Long {
        var value = 0L
        val cursor = db.rawQuery("SELECT $column FROM $TABLE_NAME", null)
        if (cursor.moveToFirst() && !cursor.isNull(0)) value = cursor.getLong(0)
        cursor.close()
        return value
    }

    /**
     * The stored URL, or slot [slot] of the current environment when none is stored.
     */
    private fun getUrl(db: SQLiteDatabase, column: String, slot: Int): String {
        val url = getString(db, column)
        if (!url.isNullOrEmpty()) return url
        val services = Constants.services
        return (services[getServerName(db)] ?: services[DEFAULT_SERVER_NAME])!![slot]
    }
    // endregion

    // region fleet and servers
    fun getFleetId(db: SQLiteDatabase): String = getString(db, FLEET_ID) ?: ""

    fun addFleetCode(db: SQLiteDatabase, fleetId: String?) = save(db, FLEET_ID, fleetId)

    fun updateFleetID(db: SQLiteDatabase, fleetId: String?) = save(db, FLEET_ID, fleetId)

    fun updateClientID(db: SQLiteDatabase, clientId: String?) = save(db, CLIENT_ID, clientId)

    fun getServerName(db: SQLiteDatabase): String {
        val name = getString(db, SERVER_NAME)
        return if (name.isNullOrEmpty()) DEFAULT_SERVER_NAME else name
    }

    fun getServer(db: SQLiteDatabase): String = getUrl(db, SERVER, 0)

    fun getServerLocation(db: SQLiteDatabase): String = getUrl(db, SERVER_LOCATION, 1)

    fun serverReport(db: SQLiteDatabase): String = getUrl(db, SERVER_REPORT, 2)

    fun serverMenuApi(db: SQLiteDatabase): String = getUrl(db, SERVER_MENU_API, 4)

    fun getImageUrl(db: SQLiteDatabase): String = getString(db, SERVER_IMAGE) ?: ""

    /**
     * From the sign-in reply: the image base URL, the map token and, when given, the maps server.
     */
    fun addImageUrl(db: SQLiteDatabase, imageUrl: String?, token: String?, mapUrl: String?) {
        val values = ContentValues()
        values.put(SERVER_IMAGE, imageUrl)
        if (token != null) values.put(TOKEN_MAP, token)
        if (!mapUrl.isNullOrEmpty()) values.put(SERVER_LOCATION, mapUrl)
        save(db, values)
    }

    /**
     * The test-server screen: [server name, fleet id, client id/secret and every URL].
     */
    fun addTestingInfo(
        db: SQLiteDatabase, server: String?, serverName: String?, fleetId: String?, serverLocation: String?,
        clientId: String?, clientSecret: String?, report: String?, serverMenu: String?
    ) {
        val values = ContentValues()
        values.put(SERVER, server)
        values.put(SERVER_NAME, serverName)
        values.put(FLEET_ID, fleetId)
        values.put(SERVER_LOCATION, serverLocation)
        values.put(CLIENT_ID, clientId)
        values.put(CLIENT_SECRET, clientSecret)
        values.put(SERVER_REPORT, report)
        values.put(SERVER_MENU_API, serverMenu)
        save(db, values)
    }

    /**
     * The server moved the passenger to other servers (sign-in code 14); fleet and client stay.
     */
    fun addTestingInfo(db: SQLiteDatabase, server: String?, serverLocation: String?, report: String?, serverMenu: String?) {
        val values = ContentValues()
        values.put(SERVER, server)
        values.put(SERVER_LOCATION, serverLocation)
        values.put(SERVER_REPORT, report)
        values.put(SERVER_MENU_API, serverMenu)
        save(db, values)
    }

    /**
     * [server, fleet id, maps server, client secret, server name], as the test-server screen shows
     * them.
     */
    fun getTestingInfo(db: SQLiteDatabase): Array<String> = arrayOf(
        getServer(db), getFleetId(db), getServerLocation(db), getString(db, CLIENT_SECRET) ?: "", getServerName(db)
    )

    /**
     * [client id, client secret]; empty when none is stored.
     */
    fun getClientInfo(db: SQLiteDatabase): Array<String> =
        arrayOf(getString(db, CLIENT_ID) ?: "", getString(db, CLIENT_SECRET) ?: "")

    /**
     * A fleet check of [fleetCode] on [server]: that fleet on that server becomes the current one,
     * with its country, terms and active flag.
     */
    fun addFleetResponse(
        db: SQLiteDatabase, fleetCode: String?, countryCode: String?, termAndPolicy: TermsPolicyResponse?,
        active: Boolean, server: String?
    ) {
        val values = ContentValues()
        values.put(FLEET_ID, fleetCode)
        values.put(SERVER, server)
        values.put(COUNTRY, countryCode)
        values.put(TERMS_MODEL, if (termAndPolicy != null) Gson().toJson(termAndPolicy) else null)
        values.put(IS_ACTIVE, if (active) 1 else 0)
        save(db, values)
    }

    /**
     * The stored fleet check, or null when none was stored for this fleet on this server.
     */
    fun getFleetResponse(db: SQLiteDatabase, fleetCode: String?, server: String?): FleetResponse? {
        var fleetResponse: FleetResponse? = null
        val cursor = db.rawQuery(
            "SELECT $IS_ACTIVE, $COUNTRY, $TERMS_MODEL FROM $TABLE_NAME WHERE $FLEET_ID = ? AND $SERVER = ?",
            arrayOf(fleetCode ?: "", server ?: "")
        )
        if (cursor.moveToFirst() && !cursor.isNull(0)) {
            fleetResponse = FleetResponse().apply {
                returnCode = 200
                response = FleetResponse.Response().apply {
                    isActive = cursor.getInt(0) == 1
                    countryCode = cursor.getString(1) ?: ""
                    termAndPolicy = cursor.getString(2)?.let { Gson().fromJson(it, TermsPolicyResponse::class.java) }
                }
            }
        }
        cursor.close()
        return fleetResponse
    }

    fun getTermsModel(db: SQLiteDatabase): TermsPolicyResponse? =
        getString(db, TERMS_MODEL)?.let { Gson().fromJson(it, TermsPolicyResponse::class.java) }
    // endregion

    // region tokens
    /**
     * Keeps the token reply (JSON of [TokenResponse]) and when its access token expires.
     */
    fun saveToken(db: SQLiteDatabase, tokenResponse: String?) {
        val token = tokenResponse?.let { Gson().fromJson(it, TokenResponse::class.java) }
        val values = ContentValues()
        values.put(TOKEN_RESPONSE, tokenResponse)
        values.put(ACCESS_TOKEN_EXPIRED, System.currentTimeMillis() + (token?.expiresIn ?: 0L) * 1000)
        save(db, values)
    }

    fun getAccessToken(db: SQLiteDatabase): String =
        getString(db, TOKEN_RESPONSE)?.let { Gson().fromJson(it, TokenResponse::class.java)?.accessToken } ?: ""

    /**
     * True when there is no access token or its lifetime is over.
     */
    fun isAccessTokenExpired(db: SQLiteDatabase): Boolean =
        getAccessToken(db).isEmpty() || System.currentTimeMillis() >= getLong(db, ACCESS_TOKEN_EXPIRED)

    fun deleteToken(db: SQLiteDatabase) {
        val values = ContentValues()
        values.putNull(TOKEN_RESPONSE)
        values.put(ACCESS_TOKEN_EXPIRED, 0L)
        save(db, values)
    }

    fun getTokenMap(db: SQLiteDatabase): String = getString(db, TOKEN_MAP) ?: ""

    fun addMapToken(db: SQLiteDatabase, tokenMapProvider: String?) = save(db, TOKEN_MAP, tokenMapProvider)
    // endregion

    // region device flags
    fun setAppUpdateReminded(db: SQLiteDatabase) = save(db, ContentValues().apply { put(REMINDED, 1) })

    fun isUpdateAppReminded(db: SQLiteDatabase): Boolean = getLong(db, REMINDED) == 1L

    /**
     * [phone number, country]; each null until sign-in has stored it.
     */
    fun getPhoneNumberAndCountry(db: SQLiteDatabase): Array<String?> =
        arrayOf(getString(db, PHONE_NUMBER), getString(db, COUNTRY))

    fun addPhoneNumberAndCountry(db: SQLiteDatabase, phoneNumber: String?, country: String?) {
        val values = ContentValues()
        values.put(PHONE_NUMBER, phoneNumber)
        values.put(COUNTRY, country)
        save(db, values)
    }

    fun getSOSNumber(db: SQLiteDatabase): String = getString(db, SOS_NUMBER) ?: ""

    fun addSOSNumber(db: SQLiteDatabase, number: String?) = save(db, SOS_NUMBER, number)

    fun deleteSOSNumber(db: SQLiteDatabase) = save(db, SOS_NUMBER, null)

    fun currencyTopup(db: SQLiteDatabase): String = getString(db, CURRENCY_TOPUP) ?: ""

    fun addCurrencyTopup(db: SQLiteDatabase, currency: String?) = save(db, CURRENCY_TOPUP, currency)

    fun deleteCurrencyTopup(db: SQLiteDatabase) = save(db, CURRENCY_TOPUP, null)

    fun isWalletBalanceUpdate(db: SQLiteDatabase): Boolean = getLong(db, IS_WLBL_UPDATE) == 1L

    fun updateFlagWallet(db: SQLiteDatabase, flag: Boolean) =
        save(db, ContentValues().apply { put(IS_WLBL_UPDATE, if (flag) 1 else 0) })

    fun addMethodId(db: SQLiteDatabase, id: String?) = save(db, METHOD_ID, id)

    fun methodDefaultID(db: SQLiteDatabase): String = getString(db, METHOD_ID) ?: ""

    fun isShareLocation(db: SQLiteDatabase): Boolean = getLong(db, IS_SHARE_LOCATION) == 1L

    fun updateShareLocation(db: SQLiteDatabase, isShare: Boolean) =
        save(db, ContentValues().apply { put(IS_SHARE_LOCATION, if (isShare) 1 else 0) })
    // endregion

    // region pending rating
    /**
     * One rating kept until it is sent: driver stars, vehicle stars, comment and booking id.
     */
    fun addValueRating(db: SQLiteDatabase, driverStars: Int, vehicleStars: Int, comment: String?, ratingID: String?) {
        val values = ContentValues()
        values.put(DRIVER_STARS, driverStars.toString())
        values.put(VEHICLE_STARS, vehicleStars.toString())
        values.put(RATING_COMMENT, comment)
        values.put(RATING_ID, ratingID)
        save(db, values)
    }

    /**
     * [driver stars, vehicle stars, comment, booking id], or null when no rating is kept.
     */
    fun getValueRating(db: SQLiteDatabase): Array<String>? {
        val ratingId = getString(db, RATING_ID) ?: return null
        return arrayOf(
            getString(db, DRIVER_STARS) ?: "0", getString(db, VEHICLE_STARS) ?: "0",
            getString(db, RATING_COMMENT) ?: "", ratingId
        )
    }

    fun clearRatingValue(db: SQLiteDatabase) {
        val values = ContentValues()
        values.putNull(DRIVER_STARS)
        values.putNull(VEHICLE_STARS)
        values.putNull(RATING_COMMENT)
        values.putNull(RATING_ID)
        save(db, values)
    }
    // endregion
}
