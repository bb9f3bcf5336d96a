/*
 * Stores one user's profile and saved payment cards in a SQLCipher database, and keeps the chosen
 * default cards in SharedPreferences. The User table is used as a single-row table: every update
 * has no where clause, and every read takes the first row. A card list is rebuilt by deleting all
 * Card rows, adding entries derived from the fleet's active payment methods (read through
 * FleetInfoDB), and passing the result to processAddCard, which marks the defaults. The preferred
 * local and cross-zone tokens are saved under "token" and "tokenCross" with the user id they
 * belong to, so they are ignored once a different user is stored.
 */
package com.ralvalix.pegasus.data.source.db

import android.content.ContentValues
import android.content.SharedPreferences
import android.database.Cursor
import android.text.TextUtils
import com.google.gson.Gson
import com.ralvalix.pegasus.data.model.fleet.PaymentMethod
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.data.model.user.PhoneFormat
import com.ralvalix.pegasus.data.model.user.ProfileModel
import com.ralvalix.pegasus.data.model.user.UserInfo
import com.ralvalix.pegasus.data.network.response.ListCardResponse
import com.mivitra.lib.library.util.NumberUtils
import net.sqlcipher.database.SQLiteDatabase

object UserInfoDB {
    const val TABLE_USER = "User"
    private const val USER_ID = "userId"
    private const val IS_CONFIRM_SHARE_LOCATION = "isConfirmShare"
    private const val BOOKING_NUMBER = "bookingNumber"
    private const val FIST_NAME = "firstName"
    private const val LAST_NAME = "lastName"
    private const val PHONE = "phone"
    private const val COUNTRY_PHONE_CODE = "countryPCode"
    private const val FULL_PHONE = "fullPhone"
    private const val EMAIL = "email"
    private const val DATA_ENCODE = "dataObjEncode"
    private const val DEVICE_TOKEN = "deviceToken"
    private const val IC_IMAGE = "ic_image"
    private const val FLEET_ID = "fleetId"
    /**
     * The constant is IMEI but the stored column is "SSAID"; both the schema string and the
     * queries use this constant, so changing the value renames the column.
     */
    private const val IMEI = "SSAID"
    private const val TIPS = "tips"
    private const val EDITED_PROFILE = "editedProfile"
    private const val RANK = "rank"
    private const val PROFILE_MODEL = "profileModel"
    private const val MODEL_LIST_CARD = "modelListCard"
    private const val BANNER = "addBannerAdsPegasus"
    private const val VOIP_ACCOUNT = "voipAccount"
    private const val DISPATCH_IMMEDIATE = "dispatchImmediate"

    const val TABLE_CARD = "Card"
    private const val C_CARD_MASK = "c_cardMask"
    private const val C_EXPIRED_DATE = "c_expireddate"
    private const val C_CVV = "c_cvv"
    private const val C_POSTAL_CODE = "c_postalcode"
    /**
     * The column names are written out literally here rather than built from the C_* constants
     * below, so renaming any of those constants needs the same change in this string.
     */
    const val CREATE_TABLE_CARD = "CREATE TABLE " + TABLE_CARD + "(" +
        "c_cardMask TEXT," +
        "c_cardHolder TEXT," +
        "c_expireddate TEXT," +
        "c_cvv TEXT," +
        "c_postalcode TEXT," +
        "c_qrcodeImageUrl TEXT," +
        "c_braintreeId TEXT," +
        "c_braintreeCrossToken TEXT," +
        "c_localFleetId TEXT," +
        "c_braintreeLocalToken TEXT," +
        "c_cardType TEXT," +
        "c_privateKeys TEXT," +
        "searchType INTEGER," +
        "gateway TEXT," +
        "c_default INTEGER)"


    private const val C_CARD_HOLDER = "c_cardHolder"
    private const val C_QR_CODE_IMAGE_URL = "c_qrcodeImageUrl"
    private const val C_ID = "c_braintreeId"
    private const val C_CROSS_TOKEN = "c_braintreeCrossToken"
    private const val C_LOCAL_FLEET_ID = "c_localFleetId"
    private const val C_LOCAL_TOKEN = "c_braintreeLocalToken"
    private const val C_CARD_TYPE = "c_cardType"
    private const val C_PRIVATE_KEYS = "c_privateKeys"
    private const val C_IS_DEFAULT = "c_default"
    private const val C_GATEWAY = "gateway"
    private const val C_TYPE = "searchType"

    private const val USER_CORPO_STATUS = "corporateInfoStatus"
    private const val CORPORATE_ID = "corporateId"
    private const val CORPORATE_NAME = "corporateName"
    private const val LOCATION_MODE = "locationMode"

    /**
     * Holds only the comma-separated column definitions, with no trailing comma. Unlike
     * CREATE_TABLE_CARD it has no CREATE TABLE prefix and no parentheses.
     */
    const val DATA_USER = USER_ID + " TEXT," +
            FIST_NAME + " TEXT," +
            LAST_NAME + " TEXT," +
            MODEL_LIST_CARD + " TEXT," +
            PHONE + " TEXT," +
            COUNTRY_PHONE_CODE + " TEXT," +
            FULL_PHONE + " TEXT," +
            DISPATCH_IMMEDIATE + " INTEGER," +
            BANNER + " INTEGER," +
            IS_CONFIRM_SHARE_LOCATION + " INTEGER," +
            RANK + " INTEGER," +
            BOOKING_NUMBER + " INTEGER," +
            PROFILE_MODEL + " TEXT," +
            EMAIL + " TEXT," +
            DATA_ENCODE + " TEXT," +
            DEVICE_TOKEN + " TEXT," +
            IC_IMAGE + " TEXT," +
            CORPORATE_NAME + " TEXT," +
            FLEET_ID + " TEXT," +
            IMEI + " TEXT," +
            VOIP_ACCOUNT + " TEXT," +
            TIPS + " INTEGER," +
            EDITED_PROFILE + " INTEGER," +
            USER_CORPO_STATUS + " INTEGER," +
            CORPORATE_ID + " TEXT," +
            LOCATION_MODE + " TEXT"

