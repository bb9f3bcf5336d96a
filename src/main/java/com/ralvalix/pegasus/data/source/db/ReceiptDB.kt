/*
 * Saves, loads and deletes Receipt objects in one SQLCipher table, one row per booking id, with
 * each Receipt field in its own column. updateReceipt turns a Receipt into ContentValues through
 * getContentValues and updates by bookId, inserting only when no row matched. getReceipt and
 * getReceiptOnTop read a row back through getRateFromCursor, which reverses that mapping. Booleans
 * are stored as 1/0 integers, and creditInfo and additionalServices are stored as Gson JSON text.
 * The column names in CREATE_TABLE, the writer and the reader must agree, because getColumnIndex
 * returns -1 for a name the table lacks.
 */
package com.ralvalix.pegasus.data.source.db

import android.content.ContentValues
import android.database.Cursor

import com.google.gson.Gson
import com.ralvalix.pegasus.data.model.Receipt
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.data.network.response.AddiServicesModel

import net.sqlcipher.database.SQLiteDatabase

/**
 * Holds no state of its own beyond constants, so every call gets the open database from its caller
 * and nothing is cached between calls.
 */
object ReceiptDB {

    /**
     * The raw queries in getReceipt and getReceiptOnTop spell the table name out as "Receipt", and
     * deleteReceipt spells out "bookId", so renaming this constant or BOOK_ID does not reach those
     * strings.
     */
    const val TABLE_NAME = "Receipt"

    /**
     * Despite the name, this column holds receipt.currencyISO, both when written and when read.
     */
    private const val SYMBOL = "symbol"
    private const val PAID_BY = "paidBy"
    private const val TRANSACTION_STATUS = "transactionStatus"
    private const val CANCELLER = "canceller"
    private const val TOTAL = "total"
    private const val SUBTOTAL = "subTotal"
    private const val FARE = "fare"
    private const val TIP = "tip"
    private const val TOLL_FEE = "tollFee"
    private const val AIRPORT_VALUE = "airportValue"
    private const val MEET_DRIVER_FEE = "meetDriverFee"
    private const val PAYMENT_TYPE = "paymentType"
    private const val PROMO = "promo"
    private const val BOOK_ID = "bookId"
    private const val CURRENCY_ISO_CHARGED = "currencyISOCharged"
    private const val TOTAL_CHARGED = "totalCharged"
    private const val TECH_FEE = "techFee"
    private const val TAX = "tax"
    private const val TECH_FEE_VALUE = "techFeeValue"
    private const val DRIVER_NAME = "driverName"
    private const val DRIVER_FIRST_NAME = "driverFirstName"
    private const val DRIVER__LAST_NAME = "driverLastName"
    private const val AVATAR = "avatar"
    private const val ADD_NOTE = "addNote"
    private const val OTHER_FEES_DETAILS = "otherFeesDetails"
    private const val CREDIT_INFO = "creditInfo"
    private const val ADDITIONAL_SERVICES = "additionalServices"
    /**
     * MINIMUM holds the isMinimum flag as an integer, while MINIMUM_VALUE below holds the minimum
     * amount as a double.
     */
    private const val MINIMUM = "minimum"
    private const val BOOK_FROM = "bookFrom"
    private const val PARTNER_COMMISSION = "partnerCommission"
    private const val HEAVY_TRAFFIC= "heavyTraffic"
    private const val SURCHARGE_PARAMETER= "surchargeParameter"
    private const val TECH_FEE_ACTIVE = "techFeeActive"
    private const val TAX_ACTIVE = "taxActive"
    private const val HEAVY_TRAFFIC_ACTIVE= "heavyTrafficActive"
    private const val SERVICE_ACTIVE= "serviceActive"
    private const val SERVICE_FEE= "serviceFee"
    private const val OTHER_FEE_ACTIVE= "otherFeeActive"
    private const val OTHER_FEE= "otherFees"
    private const val BOOKING_FEE_ACTIVE = "bookingFeeActive"
    private const val TIP_ACTIVE = "tipActive"
    private const val AIRPORT_ACTIVE = "airportActive"
    private const val MEET_DRIVER_ACTIVE = "meetDriverActive"
    private const val TOLL_FEE_ACTIVE = "tollFeeActive"
    private const val RUSH_HOUR_ACTIVE = "rushHourActive"
    private const val RUSH_HOUR = "rushHour"
    private const val IS_PENDING = "isPending"
    private const val PAYMENT_STATUS = "paymentStatus"
    private const val MINIMUM_VALUE = "minimumValue"

