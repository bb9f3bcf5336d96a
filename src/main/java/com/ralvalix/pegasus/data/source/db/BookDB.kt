/*
 * Maps bookings and chat messages to two tables in an SQLCipher database and back.
 * getContentValues flattens a Book into column values for inserts and updates, and getFromCursor
 * rebuilds a Book from a row, so both must stay in step with the two CREATE statements. Nested
 * objects are stored as Gson JSON text, booleans as the strings "true" or "false", two enums as
 * ordinals, and pickup and destination are split into separate columns. Every method works on the
 * open database the caller passes in, and no method opens a transaction. Neither table has a key,
 * so reads group by bookId and messages are matched by message id.
 */
package com.ralvalix.pegasus.data.source.db

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils
import com.google.gson.Gson
import com.ralvalix.pegasus.data.model.AddServiceModel
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.book.BookETA
import com.ralvalix.pegasus.data.model.book.DeliveryInfo
import com.ralvalix.pegasus.data.model.book.IntercityInfo
import com.ralvalix.pegasus.data.model.book.Message
import com.ralvalix.pegasus.data.model.book.PromoInfo
import com.ralvalix.pegasus.data.network.response.DeliveryETAResponse
import com.ralvalix.pegasus.ui.note.InstructionsEvent
import com.mivitra.mapprovider.model.BookingLocation
import net.sqlcipher.database.SQLiteDatabase

/**
 * Holds no state besides constants, so every call depends only on the database handed to it; the
 * caller must already have run CREATE_TABLE_BOOK and CREATE_TABLE_MESSAGE.
 */
object BookDB {
    const val TABLE_NAME = "Book"
    /**
     * The key for every single-booking read, update and delete, though the schema gives it no
     * PRIMARY KEY or UNIQUE constraint, so inserting the same booking twice leaves two rows with
     * this value.
     */
    private const val BOOK_ID = "bookId"
    private const val FLEET_ID = "fleetId"
    private const val VEHICLE_ID = "vhcId"
    private const val ADD_SERVICES = "addServices"
    private const val P_CITY = "p_city"
    private const val VEHICLE_TYPE = "vehicleType"
    private const val STOPPED_DISPATCH = "stoppedDispatch"
    private const val LOCAL_TOKEN = "localToken"
    private const val CROSS_TOKEN = "crossToken"
    private const val GATE_WAY = "gateWay"
    private const val DISPATCH_IMMEDIATE = "dispatchImmediate"
    private const val ROUTE = "route"
    private const val CARD_TYPE = "cardType"
    private const val VEHICLE_PHONE = "vhcPhone"
    private const val CARD_MASK = "cardMask"
    private const val PICKUP_TIME = "pickUpTime"
    private const val VEHICLE_AVATAR = "vehicleAvatar"
    private const val VEHICLE_MODEL = "vehicleModel"
    private const val VEHICLE_MAKE = "vehicleMake"
    private const val VEHICLE_TYPE_REQUEST = "vehicleTypeRequest"
    private const val NOTE = "note"
    private const val CROSS_ZONE = "crossZone"
    private const val SAME_ZONE = "sameZone"
    private const val TIME_PICKUP = "timePickUp"
    private const val CREATED_TIME = "createdTime"
    private const val MEET_DRIVER_FEE = "meetDriverFee"
    private const val BOOK_FROM = "bookFrom"
    private const val TOKEN = "token"
    private const val P_ADDRESS = "p_address"
    private const val P_LAT = "p_lat"
    private const val P_LNG = "p_lng"
    private const val LIKE = "liked"
    private const val PAYMENT_TYPE = "paymentType"
    private const val TRAVELER_TYPE = "travelerType"
    private const val POLICIES = "policies"
    private const val SYMBOL = "currencySymbol"
    private const val STATUS = "status"
    private const val PRICING_TYPE = "pricingType"
    private const val P_ZIP_CODE = "p_zip_code"
    private const val P_ADDRESS_DETAIL = "p_address_detail"
    private const val D_ADDRESS_DETAIL = "d_address_detail"
    private const val P_COUNTRY = "p_country"
    private const val D_COUNTRY = "d_country"
    private const val DRIVER_VOIP = "driverVoip"
    private const val EXTRA_DESTINATION = "exDes"
    private const val ETA_TYPE_RATE = "etaTypeRate"
    private const val P_TIMEZONE = "p_timezone"
    private const val DRIVER_AVATAR = "driverAvatar"
    private const val P_INSTRUCTION_LINK = "instructionLink"
    private const val DRIVER_FIRST_NAME = "driverFirstName"
    private const val RIDE_SHARING = "rideSharing"
    private const val TYPE = "type"
    private const val TYPE_RATE = "typeRate"
    private const val DRIVER_LAST_NAME = "driverLastName"
    private const val DRIVER_PHONE = "driverPhone"
    private const val DRIVER_USER_ID = "driverUserId"
    private const val DRIVER_LAT = "driverLat"
    private const val DRIVER_LON = "driverLon"
    private const val PLAT_NUMBER = "plateNumber"
    private const val TRAVEL_MODE = "travelMode"
    private const val SYMBOL_ISO = "currencyISO"
    private const val POB_DESTINATIONS = "pob_destinations"
    private const val INSTRUCTIONS = "instruction"
    private const val INTERCITY_INFO = "intercityInfo"
    private const val DELIVERY_INFO = "deliveryInfo_new"
    private const val D_ADDRESS = "d_address"
    private const val D_LAT = "d_lat"
    private const val D_LNG = "d_lng"
    private const val D_ZIP_CODE = "d_zip_code"
    private const val DISPATCH_3RD = "dispatch3rd"
    private const val MODE = "mode"
    private const val TIMEOUT = "timeout"
    private const val CHARGE_STATUS = "chargeStatus"
    private const val SHARE_LOCATION_BY_BOOK = "isShareLocationByBook"
    private const val RATING = "rating"
    private const val DISPATCH_RIDE_SHARING = "dispatchRideSharing"
    private const val CASE_NUMBER = "caseNumber"
    private const val COMPANY_NAME = "companyName"
    private const val PROMO_CUSTOMER_TYPE = "promoCustomerType"
    private const val VEHICLE_IMAGE_REQUEST = "vehicleImageRequest"
    private const val BOOK_AIRLINE = "airline"
    private const val BOOK_FLIGHT = "flightNumber"
    private const val P_ZONE_ID = "zoneId"
    private const val PAX_NUMBER = "paxNumber"
    private const val LUGGAGE_NUMBER = "luggageNumber"
    private const val DRIVER_EVP_NUMBER = "driverEVPNumber"
    private const val DRIVER_EVP_EXP_DATE = "driverEVPExpDate"
    private const val RECIPIENTS_FARE = "recipients_fare"
    private const val PROMO_INFO = "promo_info"
    private const val SUPER_HELPER = "super_helper"
    private const val BOOK_ETA = "book_eta"
    private const val TIP = "tip"
    private const val PROMO_VALUE = "promoValue"

