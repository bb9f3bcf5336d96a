/*
 * Keeps fleet configuration in an SQLCipher database and reads single settings back out of it. It
 * uses one FleetInfo row plus two lists held in the PaymentMethod and Currency tables.
 * addFleetInfo is the main writer. It turns flags into 1/0 or "true"/"false" and turns nested
 * setting objects into JSON with Gson. It then upserts the FleetInfo row: it updates every row and
 * inserts only when no row changed. Finally it replaces the payment method and currency lists.
 * Most getters run their own query, read only the first row through moveToFirst and close the
 * cursor. They fall back to false, zero, an empty string or null when the table or column is
 * empty. The three tables must already exist, created from the CREATE_TABLE_* strings, before any
 * method here runs.
 */
package com.ralvalix.pegasus.data.source.db

import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralvalix.pegasus.data.model.OutstandingPaymentSetting
import com.ralvalix.pegasus.data.model.ReferralHistoryResponse
import com.ralvalix.pegasus.data.model.ReferralResponse
import com.ralvalix.pegasus.data.model.fleet.Currency
import com.ralvalix.pegasus.data.model.fleet.FleetInfo
import com.ralvalix.pegasus.data.model.fleet.FleetInfo.AboutSetting
import com.ralvalix.pegasus.data.model.fleet.FleetInfo.AdditionalService
import com.ralvalix.pegasus.data.model.fleet.FleetInfo.DeliverySetting
import com.ralvalix.pegasus.data.model.fleet.FleetInfo.GeneralSetting
import com.ralvalix.pegasus.data.model.fleet.FleetInfo.IntercitySetting
import com.ralvalix.pegasus.data.model.fleet.FleetInfo.LimitPOBDistance
import com.ralvalix.pegasus.data.model.fleet.FleetInfo.ModelTipDefault
import com.ralvalix.pegasus.data.model.fleet.FleetInfo.SOSDefault
import com.ralvalix.pegasus.data.model.fleet.FleetInfo.SyncPaxProfile
import com.ralvalix.pegasus.data.model.fleet.FleetInfo.TransportSetting
import com.ralvalix.pegasus.data.model.fleet.PaymentMethod
import com.ralvalix.pegasus.data.model.fleet.PaymentMethod.Zip
import com.ralvalix.pegasus.data.model.fleet.TipPaymentMethod
import com.ralvalix.pegasus.data.model.fleet.WalletSetting
import com.mivitra.lib.library.util.DeviceUtils

import net.sqlcipher.database.SQLiteDatabase

/**
 * Holds no state besides constants. Every method takes the open database and opens its own cursor
 * and Gson instance, so calls share only the stored rows and can run in any order once the tables
 * exist.
 */
object FleetInfoDB {
    /**
     * Name used by every FleetInfo query and write. The table name written literally in
     * CREATE_TABLE_FLEET_INFO must stay equal to it, or the queries will not find the table.
     */
    const val TABLE_FLEET_INFO = "FleetInfo"
    /**
     * The constants from here down name the FleetInfo columns. Each is used both in
     * CREATE_TABLE_FLEET_INFO and in the queries and ContentValues below, so changing one value
     * changes the schema and needs the table to be created again.
     */
    private const val TIP_DEFAULT_VALUE = "tipDefaultValues"
    private const val TIP_PAYMENT_METHOD = "tipPaymentMethod"
    private const val WALLET_SETTING_MODEL = "walletSettingModel"
    private const val OUTSTANDING_SETTING = "outstandingSetting"
    private const val FLEET_ID = "fleetId"
    private const val NAME = "name"
    private const val PHONE = "phone"
    private const val UNIT_DISTANCE = "unitDistance"
    private const val FORMAT_24HOUR = "format24Hour"
    private const val MAXIMUM_BOOK_AHEAD = "maximumBookAhead"
    private const val ADDITIONAL_SERVICE = "additionalService"
    private const val GOOGLE_KEY = "googleKey"
    private const val CLIENT_ID = "clientId"
    private const val SECRET_KEY = "secretKey"
    private const val ONE_ACTIVE_BOOKING = "oneActiveOnDemandBooking"
    private const val GENERAL_SETTING = "generalSetting"
    private const val TIP_ACTIVE = "tipActive"
    private const val HOME_HEADING = "homeHeading"
    private const val GOOGLE_ADDRESS = "googleAddress"
    private const val SHOW_TRACK_LINK = "showTrackLink"
    private const val CASH_EXCESS_FLOW = "cashExcessFlow"
    private const val SHOW_WRONG_PSG = "wrongPsg"
    private const val PARTY_LOC = "isPartyLoc"
    private const val REMIND_PAX_TO_RATE = "remindPaxToRate"
    /**
     * Public like TABLE_FLEET_INFO, so other code can refer to the table by name. The literal
     * table name in CREATE_TABLE_CURRENCY must match it.
     */
    const val TABLE_CURRENCY = "Currency"
    /**
     * The literal table name in CREATE_TABLE_PAYMENT_METHOD must match it. getListPaymentMethod,
     * addPaymentMethods, isRequireCreditCardBooking and getPaymentMethods all go through this
     * name.
     */
    const val TABLE_PAYMENT_METHOD = "PaymentMethod"
    private const val DISPATCH_3RD = "dispatch3rd"
    private const val BOOK_NOW_LABEL = "bookNowLabel"
    private const val VOIP_SETTING = "voipSetting"
    private const val BOOK_LATER_LABEL = "bookLaterLabel"
    private const val MULTI_GATEWAY = "multiGateway"
    private const val DRIVER_RATING = "drvRating"
    private const val CAR_RATING = "carRating"
    private const val ABOUT_SETTING = "aboutSetting"
    private const val SHOW_COMPANY = "showCompany"
    private const val SHOW_ESTIMATED_FARE = "showEstimatedFare"
    private const val P_GOOGLE_KEY = "pGoogleKey"
    private const val TRANSPORT_ACTIVE = "transportActive"
    private const val P_CLIENT_ID = "pClientId"
    private const val P_SECRET_KEY = "pSecretKey"
    private const val REFERRAL_MODEL = "referralModel"
    private const val LIMIT_POB_DISTANCE = "limitPOBDistance"
    private const val MASKED_PHONE_NUMBER = "maskedPhoneNumber"
    private const val REFERRAL_INFO_MODEL = "referralInfoModel"
    private const val REFERRAL_ACTIVE = "referralActive"
    private const val INTERCITY_ACTIVE = "intercityActive"
    /**
     * The column keeps the name SyncPaxProfile. It holds the Gson JSON of
     * fleetInfo.syncPaxProfile, which getModelSyncProfile reads back.
     */
    private const val SYNS_PAX_PROFILE = "SyncPaxProfile"
    private const val DELIVERY_ACTIVE = "deliveryActive"
    private const val SOS_DEFAULT = "SOSDefault"
    /**
     * The stored column name is literally getCountryCode. addFleetInfo writes it only for a
     * non-empty code, addCountryCode always writes it, and getCountryCode reads it.
     */
    private const val COUNTRY_CODE = "getCountryCode"
    private const val CAR_TYPE_INFO = "carTypeInfo"
    private const val WAITING_FOR_PROCESS_LABEL = "waitingForProcessLabel"