    private const val CAR_TYPE_SERVICE = "carTypeService"
    private const val ROUTE_NAME = "routeName"
    private const val ROUTE_TO_ZONE_ID = "routeToZoneId"
    private const val ROUTE_TO_ZONE = "routeToZone"
    private const val ROUTE_FROM_ZONE = "routeFromZone"
    private const val ROUTE_FROM_ZONE_ID = "routeFromZoneId"
    private const val VEHICLE_IMAGE_REQUEST = "vehicleImageRequest"
    private const val PACKAGE_RATE_NAME = "packageRateName"

    private const val RATING = "rating"

    /**
     * Acts as an upsert keyed on bookId. CREATE_TABLE declares no key or unique constraint on
     * bookId, so this update-then-insert order is the only thing here that keeps one row per
     * booking. If several rows already share a bookId, the update rewrites all of them.
     */
    fun updateReceipt(db: SQLiteDatabase, receipt: Receipt) {

        val values = getContentValues(receipt)

        val whereClause = "$BOOK_ID=?"
        val whereArgs = arrayOf(receipt.bookId)
        val updatedRows = db.update(TABLE_NAME, values, whereClause, whereArgs)
        // update returns the number of rows it changed. For example, a bookId never stored before
        // gives 0, and the same values are inserted as a new row; a bookId already stored gives 1,
        // and no insert happens.
        if (updatedRows == 0) {
            db.insert(
                TABLE_NAME,
                null,
                values
            )
        }
    }

    /**
     * Builds the full column set for one receipt. Every column is put except avatar, which is
     * sometimes left out, so an update overwrites all other stored fields with the receipt's
     * current values.
     */
    private fun getContentValues(receipt: Receipt): ContentValues {

        val values = ContentValues().apply {
            put(SYMBOL, receipt.currencyISO)
            put(TOTAL, receipt.total)
            put(PAID_BY, receipt.paidBy)
            put(TRANSACTION_STATUS, receipt.transactionStatus)
            put(CANCELLER, receipt.canceller)
            put(PAYMENT_TYPE, receipt.paymentType)
            put(TIP, receipt.tip)
            put(TOLL_FEE, receipt.tollFee)
            put(AIRPORT_VALUE, receipt.airportSurcharge)
            put(MEET_DRIVER_FEE, receipt.meetDriverFee)
            // Gson writes a null creditInfo as the text "null", and fromJson on the read side
            // turns that text back into null.
            put(CREDIT_INFO, Gson().toJson(receipt.creditInfo))
            // A null additionalServices also becomes the text "null", which is why the reader
            // checks for that string before parsing.
            put(ADDITIONAL_SERVICES, Gson().toJson(receipt.additionalServices))
            put(PROMO, receipt.promoAmount)
            put(BOOK_ID, receipt.bookId)
            put(FARE, receipt.fare)
            put(SUBTOTAL, receipt.subTotal)
            put(CURRENCY_ISO_CHARGED, receipt.currencyISOCharged)
            put(TOTAL_CHARGED, receipt.totalCharged)
            put(TECH_FEE, receipt.techFee)
            put(TECH_FEE_VALUE, receipt.techFeeValue)
            put(DRIVER_NAME, receipt.driverName)
            put(DRIVER_FIRST_NAME, receipt.driverFirstName)
            put(DRIVER__LAST_NAME, receipt.driverLastName)
            // The default avatar path and a null avatar are never stored. On update the column
            // keeps its earlier value; on a first insert it stays NULL and reads back as null.
            val avatar = receipt.avatar
            if (avatar != null && "images/avatar/avatarDefault.png" != avatar)
                // Cuts off everything from the first "?&amp;" and appends "?&amp;" plus the
                // current time in milliseconds. For example, "a.png?&amp;5" is stored as
                // "a.png?&amp;" followed by the current millis. Without the cut, each save would
                // add another suffix. The stored string changes on every save even when the image
                // does not.
                put(AVATAR, avatar.substringBefore("?&amp;") + "?&amp;" + System.currentTimeMillis())
            put(ADD_NOTE, if(receipt.addNote) 1 else 0)
            put(OTHER_FEES_DETAILS, receipt.otherFeesDetails)
            put(TAX, receipt.tax)
            // Stored as is, with no 1/0 conversion, and read back with getInt into isMinimum.
            put(MINIMUM, receipt.isMinimum)

            put(MINIMUM_VALUE, receipt.minimum)
            put(PARTNER_COMMISSION, receipt.partnerCommission)
            put(BOOK_FROM, receipt.bookFrom)
            put(TAX_ACTIVE, if(receipt.taxActive) 1 else 0)
            put(TIP_ACTIVE, if(receipt.tipActive) 1 else 0)
            put(TECH_FEE_ACTIVE, if(receipt.techFeeActive) 1 else 0)
            // Read back by passing the raw integer to setBookingFeeActive instead of comparing it
            // with 0.
            put(BOOKING_FEE_ACTIVE, if(receipt.isBookingFeeActive()) 1 else 0)
            put(HEAVY_TRAFFIC_ACTIVE, if(receipt.heavyTrafficActive) 1 else 0)
            put(HEAVY_TRAFFIC, receipt.heavyTraffic)
            put(SERVICE_ACTIVE, if(receipt.serviceActive) 1 else 0)
            put(SERVICE_FEE, receipt.serviceFee)
            put(OTHER_FEE_ACTIVE, if(receipt.otherFeeActive) 1 else 0)
            put(OTHER_FEE, receipt.otherFees)
            put(RUSH_HOUR_ACTIVE, if(receipt.rushHourActive) 1 else 0)
            put(AIRPORT_ACTIVE, if(receipt.airportActive) 1 else 0)
            put(MEET_DRIVER_ACTIVE, if(receipt.meetDriverActive) 1 else 0)
            put(TOLL_FEE_ACTIVE, if(receipt.tollFeeActive) 1 else 0)
            put(RUSH_HOUR, receipt.rushHour)
            // The boolean rating flag is stored in the RATING column as 1/0.
            put(RATING, if(receipt.rating) 1 else 0)
            put(IS_PENDING, if(receipt.isPending) 1 else 0)
            put(PAYMENT_STATUS, receipt.paymentStatus)
            put(SURCHARGE_PARAMETER, receipt.surchargeParameter)

            put(CAR_TYPE_SERVICE, receipt.carTypeService)
            put(ROUTE_NAME, receipt.routeName)
            put(ROUTE_FROM_ZONE, receipt.routeFromZone)
            put(ROUTE_FROM_ZONE_ID, receipt.routeFromZoneId)
            put(ROUTE_TO_ZONE, receipt.routeToZone)
            put(ROUTE_TO_ZONE_ID, receipt.routeToZoneId)
            put(VEHICLE_IMAGE_REQUEST, receipt.vehicleImageRequest)
            put(PACKAGE_RATE_NAME, receipt.packageRateName)

        }
        return values
    }