    /**
     * Same column name as BOOK_ID but in the message table, where it links each message to its
     * booking; nothing enforces that the booking row exists.
     */
    private const val M_BOOK_ID = "bookId"
    private const val M_MESSAGE_ID = "messageID"
    private const val M_CONTENT = "message"
    private const val M_IS_SENDER = "isSender"
    private const val M_STATUS = "m_status"
    private const val M_TIME = "time"
    const val TABLE_NAME_MESSAGE = "Message"

    /**
     * getFromCursor finds every column by name, so a name used there but missing from an existing
     * table fails the lookup; renaming or adding a column here needs a matching change on both the
     * write and read side. PAX_NUMBER and LUGGAGE_NUMBER are TEXT columns that are read back as
     * integers.
     */
    const val CREATE_TABLE_BOOK = "CREATE TABLE $TABLE_NAME(" +
            "$BOOK_ID TEXT," +
            "$FLEET_ID TEXT," +
            "$VEHICLE_ID TEXT," +
            "$ADD_SERVICES TEXT," +
            "$P_CITY TEXT," +
            "$VEHICLE_TYPE TEXT," +
            "$STOPPED_DISPATCH TEXT," +
            "$LOCAL_TOKEN TEXT," +
            "$CROSS_TOKEN TEXT," +
            "$GATE_WAY TEXT," +
            "$DISPATCH_IMMEDIATE TEXT," +
            "$ROUTE TEXT," +
            "$CARD_TYPE TEXT," +
            "$VEHICLE_PHONE TEXT," +
            "$CARD_MASK TEXT," +
            "$PICKUP_TIME TEXT," +
            "$VEHICLE_AVATAR TEXT," +
            "$VEHICLE_MODEL TEXT," +
            "$VEHICLE_MAKE TEXT," +
            "$VEHICLE_TYPE_REQUEST TEXT," +
            "$NOTE TEXT," +
            "$CROSS_ZONE TEXT," +
            "$SAME_ZONE TEXT," +
            "$TIME_PICKUP TEXT," +
            "$CREATED_TIME TEXT," +
            "$MEET_DRIVER_FEE DOUBLE," +
            "$BOOK_FROM TEXT," +
            "$TOKEN TEXT," +
            "$P_ADDRESS TEXT," +
            "$P_LAT DOUBLE," +
            "$P_LNG DOUBLE," +
            "$LIKE TEXT," +
            "$PAYMENT_TYPE," +
            "$TRAVELER_TYPE INTEGER," +
            "$POLICIES TEXT," +
            "$SYMBOL TEXT," +
            "$STATUS INTEGER," +
            "$PRICING_TYPE INTEGER," +
            "$P_ZIP_CODE TEXT," +
            "$P_ADDRESS_DETAIL TEXT," +
            "$D_ADDRESS_DETAIL TEXT," +
            "$P_COUNTRY TEXT," +
            "$D_COUNTRY TEXT," +
            "$DRIVER_VOIP TEXT," +
            "$EXTRA_DESTINATION TEXT," +
            "$ETA_TYPE_RATE INTEGER," +
            "$P_TIMEZONE TEXT," +
            "$DRIVER_AVATAR TEXT," +
            "$P_INSTRUCTION_LINK TEXT," +
            "$DRIVER_FIRST_NAME TEXT," +
            "$RIDE_SHARING TEXT," +
            "$TYPE INTEGER," +
            "$TYPE_RATE INTEGER," +
            "$DRIVER_LAST_NAME TEXT," +
            "$DRIVER_PHONE TEXT," +
            "$DRIVER_USER_ID TEXT," +
            "$DRIVER_LAT DOUBLE," +
            "$DRIVER_LON DOUBLE," +
            "$PLAT_NUMBER TEXT," +
            "$TRAVEL_MODE TEXT," +
            "$SYMBOL_ISO TEXT," +
            "$POB_DESTINATIONS TEXT," +
            "$INSTRUCTIONS TEXT," +
            "$INTERCITY_INFO TEXT," +
            "$DELIVERY_INFO TEXT," +
            "$D_ADDRESS TEXT," +
            "$D_LAT DOUBLE," +
            "$D_LNG DOUBLE," +
            "$D_ZIP_CODE TEXT," +
            "$DISPATCH_3RD TEXT," +
            "$MODE INTEGER," +
            "$TIMEOUT TEXT," +
            "$CHARGE_STATUS INTEGER," +
            "$SHARE_LOCATION_BY_BOOK TEXT," +
            "$RATING TEXT," +
            "$DISPATCH_RIDE_SHARING TEXT," +
            "$CASE_NUMBER TEXT," +
            "$COMPANY_NAME TEXT," +
            "$PROMO_CUSTOMER_TYPE TEXT," +
            "$VEHICLE_IMAGE_REQUEST TEXT," +
            "$BOOK_AIRLINE TEXT," +
            "$BOOK_FLIGHT TEXT," +
            "$P_ZONE_ID TEXT," +
            "$PAX_NUMBER TEXT," +
            "$LUGGAGE_NUMBER TEXT," +
            "$DRIVER_EVP_NUMBER TEXT," +
            "$DRIVER_EVP_EXP_DATE TEXT," +
            "$RECIPIENTS_FARE TEXT," +
            "$PROMO_INFO TEXT," +
            "$SUPER_HELPER TEXT," +
            "$BOOK_ETA TEXT," +
            "$TIP INTEGER," +
            "$PROMO_VALUE TEXT)"

    /**
     * Message ids have no unique constraint here, so the add methods below avoid duplicates by
     * trying an update on the id first and inserting only when no row matched.
     */
    const val CREATE_TABLE_MESSAGE = "CREATE TABLE $TABLE_NAME_MESSAGE($M_BOOK_ID TEXT," +
            "$M_MESSAGE_ID TEXT," +
            "$M_CONTENT TEXT," +
            "$M_IS_SENDER INTEGER," +
            "$M_STATUS INTEGER," +
            "$M_TIME TEXT)"