    // Payment method setting
    private const val P_TYPE = "p_type"
    /**
     * Gateway name of a payment method. It is written as a plain string by addPaymentMethods and
     * copied back to PaymentMethod.gateway by getPaymentMethod.
     */
    private const val P_GATEWAY = "p_gateway"
    /**
     * The flag columns are INTEGER and hold 1 or 0. chargeExtraAmount and p_balance are DOUBLE.
     * The column named P_isActive must keep exactly the spelling of P_IS_ACTIVE, because both the
     * filter queries and getPaymentMethod look it up by that name.
     */
    const val CREATE_TABLE_PAYMENT_METHOD = (
        "CREATE TABLE PaymentMethod"
            +"("+P_TYPE+" TEXT"
            +","+P_GATEWAY+" TEXT"
            +",chargeExtraType TEXT"
            +",chargeExtraAmount DOUBLE"
            +",zipCode INTEGER"
            +",p_bank_verification INTEGER"
            +",p_require_email INTEGER"
            +",p_require_name INTEGER"
            +",corporateName TEXT"
            +",p_balance DOUBLE"
            +",P_isActive INTEGER)")
    /**
     * Every read filters on this column equal to 1, so only rows saved with isActive true are ever
     * returned. A method stored inactive stays in the table but is invisible to the getters.
     */
    private const val P_IS_ACTIVE = "P_isActive"
    private const val CHARGE_EXTRA_TYPE = "chargeExtraType"
    private const val CHARGE_EXTRA_AMOUNT = "chargeExtraAmount"
    /**
     * This column stores a 1/0 flag taken from zipCode.enable, not a postal code. getPaymentMethod
     * rebuilds a Zip from the flag.
     */
    private const val P_ZIP_CODE = "zipCode"
    private const val P_REQUIRE_EMAIL = "p_require_email"
    private const val P_REQUIRE_NAME = "p_require_name"
    private const val P_BANK_VERIFICATION = "p_bank_verification"
    private const val P_CORPORATE_NAME = "corporateName"
    private const val P_BALANCE = "p_balance"

    //Currency setting
    private const val C_ISO = "C_iso"
    /**
     * The symbol sits beside C_iso in the same row, so getCurrency always returns a matching ISO
     * code and symbol pair.
     */
    private const val C_SYMBOL = "C_symbol"

    /**
     * Has two TEXT columns and no key. addCurrencies clears and refills the table as a whole, so
     * duplicate ISO codes from the input are stored as they come.
     */
    const val CREATE_TABLE_CURRENCY = (
        "CREATE TABLE Currency"
            +"("+C_ISO+" TEXT"
            +","+C_SYMBOL+" TEXT)"
    )
    /**
     * Holds a single settings row. The writers update with no WHERE clause and insert only when no
     * row was updated. Most flags sit in INTEGER columns as 1/0. format24Hour, isPartyLoc,
     * dispatch3rd and multiGateway hold the text "true" or "false". remindPaxToRate is a TEXT
     * column, although addFleetInfo puts 1/0 into it. The nested settings are stored as JSON text.
     */
    const val CREATE_TABLE_FLEET_INFO = (
        "CREATE TABLE FleetInfo"
            + "(" +TIP_DEFAULT_VALUE +" TEXT"
            + "," +TIP_PAYMENT_METHOD +" TEXT"
            + "," +WALLET_SETTING_MODEL + " TEXT"
            + "," +OUTSTANDING_SETTING +" TEXT"
            + "," + FLEET_ID
            + " TEXT," + NAME + " TEXT,"
            + PHONE + " TEXT," +
            UNIT_DISTANCE + " INTEGER," +
            FORMAT_24HOUR + " TEXT," +
            MAXIMUM_BOOK_AHEAD + " INTEGER," +
            ADDITIONAL_SERVICE + " TEXT," +
            GOOGLE_KEY + " TEXT," +
            CLIENT_ID + " TEXT," +
            SECRET_KEY + " TEXT," +
            ONE_ACTIVE_BOOKING + " INTEGER," +
            GENERAL_SETTING + " TEXT," +
            TIP_ACTIVE + " INTEGER," +
            HOME_HEADING + " TEXT," +
            GOOGLE_ADDRESS + " INTEGER," +
            SHOW_TRACK_LINK + " INTEGER," +
            CASH_EXCESS_FLOW + " INTEGER," +
            SHOW_WRONG_PSG + " INTEGER," +
            PARTY_LOC + " TEXT," +
            REMIND_PAX_TO_RATE + " TEXT," +
            DISPATCH_3RD + " TEXT," +
            BOOK_NOW_LABEL + " TEXT," +
            VOIP_SETTING + " TEXT," +
            BOOK_LATER_LABEL + " TEXT," +
            MULTI_GATEWAY + " TEXT," +
            DRIVER_RATING + " INTEGER," +
            CAR_RATING + " INTEGER," +
            ABOUT_SETTING + " TEXT," +
            SHOW_COMPANY + " INTEGER," +
            SHOW_ESTIMATED_FARE + " INTEGER," +
            P_GOOGLE_KEY + " TEXT," +
            DELIVERY_ACTIVE + " TEXT," +
            TRANSPORT_ACTIVE + " TEXT," +
            P_CLIENT_ID + " TEXT," +
            P_SECRET_KEY + " TEXT," +
            REFERRAL_MODEL + " TEXT," +
            LIMIT_POB_DISTANCE + " TEXT," +
            MASKED_PHONE_NUMBER + " TEXT," +
            REFERRAL_INFO_MODEL + " TEXT," +
            REFERRAL_ACTIVE + " TEXT," +
            INTERCITY_ACTIVE + " TEXT," +
            SYNS_PAX_PROFILE + " TEXT," +
            SOS_DEFAULT + " TEXT," +
            COUNTRY_CODE + " TEXT," +
            CAR_TYPE_INFO + " INTEGER," +
            WAITING_FOR_PROCESS_LABEL + " TEXT"
            + ")"
        )