    /**
     * Builds an entry with no id. Its localToken equals its cardType, so the saved default token
     * "cash" can match it in processAddCard.
     */
    private fun getCash(): CreditCard {
        val cash = CreditCard()
        cash.localToken = "cash"
        cash.cardType = "cash"
        cash.type = 2
        return cash
    }

    private fun getFleetCard(): CreditCard {
        val fleetCard = CreditCard()
        fleetCard.localToken = "fleetCard"
        fleetCard.cardType = "fleetCard"
        fleetCard.type = 4
        return fleetCard
    }

    private fun getTngWallet(): CreditCard {
        val card = CreditCard()
        card.localToken = "TnGeWallet"
        card.cardType = "TnGeWallet"
        card.type = 7
        return card
    }


    /**
     * Writes the user row as an upsert and then rebuilds the card table from info.credits.
     * phoneFormat must be non-null, because the !! throws otherwise. Fields left out of the
     * ContentValues (avatar, IC image, booking count, VoIP account) keep their stored value when a
     * row already exists.
     */
    fun addUser(db: SQLiteDatabase, sharedPref: SharedPreferences, info: UserInfo) {
        val values = ContentValues()
        values.put(PHONE, info.phoneFormat!!.number)
        values.put(COUNTRY_PHONE_CODE, info.phoneFormat!!.country)
        values.put(FULL_PHONE, info.phoneFormat!!.full)
        values.put(USER_ID, info.userId)
        values.put(LAST_NAME, info.lastName)
        values.put(FIST_NAME, info.firstName)
        values.put(RANK, info.rank)
        // Stored as 1 or -1, not 1 or 0. isBannerActive tests for a value above zero, so -1 and an
        // empty row both read as inactive.
        values.put(BANNER, if (info.addBannerAdsPegasus) 1 else -1)
        values.put(PROFILE_MODEL, Gson().toJson(info.profile))
        // The default avatar or a null one is not written, so an update keeps the previous
        // DATA_ENCODE value. The millisecond suffix, with any earlier one dropped, makes the URL
        // differ on every save, e.g. "a.png?&amp;<millis>".
        if (info.avatar != null && "images/avatar/avatarDefault.png" != info.avatar) {
            values.put(DATA_ENCODE, info.avatar!!.substringBefore("?&amp;") + "?&amp;" + System.currentTimeMillis())
        }

        // Same suffix scheme as the avatar. A null or empty IC image leaves the stored value
        // unchanged.
        if (!info.nationalIcImg.isNullOrEmpty()) {
            values.put(IC_IMAGE, info.nationalIcImg!!.substringBefore("?&amp;") + "?&amp;" + System.currentTimeMillis())
        }
        values.put(EMAIL, info.email)
        // corporateId is a Gson JsonElement. A null element, or an object without "_id", stores ""
        // here. asJsonObject throws if the element is not a JSON object.
        val corporateId = info.corporateId?.asJsonObject?.get("_id")?.asString ?: ""
        values.put(CORPORATE_ID, corporateId)

        val corporateName = info.corporateId?.asJsonObject?.get("name")?.asString ?: ""
        values.put(CORPORATE_NAME, corporateName)

        // With no corporateInfo the status is 0, which isCorporateActive treats as inactive
        // because only 2 counts as active.
        val userCorpoStatus = info.corporateInfo?.status ?: 0
        values.put(USER_CORPO_STATUS, userCorpoStatus)

        // A missing or JSON-null booking leaves BOOKING_NUMBER unchanged. An object without
        // "completed" stores 0, and {"completed":12} stores 12.
        if (info.booking != null && !info.booking!!.isJsonNull) {
            var completed = 0
            if (info.booking!!.asJsonObject.has("completed")) {
                completed = info.booking!!.asJsonObject["completed"].asInt
            }
            values.put(BOOKING_NUMBER, completed)
        }
        if (info.voipAccount != null) {
            values.put(VOIP_ACCOUNT, Gson().toJson(info.voipAccount))
        }
        values.put(DEVICE_TOKEN, info.deviceToken)
        values.put(FLEET_ID, info.fleetId)
        values.put(IMEI, info.imei)
        values.put(TIPS, info.tips)
        values.put(EDITED_PROFILE, if (info.editedProfile) 1 else 0)
        values.put(DISPATCH_IMMEDIATE, if (info.dispatchImmediate) 1 else 0)

        // update returns the number of rows changed. Zero means the table is empty, so the same
        // values are inserted as the first row.
        if (db.update(TABLE_USER, values, null, null) == 0) {
            db.insert(TABLE_USER, null, values)
        }
        // A null credits list becomes an empty list. The private addCreditCards appends
        // payment-method entries to the list it is given, so a non-null info.credits gains those
        // entries too.
        addCreditCards(db, sharedPref, info.credits ?: arrayListOf())
    }