    /**
     * First upserts each receipt with its own flags, then overwrites six flags on every row in the
     * table, including rows for bookings not in the list. As a result, the arguments win over
     * whatever the receipts carried. A null or empty list returns before any write, so the flags
     * stay unchanged in that case.
     */
    fun updateTipAndTax(
        db: SQLiteDatabase,
        listReceipt: List<Receipt>?,
        isTipActive: Boolean?,
        isTaxActive: Boolean?,
        isTechFeeActive: Boolean?,
        meetDriverActive: Boolean?,
        tollFeeActive: Boolean?,
        airportActive: Boolean?
    ) {
        if (listReceipt.isNullOrEmpty())
            return

        for (i in listReceipt.indices) {
            // Each receipt goes through the same bookId upsert, so a list that names one bookId
            // twice leaves the later entry's values.
            updateReceipt(db, listReceipt[i])
        }

        // The flags apply to every stored receipt; a null flag counts as inactive
        val values = ContentValues().apply {
            put(TIP_ACTIVE, if (isTipActive == true) 1 else 0)
            put(TAX_ACTIVE, if (isTaxActive == true) 1 else 0)
            put(TECH_FEE_ACTIVE, if (isTechFeeActive == true) 1 else 0)
            put(AIRPORT_ACTIVE, if (airportActive == true) 1 else 0)
            put(MEET_DRIVER_ACTIVE, if (meetDriverActive == true) 1 else 0)
            put(TOLL_FEE_ACTIVE, if (tollFeeActive == true) 1 else 0)

        }
        // A null where clause matches all rows, so these six columns become equal across the whole
        // table. Other flags such as heavyTrafficActive, serviceActive and rushHourActive keep
        // their per-row values.
        db.update(TABLE_NAME, values, null, null)
    }