    /**
     * Returns the first row stored for the id, or null when the id is empty or no row matches.
     */
    @SuppressLint("Recycle")
    fun getBooking(db: SQLiteDatabase, bookId: String): Book? {
        if (TextUtils.isEmpty(bookId)) return null
        val cursor = db.rawQuery("SELECT * FROM $TABLE_NAME WHERE $BOOK_ID=?", arrayOf(bookId))
        var book: Book? = null
        if (cursor.moveToFirst()) {
            book = getFromCursor(cursor)
        }
        cursor.close()
        return book
    }

    @SuppressLint("Recycle")
    fun getListBooking(db: SQLiteDatabase, start: Int, end: Int): List<Book> {
        val books = ArrayList<Book>()

        // Keeps only rows whose intercity and delivery JSON columns are both NULL, the same set
        // cleanBook deletes. GROUP BY collapses duplicate rows of one booking to a single row.
        // SQLite reads LIMIT a, b as offset then row count, so start 20 and end 10 return at most
        // ten rows, the 21st to the 30th in the ordering. Sorting is on the text stored in
        // pickUpTime, newest text first.
        val sql = "SELECT * FROM $TABLE_NAME WHERE $INTERCITY_INFO IS NULL AND $DELIVERY_INFO IS NULL GROUP BY $BOOK_ID ORDER BY $PICKUP_TIME DESC LIMIT $start, $end"

        val cursor = db.rawQuery(sql, null)
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast) {
                books.add(getBookForList(cursor))
                cursor.moveToNext()
            }
        }
        cursor.close()
        return books
    }

    @SuppressLint("Recycle")
    fun getAllBookingOfUser(db: SQLiteDatabase, start: Int, end: Int): List<Book> {
        val books = ArrayList<Book>()
        // Same paging and grouping as getListBooking, but with no filter on intercity or delivery
        // info, so every kind of booking is returned.
        val sql = "SELECT * FROM $TABLE_NAME GROUP BY $BOOK_ID ORDER BY $PICKUP_TIME DESC LIMIT $start, $end"
        val cursor = db.rawQuery(sql, null)
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast) {
                books.add(getBookForList(cursor))
                cursor.moveToNext()
            }
        }
        cursor.close()
        return books
    }

    @SuppressLint("Recycle")
    fun getFirstBooking(db: SQLiteDatabase): String {
        // Skips rows whose status is 4 or 5, sorts the remaining bookings by the pickUpTime text
        // in ascending order and returns the id of the first, or an empty string when none is
        // left.
        val cursor = db.rawQuery("SELECT $BOOK_ID FROM $TABLE_NAME where $STATUS!=${4} and $STATUS!=${5} GROUP BY $BOOK_ID ORDER BY $PICKUP_TIME", null)
        val bookId: String
        if (cursor.moveToFirst()) {
            bookId = cursor.getString(0)
        } else {
            bookId = ""
        }
        cursor.close()
        return bookId
    }

    /**
     * Every list query builds its items through this single path, so a list entry carries the same
     * fields as a booking read by getBooking.
     */
    private fun getBookForList(cursor: Cursor): Book {
        return getFromCursor(cursor)
    }

    @SuppressLint("Recycle")
    fun isNotEmpty(db: SQLiteDatabase): Boolean {
        // Reads at most one row, so the check costs the same however many bookings are stored.
        val cursor = db.rawQuery("SELECT * FROM $TABLE_NAME LIMIT 0, 1", null)
        val hasNext = cursor.moveToFirst()
        cursor.close()
        return hasNext
    }

    @SuppressLint("Recycle")
    fun hasOnDemandBook(db: SQLiteDatabase): Boolean {
        // True when any stored row has a status other than PRE and CONFIRM_PRE; the statuses go in
        // as strings through the bind arguments.
        val cursor =
            db.rawQuery("SELECT * FROM $TABLE_NAME where $STATUS!=? and $STATUS!=?", arrayOf(Book.PRE.toString(), Book.CONFIRM_PRE.toString()))
        val hasNext = cursor.moveToFirst()
        cursor.close()
        return hasNext
    }

    @SuppressLint("Recycle")
    fun hasOnActiveBook(db: SQLiteDatabase): String? {
        // Returns the bookId of the first row whose status is none of PRE, CONFIRM_PRE and
        // PENDING, or null. With no ORDER BY, which row comes first when several match is left to
        // SQLite.
        val cursor =
            db.rawQuery("SELECT * FROM $TABLE_NAME where $STATUS!=? and $STATUS!=? and $STATUS!=?", arrayOf(Book.PRE.toString(), Book.CONFIRM_PRE.toString(), Book.PENDING.toString()))
        val bookId: String?
        if (cursor.moveToFirst()) {
            bookId = cursor.getString(cursor.getColumnIndex(BOOK_ID))
        } else {
            bookId = null
        }
        cursor.close()
        return bookId
    }

    @SuppressLint("Recycle")
    fun hasWTPBook(db: SQLiteDatabase): String? {
        // Matches pending bookings whose stoppedDispatch column holds the exact text "false", as
        // written by getContentValues and updateStatus; a NULL in that column does not match.
        val cursor =
            db.rawQuery("SELECT $BOOK_ID FROM $TABLE_NAME where $STATUS=? and $STOPPED_DISPATCH=?", arrayOf<Any>(Book.PENDING.toString(), "false"))
        val bookId: String?
        if (cursor.moveToFirst()) {
            bookId = cursor.getString(cursor.getColumnIndex(BOOK_ID))
        } else {
            bookId = null
        }
        cursor.close()
        return bookId
    }

    /**
     * Inserts one row per booking with no duplicate check and no transaction, so a booking already
     * stored gains a second row, and a failure partway through keeps the rows already inserted.
     */
    fun addListBooking(db: SQLiteDatabase, books: List<Book>) {
        for (book in books) {
            insertDatabase(db, book)
        }
    }

    fun addBook(db: SQLiteDatabase, book: Book) {
        insertDatabase(db, book)
    }

    /**
     * Stores an incoming message with isSender 0 and status 1, replacing any row that already has
     * the same message id.
     */
    fun addMessageReceiver(db: SQLiteDatabase, model: Message, bookId: String) {
        val values = ContentValues()
        values.put(M_MESSAGE_ID, model.id)
        values.put(M_TIME, model.time)
        values.put(M_CONTENT, model.message)
        values.put(M_IS_SENDER, 0)
        values.put(M_BOOK_ID, bookId)
        values.put(M_STATUS, 1)
        // Update then insert acts as an upsert keyed on message id; if several rows already share
        // the id, all of them are overwritten and nothing is inserted.
        val nRow = db.update(TABLE_NAME_MESSAGE, values, "$M_MESSAGE_ID=?", arrayOf(model.id))
        if (nRow == 0) {
            db.insert(TABLE_NAME_MESSAGE, null, values)
        }
    }

    /**
     * Stores an outgoing message with isSender 1 and status 0, using the same update-or-insert
     * step as addMessageReceiver.
     */
    fun addMessageSend(db: SQLiteDatabase, model: Message, bookId: String) {
        val values = ContentValues()
        values.put(M_MESSAGE_ID, model.id)
        values.put(M_TIME, model.time)
        values.put(M_CONTENT, model.message)
        values.put(M_IS_SENDER, 1)
        values.put(M_STATUS, 0)
        values.put(M_BOOK_ID, bookId)
        val nRow = db.update(TABLE_NAME_MESSAGE, values, "$M_MESSAGE_ID=?", arrayOf(model.id))
        if (nRow == 0) {
            db.insert(TABLE_NAME_MESSAGE, null, values)
        }
    }

    fun addMessages(db: SQLiteDatabase, messages: List<Message>) {
        // Drops every row with status 1 in all bookings before the new list is written, so rows
        // with any other status, such as messages saved by addMessageSend with status 0, survive
        // until the list brings a row with the same id.
        db.delete(
            TABLE_NAME_MESSAGE,
            "$M_STATUS=?",
            arrayOf(1.toString())
        )
        // Destructures each Message in the same order that getMessages passes to its constructor:
        // bookId, id, isSender, message, time, status.
        for ((bookId, id, isSender, message, time, status) in messages) {
            val values = ContentValues()
            values.put(M_MESSAGE_ID, id)
            values.put(M_TIME, time)
            values.put(M_CONTENT, message)
            values.put(M_IS_SENDER, if (isSender) 1 else 0)
            values.put(M_STATUS, status)
            values.put(M_BOOK_ID, bookId)
            // The upsert matches on message id only, so a listed message can overwrite a row
            // stored under a different booking.
            val nRow = db.update(TABLE_NAME_MESSAGE, values, "$M_MESSAGE_ID=?", arrayOf(id))
            if (nRow == 0) {
                db.insert(TABLE_NAME_MESSAGE, null, values)
            }
        }
    }

    /**
     * Returns null, not an empty list, when the booking has no messages. Rows are ordered by the
     * TEXT time column, so the order is string order of the stored times.
     */
    fun getMessages(db: SQLiteDatabase, bookId: String): ArrayList<Message>? {
        val cursor =
            db.rawQuery("SELECT * FROM $TABLE_NAME_MESSAGE WHERE $M_BOOK_ID=? ORDER BY $M_TIME", arrayOf(bookId))
        var messages: ArrayList<Message>? = null
        if (cursor.moveToFirst()) {
            messages = ArrayList()
            while (!cursor.isAfterLast) {
                // A NULL message id becomes an empty string so the Message gets a non-null id.
                var messageId = cursor.getString(cursor.getColumnIndex(M_MESSAGE_ID))
                if (messageId == null) {
                    messageId = ""
                }
                val message = Message(
                    bookId, messageId,
                    cursor.getInt(cursor.getColumnIndex(M_IS_SENDER)) > 0,
                    cursor.getString(cursor.getColumnIndex(M_CONTENT)),
                    cursor.getString(cursor.getColumnIndex(M_TIME)),
                    cursor.getInt(cursor.getColumnIndex(M_STATUS))
                )
                messages.add(message)
                cursor.moveToNext()
            }
        }
        cursor.close()
        return messages
    }

    /**
     * Changes only the status of rows with this message id; an unknown id updates nothing and
     * raises no error.
     */
    fun updateMessageStatus(db: SQLiteDatabase, messageId: String, status: Int) {
        val values = ContentValues()
        values.put(M_STATUS, status)
        db.update(TABLE_NAME_MESSAGE, values, "$M_MESSAGE_ID=?", arrayOf(messageId))
    }

    /**
     * Changes only the note column of the booking's rows and leaves every other column as stored.
     */
    fun updateNote(db: SQLiteDatabase, bookId: String, note: String) {
        val values = ContentValues()
        values.put(NOTE, note)
        db.update(TABLE_NAME, values, "$BOOK_ID=?", arrayOf(bookId))
    }

    /**
     * Writes the boolean as the text "true" or "false", the form getFromCursor compares against.
     */
    fun updateShareLocationByBook(db: SQLiteDatabase, bookId: String, isShare: Boolean) {
        val values = ContentValues()
        values.put(SHARE_LOCATION_BY_BOOK, if (isShare) "true" else "false")
        db.update(TABLE_NAME, values, "$BOOK_ID=?", arrayOf(bookId))
    }

    /**
     * Overwrites the columns that getContentValues sets on every row with this bookId. Columns it
     * leaves unset, such as rating or bookETA when they are null, keep their stored values rather
     * than being cleared.
     */
    fun updateBook(db: SQLiteDatabase, book: Book) {
        db.update(TABLE_NAME, getContentValues(book), "$BOOK_ID=?", arrayOf(book.bookId))
    }

    /**
     * Writes only the ETA rate and the BookETA as Gson JSON, so the rest of the stored booking
     * stays as it was.
     */
    fun updateBook(db: SQLiteDatabase, bookId: String, typeRate: Int, bookETA: BookETA) {
        val values = ContentValues()
        values.put(ETA_TYPE_RATE, typeRate)
        values.put(BOOK_ETA, Gson().toJson(bookETA))
        db.update(TABLE_NAME, values, "$BOOK_ID=?", arrayOf(bookId))
    }

    /**
     * Writes the same full set of values as updateBook.
     */
    fun updateBookRequest(db: SQLiteDatabase, book: Book) {
        db.update(TABLE_NAME, getContentValues(book), "${BOOK_ID}=?", arrayOf(book.bookId))
    }

    /**
     * Writes the status integer as given, with no check that it is one of the Book status
     * constants.
     */
    fun updateStatus(db: SQLiteDatabase, bookId: String, status: Int) {
        val values = ContentValues()
        values.put(STATUS, status)
        db.update(TABLE_NAME, values, "$BOOK_ID=?", arrayOf(bookId))
    }

    /**
     * Overload of updateStatus that only sets the stoppedDispatch text; hasWTPBook reads this
     * column.
     */
    fun updateStatus(db: SQLiteDatabase, bookId: String, stopDispatch: Boolean) {
        val values = ContentValues()
        values.put(STOPPED_DISPATCH, if (stopDispatch) "true" else "false")
        db.update(TABLE_NAME, values, "$BOOK_ID=?", arrayOf(bookId))
    }

    /**
     * Removes every row stored under the bookId, duplicates included; its messages in the message
     * table stay.
     */
    fun deleteBooking(db: SQLiteDatabase, bookId: String) {
        db.delete(TABLE_NAME, "$BOOK_ID=?", arrayOf(bookId))
    }

    /**
     * Always sets status to DROP_OFF; the destination columns change only when a destination is
     * given. geo is stored as longitude at index 0 and latitude at index 1, the order
     * getFromCursor rebuilds, and a null geo stores NULL coordinates.
     */
    fun updateStatusDropOff(db: SQLiteDatabase, bookId: String, destination: BookingLocation?) {
        val values = ContentValues()
        values.put(STATUS, Book.DROP_OFF)
        if (destination != null) {
            values.put(D_ADDRESS, destination.address)
            values.put(D_LAT, destination.geo?.get(1))
            values.put(D_LNG, destination.geo?.get(0))
            values.put(D_ZIP_CODE, destination.zipCode)
        }
        db.update(TABLE_NAME, values, "$BOOK_ID=?", arrayOf(bookId))
    }

    /**
     * Unlike getContentValues, this writes the destination even when its address is empty, and it
     * leaves the destination country and address details unchanged.
     */
    fun updateDestination(db: SQLiteDatabase, bookId: String, destination: BookingLocation) {
        val values = ContentValues()
        values.put(D_ADDRESS, destination.address)
        values.put(D_LAT, destination.geo?.get(1))
        values.put(D_LNG, destination.geo?.get(0))
        values.put(D_ZIP_CODE, destination.zipCode)
        db.update(TABLE_NAME, values, "$BOOK_ID=?", arrayOf(bookId))
    }

    /**
     * Serializes the list with BookingLocation.to, the counterpart of the BookingLocation.getList
     * call in getFromCursor.
     */
    fun updateExDestination(db: SQLiteDatabase, bookId: String, destination: List<BookingLocation>?) {
        val values = ContentValues()
        if (destination != null) {
            values.put(EXTRA_DESTINATION, BookingLocation.to(destination))
        }
        db.update(TABLE_NAME, values, "$BOOK_ID=?", arrayOf(bookId))
    }

    fun cleanAllBook(db: SQLiteDatabase) {
        // The where clause "1" matches every row, so the whole booking table is emptied; the
        // message table is left alone.
        db.delete(TABLE_NAME, "1", null)
    }

    fun cleanBook(db: SQLiteDatabase) {
        // Deletes only plain bookings, those with neither intercity nor delivery JSON, which is
        // the same set getListBooking lists.
        db.delete(TABLE_NAME, "$INTERCITY_INFO IS NULL AND $DELIVERY_INFO IS NULL", null)
    }

    fun cleanIntercity(db: SQLiteDatabase) {
        // A booking with intercity info is deleted here whether or not it also carries delivery
        // info.
        db.delete(TABLE_NAME, "$INTERCITY_INFO IS NOT NULL", null)
    }

    fun cleanDelivery(db: SQLiteDatabase) {
        db.delete(TABLE_NAME, "$DELIVERY_INFO IS NOT NULL", null)
    }

    /**
     * Always inserts a new row, so callers that may already hold the booking go through updateBook
     * instead.
     */
    private fun insertDatabase(db: SQLiteDatabase, book: Book) {
        db.insert(TABLE_NAME, null, getContentValues(book))
    }

    fun updateTipBook(db: SQLiteDatabase, bookId: String, tip: Int) {
        val values = ContentValues()
        values.put(TIP, tip)
        db.update(TABLE_NAME, values, "$BOOK_ID=?", arrayOf(bookId))
    }

    /**
     * The payment type is always written, while card mask and card type change only when given, so
     * passing null keeps the stored card details.
     */
    fun updatePaymentInfo(db: SQLiteDatabase, bookId: String, paymentType: Int, cardMask: String?, cardType: String?) {
        val values = ContentValues()
        values.put(PAYMENT_TYPE, paymentType)
        if (cardMask != null) values.put(CARD_MASK, cardMask)
        if (cardType != null) values.put(CARD_TYPE, cardType)
        db.update(TABLE_NAME, values, "$BOOK_ID=?", arrayOf(bookId))
    }

    /**
     * Builds the full row for insert and update. A value put as null stores NULL, but the fields
     * guarded by null checks below are left out of the values entirely: an insert leaves them
     * NULL, while an update keeps the stored value. Every boolean becomes "true" or "false" text
     * and the nested objects become Gson JSON, matching what getFromCursor parses.
     */
    private fun getContentValues(book: Book): ContentValues {
        val values = ContentValues()
        values.put(PICKUP_TIME, book.pickUpTime)
        values.put(BOOK_ID, book.bookId)
        values.put(FLEET_ID, book.fleetId)
        values.put(LOCAL_TOKEN, book.localToken)
        values.put(CROSS_TOKEN, book.crossToken)
        values.put(GATE_WAY, book.gateway)
        values.put(CARD_MASK, book.cardMask)
        values.put(CARD_TYPE, book.cardType)
        values.put(NOTE, book.note)
        values.put(PROMO_VALUE, book.promoValue)
        values.put(VEHICLE_TYPE_REQUEST, book.vehicleTypeRequest)
        values.put(VEHICLE_ID, book.vhcId)
        // The default avatar path or a null avatar leaves the column unset, so an update keeps the
        // old value. Any other value, with any earlier "?&amp;" suffix dropped, gets "?&amp;" plus
        // the current millis appended, so each write stores a different string.
        if (book.driverAvatar != null && "images/avatar/avatarDefault.png" != book.driverAvatar) {
            values.put(
                DRIVER_AVATAR,
                book.driverAvatar!!.substringBefore("?&amp;") + "?&amp;" + System.currentTimeMillis()
            )
        }
        values.put(DRIVER_FIRST_NAME, book.driverFirstName)
        values.put(DRIVER_LAST_NAME, book.driverLastName)
        values.put(DRIVER_PHONE, book.driverPhone)
        values.put(DRIVER_VOIP, book.voipAccount)
        values.put(DRIVER_USER_ID, book.driverUserId)

        values.put(VEHICLE_AVATAR, book.vehicleAvatar)
        values.put(VEHICLE_MAKE, book.vehicleMakeName)
        values.put(VEHICLE_MODEL, book.vehicleModelName)
        values.put(VEHICLE_PHONE, book.vhcPhone)
        values.put(PLAT_NUMBER, book.plateNumber)
        values.put(DRIVER_EVP_NUMBER, book.driverEvpNumber)
        values.put(DRIVER_EVP_EXP_DATE, book.driverEvpExpiryDate)
        values.put(LIKE, book.liked)
        // Left out when null, so updating a booking whose rating is unset does not erase a stored
        // rating.
        if (book.rating != null) {
            values.put(RATING, Gson().toJson(book.rating))
        }
        values.put(STATUS, book.status)
        values.put(CASE_NUMBER, book.caseNumber)
        values.put(COMPANY_NAME, book.companyName)
        values.put(PROMO_CUSTOMER_TYPE, book.promoCustomerType)
        values.put(VEHICLE_IMAGE_REQUEST, book.vehicleImageRequest)
        values.put(MEET_DRIVER_FEE, book.meetDriverFee)
        values.put(ROUTE, book.route)
        values.put(PRICING_TYPE, book.pricingType)
        values.put(VEHICLE_TYPE, book.vehicleType)
        values.put(POLICIES, book.policies)
        values.put(SYMBOL, book.currencySymbol)
        values.put(SYMBOL_ISO, book.currencyISO)
        values.put(BOOK_FROM, book.bookFrom)
        values.put(TOKEN, book.token)
        values.put(BOOK_AIRLINE, book.airline)
        values.put(CREATED_TIME, book.createdTime)
        values.put(TRAVELER_TYPE, book.travelerType)
        values.put(TYPE, book.type)
        values.put(ETA_TYPE_RATE, book.etaTypeRate)
        // Ordinals are stored, so reordering the TypeRate or Mode constants changes the meaning of
        // rows already saved.
        values.put(TYPE_RATE, book.typeRate.ordinal)
        values.put(MODE, book.mode.ordinal)
        values.put(CHARGE_STATUS, book.chargeStatus)
        values.put(TRAVEL_MODE, book.travelMode)
        // AddServiceModel.get turns the list into a value whose text form is stored; getFromCursor
        // reads it back through AddServiceModel.getList.
        if (book.bookAddServices != null) {
            values.put(ADD_SERVICES, AddServiceModel.get(book.bookAddServices!!).toString())
        }
        if (book.bookETA != null) {
            values.put(BOOK_ETA, Gson().toJson(book.bookETA))
        }
        if (book.promoInfo != null) {
            values.put(PROMO_INFO, Gson().toJson(book.promoInfo))
        }
        if (book.destinations != null) {
            values.put(POB_DESTINATIONS, Gson().toJson(book.destinations))
        }
        values.put(TIP, book.tip)
        values.put(BOOK_FLIGHT, book.flightNumber)
        values.put(PAYMENT_TYPE, book.paymentType)
        if (book.paxNumber != null) values.put(PAX_NUMBER, book.paxNumber)
        if (book.luggageNumber != null) values.put(
            LUGGAGE_NUMBER,
            book.luggageNumber
        )
        if (book.instructions != null) values.put(
            INSTRUCTIONS,
            Gson().toJson(book.instructions)
        )
        if (book.intercityInfo != null) values.put(
            INTERCITY_INFO,
            Gson().toJson(book.intercityInfo)
        )
        if (book.deliveryInfo != null) values.put(
            DELIVERY_INFO,
            Gson().toJson(book.deliveryInfo)
        )
        // Written even when recipientsFare is null, in which case Gson produces the text null.
        values.put(RECIPIENTS_FARE, Gson().toJson(book.recipientsFare))
        values.put(SUPER_HELPER, if (book.superHelper) "true" else "false")
        values.put(CROSS_ZONE, if (book.crossZone) "true" else "false")
        values.put(SAME_ZONE, if (book.sameZone) "true" else "false")
        values.put(
            TIME_PICKUP,
            if (book.timePickUp) "true" else "false"
        )
        // stoppedDispatch may be null, and only true writes "true", so null is stored as "false".
        values.put(
            STOPPED_DISPATCH,
            if (book.stoppedDispatch == true) "true" else "false"
        )
        values.put(
            DISPATCH_RIDE_SHARING,
            if (book.dispatchRideSharing) "true" else "false"
        )
        values.put(
            DISPATCH_IMMEDIATE,
            if (book.dispatchImmediate) "true" else "false"
        )
        values.put(RIDE_SHARING, if (book.rideSharing) "true" else "false")
        values.put(
            DISPATCH_3RD,
            if (book.dispatch3rd) "true" else "false"
        )
        values.put(
            SHARE_LOCATION_BY_BOOK,
            if (book.shareLocation) "true" else "false"
        )
        values.put(
            TIMEOUT,
            if (book.timeout) "true" else "false"
        )

        // Skipping a null list on update keeps the extra destinations already stored.
        if (book.extraDestinations != null) {
            values.put(EXTRA_DESTINATION, BookingLocation.to(book.extraDestinations!!))
        }

        // A missing pickup leaves the pickup columns unset
        try {
            val pickup = book.pickup!!
            values.put(P_ADDRESS, pickup.address)
            values.put(P_LNG, pickup.geo?.get(0))
            values.put(P_LAT, pickup.geo?.get(1))
            values.put(P_TIMEZONE, pickup.timezone)
            values.put(P_ZIP_CODE, pickup.zipCode)
            values.put(P_CITY, pickup.cityName)
            values.put(P_ZONE_ID, pickup.zoneId)
            values.put(P_COUNTRY, pickup.country)
            values.put(P_ADDRESS_DETAIL, Gson().toJson(pickup.addressDetails))
            values.put(P_INSTRUCTION_LINK, pickup.instructionLink)

        } catch (e: Exception) {}

        // The destination is written only when its address is non-empty, which matches
        // getFromCursor rebuilding a destination only from a non-empty address; otherwise the
        // stored destination columns are left as they were.
        book.destination?.let {
            if (!it.address.isNullOrEmpty()) {
                values.put(D_ADDRESS, it.address)
                values.put(D_LNG, it.geo?.get(0))
                values.put(D_LAT, it.geo?.get(1))
                values.put(D_ZIP_CODE, it.zipCode)
                values.put(D_COUNTRY, it.country)
                values.put(D_ADDRESS_DETAIL, Gson().toJson(it.addressDetails))
            }
        }
        return values
    }

    /**
     * Rebuilds a Book from the current cursor row without moving the cursor; the caller positions
     * it and closes it. Every column is looked up by name, so a query that selects only some
     * columns cannot use this method.
     */
    private fun getFromCursor(cursor: Cursor): Book {
        val book = Book()
        book.pickUpTime = cursor.getString(cursor.getColumnIndex(PICKUP_TIME))
        book.bookId = cursor.getString(cursor.getColumnIndex(BOOK_ID))
        book.fleetId = cursor.getString(cursor.getColumnIndex(FLEET_ID))
        book.localToken = cursor.getString(cursor.getColumnIndex(LOCAL_TOKEN))
        book.crossToken = cursor.getString(cursor.getColumnIndex(CROSS_TOKEN))
        book.gateway = cursor.getString(cursor.getColumnIndex(GATE_WAY))
        book.cardMask = cursor.getString(cursor.getColumnIndex(CARD_MASK))
        book.cardType = cursor.getString(cursor.getColumnIndex(CARD_TYPE))
        book.note = cursor.getString(cursor.getColumnIndex(NOTE))
        book.promoValue = cursor.getString(cursor.getColumnIndex(PROMO_VALUE))
        book.vehicleTypeRequest = cursor.getString(cursor.getColumnIndex(VEHICLE_TYPE_REQUEST))
        book.vhcId = cursor.getString(cursor.getColumnIndex(VEHICLE_ID))
        book.driverAvatar = cursor.getString(cursor.getColumnIndex(DRIVER_AVATAR))
        book.driverFirstName = cursor.getString(cursor.getColumnIndex(DRIVER_FIRST_NAME))
        book.driverLastName = cursor.getString(cursor.getColumnIndex(DRIVER_LAST_NAME))
        book.driverPhone = cursor.getString(cursor.getColumnIndex(DRIVER_PHONE))
        book.voipAccount = cursor.getString(cursor.getColumnIndex(DRIVER_VOIP))
        book.driverUserId = cursor.getString(cursor.getColumnIndex(DRIVER_USER_ID))
        book.vehicleAvatar = cursor.getString(cursor.getColumnIndex(VEHICLE_AVATAR))
        book.vehicleMakeName = cursor.getString(cursor.getColumnIndex(VEHICLE_MAKE))
        book.vehicleModelName = cursor.getString(cursor.getColumnIndex(VEHICLE_MODEL))
        book.vhcPhone = cursor.getString(cursor.getColumnIndex(VEHICLE_PHONE))
        book.plateNumber = cursor.getString(cursor.getColumnIndex(PLAT_NUMBER))
        book.liked = cursor.getString(cursor.getColumnIndex(LIKE))
        // Integer columns that hold NULL are read as 0 here.
        book.status = cursor.getInt(cursor.getColumnIndex(STATUS))
        book.pricingType = cursor.getInt(cursor.getColumnIndex(PRICING_TYPE))
        book.paymentType = cursor.getInt(cursor.getColumnIndex(PAYMENT_TYPE))
        book.travelerType = cursor.getInt(cursor.getColumnIndex(TRAVELER_TYPE))
        book.type = cursor.getInt(cursor.getColumnIndex(TYPE))
        book.etaTypeRate = cursor.getInt(cursor.getColumnIndex(ETA_TYPE_RATE))
        // Turns the stored ordinal back into its constant through the enum's own get, the reverse
        // of the ordinal write in getContentValues.
        book.typeRate = Book.TypeRate.get(cursor.getInt(cursor.getColumnIndex(TYPE_RATE)))
        book.mode = Book.Mode.get(cursor.getInt(cursor.getColumnIndex(MODE)))
        book.chargeStatus = cursor.getInt(cursor.getColumnIndex(CHARGE_STATUS))
        book.vehicleType = cursor.getString(cursor.getColumnIndex(VEHICLE_TYPE))
        book.policies = cursor.getString(cursor.getColumnIndex(POLICIES))
        book.currencySymbol = cursor.getString(cursor.getColumnIndex(SYMBOL))
        book.currencyISO = cursor.getString(cursor.getColumnIndex(SYMBOL_ISO))
        book.bookFrom = cursor.getString(cursor.getColumnIndex(BOOK_FROM))
        book.token = cursor.getString(cursor.getColumnIndex(TOKEN))
        book.airline = cursor.getString(cursor.getColumnIndex(BOOK_AIRLINE))
        book.caseNumber = cursor.getString(cursor.getColumnIndex(CASE_NUMBER))
        book.companyName = cursor.getString(cursor.getColumnIndex(COMPANY_NAME))
        book.promoCustomerType = cursor.getString(cursor.getColumnIndex(PROMO_CUSTOMER_TYPE))
        book.createdTime = cursor.getString(cursor.getColumnIndex(CREATED_TIME))
        book.vehicleImageRequest = cursor.getString(cursor.getColumnIndex(VEHICLE_IMAGE_REQUEST))
        book.route = cursor.getString(cursor.getColumnIndex(ROUTE))
        book.driverEvpNumber = cursor.getString(cursor.getColumnIndex(DRIVER_EVP_NUMBER))
        book.driverEvpExpiryDate = cursor.getString(cursor.getColumnIndex(DRIVER_EVP_EXP_DATE))
        book.travelMode = cursor.getString(cursor.getColumnIndex(TRAVEL_MODE))
        book.meetDriverFee = cursor.getDouble(cursor.getColumnIndex(MEET_DRIVER_FEE))
        // Only the exact text "true" gives true; NULL or any other text reads as false. The same
        // rule holds for every boolean column below.
        book.superHelper = cursor.getString(cursor.getColumnIndex(SUPER_HELPER)) == "true"

        // Pax and luggage counts are kept as text; empty or NULL gives null, and any other text
        // must parse as an Int or toInt throws.
        var data = cursor.getString(cursor.getColumnIndex(LUGGAGE_NUMBER))
        book.luggageNumber = if (data.isNullOrEmpty()) null else data.toInt()
        data = cursor.getString(cursor.getColumnIndex(PAX_NUMBER))
        book.paxNumber = if (data.isNullOrEmpty()) null else data.toInt()
        data = cursor.getString(cursor.getColumnIndex(INSTRUCTIONS))
        if (!data.isNullOrEmpty()) book.instructions =
            Gson().fromJson(
                data,
                InstructionsEvent::class.java
            )
        data = cursor.getString(cursor.getColumnIndex(INTERCITY_INFO))
        if (!data.isNullOrEmpty()) book.intercityInfo =
            Gson().fromJson(
                data,
                IntercityInfo::class.java
            )
        data = cursor.getString(cursor.getColumnIndex(DELIVERY_INFO))
        if (!data.isNullOrEmpty()) book.deliveryInfo =
            Gson().fromJson(
                data,
                DeliveryInfo::class.java
            )

        data = cursor.getString(cursor.getColumnIndex(RECIPIENTS_FARE))
        // A booking without recipients' fares was stored as the text null.
        if (!data.isNullOrEmpty() && data != "null") book.recipientsFare =
            DeliveryETAResponse.RecipientsItem.get(data)

        data = cursor.getString(cursor.getColumnIndex(RATING))
        if (!data.isNullOrEmpty()) book.rating = Gson().fromJson(data, Book.Rating::class.java)
        data = cursor.getString(cursor.getColumnIndex(POB_DESTINATIONS))
        if (!data.isNullOrEmpty()) book.destinations =
            Gson().fromJson(
                data,
                Book.Destinations::class.java
            )
        data = cursor.getString(cursor.getColumnIndex(ADD_SERVICES))
        if (!data.isNullOrEmpty()) book.bookAddServices = AddServiceModel.getList(data)
        data = cursor.getString(cursor.getColumnIndex(BOOK_ETA))
        if (!data.isNullOrEmpty()) book.bookETA = Gson().fromJson(data, BookETA::class.java)
        data = cursor.getString(cursor.getColumnIndex(PROMO_INFO))
        if (!data.isNullOrEmpty()) book.promoInfo = Gson().fromJson(data, PromoInfo::class.java)
        book.tip = cursor.getInt(cursor.getColumnIndex(TIP))
        book.flightNumber = cursor.getString(cursor.getColumnIndex(BOOK_FLIGHT))
        book.crossZone = cursor.getString(cursor.getColumnIndex(CROSS_ZONE)) == "true"
        book.sameZone = cursor.getString(cursor.getColumnIndex(SAME_ZONE)) == "true"
        book.timePickUp = cursor.getString(cursor.getColumnIndex(TIME_PICKUP)) == "true"
        book.stoppedDispatch = cursor.getString(cursor.getColumnIndex(STOPPED_DISPATCH)) == "true"
        book.dispatchRideSharing = cursor.getString(cursor.getColumnIndex(DISPATCH_RIDE_SHARING)) == "true"
        book.dispatchImmediate = cursor.getString(cursor.getColumnIndex(DISPATCH_IMMEDIATE)) == "true"
        book.rideSharing = cursor.getString(cursor.getColumnIndex(RIDE_SHARING)) == "true"
        book.dispatch3rd = cursor.getString(cursor.getColumnIndex(DISPATCH_3RD)) == "true"
        book.shareLocation = cursor.getString(cursor.getColumnIndex(SHARE_LOCATION_BY_BOOK)) == "true"
        book.timeout = cursor.getString(cursor.getColumnIndex(TIMEOUT)) == "true"
        // Called even when the column is NULL, so the result for a booking with no extra
        // destinations depends on how BookingLocation.getList treats null.
        book.extraDestinations = BookingLocation.getList(cursor.getString(cursor.getColumnIndex(EXTRA_DESTINATION)))

        // A pickup object is always attached, even for a row whose pickup columns are NULL, since
        // getContentValues may have left them unset.
        val pickup = BookingLocation()
        pickup.address = cursor.getString(cursor.getColumnIndex(P_ADDRESS))
        // Longitude goes first and latitude second, the same order used when the columns are
        // written.
        pickup.geo = doubleArrayOf(
            cursor.getDouble(cursor.getColumnIndex(P_LNG)),
            cursor.getDouble(cursor.getColumnIndex(P_LAT))
        )
        pickup.zipCode = cursor.getString(cursor.getColumnIndex(P_ZIP_CODE))
        pickup.timezone = cursor.getString(cursor.getColumnIndex(P_TIMEZONE))
        pickup.cityName = cursor.getString(cursor.getColumnIndex(P_CITY))
        pickup.zoneId = cursor.getString(cursor.getColumnIndex(P_ZONE_ID))
        pickup.instructionLink = cursor.getString(cursor.getColumnIndex(P_INSTRUCTION_LINK))
        pickup.country = cursor.getString(cursor.getColumnIndex(P_COUNTRY))
        // The address details JSON is parsed without a null check, so a NULL column hands null to
        // Gson.
        pickup.addressDetails = Gson().fromJson(cursor.getString(cursor.getColumnIndex(P_ADDRESS_DETAIL)), BookingLocation.AddressDetail::class.java)
        book.pickup = pickup

        // A destination is attached only when its address is non-empty; otherwise book.destination
        // keeps whatever the new Book starts with.
        val destinationAddress = cursor.getString(cursor.getColumnIndex(D_ADDRESS))
        if (!TextUtils.isEmpty(destinationAddress)) {
            val destination = BookingLocation()
            destination.address = destinationAddress
            destination.geo = doubleArrayOf(
                cursor.getDouble(cursor.getColumnIndex(D_LNG)),
                cursor.getDouble(cursor.getColumnIndex(D_LAT))
            )
            destination.zipCode = cursor.getString(cursor.getColumnIndex(D_ZIP_CODE))
            destination.country = cursor.getString(cursor.getColumnIndex(D_COUNTRY))
            destination.addressDetails = Gson().fromJson(cursor.getString(cursor.getColumnIndex(D_ADDRESS_DETAIL)), BookingLocation.AddressDetail::class.java)
            book.destination = destination
        }

        return book
    }
}