    /**
     * Changes every existing row but never inserts one, so it has no effect before a user row
     * exists.
     */
    fun updateCorporateId(db: SQLiteDatabase, id: String, status: Int) {
        val values = ContentValues()
        values.put(CORPORATE_ID, id)
        values.put(USER_CORPO_STATUS, status)
        db.update(TABLE_USER, values, null, null)
    }

    fun getCorporateId(db: SQLiteDatabase): String {
        val query = db.rawQuery("SELECT $CORPORATE_ID FROM $TABLE_USER", null)

        return if (query.moveToFirst()) {
            val id = query.getString(0)
            query.close()
            id
        } else {
            query.close()
            ""
        }
    }

    /**
     * Only status 2 returns true. No row, or any other status, returns false.
     */
    fun isCorporateActive(db: SQLiteDatabase): Boolean {
        val query = db.rawQuery("SELECT $USER_CORPO_STATUS FROM $TABLE_USER", null)
        if (query.moveToFirst()) {
            val status = query.getInt(0)
            query.close()
            return status == 2
        }
        query.close()
        return false
    }

    /**
     * Any positive value counts as true. No row returns false.
     */
    fun isDispatchImmediate(db: SQLiteDatabase): Boolean {
        val query = db.rawQuery("SELECT $DISPATCH_IMMEDIATE FROM $TABLE_USER", null)
        if (query.moveToFirst()) {
            val value = query.getInt(0)
            query.close()
            return value > 0
        }
        query.close()
        return false
    }

    /**
     * Clears the id and the name but leaves USER_CORPO_STATUS as it was, so isCorporateActive can
     * still return true afterwards.
     */
    fun deletedCorporateInfoUser(db: SQLiteDatabase) {
        val values = ContentValues()
        values.put(CORPORATE_ID, "")
        values.put(CORPORATE_NAME, "")
        db.update(TABLE_USER, values, null, null)
    }

    /**
     * The payment methods are read before the Card table is emptied. Methods that are inactive,
     * have a null type, or have a type not listed here add nothing. The wallet entry is checked
     * only when at least one payment method is stored. If the list stays empty, processAddCard is
     * skipped: the table stays empty, the preferences are unchanged, and null is returned.
     */
    private fun addCreditCards(
        db: SQLiteDatabase,
        shareRef: SharedPreferences,
        listCreditCard: ArrayList<CreditCard>
    ): String? {
        var token: String? = null
        val paymentMethods = FleetInfoDB.getListPaymentMethod(db)
        // The where clause "1" matches every row, so all cards are removed, including ones added
        // earlier through addCreditCard.
        db.delete(TABLE_CARD, "1", null)
        if (!paymentMethods.isNullOrEmpty()) {
            for (payment in paymentMethods) {
                if (payment.isActive) {
                    val type = payment.type ?: continue
                    when (type) {
                        "directBilling" -> listCreditCard.add(getDirectBilling(payment.corporateName))
                        "prepaid" -> listCreditCard.add(getPrePaid(db, payment.balance))
                        "cash" -> listCreditCard.add(getCash())
                        "fleetCard" -> listCreditCard.add(getFleetCard())
                    }
                }
            }
            val walletSetting = FleetInfoDB.getWalletSetting(db)
            if (walletSetting?.enable == true) {
                listCreditCard.add(getPaxWallet())
            }
        }
        if (listCreditCard.isNotEmpty()) {
            token = processAddCard(db, shareRef, listCreditCard)
        }
        return token
    }

    /**
     * Inserts the cards in list order. A card is marked default when its token matches the saved
     * preference for its zone: crossToken against "tokenCross", or a non-empty localToken against
     * "token". If nothing in a zone matched, the first card of that zone becomes default through
     * updateCreditCardDefault or updateCreditCardDefaultCross, which also rewrite the preference.
     * The result is the id of the last card made default, and the cross-zone pass runs last.
     */
    private fun processAddCard(
        db: SQLiteDatabase,
        shareRef: SharedPreferences,
        listCreditCard: List<CreditCard>,
    ): String? {
        var token: String? = null
        // getToken returns null when the saved preferences belong to a different user id than the
        // stored user, so a previous user's choice never matches.
        val tokenDefault = getToken(db, shareRef)
        val tokenCrossDefault = getTokenCross(db, shareRef)
        var hasCrossDefault = false
        var hasLocalDefault = false
        for (creditCard in listCreditCard) {
            if (creditCard.isCrossZone) {
                if (creditCard.crossToken == tokenCrossDefault) {
                    hasCrossDefault = true
                    token = creditCard.id
                    creditCard.isDefault = true
                }
            } else {
                if (!TextUtils.isEmpty(creditCard.localToken) && creditCard.localToken == tokenDefault) {
                    hasLocalDefault = true
                    token = creditCard.id
                    creditCard.isDefault = true
                }
            }
            // The insert comes after isDefault is set, so a matched card is stored with
            // c_default=1 on the first write.
            db.insert(TABLE_CARD, null, getContentValues(creditCard))
        }
        // Runs after every row is inserted, so the update can find the first local card by its
        // localToken. Example: with [cash, prepaid] and no saved token, cash gets 1 and prepaid
        // gets 0.
        if (!hasLocalDefault) {
            //No default card present
            for (creditCard in listCreditCard) {
                if (!creditCard.isCrossZone) {
                    updateCreditCardDefault(db, shareRef, creditCard.localToken)
                    token = creditCard.id
                    break
                }
            }
        }
        // Example: with [cash (local), X (cross-zone)] and no saved tokens, the local pass returns
        // cash's id, and this pass then replaces it with X's id.
        if (!hasCrossDefault) {
            for (creditCard in listCreditCard) {
                if (creditCard.isCrossZone) {
                    updateCreditCardDefaultCross(db, shareRef, creditCard.crossToken)
                    token = creditCard.id
                    break
                }
            }
        }
        return token
    }