    /**
     * Returns null when no row has this bookId. When several rows match, only the first one the
     * cursor yields is turned into a Receipt.
     */
    fun getReceipt(db: SQLiteDatabase, bookId: String): Receipt? {
        var receipt: Receipt? = null
        // Uses a bound argument, so the bookId text is never spliced into the SQL.
        val query = "select * FROM Receipt where bookId=?"
        val cursor = db.rawQuery(query, arrayOf(bookId))
        if (cursor.moveToFirst()) {
            receipt = getRateFromCursor(cursor)
        }
        // The cursor is closed on both the found and not-found paths before returning.
        cursor.close()
        return receipt
    }

    /**
     * Reads whichever row the query yields first. With no ORDER BY, SQLite does not promise which
     * row that is, so callers get an arbitrary stored receipt, or null if the table is empty.
     */
    fun getReceiptOnTop(db: SQLiteDatabase): Receipt? {
        var receipt: Receipt? = null
        val query = "select * FROM Receipt"
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            receipt = getRateFromCursor(cursor)
        }
        cursor.close()
        return receipt
    }

    /**
     * Removes every row with this bookId. A bookId with no rows deletes nothing and raises no
     * error.
     */
    fun deleteReceipt(db: SQLiteDatabase, bookId: String) {
        db.delete(TABLE_NAME, "bookId=?", arrayOf(bookId))
    }

    /**
     * Maps the row the cursor currently points at, so the caller must have moved the cursor onto a
     * row first. Integer flags become true for any value above 0, which matches the 1/0 written by
     * getContentValues.
     */
    private fun getRateFromCursor(cursor: Cursor): Receipt {
        val receipt = Receipt()
        // Each getColumnIndex looks the name up in the result set. The reads work only because
        // both queries select every column with "select *".
        receipt.paidBy = cursor.getString(cursor.getColumnIndex(PAID_BY))
        receipt.transactionStatus = cursor.getString(cursor.getColumnIndex(TRANSACTION_STATUS))
        receipt.paymentType = cursor.getInt(cursor.getColumnIndex(PAYMENT_TYPE))
        receipt.bookId = cursor.getString(cursor.getColumnIndex(BOOK_ID))
        receipt.currencyISO = cursor.getString(cursor.getColumnIndex(SYMBOL))
        receipt.driverName = cursor.getString(cursor.getColumnIndex(DRIVER_NAME))
        receipt.driverFirstName = cursor.getString(cursor.getColumnIndex(DRIVER_FIRST_NAME))
        receipt.driverLastName = cursor.getString(cursor.getColumnIndex(DRIVER__LAST_NAME))
        // The avatar read here is the timestamped string stored by getContentValues, not the path
        // the receipt had before saving.
        receipt.avatar = cursor.getString(cursor.getColumnIndex(AVATAR))
        receipt.canceller = cursor.getString(cursor.getColumnIndex(CANCELLER))
        receipt.addNote = cursor.getInt(cursor.getColumnIndex(ADD_NOTE)) > 0
        receipt.otherFeesDetails = cursor.getString(cursor.getColumnIndex(OTHER_FEES_DETAILS))
        receipt.total = cursor.getDouble(cursor.getColumnIndex(TOTAL))
        receipt.subTotal = cursor.getDouble(cursor.getColumnIndex(SUBTOTAL))
        receipt.fare = cursor.getDouble(cursor.getColumnIndex(FARE))
        receipt.tip = cursor.getDouble(cursor.getColumnIndex(TIP))
        receipt.tollFee = cursor.getDouble(cursor.getColumnIndex(TOLL_FEE))
        receipt.airportSurcharge = cursor.getDouble(cursor.getColumnIndex(AIRPORT_VALUE))
        receipt.meetDriverFee = cursor.getDouble(cursor.getColumnIndex(MEET_DRIVER_FEE))
        receipt.promoAmount = cursor.getDouble(cursor.getColumnIndex(PROMO))
        receipt.currencyISOCharged = cursor.getString(cursor.getColumnIndex(CURRENCY_ISO_CHARGED))
        receipt.totalCharged = cursor.getDouble(cursor.getColumnIndex(TOTAL_CHARGED))
        receipt.techFee = cursor.getDouble(cursor.getColumnIndex(TECH_FEE))
        receipt.techFeeValue = cursor.getDouble(cursor.getColumnIndex(TECH_FEE_VALUE))
        receipt.tax = cursor.getDouble(cursor.getColumnIndex(TAX))
        receipt.partnerCommission =
            cursor.getDouble(cursor.getColumnIndex(PARTNER_COMMISSION))

        // Kept as the raw integer written from isMinimum, not converted to a boolean like the
        // other flags.
        receipt.isMinimum = cursor.getInt(cursor.getColumnIndex(MINIMUM))
        receipt.minimum = cursor.getDouble(cursor.getColumnIndex(MINIMUM_VALUE))
        val creditInfo =
            cursor.getString(cursor.getColumnIndex(CREDIT_INFO))
        // Reverses the toJson on the write side, so the text "null" for a missing card comes back
        // as null.
        receipt.creditInfo = Gson().fromJson(creditInfo, CreditCard::class.java)
        val additionalServices =
            cursor.getString(cursor.getColumnIndex(ADDITIONAL_SERVICES))
        // An empty or NULL column, or the text "null" the writer stores for none, leaves
        // additionalServices at the value Receipt() starts with.
        if(!additionalServices.isNullOrEmpty() && additionalServices != "null") {
            // Receives the same JSON text that Gson produced from additionalServices when the row
            // was written.
            receipt.additionalServices = AddiServicesModel.get(additionalServices)
        }

        receipt.heavyTrafficActive =
            cursor.getInt(cursor.getColumnIndex(HEAVY_TRAFFIC_ACTIVE)) > 0
        receipt.heavyTraffic =
            cursor.getDouble(cursor.getColumnIndex(HEAVY_TRAFFIC))

        receipt.serviceActive =
            cursor.getInt(cursor.getColumnIndex(SERVICE_ACTIVE)) > 0
        receipt.serviceFee =
            cursor.getDouble(cursor.getColumnIndex(SERVICE_FEE))


        receipt.otherFeeActive =
            cursor.getInt(cursor.getColumnIndex(OTHER_FEE_ACTIVE)) > 0
        receipt.otherFees = cursor.getDouble(cursor.getColumnIndex(OTHER_FEE))

        receipt.rushHourActive =
            cursor.getInt(cursor.getColumnIndex(RUSH_HOUR_ACTIVE)) > 0
        receipt.rushHour =
            cursor.getDouble(cursor.getColumnIndex(RUSH_HOUR))

        receipt.bookFrom = cursor.getString(cursor.getColumnIndex(BOOK_FROM))
        receipt.taxActive = cursor.getInt(cursor.getColumnIndex(TAX_ACTIVE)) > 0
        receipt.tipActive = cursor.getInt(cursor.getColumnIndex(TIP_ACTIVE)) > 0
        receipt.techFeeActive = cursor.getInt(cursor.getColumnIndex(TECH_FEE_ACTIVE)) > 0
        receipt.airportActive = cursor.getInt(cursor.getColumnIndex(AIRPORT_ACTIVE)) > 0
        receipt.tollFeeActive = cursor.getInt(cursor.getColumnIndex(TOLL_FEE_ACTIVE)) > 0

        receipt.meetDriverActive =
            cursor.getInt(cursor.getColumnIndex(MEET_DRIVER_ACTIVE)) > 0
        receipt.rating = cursor.getInt(cursor.getColumnIndex(RATING)) > 0
        // Mirrors the write side, where isBookingFeeActive() was stored as 1 or 0.
        receipt.setBookingFeeActive(cursor.getInt(cursor.getColumnIndex(BOOKING_FEE_ACTIVE)))
        receipt.isPending = cursor.getInt(cursor.getColumnIndex(IS_PENDING)) > 0
        receipt.paymentStatus = cursor.getString(cursor.getColumnIndex(PAYMENT_STATUS))
        // surchargeParameter is read as a double, matching its DOUBLE column.
        receipt.surchargeParameter = cursor.getDouble(cursor.getColumnIndex(SURCHARGE_PARAMETER))

        receipt.carTypeService = cursor.getString(cursor.getColumnIndex(CAR_TYPE_SERVICE))
        receipt.routeName = cursor.getString(cursor.getColumnIndex(ROUTE_NAME))
        receipt.routeToZone = cursor.getString(cursor.getColumnIndex(ROUTE_TO_ZONE))
        receipt.routeToZoneId = cursor.getString(cursor.getColumnIndex(ROUTE_TO_ZONE_ID))
        receipt.routeFromZone = cursor.getString(cursor.getColumnIndex(ROUTE_FROM_ZONE))
        receipt.routeFromZoneId = cursor.getString(cursor.getColumnIndex(ROUTE_FROM_ZONE_ID))
        receipt.vehicleImageRequest = cursor.getString(cursor.getColumnIndex(VEHICLE_IMAGE_REQUEST))
        // Only the columns listed in CREATE_TABLE can be read here. A field added to Receipt needs
        // a column there, a put in getContentValues and a read here.
        receipt.packageRateName = cursor.getString(cursor.getColumnIndex(PACKAGE_RATE_NAME))

        return receipt
    }

    /**
     * Declares every column with no primary key, which is why updateReceipt must look a row up
     * before inserting. SQLite gives the DOUBLE columns numeric (REAL) affinity. The statement has
     * no IF NOT EXISTS, so running it on a database that already has this table fails.
     */
    const val CREATE_TABLE = ("CREATE TABLE " + TABLE_NAME + "("
            + SYMBOL + " TEXT,"
            + TOTAL + " DOUBLE,"
            + PAID_BY + " TEXT,"
            + AVATAR + " TEXT,"
            + DRIVER_NAME + " TEXT,"
            + DRIVER_FIRST_NAME + " TEXT,"
            + DRIVER__LAST_NAME + " TEXT,"
            + CANCELLER + " TEXT,"
            + TIP + " DOUBLE,"
            + PROMO + " DOUBLE,"
            + FARE + " DOUBLE,"
            + SUBTOTAL + " DOUBLE,"
            + BOOK_ID + " TEXT,"
            + BOOKING_FEE_ACTIVE + " INTEGER,"
            + TOLL_FEE + " DOUBLE,"
            + PAYMENT_TYPE + " INTEGER,"
            + TRANSACTION_STATUS + " TEXT,"
            + CURRENCY_ISO_CHARGED + " TEXT,"
            + TOTAL_CHARGED + " DOUBLE,"
            + TECH_FEE + " DOUBLE,"
            + TAX + " DOUBLE,"
            + RATING + " INTEGER,"
            + ADDITIONAL_SERVICES + " TEXT,"
            + CREDIT_INFO + " TEXT,"


            + ROUTE_FROM_ZONE_ID + " TEXT,"
            + ROUTE_FROM_ZONE + " TEXT,"
            + ROUTE_TO_ZONE_ID + " TEXT,"
            + ROUTE_TO_ZONE + " TEXT,"
            + PACKAGE_RATE_NAME + " TEXT,"
            + VEHICLE_IMAGE_REQUEST + " TEXT,"
            + CAR_TYPE_SERVICE + " TEXT,"
            + ROUTE_NAME + " TEXT,"



            + MINIMUM + " INTEGER,"
            + PARTNER_COMMISSION + " DOUBLE,"
            + BOOK_FROM + " TEXT,"
            + TIP_ACTIVE + " INTEGER,"
            + TAX_ACTIVE + " INTEGER,"
            + HEAVY_TRAFFIC_ACTIVE + " INTEGER,"
            + SURCHARGE_PARAMETER + " DOUBLE,"
            + MEET_DRIVER_FEE + " DOUBLE,"
            + AIRPORT_VALUE + " DOUBLE,"
            + MINIMUM_VALUE + " DOUBLE,"
            + TECH_FEE_VALUE + " DOUBLE,"
            + HEAVY_TRAFFIC + " DOUBLE,"
            + SERVICE_ACTIVE + " INTEGER,"
            + SERVICE_FEE + " DOUBLE,"
            + OTHER_FEE_ACTIVE + " INTEGER,"
            + OTHER_FEE + " DOUBLE,"
            + PAYMENT_STATUS + " TEXT,"
            + IS_PENDING + " INTEGER,"
            + AIRPORT_ACTIVE + " INTEGER,"
            + TOLL_FEE_ACTIVE + " INTEGER,"
            + MEET_DRIVER_ACTIVE + " INTEGER,"
            + RUSH_HOUR_ACTIVE + " INTEGER,"
            + RUSH_HOUR + " DOUBLE,"
            + ADD_NOTE + " INTEGER,"
            + OTHER_FEES_DETAILS + " TEXT,"
            + TECH_FEE_ACTIVE + " INTEGER)")
}