    /**
     * Returns every active payment method in the order the query yields it. An empty table, or one
     * with only inactive rows, gives an empty list. The bound text "1" matches rows stored as
     * integer 1, because SQLite applies the column's INTEGER affinity to it.
     */
    fun getListPaymentMethod(db: SQLiteDatabase): List<PaymentMethod> {
        val query = "SELECT * FROM " + TABLE_PAYMENT_METHOD + " WHERE " + P_IS_ACTIVE + " =?"
        val cursor = db.rawQuery(query, arrayOf("1"))
        val paymentMethods: MutableList<PaymentMethod> = ArrayList()
        // moveToFirst returns false when there are no rows, which skips the loop. Inside it,
        // getPaymentMethod reads the row the cursor currently points at.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast) {
                paymentMethods.add(getPaymentMethod(cursor))
                cursor.moveToNext()
            }
        }
        cursor.close()
        return paymentMethods
    }

    /**
     * Replaces the whole table. The where clause "1" is true for every row, so all rows are
     * deleted, and then one row is inserted per element. An empty list therefore leaves no payment
     * methods. It is public and is also called from addFleetInfo.
     */
    fun addPaymentMethods(db: SQLiteDatabase, methods: List<PaymentMethod>) {
        db.delete(TABLE_PAYMENT_METHOD, "1", null)
        // One ContentValues object is reused for all rows. Each pass puts every key again, so no
        // value from the previous method is carried into the next insert.
        val values = ContentValues()
        for (paymentMethod in methods) {
            values.put(P_TYPE, paymentMethod.type)
            // Inactive methods are stored with 0. getListPaymentMethod, getPaymentMethods and
            // isRequireCreditCardBooking all skip such rows.
            values.put(P_IS_ACTIVE, if (paymentMethod.isActive) 1 else 0)
            // Stores 1 only when a Zip object is present and its enable flag is set. Otherwise it
            // stores 0.
            values.put(P_ZIP_CODE, if (paymentMethod.zipCode != null && paymentMethod.zipCode?.enable!!) 1 else 0)
            values.put(P_REQUIRE_EMAIL, if (paymentMethod.requireEmail) 1 else 0)
            values.put(P_REQUIRE_NAME, if (paymentMethod.requireName) 1 else 0)
            values.put(P_BANK_VERIFICATION, if (paymentMethod.bankVerification) 1 else 0)
            values.put(P_GATEWAY, paymentMethod.gateway)
            values.put(CHARGE_EXTRA_TYPE, paymentMethod.chargeExtraType)
            values.put(CHARGE_EXTRA_AMOUNT, paymentMethod.chargeExtraAmount)
            values.put(P_CORPORATE_NAME, paymentMethod.corporateName)
            values.put(P_BALANCE, paymentMethod.balance)
            db.insert(TABLE_PAYMENT_METHOD, null, values)
        }
    }

    /**
     * Uses the same clear-then-insert pattern as addPaymentMethods. It is private and is reached
     * only from addFleetInfo, and only when fleetInfo.currencies is not null.
     */
    private fun addCurrencies(db: SQLiteDatabase, currencies: List<Currency>) {
        db.delete(TABLE_CURRENCY, "1", null)
        val values = ContentValues()
        for (currency in currencies) {
            values.put(C_ISO, currency.iso)
            values.put(C_SYMBOL, currency.symbol)
            db.insert(TABLE_CURRENCY, null, values)
        }
    }

    /**
     * Reads all currency rows with no filter or ordering. An empty table gives an empty list.
     */
    fun getListCurrencies(db: SQLiteDatabase): List<Currency> {
        val query = "SELECT * FROM $TABLE_CURRENCY"
        val cursor = db.rawQuery(query, null)
        val currencies: MutableList<Currency> = ArrayList()
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast) {
                currencies.add(getCurrency(cursor))
                cursor.moveToNext()
            }
        }
        cursor.close()
        return currencies
    }

    /**
     * Returns the ISO code of whichever currency row the query yields first. It returns "" when
     * there is no row. It can return null if that row's C_iso is NULL, which happens when a
     * Currency with a null iso was saved.
     */
    fun getCurrencyISO(db: SQLiteDatabase): String? {
        var currencyISO: String? = ""
        val selectQuery = "SELECT $C_ISO FROM $TABLE_CURRENCY"
        val cursor = db.rawQuery(selectQuery, null)
        if (cursor.moveToFirst()) {
            currencyISO = cursor.getString(0)
        }
        cursor.close()
        return currencyISO
    }

    /**
     * Returns 0 when no FleetInfo row exists yet. Otherwise it returns the stored maximumBookAhead
     * as a Long.
     */
    fun getMaximumBookAhead(db: SQLiteDatabase): Long {
        var maximumBookAhead: Long = 0
        val selectQuery = "SELECT $MAXIMUM_BOOK_AHEAD FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(selectQuery, null)
        if (cursor.moveToFirst()) {
            maximumBookAhead = cursor.getLong(0)
        }
        cursor.close()
        return maximumBookAhead
    }

    /**
     * Returns the stored googleAddress integer unchanged, or 0 when there is no row. It is not
     * turned into a boolean.
     */
    fun getGoogleAddressFormat(db: SQLiteDatabase): Int {
        var googleAddress = 0
        val selectQuery = "SELECT $GOOGLE_ADDRESS FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(selectQuery, null)
        if (cursor.moveToFirst()) {
            googleAddress = cursor.getInt(0)
        }
        cursor.close()
        return googleAddress
    }

    /**
     * Returns "" when there is no fleet row. Otherwise it returns the phone stored by
     * addFleetInfo.
     */
    fun getPhone(db: SQLiteDatabase): String {
        var phone = ""
        val query = "SELECT $PHONE FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            phone = cursor.getString(0)
        }
        cursor.close()
        return phone
    }

    /**
     * The column is INTEGER but is read with getString, so a stored 1 comes back as the text "1".
     * With no row, the result is "".
     */
    fun getUnitDistance(db: SQLiteDatabase): String {
        var unitDistance = ""
        val query = "SELECT $UNIT_DISTANCE FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            unitDistance = cursor.getString(0)
        }
        cursor.close()
        return unitDistance
    }

    /**
     * The result is nullable because the column may hold NULL. That happens, for example, when
     * only addCountryCode has created the row. With no row at all, the result is "".
     */
    fun getHomeHeading(db: SQLiteDatabase): String? {
        var homeHeading: String? = ""
        val query = "SELECT $HOME_HEADING FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            homeHeading = cursor.getString(0)
        }
        cursor.close()
        return homeHeading
    }

    /**
     * Slot 0 holds the book-now label and slot 1 the book-later label. Slot 2 is never filled
     * here. All three slots stay null when there is no FleetInfo row.
     */
    fun getTextButtonBook(db: SQLiteDatabase): Array<String?> {
        val textButtonBook = arrayOfNulls<String>(3)
        val query = "select $BOOK_NOW_LABEL,$BOOK_LATER_LABEL from $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            textButtonBook[0] = cursor.getString(0)
            textButtonBook[1] = cursor.getString(1)
        }
        cursor.close()
        return textButtonBook
    }

    /**
     * Returns the label saved from fleetInfo.waitingForProcessLabel, or "" when no row exists.
     */
    fun getTextWaitingStatus(db: SQLiteDatabase): String {
        var text = ""
        val query = "SELECT $WAITING_FOR_PROCESS_LABEL FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            text = cursor.getString(0)
        }
        cursor.close()
        return text
    }

    /**
     * Returns the fleet name from the single FleetInfo row, or "" before any row has been written.
     */
    fun getFleetName(db: SQLiteDatabase): String {
        var fleetName = ""
        val query = "SELECT $NAME FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            fleetName = cursor.getString(0)
        }
        cursor.close()
        return fleetName
    }

    /**
     * The flag is stored as 1/0, and any value above zero counts as true. With no row, the result
     * is false.
     */
    fun isShowButtonTrack(db: SQLiteDatabase): Boolean {
        var result = false
        val query = "SELECT $SHOW_TRACK_LINK FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            result = cursor.getInt(0) > 0
        }
        cursor.close()
        return result
    }

    /**
     * Reads the cashExcessFlow 1/0 flag written by addFleetInfo. It is false when there is no row.
     */
    fun isCashExcessOn(db: SQLiteDatabase): Boolean {
        var result = false
        val query = "SELECT $CASH_EXCESS_FLOW FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            result = cursor.getInt(0) > 0
        }
        cursor.close()
        return result
    }

    /**
     * Reads two flags with one query. Index 0 is showTrackLink and index 1 is the wrongPax flag
     * saved under wrongPsg. Both stay false when there is no row.
     */
    fun isShowTrackAndWrongPsg(db: SQLiteDatabase): BooleanArray {
        val result = BooleanArray(2)
        val query = "SELECT $SHOW_TRACK_LINK,$SHOW_WRONG_PSG FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            result[0] = cursor.getInt(0) > 0
            result[1] = cursor.getInt(1) > 0
        }
        cursor.close()
        return result
    }

    /**
     * Reads oneActiveOnDemandBooking, stored as 1/0. It gives false before any fleet info has been
     * saved.
     */
    fun isOneBookDemand(db: SQLiteDatabase): Boolean {
        var result = false
        val query = "SELECT $ONE_ACTIVE_BOOKING FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            result = cursor.getInt(0) > 0
        }
        cursor.close()
        return result
    }

    /**
     * Reads the tipActive 1/0 flag. The tip amounts and payment methods themselves come from
     * getTipAfterRideDefaultValue and getTipPaymentmethod.
     */
    fun isTipActive(db: SQLiteDatabase): Boolean {
        var result = false
        val query = "SELECT $TIP_ACTIVE FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            result = cursor.getInt(0) > 0
        }
        cursor.close()
        return result
    }

    /**
     * The column holds text, so only the exact string "true" written by addFleetInfo gives true.
     * NULL, "false" or any other text gives false.
     */
    fun is24h(db: SQLiteDatabase): Boolean {
        var result = false
        val query = "SELECT $FORMAT_24HOUR FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            result = "true" == cursor.getString(0)
        }
        cursor.close()
        return result
    }

    /**
     * Reads the carTypeInfo flag, stored as 1/0 in an INTEGER column.
     */
    fun isCarTypeInfo(db: SQLiteDatabase): Boolean {
        var result = false
        val query = "SELECT $CAR_TYPE_INFO FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            result = cursor.getInt(0) > 0
        }
        cursor.close()
        return result
    }

    /**
     * Reads showEstimatedFare, stored as 1/0. It is false when there is no row.
     */
    fun isShowETAFare(db: SQLiteDatabase): Boolean {
        var show_eta = false
        val query = "SELECT $SHOW_ESTIMATED_FARE FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            show_eta = cursor.getInt(0) > 0
        }
        cursor.close()
        return show_eta
    }

    /**
     * Reads showCompany, stored as 1/0 by addFleetInfo.
     */
    fun isShowCompany(db: SQLiteDatabase): Boolean {
        var show_company = false
        val query = "SELECT $SHOW_COMPANY FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            show_company = cursor.getInt(0) > 0
        }
        cursor.close()
        return show_company
    }

    /**
     * Reads the carRating flag. addFleetInfo stores it as 1/0 and it is compared against zero
     * here.
     */
    fun isShowVehicleRate(db: SQLiteDatabase): Boolean {
        var show_carRating = false
        val query = "SELECT $CAR_RATING FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            show_carRating = cursor.getInt(0) > 0
        }
        cursor.close()
        return show_carRating
    }

    /**
     * Returns the raw drvRating integer instead of a boolean, so callers see whatever number was
     * saved. It is 0 when there is no row.
     */
    fun getDriverRating(db: SQLiteDatabase): Int {
        var show_drvRating = 0
        val query = "SELECT $DRIVER_RATING FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            show_drvRating = cursor.getInt(0)
        }
        cursor.close()
        return show_drvRating
    }

    /**
     * Like the other GeneralSetting readers below, it parses the whole generalSetting JSON on
     * every call and returns one field, here optionalEmailPaxApp. A missing row, a NULL or empty
     * column, or JSON that parses to null all give false.
     */
    fun isOptionalEmail(db: SQLiteDatabase): Boolean {
        var optionalEmailPaxApp = false
        val query = "SELECT $GENERAL_SETTING FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val jsonData = cursor.getString(0)
            var generalSetting: GeneralSetting? = null
            // TextUtils.isEmpty is true for both null and "", so Gson is only handed non-empty
            // text.
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                generalSetting = gson.fromJson(jsonData, GeneralSetting::class.java)
            }
            if (generalSetting != null) {
                optionalEmailPaxApp = generalSetting.optionalEmailPaxApp
            }
        }
        cursor.close()
        return optionalEmailPaxApp
    }

    /**
     * Returns generalSetting.genderRequireInPaxApp. It is false when the general setting JSON is
     * missing.
     */
    fun requireGender(db: SQLiteDatabase): Boolean {
        var result = false
        val query = "SELECT $GENERAL_SETTING FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val jsonData = cursor.getString(0)
            var generalSetting: GeneralSetting? = null
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                generalSetting = gson.fromJson(jsonData, GeneralSetting::class.java)
            }
            if (generalSetting != null) {
                result = generalSetting.genderRequireInPaxApp
            }
        }
        cursor.close()
        return result
    }

    /**
     * Returns generalSetting.compulsoryIdNationalIcInPaxApp. It is false when no general setting
     * has been stored.
     */
    fun requireNationalIC(db: SQLiteDatabase): Boolean {
        var result = false
        val query = "SELECT $GENERAL_SETTING FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val jsonData = cursor.getString(0)
            var generalSetting: GeneralSetting? = null
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                generalSetting = gson.fromJson(jsonData, GeneralSetting::class.java)
            }
            if (generalSetting != null) {
                result = generalSetting.compulsoryIdNationalIcInPaxApp
            }
        }
        cursor.close()
        return result
    }

    /**
     * Returns generalSetting.allowPassengerToUploadDocument, which is distinct from
     * requireNationalICImage, which reads the compulsory document flag.
     */
    fun allowNationalICImage(db: SQLiteDatabase): Boolean {
        var result = false
        val query = "SELECT $GENERAL_SETTING FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val jsonData = cursor.getString(0)
            var generalSetting: GeneralSetting? = null
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                generalSetting = gson.fromJson(jsonData, GeneralSetting::class.java)
            }
            if (generalSetting != null) {
                result = generalSetting.allowPassengerToUploadDocument
            }
        }
        cursor.close()
        return result
    }

    /**
     * Returns generalSetting.compulsoryNationalIcDocumentInPaxApp. It is false when the JSON is
     * absent or empty.
     */
    fun requireNationalICImage(db: SQLiteDatabase): Boolean {
        var result = false
        val query = "SELECT $GENERAL_SETTING FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val jsonData = cursor.getString(0)
            var generalSetting: GeneralSetting? = null
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                generalSetting = gson.fromJson(jsonData, GeneralSetting::class.java)
            }
            if (generalSetting != null) {
                result = generalSetting.compulsoryNationalIcDocumentInPaxApp
            }
        }
        cursor.close()
        return result
    }

    /**
     * Returns generalSetting.hideFareOnPaxAppForAllCorporateBookings, parsed from the stored JSON
     * on each call.
     */
    fun hideFareCorpoBooking(db: SQLiteDatabase): Boolean {
        var result = false
        val query = "SELECT $GENERAL_SETTING FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val jsonData = cursor.getString(0)
            var generalSetting: GeneralSetting? = null
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                generalSetting = gson.fromJson(jsonData, GeneralSetting::class.java)
            }
            if (generalSetting != null) {
                result = generalSetting.hideFareOnPaxAppForAllCorporateBookings
            }
        }
        cursor.close()
        return result
    }

    /**
     * Returns generalSetting.disableHourlyRate. It is false when no general setting JSON exists.
     */
    fun isDisableHourlyRate(db: SQLiteDatabase): Boolean {
        var disableHourlyRate = false
        val query = "SELECT $GENERAL_SETTING FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val jsonData = cursor.getString(0)
            var generalSetting: GeneralSetting? = null
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                generalSetting = gson.fromJson(jsonData, GeneralSetting::class.java)
            }
            if (generalSetting != null) {
                disableHourlyRate = generalSetting.disableHourlyRate
            }
        }
        cursor.close()
        return disableHourlyRate
    }

    /**
     * isMOFOn reports generalSetting.promoForVerifiedPax. It is false when the setting is missing.
     */
    fun isMOFOn(db: SQLiteDatabase): Boolean {
        var promoForVerifiedPax = false
        val query = "SELECT $GENERAL_SETTING FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val jsonData = cursor.getString(0)
            var generalSetting: GeneralSetting? = null
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                generalSetting = gson.fromJson(jsonData, GeneralSetting::class.java)
            }
            if (generalSetting != null) {
                promoForVerifiedPax = generalSetting.promoForVerifiedPax
            }
        }
        cursor.close()
        return promoForVerifiedPax
    }

    /**
     * Returns generalSetting.addBannerAds, read from the stored JSON.
     */
    fun isBannersON(db: SQLiteDatabase): Boolean {
        var addBannerAds = false
        val query = "SELECT $GENERAL_SETTING FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val jsonData = cursor.getString(0)
            var generalSetting: GeneralSetting? = null
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                generalSetting = gson.fromJson(jsonData, GeneralSetting::class.java)
            }
            if (generalSetting != null) {
                addBannerAds = generalSetting.addBannerAds
            }
        }
        cursor.close()
        return addBannerAds
    }

    /**
     * Returns generalSetting.switchMapProvider. It is false when no general setting has been
     * saved.
     */
    fun isSwitchMap(db: SQLiteDatabase): Boolean {
        var switchMapProvider = false
        val query = "SELECT $GENERAL_SETTING FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val jsonData = cursor.getString(0)
            var generalSetting: GeneralSetting? = null
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                generalSetting = gson.fromJson(jsonData, GeneralSetting::class.java)
            }
            if (generalSetting != null) {
                switchMapProvider = generalSetting.switchMapProvider
            }
        }
        cursor.close()
        return switchMapProvider
    }

    /**
     * addFleetInfo always writes this column. If fleetInfo.voip was null, Gson stored the text
     * "null", which parses back to null, so callers must handle a null result even when a row
     * exists.
     */
    fun getVoipSetting(db: SQLiteDatabase): FleetInfo.Voip? {
        var voip: FleetInfo.Voip? = null
        val query = "SELECT $VOIP_SETTING FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val jsonData = cursor.getString(0)
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                voip = gson.fromJson(jsonData, FleetInfo.Voip::class.java)
            }
        }
        cursor.close()
        return voip
    }

    /**
     * Returns generalSetting.showPromo, parsed again on each call.
     */
    fun isShowPromo(db: SQLiteDatabase): Boolean {
        var showPromo = false
        val query = "SELECT $GENERAL_SETTING FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val jsonData = cursor.getString(0)
            var generalSetting: GeneralSetting? = null
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                generalSetting = gson.fromJson(jsonData, GeneralSetting::class.java)
            }
            if (generalSetting != null) {
                showPromo = generalSetting.showPromo
            }
        }
        cursor.close()
        return showPromo
    }

    /**
     * Returns generalSetting.regAsCorpTraveler. It is false when the JSON is missing.
     */
    fun isShowCorporate(db: SQLiteDatabase): Boolean {
        var regAsCorpTraveler = false
        val query = "SELECT $GENERAL_SETTING FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val jsonData = cursor.getString(0)
            var generalSetting: GeneralSetting? = null
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                generalSetting = gson.fromJson(jsonData, GeneralSetting::class.java)
            }
            if (generalSetting != null) {
                regAsCorpTraveler = generalSetting.regAsCorpTraveler
            }
        }
        cursor.close()
        return regAsCorpTraveler
    }

    /**
     * Returns generalSetting.advanceInfoCorp, using the same parse-and-default steps as the other
     * GeneralSetting readers.
     */
    fun isShowAdvanceInfo(db: SQLiteDatabase): Boolean {
        var advanceInfoCorp = false
        val query = "SELECT $GENERAL_SETTING FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val jsonData = cursor.getString(0)
            var generalSetting: GeneralSetting? = null
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                generalSetting = gson.fromJson(jsonData, GeneralSetting::class.java)
            }
            if (generalSetting != null) {
                advanceInfoCorp = generalSetting.advanceInfoCorp
            }
        }
        cursor.close()
        return advanceInfoCorp
    }

    /**
     * Reads the isPartyLoc column, which holds the text "true" or "false". Only the exact text
     * "true" counts.
     */
    fun is3rdLocation(db: SQLiteDatabase): Boolean {
        var result = false
        val query = "SELECT $PARTY_LOC FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            result = "true" == cursor.getString(0)
        }
        cursor.close()
        return result
    }

    /**
     * The dispatch3rd flag is stored as text, so it is compared by string. With no row, the result
     * is false.
     */
    fun isDispatch3rd(db: SQLiteDatabase): Boolean {
        var result = false
        val query = "SELECT $DISPATCH_3RD FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            result = "true" == cursor.getString(0)
        }
        cursor.close()
        return result
    }

    /**
     * Writes every fleet setting into the single FleetInfo row, then replaces payment methods and
     * currencies. Some columns are put only when a value exists: countryCode when non-empty, each
     * Google key group when present, and additionalService, generalSetting, limitPOBDistance and
     * maskedPhoneNumber when non-null. On an update, a column left out keeps its earlier value.
     * For example, a code saved by addCountryCode survives a later call whose countryCode is
     * empty.
     */
    fun addFleetInfo(db: SQLiteDatabase, fleetInfo: FleetInfo) {
        val values = ContentValues()
        values.put(NAME, fleetInfo.name)
        values.put(PHONE, fleetInfo.phone)
        values.put(UNIT_DISTANCE, fleetInfo.unitDistance)
        values.put(MAXIMUM_BOOK_AHEAD, fleetInfo.maximumBookAhead)
        // Booleans become 1/0 here and are read back with getInt(...) > 0. Changing the encoding
        // means changing the matching getter too.
        values.put(TIP_ACTIVE, if (fleetInfo.tipActive) 1 else 0)
        values.put(ONE_ACTIVE_BOOKING, if (fleetInfo.oneActiveOnDemandBooking) 1 else 0)
        values.put(HOME_HEADING, fleetInfo.homeHeading)
        values.put(GOOGLE_ADDRESS, fleetInfo.googleAddress)
        // Stored as text, not 1/0, because is24h compares the string with "true". The two must be
        // kept in step.
        values.put(FORMAT_24HOUR, if (fleetInfo.format24Hour) "true" else "false")
        values.put(SHOW_TRACK_LINK, if (fleetInfo.showTrackLink) 1 else 0)
        values.put(CASH_EXCESS_FLOW, if (fleetInfo.cashExcessFlow) 1 else 0)
        values.put(SHOW_WRONG_PSG, if (fleetInfo.wrongPax) 1 else 0)
        values.put(CAR_TYPE_INFO, if (fleetInfo.carTypeInfo) 1 else 0)

        values.put(SHOW_COMPANY, if (fleetInfo.showCompany) 1 else 0)
        values.put(DRIVER_RATING, fleetInfo.drvRating)
        values.put(CAR_RATING, if (fleetInfo.carRating) 1 else 0)

        // One Gson instance serializes every JSON column below. Each getter parses with its own
        // instance.
        val gSon = Gson()
        // These four columns hold the JSON of the referral, intercity, delivery and transport
        // settings. getIntercitySetting, getDeliverySetting and getTransportSetting read the last
        // three. A null field is written as the text "null", which parses back to null.
        values.put(REFERRAL_ACTIVE, gSon.toJson(fleetInfo.referral))
        values.put(INTERCITY_ACTIVE, gSon.toJson(fleetInfo.intercity))
        values.put(DELIVERY_ACTIVE, gSon.toJson(fleetInfo.delivery))
        values.put(TRANSPORT_ACTIVE, gSon.toJson(fleetInfo.transport))
        values.put(VOIP_SETTING, gSon.toJson(fleetInfo.voip))

        values.put(SHOW_ESTIMATED_FARE, if (fleetInfo.showEstimatedFare) 1 else 0)
        // The column is declared TEXT, so SQLite keeps the 1 or 0 as text. remindPaxToRate() reads
        // it with getInt, which converts the text back to a number.
        values.put(REMIND_PAX_TO_RATE, if (fleetInfo.remindPaxToRate) 1 else 0)
        // These three flags use the same "true"/"false" text form as format24Hour. is3rdLocation,
        // isDispatch3rd and isMultiGateway read them by string comparison.
        values.put(PARTY_LOC, if (fleetInfo.partyLoc) "true" else "false")
        values.put(DISPATCH_3RD, if (fleetInfo.dispatch3rd) "true" else "false")
        values.put(
            MULTI_GATEWAY,
            if (fleetInfo.multiGateway) "true" else "false"
        )
        values.put(BOOK_NOW_LABEL, fleetInfo.bookNowLabel)
        values.put(BOOK_LATER_LABEL, fleetInfo.bookLaterLabel)
        // An empty code is skipped, so a code saved earlier, for example by addCountryCode, is not
        // overwritten with "".
        val countryCode = fleetInfo.countryCode
        if (countryCode.isNotEmpty()) {
            values.put(COUNTRY_CODE, fleetInfo.countryCode)
        }

        // Place keys go to the P_-prefixed columns and the "other" keys go to the unprefixed ones.
        // getGoogleKey reads all six back and passes each through DeviceUtils.decrypt. A missing
        // group leaves its three columns untouched.
        val google = fleetInfo.getGoogleKey()
        if (google != null) {
            if (google.place != null) {
                values.put(P_GOOGLE_KEY, google.place?.key)
                values.put(P_CLIENT_ID, google.place?.clientId)
                values.put(P_SECRET_KEY, google.place?.privateKey)
            }
            if (google.other != null) {
                values.put(GOOGLE_KEY, google.other?.key)
                values.put(CLIENT_ID, google.other?.clientId)
                values.put(SECRET_KEY, google.other?.privateKey)
            }
        }
        values.put(WAITING_FOR_PROCESS_LABEL, fleetInfo.waitingForProcessLabel)
        values.put(ABOUT_SETTING, gSon.toJson(fleetInfo.about))
        values.put(WALLET_SETTING_MODEL, gSon.toJson(fleetInfo.paxCreditWallet))
        // The wallet and outstanding payment settings are stored as JSON. getWalletSetting and
        // getOutstandingSetting read them back.
        values.put(OUTSTANDING_SETTING, gSon.toJson(fleetInfo.outstandingPayment))

        // tipDefaultValues is stored as a JSON list. getTipAfterRideDefaultValue parses it back
        // into List<ModelTipDefault> with a TypeToken.
        values.put(TIP_PAYMENT_METHOD, gSon.toJson(fleetInfo.tipPaymentMethod))
        values.put(TIP_DEFAULT_VALUE, gSon.toJson(fleetInfo.tipDefaultValues))
        values.put(SOS_DEFAULT, gSon.toJson(fleetInfo.SOS))
        values.put(SYNS_PAX_PROFILE, gSon.toJson(fleetInfo.syncPaxProfile))

        // Each of these four columns is written only when the field is non-null. A null field
        // therefore keeps the JSON saved by an earlier call instead of clearing it.
        if (fleetInfo.additionalService != null) {
            values.put(ADDITIONAL_SERVICE, gSon.toJson(fleetInfo.additionalService))
        }
        if (fleetInfo.generalSetting != null) {
            values.put(GENERAL_SETTING, gSon.toJson(fleetInfo.generalSetting))
        }
        if (fleetInfo.limitPOBDistance != null) {
            values.put(LIMIT_POB_DISTANCE, gSon.toJson(fleetInfo.limitPOBDistance))
        }
        if (fleetInfo.maskedPhoneNumber != null) {
            values.put(MASKED_PHONE_NUMBER, gSon.toJson(fleetInfo.maskedPhoneNumber))
        }

        // The update has no WHERE clause, so it changes every row and returns how many rows it
        // changed. The insert runs only when that count is 0, which is the first save. This keeps
        // the table to one row as long as all writes use this pattern.
        if (db.update(TABLE_FLEET_INFO, values, null, null) == 0) {
            db.insert(TABLE_FLEET_INFO, null, values)
        }
        // A null list leaves the stored payment methods as they are. An empty list clears them,
        // because addPaymentMethods deletes before inserting.
        val paymentMethods = fleetInfo.paymentClearanceHouses
        if (paymentMethods != null) {
            addPaymentMethods(db, paymentMethods)
        }
        // The same rule holds for currencies: null keeps the old rows, and a non-null list
        // replaces them all.
        val currencies = fleetInfo.currencies
        if (currencies != null) {
            addCurrencies(db, currencies)
        }
    }

    /**
     * Upserts only the country code. If this creates the row, every other column starts as NULL
     * and the getters return their defaults until addFleetInfo runs.
     */
    fun addCountryCode(db: SQLiteDatabase, code: String) {
        val values = ContentValues()
        values.put(COUNTRY_CODE, code)

        if (db.update(TABLE_FLEET_INFO, values, null, null) == 0) {
            db.insert(TABLE_FLEET_INFO, null, values)
        }
    }

    /**
     * Returns null when there is no row. It also returns null when the column is NULL, because the
     * cursor then yields a null string, for which Gson returns null. There is no empty-string
     * check, so non-JSON text would reach Gson as it is.
     */
    fun getTipAfterRideDefaultValue(db: SQLiteDatabase): List<ModelTipDefault>? {
        val query = "SELECT $TIP_DEFAULT_VALUE FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        var listAfterRideTipDefaultModel: List<ModelTipDefault>? = null
        if (cursor.moveToFirst()) {
            val gson = Gson()
            val json = cursor.getString(cursor.getColumnIndex(TIP_DEFAULT_VALUE))
            // The anonymous TypeToken subclass keeps the element type List<ModelTipDefault>, which
            // a plain Class object cannot express. Gson needs it to build ModelTipDefault
            // elements.
            val myType = object : TypeToken<List<ModelTipDefault>>() {}.type
            listAfterRideTipDefaultModel = gson.fromJson(json, myType)
        }
        cursor.close()
        return listAfterRideTipDefaultModel
    }

    /**
     * The elvis operator turns a NULL column into "", so callers always get a non-null string.
     * That is "" both with no row and with no saved code.
     */
    fun getCountryCode(db: SQLiteDatabase): String {
        var countryCode = ""
        val selectQuery = "SELECT $COUNTRY_CODE FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(selectQuery, null)
        if (cursor.moveToFirst()) {
            countryCode = cursor.getString(0) ?: ""
        }
        cursor.close()
        return countryCode
    }

    /**
     * Returns null when there is no row or the column is empty. The column is written by
     * addFleetInfo when additionalService is non-null, and by updateAdditionService.
     */
    fun getAdditionalService(db: SQLiteDatabase): AdditionalService? {
        var additionalService: AdditionalService? = null
        val query = "SELECT $ADDITIONAL_SERVICE FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val jsonData = cursor.getString(0)
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                additionalService = gson.fromJson(jsonData, AdditionalService::class.java)
            }
        }
        cursor.close()
        return additionalService
    }

    /**
     * Returns the JSON stored by addFleetInfo or addAboutSetting, parsed into AboutSetting. A
     * stored "null" also yields null.
     */
    fun getAboutSetting(db: SQLiteDatabase): AboutSetting? {
        var aboutSetting: AboutSetting? = null
        val query = "SELECT $ABOUT_SETTING FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val jsonData = cursor.getString(0)
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                aboutSetting = gson.fromJson(jsonData, AboutSetting::class.java)
            }
        }
        cursor.close()
        return aboutSetting
    }

    /**
     * Returns the fleetInfo.paxCreditWallet JSON from addFleetInfo, parsed back into
     * WalletSetting.
     */
    fun getWalletSetting(db: SQLiteDatabase): WalletSetting? {
        var walletSetting: WalletSetting? = null
        val query = "SELECT $WALLET_SETTING_MODEL FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val jsonData = cursor.getString(0)
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                walletSetting = gson.fromJson(jsonData, WalletSetting::class.java)
            }
        }
        cursor.close()
        return walletSetting
    }

    /**
     * Parses the tipPaymentMethod JSON written by addFleetInfo. It is null when the row or value
     * is missing.
     */
    fun getTipPaymentmethod(db: SQLiteDatabase): TipPaymentMethod? {
        var tipPaymentMethod: TipPaymentMethod? = null
        val query = "SELECT $TIP_PAYMENT_METHOD FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val jsonData = cursor.getString(0)
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                tipPaymentMethod = gson.fromJson(jsonData, TipPaymentMethod::class.java)
            }
        }
        cursor.close()
        return tipPaymentMethod
    }

    /**
     * A null setting is ignored. The call only updates, so when no FleetInfo row exists yet
     * nothing is stored, unlike addReferral and addCountryCode, which insert.
     */
    fun addAboutSetting(db: SQLiteDatabase, aboutSetting: AboutSetting?) {
        if (aboutSetting == null) return
        val values = ContentValues()
        val gSon = Gson()
        values.put(ABOUT_SETTING, gSon.toJson(aboutSetting))
        db.update(TABLE_FLEET_INFO, values, null, null)
    }

    /**
     * Returns the syncPaxProfile JSON parsed into SyncPaxProfile, or null when the column is
     * empty.
     */
    fun getModelSyncProfile(db: SQLiteDatabase): SyncPaxProfile? {
        var syncPaxProfile: SyncPaxProfile? = null
        val query = "SELECT $SYNS_PAX_PROFILE FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val jsonData = cursor.getString(0)
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                syncPaxProfile = gson.fromJson(jsonData, SyncPaxProfile::class.java)
            }
        }
        cursor.close()
        return syncPaxProfile
    }

    /**
     * Returns the default phone only when the SOS setting is on for passengers and a phone is
     * present. For example, passenger false with phoneDefault set gives "", and passenger true
     * with a null phone also gives "".
     */
    fun getSOSDefault(db: SQLiteDatabase): String {
        var phone_default = ""
        val query = "SELECT $SOS_DEFAULT FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val jsonData = cursor.getString(0)
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                val sosDefault: SOSDefault? = gson.fromJson(jsonData, SOSDefault::class.java)
                if (sosDefault != null && sosDefault.passenger && sosDefault.phoneDefault != null) {
                    phone_default = sosDefault.phoneDefault!!
                }
            }
        }
        cursor.close()
        return phone_default
    }

    /**
     * Returns SOSDefault.passenger, the same flag getSOSDefault checks before it hands out the
     * phone number.
     */
    fun isSOSTurnOn(db: SQLiteDatabase): Boolean {
        var result = false
        val query = "SELECT $SOS_DEFAULT FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val jsonData = cursor.getString(0)
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                val sosDefault: SOSDefault? = gson.fromJson(jsonData, SOSDefault::class.java)
                if (sosDefault != null) {
                    result = sosDefault.passenger
                }
            }
        }
        cursor.close()
        return result
    }

    /**
     * True when at least one active row has p_type 'credit'. Only whether a row exists is checked,
     * through moveToFirst, and none of its columns are read.
     */
    fun isRequireCreditCardBooking(db: SQLiteDatabase): Boolean {
        val query = "SELECT * FROM $TABLE_PAYMENT_METHOD WHERE $P_IS_ACTIVE =1 and $P_TYPE='credit'"
        val cursor = db.rawQuery(query, null)
        val result = cursor.moveToFirst()
        cursor.close()
        return result
    }

    /**
     * Returns null unless addFleetInfo saved a non-null limitPOBDistance at some point. A later
     * null does not clear the earlier value.
     */
    fun getLimitPOBDistance(db: SQLiteDatabase): LimitPOBDistance? {
        var limitPOBDistance: LimitPOBDistance? = null
        val query = "SELECT $LIMIT_POB_DISTANCE FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val jsonData = cursor.getString(0)
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                limitPOBDistance = gson.fromJson(jsonData, LimitPOBDistance::class.java)
            }
        }
        cursor.close()
        return limitPOBDistance
    }

    /**
     * Returns the first active row whose p_type equals pType, bound as a query argument, or null
     * when none matches. Inactive rows of that type are never returned.
     */
    fun getPaymentMethods(db: SQLiteDatabase, pType: String): PaymentMethod? {
        val query = "SELECT * FROM $TABLE_PAYMENT_METHOD WHERE $P_TYPE =? and $P_IS_ACTIVE = 1"
        val cursor = db.rawQuery(query, arrayOf(pType))
        var paymentMethod: PaymentMethod? = null
        if (cursor.moveToFirst()) {
            paymentMethod = getPaymentMethod(cursor)
        }
        cursor.close()
        return paymentMethod
    }

    /**
     * Reads the multiGateway text flag. Only "true" counts, matching how addFleetInfo writes it.
     */
    fun isMultiGateway(db: SQLiteDatabase): Boolean {
        var result = false
        val query = "SELECT $MULTI_GATEWAY FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            result = "true" == cursor.getString(0)
        }
        cursor.close()
        return result
    }

    /**
     * Stores JSON that has already been serialized, using an update only. It returns true when at
     * least one row changed, so it gives false when no FleetInfo row exists.
     */
    private fun updateAdditionService(db: SQLiteDatabase, additionalService: String): Boolean {
        val values = ContentValues()
        values.put(ADDITIONAL_SERVICE, additionalService)
        return db.update(TABLE_FLEET_INFO, values, null, null) != 0
    }

    /**
     * A null argument is ignored. The Boolean from the private overload is not passed on, so the
     * caller cannot tell whether a row was updated.
     */
    fun updateAdditionService(db: SQLiteDatabase, additionalService: AdditionalService?) {
        if (additionalService == null) return
        val gSon = Gson()
        val addition = gSon.toJson(additionalService)
        updateAdditionService(db, addition)
    }

    /**
     * Reads the row the cursor currently points at, looking up each column by name, so the query
     * must select all PaymentMethod columns, as SELECT * does. isActive is set to true because
     * both callers filter on P_isActive = 1.
     */
    private fun getPaymentMethod(c: Cursor): PaymentMethod {
        val paymentMethod = PaymentMethod()
        paymentMethod.type = c.getString(c.getColumnIndex(P_TYPE))
        paymentMethod.gateway = c.getString(c.getColumnIndex(P_GATEWAY))
        paymentMethod.chargeExtraAmount = c.getDouble(c.getColumnIndex(CHARGE_EXTRA_AMOUNT))
        paymentMethod.chargeExtraType = c.getString(c.getColumnIndex(CHARGE_EXTRA_TYPE))
        paymentMethod.corporateName = c.getString(c.getColumnIndex(P_CORPORATE_NAME))
        paymentMethod.balance = c.getDouble(c.getColumnIndex(P_BALANCE))
        paymentMethod.requireEmail = c.getInt(c.getColumnIndex(P_REQUIRE_EMAIL)) > 0
        paymentMethod.requireName = c.getInt(c.getColumnIndex(P_REQUIRE_NAME)) > 0
        paymentMethod.bankVerification = c.getInt(c.getColumnIndex(P_BANK_VERIFICATION)) > 0
        // The stored 1/0 zip flag becomes a Zip built with that boolean. A method saved without a
        // Zip comes back with one whose flag is false.
        paymentMethod.zipCode = Zip(c.getInt(c.getColumnIndex(P_ZIP_CODE)) > 0)
        paymentMethod.isActive = true
        return paymentMethod
    }

    /**
     * Builds a Currency from the current cursor row by column name, so it relies on SELECT * over
     * the Currency table.
     */
    private fun getCurrency(c: Cursor): Currency {
        val currency = Currency()
        currency.iso = c.getString(c.getColumnIndex(C_ISO))
        currency.symbol = c.getString(c.getColumnIndex(C_SYMBOL))
        return currency
    }

    /**
     * Returns six slots in the order of the SELECT: 0 googleKey, 1 pClientId, 2 pSecretKey, 3
     * clientId, 4 secretKey, 5 pGoogleKey. An empty or NULL column leaves its slot null. With no
     * row, all six are null.
     */
    fun getGoogleKey(db: SQLiteDatabase): Array<String?> {
        val keys = arrayOfNulls<String>(6)
        val query =
            "SELECT $GOOGLE_KEY,$P_CLIENT_ID,$P_SECRET_KEY,$CLIENT_ID,$SECRET_KEY,$P_GOOGLE_KEY FROM $TABLE_FLEET_INFO"
        val c = db.rawQuery(query, null)
        if (c.moveToFirst()) {
            val key = c.getString(0)
            // The user id is read once per call through UserInfoDB on the same database. Joined
            // with a fixed suffix, it is the key argument given to every DeviceUtils.decrypt call
            // below.
            val userId = UserInfoDB.getUserId(db)
            if (!TextUtils.isEmpty(key)) {
                keys[0] = DeviceUtils.decrypt(key, userId + "68686868")
            }
            val clientId = c.getString(1)
            if (!TextUtils.isEmpty(clientId)) {
                keys[1] = DeviceUtils.decrypt(clientId, userId + "68686868")
            }
            val secretKey = c.getString(2)
            if (!TextUtils.isEmpty(secretKey)) {
                keys[2] = DeviceUtils.decrypt(secretKey, userId + "68686868")
            }
            val otherClientId = c.getString(3)
            if (!TextUtils.isEmpty(otherClientId)) {
                keys[3] = DeviceUtils.decrypt(otherClientId, userId + "68686868")
            }
            val otherSecretKey = c.getString(4)
            if (!TextUtils.isEmpty(otherSecretKey)) {
                keys[4] = DeviceUtils.decrypt(otherSecretKey, userId + "68686868")
            }
            val pGoogleKey = c.getString(5)
            if (!TextUtils.isEmpty(pGoogleKey)) {
                keys[5] = DeviceUtils.decrypt(pGoogleKey, userId + "68686868")
            }
        }
        c.close()
        return keys
    }

    /**
     * Upserts the referral response as JSON, creating the FleetInfo row if none exists yet.
     * getReferral and isReferralActive read it back.
     */
    fun addReferral(db: SQLiteDatabase, response: ReferralResponse) {
        val values = ContentValues()
        val gSon = Gson()
        values.put(REFERRAL_MODEL, gSon.toJson(response))

        if (db.update(TABLE_FLEET_INFO, values, null, null) == 0) {
            db.insert(TABLE_FLEET_INFO, null, values)
        }
    }

    /**
     * Returns the ReferralResponse saved by addReferral or updateReferralSetting, or null when
     * none is stored.
     */
    fun getReferral(db: SQLiteDatabase): ReferralResponse? {
        var referralResponse: ReferralResponse? = null
        val query = "SELECT $REFERRAL_MODEL FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val jsonData = cursor.getString(0)
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                referralResponse = gson.fromJson(jsonData, ReferralResponse::class.java)
            }
        }
        cursor.close()
        return referralResponse
    }

    /**
     * Upserts the referral history as JSON. Once any history is stored, isReferralActive returns
     * false.
     */
    fun addReferralInfo(db: SQLiteDatabase, response: ReferralHistoryResponse) {
        val values = ContentValues()
        val gSon = Gson()
        values.put(REFERRAL_INFO_MODEL, gSon.toJson(response))
        if (db.update(TABLE_FLEET_INFO, values, null, null) == 0) {
            db.insert(TABLE_FLEET_INFO, null, values)
        }
    }

    /**
     * Update only. Unlike addReferralInfo, it stores nothing when the FleetInfo row does not exist
     * yet.
     */
    fun updateReferralInfo(db: SQLiteDatabase, response: ReferralHistoryResponse) {
        val values = ContentValues()
        val gSon = Gson()
        values.put(REFERRAL_INFO_MODEL, gSon.toJson(response))
        db.update(TABLE_FLEET_INFO, values, null, null)
    }

    /**
     * True only when no referral history is stored and a referral response with isActive set
     * exists. For example, an active response with no history gives true. The same response with a
     * stored history gives false, and a missing response gives false.
     */
    fun isReferralActive(db: SQLiteDatabase): Boolean {
        var referralResponse: ReferralResponse? = null
        var referralHistoryResponse: ReferralHistoryResponse? = null
        val query = "SELECT $REFERRAL_MODEL, $REFERRAL_INFO_MODEL FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            var jsonData = cursor.getString(0)
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                referralResponse = gson.fromJson(jsonData, ReferralResponse::class.java)
            }
            jsonData = cursor.getString(1)
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                referralHistoryResponse = gson.fromJson(jsonData, ReferralHistoryResponse::class.java)
            }
        }
        cursor.close()
        return referralHistoryResponse == null && referralResponse != null && referralResponse.isActive
    }

    /**
     * Overwrites the referral JSON using an update only, so it has no effect before the FleetInfo
     * row exists.
     */
    fun updateReferralSetting(db: SQLiteDatabase, response: ReferralResponse) {
        val values = ContentValues()
        val gSon = Gson()
        values.put(REFERRAL_MODEL, gSon.toJson(response))
        db.update(TABLE_FLEET_INFO, values, null, null)
    }

    /**
     * Returns the outstandingPayment JSON from addFleetInfo parsed into OutstandingPaymentSetting,
     * or null when the column is empty.
     */
    fun getOutstandingSetting(db: SQLiteDatabase): OutstandingPaymentSetting? {
        var response: OutstandingPaymentSetting? = null
        val query = "SELECT $OUTSTANDING_SETTING FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val jsonData = cursor.getString(0)
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                response = gson.fromJson(jsonData, OutstandingPaymentSetting::class.java)
            }
        }
        cursor.close()
        return response
    }

    /**
     * The column holds text "1" or "0", written from a boolean by addFleetInfo. getInt converts
     * it, and any value above zero means true.
     */
    fun remindPaxToRate(db: SQLiteDatabase): Boolean {
        var result = false
        val query = "SELECT $REMIND_PAX_TO_RATE FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            result = cursor.getInt(0) > 0
        }
        cursor.close()
        return result
    }

    /**
     * Reads the INTERCITY_ACTIVE column, which holds the JSON of fleetInfo.intercity rather than a
     * plain flag.
     */
    fun getIntercitySetting(db: SQLiteDatabase): IntercitySetting? {
        var info: IntercitySetting? = null
        val query = "SELECT $INTERCITY_ACTIVE FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val jsonData = cursor.getString(0)
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                info = gson.fromJson(jsonData, IntercitySetting::class.java)
            }
        }
        cursor.close()
        return info
    }

    /**
     * Starts from an empty list, so callers get an empty list rather than null when there is no
     * row or the column is empty. MaskedPhoneNumberTypeToken supplies the ArrayList<String> type
     * to Gson.
     */
    fun getMaskedPhoneNumber(db: SQLiteDatabase): ArrayList<String> {
        var data = ArrayList<String>()
        val query = "SELECT $MASKED_PHONE_NUMBER FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val result = cursor.getString(0)
            if (result != null && !result.isEmpty()) {
                val gson = Gson()
                val myType = MaskedPhoneNumberTypeToken().type
                data = gson.fromJson(result, myType)
            }
        }
        cursor.close()
        return data
    }

    /**
     * Reads the DELIVERY_ACTIVE column, which holds fleetInfo.delivery as JSON. It is null when
     * absent.
     */
    fun getDeliverySetting(db: SQLiteDatabase): DeliverySetting? {
        var info: DeliverySetting? = null
        val query = "SELECT $DELIVERY_ACTIVE FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val jsonData = cursor.getString(0)
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                info = gson.fromJson(jsonData, DeliverySetting::class.java)
            }
        }
        cursor.close()
        return info
    }

    /**
     * Reads the TRANSPORT_ACTIVE column, which holds fleetInfo.transport as JSON, and parses it
     * into TransportSetting.
     */
    fun getTransportSetting(db: SQLiteDatabase): TransportSetting? {
        var info: TransportSetting? = null
        val query = "SELECT $TRANSPORT_ACTIVE FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val jsonData = cursor.getString(0)
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                info = gson.fromJson(jsonData, TransportSetting::class.java)
            }
        }
        cursor.close()
        return info
    }

    /**
     * Returns the whole parsed GeneralSetting, using the same query and empty check as the
     * single-flag readers above. A caller that needs several fields can use this one query instead
     * of several.
     */
    fun getGeneralSetting(db: SQLiteDatabase): GeneralSetting? {
        val query = "SELECT $GENERAL_SETTING FROM $TABLE_FLEET_INFO"
        val cursor = db.rawQuery(query, null)
        var info: GeneralSetting? = null
        if (cursor.moveToFirst()) {
            val jsonData = cursor.getString(0)
            if (!TextUtils.isEmpty(jsonData)) {
                val gson = Gson()
                info = gson.fromJson(jsonData, GeneralSetting::class.java)
            }
        }
        cursor.close()
        return info
    }

}