    private fun getPrePaid(db: SQLiteDatabase, balance: Double): CreditCard {
        val prePaid = CreditCard()
        prePaid.localToken = "prepaid"
        prePaid.cardType = "prepaid"
        prePaid.type = 5
        // The mask is the balance formatted for the first stored currency, or in USD when none
        // is stored.
        prePaid.cardMask = NumberUtils.roundNumber(
            FleetInfoDB.getCurrencyISO(db),
            balance
        )
        return prePaid
    }

    private fun getPaxWallet(): CreditCard {
        val creditCard = CreditCard()
        creditCard.localToken = "PaxWallet"
        creditCard.cardType = "PaxWallet"
        creditCard.type = 6
        return creditCard
    }

    /**
     * The corporate name, which may be null, is shown in place of a card mask.
     */
    private fun getDirectBilling(companyName: String?): CreditCard {
        val directBilling = CreditCard()
        directBilling.localToken = "directBilling"
        directBilling.cardType = "directBilling"
        directBilling.type = 3
        directBilling.cardMask = companyName
        return directBilling
    }

    /**
     * Saves the token together with the current user id, so getToken accepts it only while the
     * same user is stored. apply() writes to disk in the background, but later reads in this
     * process see the new value at once.
     */
    private fun updateDefaults(db: SQLiteDatabase, shareRef: SharedPreferences, token: String?) {
        val editor = shareRef.edit()
        editor.putString("token", token)
        editor.putString("userId", getUserId(db))
        editor.apply()
    }

    private fun updateDefaultsCross(
        db: SQLiteDatabase,
        shareRef: SharedPreferences,
        token: String?
    ) {
        val editor = shareRef.edit()
        editor.putString("tokenCross", token)
        editor.putString("userId", getUserId(db))
        editor.apply()
    }

    /**
     * getUserId returns "" when no user row exists. A saved user id cannot equal "" unless an
     * empty id was stored, so normally no token is returned then.
     */
    private fun getToken(db: SQLiteDatabase, shareRef: SharedPreferences): String? {
        val userId = shareRef.getString("userId", null)
        return if (getUserId(db) == userId) {
            shareRef.getString("token", null)
        } else null
    }

    private fun getTokenCross(db: SQLiteDatabase, shareRef: SharedPreferences): String? {
        val userId = shareRef.getString("userId", null)
        return if (getUserId(db) == userId) {
            shareRef.getString("tokenCross", null)
        } else null
    }

    /**
     * A card counts only if it has c_default=1 and a non-empty token in the column for the
     * requested zone.
     */
    private fun isHasDefault(db: SQLiteDatabase, isCrossZone: Boolean): Boolean {
        val column = if (isCrossZone) C_CROSS_TOKEN else C_LOCAL_TOKEN
        val cursor = db.rawQuery(
            "select * FROM " + TABLE_CARD + " where " + C_IS_DEFAULT + "=1" +
                    " and " + column + " IS NOT NULL and " + column + "!=''", null
        )
        val value = cursor.moveToFirst()
        cursor.close()
        return value
    }

    /**
     * Makes the card default and saves its token only when its zone has no default yet. Otherwise
     * the card keeps its own isDefault flag, and neither the other rows nor the preferences
     * change. Returns true only when this card became the default.
     */
    fun addCreditCard(
        db: SQLiteDatabase,
        sharedPref: SharedPreferences,
        creditCard: CreditCard
    ): Boolean {
        var isDefault = false
        if (!isHasDefault(db, creditCard.isCrossZone)) {
            //No default card present
            creditCard.isDefault = true
            isDefault = true
            if (creditCard.isCrossZone) {
                updateDefaultsCross(db, sharedPref, creditCard.crossToken)
            } else {
                updateDefaults(db, sharedPref, creditCard.localToken)
            }
        }
        db.insert(TABLE_CARD, null, getContentValues(creditCard))
        return isDefault
    }

    /**
     * Maps every CreditCard field to its column. getCreditCardFromCursor is the reverse, so the
     * two methods and CREATE_TABLE_CARD must list the same columns.
     */
    private fun getContentValues(creditCard: CreditCard): ContentValues {
        val values = ContentValues()
        values.put(C_CARD_MASK, creditCard.cardMask)
        values.put(C_CARD_HOLDER, creditCard.cardHolder)
        values.put(C_EXPIRED_DATE, creditCard.expiredDate)
        values.put(C_CVV, creditCard.cvv)
        values.put(C_POSTAL_CODE, creditCard.postalCode)
        values.put(C_QR_CODE_IMAGE_URL, creditCard.qrcodeImageUrl)
        values.put(C_ID, creditCard.id)
        values.put(C_CROSS_TOKEN, creditCard.crossToken)
        values.put(C_LOCAL_FLEET_ID, creditCard.localFleetId)
        values.put(C_LOCAL_TOKEN, creditCard.localToken)
        values.put(C_CARD_TYPE, creditCard.cardType)
        values.put(C_PRIVATE_KEYS, creditCard.privateKeys)
        values.put(C_IS_DEFAULT, if (creditCard.isDefault) 1 else 0)
        values.put(C_GATEWAY, creditCard.gateway)
        values.put(C_TYPE, creditCard.type)
        return values
    }

    /**
     * isAffiliate chooses the cross-zone token column. Rows whose token in that column is null or
     * empty are left out, so an entry that has only a localToken, such as cash, appears only when
     * isAffiliate is false.
     */
    fun getCreditCards(db: SQLiteDatabase, isAffiliate: Boolean): java.util.ArrayList<CreditCard> {
        val column = if (isAffiliate) C_CROSS_TOKEN else C_LOCAL_TOKEN
        val cursor = db.rawQuery(
            "SELECT * FROM " + TABLE_CARD + " where " + column + " IS NOT NULL and " + column + "!=''",
            null
        )
        val listCards = ArrayList<CreditCard>()
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast) {
                listCards.add(getCreditCardFromCursor(cursor))
                cursor.moveToNext()
            }
        }
        cursor.close()
        return listCards
    }

    private fun getCreditCardFromCursor(cursor: Cursor): CreditCard {
        val creditCard = CreditCard()
        creditCard.cardMask = cursor.getString(cursor.getColumnIndex(C_CARD_MASK))
        creditCard.cardHolder = cursor.getString(cursor.getColumnIndex(C_CARD_HOLDER))
        creditCard.expiredDate = cursor.getString(cursor.getColumnIndex(C_EXPIRED_DATE))
        creditCard.cvv = cursor.getString(cursor.getColumnIndex(C_CVV))
        creditCard.postalCode = cursor.getString(cursor.getColumnIndex(C_POSTAL_CODE))
        creditCard.qrcodeImageUrl = cursor.getString(cursor.getColumnIndex(C_QR_CODE_IMAGE_URL))
        creditCard.id = cursor.getString(cursor.getColumnIndex(C_ID))
        creditCard.crossToken = cursor.getString(cursor.getColumnIndex(C_CROSS_TOKEN))
        creditCard.localFleetId = cursor.getString(cursor.getColumnIndex(C_LOCAL_FLEET_ID))
        creditCard.localToken = cursor.getString(cursor.getColumnIndex(C_LOCAL_TOKEN))
        creditCard.cardType = cursor.getString(cursor.getColumnIndex(C_CARD_TYPE))
        creditCard.privateKeys = cursor.getString(cursor.getColumnIndex(C_PRIVATE_KEYS))
        // Any non-zero value counts as default, matching the 1 or 0 written by getContentValues.
        creditCard.isDefault = cursor.getInt(cursor.getColumnIndex(C_IS_DEFAULT)) != 0
        creditCard.type = cursor.getInt(cursor.getColumnIndex(C_TYPE))
        creditCard.gateway = cursor.getString(cursor.getColumnIndex(C_GATEWAY))
        return creditCard
    }

    /**
     * Applies the same zone filter as getCreditCards. If several rows have c_default=1, the first
     * row the cursor returns is used.
     */
    fun getCreditCardDefault(db: SQLiteDatabase, isAffiliate: Boolean): CreditCard? {
        val column = if (isAffiliate) C_CROSS_TOKEN else C_LOCAL_TOKEN
        val cursor = db.rawQuery(
            "select * FROM " + TABLE_CARD + " where " + C_IS_DEFAULT + "=1" +
                    " and " + column + " IS NOT NULL and " + column + "!=''", null
        )
        return if (cursor.moveToFirst()) {
            val creditCard = getCreditCardFromCursor(cursor)
            cursor.close()
            creditCard
        } else {
            cursor.close()
            null
        }
    }

    fun editCreditCard(db: SQLiteDatabase, creditCard: CreditCard) {
        val values = getContentValues(creditCard)
        // Rewrites every column of the rows that share this localToken, including c_default, from
        // the card's current fields.
        db.update(TABLE_CARD, values, "$C_LOCAL_TOKEN=?", arrayOf(creditCard.localToken))
    }

    /**
     * Lets getUserInfo write get(cursor) and reads the cursor's current row. Banner, booking
     * count, corporate fields, dispatch, location mode, the card list JSON and the share-location
     * flag are not copied into UserInfo. The avatar comes back with its millisecond suffix. Gson
     * returns null for a null JSON string, so profile can be null.
     */
    private operator fun get(cursor: Cursor): UserInfo {
        val userInfo = UserInfo()
        userInfo.phoneFormat = PhoneFormat(
            cursor.getString(cursor.getColumnIndex(COUNTRY_PHONE_CODE)),
            cursor.getString(cursor.getColumnIndex(PHONE)),
            cursor.getString(cursor.getColumnIndex(FULL_PHONE))
        )
        userInfo.userId = cursor.getString(cursor.getColumnIndex(USER_ID))
        userInfo.lastName = cursor.getString(cursor.getColumnIndex(LAST_NAME))
        userInfo.rank = cursor.getInt(cursor.getColumnIndex(RANK))
        userInfo.firstName = cursor.getString(cursor.getColumnIndex(FIST_NAME))
        userInfo.profile = Gson().fromJson(
            cursor.getString(cursor.getColumnIndex(PROFILE_MODEL)),
            ProfileModel::class.java
        )
        userInfo.avatar = cursor.getString(cursor.getColumnIndex(DATA_ENCODE))
        userInfo.email = cursor.getString(cursor.getColumnIndex(EMAIL))
        userInfo.deviceToken = cursor.getString(cursor.getColumnIndex(DEVICE_TOKEN))
        userInfo.fleetId = cursor.getString(cursor.getColumnIndex(FLEET_ID))
        userInfo.imei = cursor.getString(cursor.getColumnIndex(IMEI))
        userInfo.tips = cursor.getInt(cursor.getColumnIndex(TIPS))
        userInfo.nationalIcImg = cursor.getString(cursor.getColumnIndex(IC_IMAGE))
        userInfo.editedProfile = cursor.getInt(cursor.getColumnIndex(EDITED_PROFILE)) != 0
        val voipJson = cursor.getString(cursor.getColumnIndex(VOIP_ACCOUNT))
        if (!voipJson.isNullOrEmpty()) {
            userInfo.voipAccount = Gson().fromJson(
                voipJson, UserInfo.VoiceIPAccount::class.java
            )
        }
        return userInfo
    }

    /**
     * Returns null when the table has no row.
     */
    fun getUserInfo(db: SQLiteDatabase): UserInfo? {
        var userInfo: UserInfo? = null
        val cursor = db.rawQuery("SELECT * FROM $TABLE_USER", null)
        if (cursor.moveToFirst()) {
            userInfo = get(cursor)
        }
        cursor.close()
        return userInfo
    }

    /**
     * Same as the SQLCipher overload, but takes the platform SQLiteDatabase type.
     */
    fun getUserInfo(db: android.database.sqlite.SQLiteDatabase): UserInfo? {
        var userInfo: UserInfo? = null
        val cursor = db.rawQuery("SELECT * FROM $TABLE_USER", null)
        if (cursor.moveToFirst()) {
            userInfo = get(cursor)
        }
        cursor.close()
        return userInfo
    }

    /**
     * Returns "" when the table has no row.
     */
    fun getDeviceToken(db: SQLiteDatabase): String {
        val cursor = db.rawQuery("select $DEVICE_TOKEN FROM $TABLE_USER", null)
        return if (cursor.moveToFirst()) {
            val deviceToken = cursor.getString(0)
            cursor.close()
            deviceToken
        } else {
            cursor.close()
            ""
        }
    }

     /**
      * Returns null when the table has no row.
      */
     fun getFullPhone(db: SQLiteDatabase): String? {
        var fullPhone: String? = null
        val query = db.rawQuery("SELECT $FULL_PHONE FROM $TABLE_USER", null)
        if (query.moveToFirst()) {
            fullPhone = query.getString(0)
        }
        query.close()
        return fullPhone
    }

    /**
     * True whenever any row exists, even one inserted by updateBookingNumber,
     * updateConfirmedShareLocation or addListCardResponse, whose rows have no userId.
     */
    fun isHaveUserData(db: SQLiteDatabase): Boolean {
        val query = db.rawQuery("SELECT $USER_ID FROM $TABLE_USER", null)
        val value = query.moveToFirst()
        query.close()
        return value
    }

    @Synchronized
    fun getUserId(db: SQLiteDatabase): String {
        var userId: String? = null
        val cursor = db.rawQuery("SELECT $USER_ID FROM $TABLE_USER", null)
        if (cursor.moveToFirst()) {
            userId = cursor.getString(0)
        }
        cursor.close()
        // "" stands for no row or a null id. getToken and getTokenCross compare against this
        // value.
        userId = userId ?: ""
        return userId
    }

    /**
     * Returns 0 when the table has no row.
     */
    @Synchronized
    fun getTip(db: SQLiteDatabase): Int {
        var tips: Int
        val query = db.rawQuery("SELECT $TIPS FROM $TABLE_USER", null)
        if (query.moveToFirst()) {
            tips = query.getInt(0)
            query.close()
            return tips
        }
        query.close()
        return 0
    }

    /**
     * Changes existing rows only. Nothing is stored before a user row exists.
     */
    fun updateTip(db: SQLiteDatabase, tip: Int) {
        val update = ContentValues()
        update.put(TIPS, tip)
        db.update(TABLE_USER, update, null, null)
    }

    /**
     * Returns null when the table has no row.
     */
    @Synchronized
    fun getFleetId(db: SQLiteDatabase): String? {
        var fleetId: String?
        val query = db.rawQuery("SELECT $FLEET_ID FROM $TABLE_USER", null)
        if (query.moveToFirst()) {
            fleetId = query.getString(0)
            query.close()
            return fleetId
        }
        query.close()
        return null
    }

    /**
     * Returns the stored avatar URL with its millisecond suffix, or null when the table has no
     * row.
     */
    @Synchronized
    fun getAvatar(db: SQLiteDatabase): String? {
        var avatar: String?
        val query = db.rawQuery("SELECT $DATA_ENCODE FROM $TABLE_USER", null)
        if (query.moveToFirst()) {
            avatar = query.getString(0)
            query.close()
            return avatar
        }
        query.close()
        return null
    }

    @Synchronized
    fun getEmail(db: SQLiteDatabase): String {
        var email = ""
        val cursor = db.rawQuery("SELECT $EMAIL FROM $TABLE_USER", null)
        if (cursor.moveToFirst()) {
            email = cursor.getString(0)
        }
        cursor.close()
        return email
    }

    /**
     * Returns an empty map when the table has no row. The keys are the column names "userId" and
     * "fleetId".
     */
    @Synchronized
    fun getUserIdAndFleetId(db: SQLiteDatabase): HashMap<String, String> {
        val ids = HashMap<String, String>()
        val cursor = db.rawQuery("SELECT $USER_ID,$FLEET_ID FROM $TABLE_USER", null)
        if (cursor.moveToFirst()) {
            ids[USER_ID] = cursor.getString(0)
            ids[FLEET_ID] = cursor.getString(1)
        }
        cursor.close()
        return ids
    }

    fun updateToken(db: SQLiteDatabase, token: String) {
        val update = ContentValues()
        update.put(DEVICE_TOKEN, token)
        db.update(TABLE_USER, update, null, null)
    }

    /**
     * The url is used as given: no earlier "?&amp;" suffix is removed before the millisecond
     * suffix is added. A null or empty url leaves the column unchanged. No row is inserted if the
     * table is empty.
     */
    fun updateICImageDB(db: SQLiteDatabase, url: String?) {
        if (!url.isNullOrEmpty()) {
            val update = ContentValues()
            update.put(IC_IMAGE, url + "?&amp;" + System.currentTimeMillis())
            db.update(TABLE_USER, update, null, null)
        }
    }

    /**
     * Updates only the profile fields written here. Phone, corporate data and the cards stay as
     * they are, and no row is inserted if the table is empty.
     */
    fun updatePassengerInfo(db: SQLiteDatabase, info: UserInfo) {
        val update = ContentValues()
        update.put(EMAIL, info.email)
        update.put(FIST_NAME, info.firstName)
        if (info.avatar != null && "images/avatar/avatarDefault.png" != info.avatar) {
            update.put(DATA_ENCODE, info.avatar!!.substringBefore("?&amp;") + "?&amp;" + System.currentTimeMillis())
        }
        update.put(LAST_NAME, info.lastName)
        update.put(TIPS, info.tips)
        update.put(EDITED_PROFILE, if (info.editedProfile) 1 else 0)
        update.put(PROFILE_MODEL, Gson().toJson(info.profile))
        db.update(TABLE_USER, update, null, null)
    }

    /**
     * Unlike the private overload, this one stores the payment methods through FleetInfoDB, adds
     * the TnGeWallet entry, orders the list, and always calls processAddCard. An empty or null
     * payment list adds no entries and leaves the stored payment methods unchanged.
     */
    fun addCreditCards(
        db: SQLiteDatabase,
        sharedPref: SharedPreferences,
        creditCards: List<CreditCard>,
        payment: List<PaymentMethod>?
    ): String? {
        val listCard = ArrayList<CreditCard>()
        db.delete(TABLE_CARD, "1", null)
        if (!payment.isNullOrEmpty()) {
            FleetInfoDB.addPaymentMethods(db, payment)
            for (method in payment) {
                if (method.isActive) {
                    val type = method.type ?: continue
                    when (type) {
                        "directBilling" -> listCard.add(getDirectBilling(method.corporateName))
                        "prepaid" -> listCard.add(getPrePaid(db, method.balance))
                        "cash" -> listCard.add(getCash())
                        "TnGeWallet" -> listCard.add(getTngWallet())
                        "fleetCard" -> listCard.add(getFleetCard())
                    }
                }
            }
            // No stored wallet setting or a null enable counts as disabled, as in the private
            // addCreditCards.
            val walletSetting = FleetInfoDB.getWalletSetting(db)
            if (walletSetting?.enable == true) {
                listCard.add(getPaxWallet())
            }
        }
        // Card types not in this list are sorted last
        val orderMap = arrayListOf("TnGeWallet", "PaxWallet", "prepaid", "cash", "fleetCard", "directBilling")
        // sortedBy is stable, so entries with the same rank keep their order. Example: [cash,
        // prepaid, PaxWallet] becomes [PaxWallet, prepaid, cash].
        val orderList = ArrayList(listCard.sortedBy {
            orderMap.indexOf(it.cardType).let { index -> if (index == -1) Int.MAX_VALUE else index }
        })
        // Saved cards go right after the wallet entry, or at the end if there is none
        val walletIndex = orderList.indexOfFirst { it.cardType == "PaxWallet" }
            .takeIf { it != -1 } ?: orderList.indexOfFirst { it.cardType == "TnGeWallet" }

        if (walletIndex != -1) {
            orderList.addAll(walletIndex + 1, creditCards)
        } else {
            orderList.addAll(creditCards)
        }
        return processAddCard(db, sharedPref, orderList)
    }

    /**
     * @return true if a card with a non-empty token of the given zone exists
     */
    fun isCardEmpty(db: SQLiteDatabase, isAffiliate: Boolean): Boolean {
        var value = false
        val column = if (isAffiliate) C_CROSS_TOKEN else C_LOCAL_TOKEN
        val cursor = db.rawQuery(
            "select * FROM " + TABLE_CARD + " where " + column +
                    " IS NOT NULL and " + column + "!=''", null
        )
        if (cursor.moveToFirst()) {
            value = true
        }
        cursor.close()
        return value
    }

    /**
     * @param topLocalToken local token of the card that becomes default if the deleted card was default
     */
    fun deleteCreditCard(
        db: SQLiteDatabase,
        sharedPref: SharedPreferences,
        creditCard: CreditCard,
        topLocalToken: String?
    ) {
        db.delete(TABLE_CARD, "$C_LOCAL_TOKEN=?", arrayOf(creditCard.localToken))
        //Select default if current default card change
        if (creditCard.isDefault) {
            val values = ContentValues()
            values.put(C_IS_DEFAULT, 1)
            db.update(TABLE_CARD, values, "$C_LOCAL_TOKEN=?", arrayOf(topLocalToken))
            updateDefaults(db, sharedPref, topLocalToken)
        }
    }

    /**
     * The first update sets the chosen row to 1. The second sets 0 on local-only rows with a
     * different localToken, so cross-zone flags are untouched. In SQL, NULL != x is not true, so
     * rows with a null localToken keep their flag.
     */
    fun updateCreditCardDefault(db: SQLiteDatabase, sharedPref: SharedPreferences, localToken: String?) {
        val values = ContentValues()
        values.put(C_IS_DEFAULT, 1)
        db.update(TABLE_CARD, values, "$C_LOCAL_TOKEN=?", arrayOf(localToken))
        values.put(C_IS_DEFAULT, 0)
        db.update(
            TABLE_CARD,
            values,
            "$C_LOCAL_TOKEN!=? and ($C_CROSS_TOKEN IS NULL OR $C_CROSS_TOKEN='')",
            arrayOf(localToken)
        )
        updateDefaults(db, sharedPref, localToken)
    }

    /**
     * The localToken parameter is compared with the cross-token column. This mirrors
     * updateCreditCardDefault: only rows with no local token are reset, and the result is saved
     * under "tokenCross".
     */
    fun updateCreditCardDefaultCross(
        db: SQLiteDatabase,
        sharedPref: SharedPreferences,
        localToken: String?
    ) {
        val values = ContentValues()
        values.put(C_IS_DEFAULT, 1)
        db.update(TABLE_CARD, values, "$C_CROSS_TOKEN=?", arrayOf(localToken))
        values.put(C_IS_DEFAULT, 0)
        db.update(
            TABLE_CARD,
            values,
            "$C_CROSS_TOKEN!=? and ($C_LOCAL_TOKEN IS NULL OR $C_LOCAL_TOKEN='')",
            arrayOf(localToken)
        )
        updateDefaultsCross(db, sharedPref, localToken)
    }

     /**
      * Returns 0 when the table has no row.
      */
     fun getBookingNumber(db: SQLiteDatabase): Int {
        var count = 0
        val query = db.rawQuery("SELECT $BOOKING_NUMBER FROM $TABLE_USER", null)
        if (query.moveToFirst()) {
            count = query.getInt(0)
        }
        query.close()
        return count
    }

    /**
     * Always writes 1, whatever the previous count was. On an empty table it inserts a row that
     * holds only this column.
     */
    fun updateBookingNumber(db: SQLiteDatabase) {
        val values = ContentValues()
        values.put(BOOKING_NUMBER, 1)
        if (db.update(TABLE_USER, values, null, null) == 0) {
            db.insert(TABLE_USER, null, values)
        }
    }

    /**
     * An empty table gets a new row that holds only this flag, which also makes isHaveUserData
     * return true.
     */
    fun updateConfirmedShareLocation(db: SQLiteDatabase, isShare: Boolean) {
        val values = ContentValues()
        values.put(IS_CONFIRM_SHARE_LOCATION, if (isShare) 1 else 0)
        if (db.update(TABLE_USER, values, null, null) == 0) {
            db.insert(TABLE_USER, null, values)
        }
    }

    @Synchronized fun isConfirmedShareLocation(db: SQLiteDatabase): Boolean {
        val cursor = db.rawQuery("SELECT $IS_CONFIRM_SHARE_LOCATION FROM $TABLE_USER", null)
        if (cursor.moveToFirst()) {
            val confirmed = cursor.getInt(0) > 0
            cursor.close()
            return confirmed
        } else cursor.close()
        return false
    }

    /**
     * False when there is no row or the stored value is 0 or below, which includes the -1 that
     * addUser writes.
     */
    fun isBannerActive(db: SQLiteDatabase): Boolean {
        val cursor = db.rawQuery("SELECT $BANNER FROM $TABLE_USER", null)
        val value =
            (cursor.moveToFirst() && cursor.getInt(0) > 0)
        cursor.close()
        return value
    }

    /**
     * Stores the whole response as Gson JSON in the single user row, inserting that row if the
     * table is empty.
     */
    fun addListCardResponse(db: SQLiteDatabase, model: ListCardResponse) {
        val values = ContentValues()
        values.put(MODEL_LIST_CARD, Gson().toJson(model))
        if (db.update(TABLE_USER, values, null, null) == 0) {
            db.insert(TABLE_USER, null, values)
        }
    }

    /**
     * Gson gives null for a null column, so the result is null both with no row and with no stored
     * list.
     */
    fun getListCard(db: SQLiteDatabase): ListCardResponse? {
        var listCardResponse: ListCardResponse? = null
        val query = db.rawQuery("SELECT $MODEL_LIST_CARD FROM $TABLE_USER", null)
        if (query.moveToFirst()) {
            listCardResponse = Gson().fromJson(
                query.getString(query.getColumnIndex(MODEL_LIST_CARD)),
                ListCardResponse::class.java
            )
        }
        query.close()
        return listCardResponse
    }

    /**
     * Returns 13 when there is no row or the stored text is null or empty. The value is kept as
     * TEXT, and toInt throws NumberFormatException on text that is not a number.
     */
    fun getLocationMode(db: SQLiteDatabase): Int {
        var locationMode = 13
        val cursor = db.rawQuery("SELECT $LOCATION_MODE FROM $TABLE_USER", null)
        if (cursor.moveToFirst()) {
            val mode = cursor.getString(0)
            if (!mode.isNullOrEmpty())
                locationMode = mode.toInt()
        }
        cursor.close()
        return locationMode
    }

    /**
     * A null mode is ignored. The update never inserts a row, so nothing is stored on an empty
     * table.
     */
    fun updateLocationMode(db: SQLiteDatabase, locationMode: Int?) {
        if (locationMode == null) return
        val values = ContentValues()
        values.put(LOCATION_MODE, locationMode)
        db.update(TABLE_USER, values, null, null)
    }
}
