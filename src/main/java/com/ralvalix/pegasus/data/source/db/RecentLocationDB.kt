/*
 * Stores home, frequent and recently used booking locations in one encrypted SQLite table, with
 * the searchType column telling the kinds of row apart. Every writer builds its row with
 * getContentValue, tries an update first and inserts only when no row matched. Home and frequent
 * rows are matched on type alone, while pickup and destination rows are matched on address text.
 * addRecentLocation saves a booking's points and then trims that history. Readers map each cursor
 * row back to a BookingLocation through getBookingLocation, and each method opens and closes its
 * own cursor on a database the caller supplies.
 */
package com.ralvalix.pegasus.data.source.db

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils

import com.google.gson.Gson
import com.ralvalix.pegasus.data.model.book.Book
import com.mivitra.mapprovider.model.BookingLocation

import net.sqlcipher.database.SQLiteDatabase

/**
 * Lint's Range check is silenced because getColumnIndex can return -1, and the getters below pass
 * its result straight to the cursor; every column they read is declared in CREATE_TABLE and
 * selected with select *.
 */
@SuppressLint("Range")
object RecentLocationDB {

    const val TABLE_NAME = "RecentLocation"
    private const val ID = "id"
    private const val CITY = "city"

    private const val ADDRESS = "address"
    private const val ZIP_CODE = "zipCode"
    private const val FROM = "type_from"
    private const val COUNTRY = "country"
    private const val ADDRESS_DETAILS = "addressDetails"
    private const val LOCATION_LNG = "lng"
    private const val LOCATION_LAT = "lat"
    // Search types: 1 pickup, 2 destination, 3 home, 4 frequent
    private const val TYPE = "searchType"
    private const val INSTRUCTION_LINK = "instructionLink"

    /**
     * Only id carries a constraint, so address is not unique; keeping one history row per address
     * relies on the update-before-insert in savePickup and saveDestination.
     */
    const val CREATE_TABLE = "create table $TABLE_NAME(" +
            "$ID INTEGER PRIMARY KEY AUTOINCREMENT," +
            "$ADDRESS TEXT," +
            "$ADDRESS_DETAILS TEXT," +
            "$ZIP_CODE TEXT," +
            "$COUNTRY TEXT, " +
            "$FROM TEXT, " +
            "$INSTRUCTION_LINK TEXT, " +
            "$LOCATION_LAT DOUBLE, "+
            "$LOCATION_LNG DOUBLE, " +
            "$CITY TEXT, " +
            "$TYPE INTEGER)"

    /**
     * A location is written only when it is non-null and its address is non-empty
     * (TextUtils.isEmpty also treats null as empty), so a null argument leaves the stored row
     * unchanged rather than clearing it.
     */
    fun addHomeAndFreQuentLocation(db: SQLiteDatabase, homeLocation: BookingLocation?, freQuentLocation: BookingLocation?){
        if (homeLocation != null && !TextUtils.isEmpty(homeLocation.address)) {
            addHome(db, homeLocation)
        }
        if (freQuentLocation != null && !TextUtils.isEmpty(freQuentLocation.address)) {
            addFrequent(db, freQuentLocation)
        }
    }

    /**
     * This is an upsert on type 3: the first call inserts, later calls update every type-3 row, so
     * this path never creates a second home row.
     */
    private fun addHome(db: SQLiteDatabase, bookingLocation: BookingLocation){
        val contentValues = getContentValue(bookingLocation, 3)
        val rowsAffect = db.update(TABLE_NAME, contentValues, "$TYPE =?", arrayOf(3.toString()))
        if(rowsAffect == 0){
            db.insert(TABLE_NAME, null, contentValues)
        }
    }

    /**
     * This is the same upsert as addHome, keyed on type 4.
     */
    private fun addFrequent(db: SQLiteDatabase, bookingLocation: BookingLocation){
        val contentValues = getContentValue(bookingLocation, 4)
        val rowsAffect = db.update(TABLE_NAME, contentValues, "$TYPE =? ", arrayOf(4.toString()))
        if(rowsAffect == 0){
            db.insert(TABLE_NAME, null, contentValues)
        }
    }

    /**
     * book.pickup must be non-null. Only the first extra destination is saved, and an
     * extraDestinations list that exists but is empty makes get(0) throw.
     */
    fun addRecentLocation(db: SQLiteDatabase, book: Book) {
        savePickup(db, book.pickup!!)
        saveDestination(db, book.destination)
        saveDestination(db, book.extraDestinations?.get(0))
        // The query has no ORDER BY, so which rows come first, and are trimmed, depends on the
        // order in which SQLite returns them.
        val c = db.rawQuery(
            "select $ID FROM $TABLE_NAME WHERE $TYPE =? OR $TYPE =?", arrayOf(
                1.toString(),
                2.toString()
            )
        )
        val nRows = c.count
        // Trim pickup/destination history to five rows, dropping the first rows returned
        if (nRows > 5) {
            if (c.moveToFirst()) {
                var i = 1
                while (!c.isAfterLast) {
                    // i counts deletions plus one, so deleting stops once exactly five rows are
                    // left. With nRows = 8, rows 1, 2 and 3 are deleted (7, 6 and 5 are all >= 5),
                    // and at i = 4 the value 8 - 4 = 4 ends the loop. If a delete removes nothing,
                    // i stays put and the next id is tried.
                    if (nRows - i >= 5) {
                        val rowsAffect = db.delete(TABLE_NAME, "$ID=?", arrayOf(c.getInt(0).toString()))
                        if(rowsAffect > 0)i++
                    } else break
                    c.moveToNext()
                }
            }
        }
        c.close()

    }

    /**
     * Null locations and ones flagged savedAddress are skipped. Because the update also rewrites
     * searchType to 2, reusing an earlier pickup address as a destination turns that row into a
     * destination row.
     */
    private fun saveDestination(db: SQLiteDatabase, address: BookingLocation?) {
        if(address != null && !address.savedAddress) {
            val contentValues = getContentValue(address, 2)
            // This matches on address text among pickup/destination rows, so a repeated address
            // updates the existing history row instead of adding a duplicate.
            val rowsAffect = db.update(TABLE_NAME, contentValues, "$ADDRESS=? AND ($TYPE=? OR $TYPE=?)", arrayOf(address.address, 1.toString(), 2.toString()))
            if (rowsAffect == 0) {
                db.insert(TABLE_NAME, null, contentValues)
            }
        }
    }

    /**
     * This mirrors saveDestination with type 1, and it likewise turns a matching destination row
     * into a pickup row.
     */
    private fun savePickup(db: SQLiteDatabase, address: BookingLocation) {
        if(!address.savedAddress) {
            val contentValues = getContentValue(address, 1)
            val rowsAffect = db.update(TABLE_NAME, contentValues, "$ADDRESS=? AND ($TYPE=? OR $TYPE=?)", arrayOf(address.address, 1.toString(), 2.toString()))
            if (rowsAffect == 0) {
                db.insert(TABLE_NAME, null, contentValues)
            }
        }
    }

    /**
     * geo is read as [lng, lat], the same order getBookingLocation rebuilds. A null geo stores
     * nulls in both columns. ADDRESS_DETAILS is left out when addressDetails is null, so an update
     * keeps the JSON already stored in that column.
     */
    private fun getContentValue(bookLocation:BookingLocation, type: Int? = null):ContentValues{
        val contentValues = ContentValues()
        contentValues.put(ZIP_CODE, bookLocation.zipCode)
        contentValues.put(ADDRESS, bookLocation.address)
        contentValues.put(LOCATION_LAT, bookLocation.geo?.get(1))
        contentValues.put(LOCATION_LNG, bookLocation.geo?.get(0))
        contentValues.put(CITY, bookLocation.city)
        contentValues.put(FROM, bookLocation.from)
        contentValues.put(TYPE, type)
        contentValues.put(INSTRUCTION_LINK, bookLocation.instructionLink)
        if (bookLocation.addressDetails != null) {
            contentValues.put(ADDRESS_DETAILS, Gson().toJson(bookLocation.addressDetails))
        }
        contentValues.put(COUNTRY, bookLocation.country)
        return contentValues
    }

    /**
     * This returns the first type-3 row, or null when none exists.
     */
    fun getHomeAddress(db: SQLiteDatabase): BookingLocation? {
        var bookingLocation: BookingLocation? = null
        val c = db.rawQuery(
            "select  * FROM $TABLE_NAME WHERE $TYPE =? ", arrayOf(
                3.toString()
            )
        )
        if (c.moveToFirst()) {
            bookingLocation = getBookingLocation(c)
        }
        c.close()
        return bookingLocation
    }

    fun getFrequentAddress(db: SQLiteDatabase): BookingLocation? {
        var bookingLocation: BookingLocation? = null
        val c = db.rawQuery(
            "select  * FROM $TABLE_NAME WHERE $TYPE =?", arrayOf(
                4.toString()
            )
        )
        if (c.moveToFirst()) {
            bookingLocation = getBookingLocation(c)
        }
        c.close()
        return bookingLocation
    }

    /**
     * The match is on address text across all types, so home and frequent rows with the same
     * address are removed too.
     */
    fun deleteRecentLocation(db: SQLiteDatabase, address: String) {
        db.delete(TABLE_NAME, "$ADDRESS=?", arrayOf(address))
    }

    /**
     * This returns an empty list when there is no history, and its order follows SQLite's scan
     * order, as in the trimming query.
     */
    fun getRecentLocation(db: SQLiteDatabase): List<BookingLocation> {
        val list: MutableList<BookingLocation> = ArrayList()
        val c = db.rawQuery("select  * FROM $TABLE_NAME WHERE $TYPE=? OR $TYPE =?", arrayOf(
            1.toString(),
            2.toString()
        ))
        if (c.moveToFirst()) {
            while (!c.isAfterLast) {
                list.add(getBookingLocationForList(c))
                c.moveToNext()
            }
        }
        c.close()
        return list
    }

    private fun getBookingLocationForList(c: Cursor): BookingLocation {
        return getBookingLocation(c)
    }

    /**
     * isHistory is set for every row read, including home and frequent rows. addressDetails is
     * parsed only when the stored JSON is non-empty, and geo is rebuilt as lng, then lat.
     */
    private fun getBookingLocation(c: Cursor): BookingLocation {
        val bookingLocation = BookingLocation()
        bookingLocation.address = c.getString(c.getColumnIndex(ADDRESS))
        bookingLocation.city = c.getString(c.getColumnIndex(CITY))
        bookingLocation.zipCode = c.getString(c.getColumnIndex(ZIP_CODE))
        bookingLocation.from = c.getString(c.getColumnIndex(FROM))
        bookingLocation.instructionLink = c.getString(c.getColumnIndex(INSTRUCTION_LINK))
        val addressDetails = c.getString(c.getColumnIndex(ADDRESS_DETAILS))
        if (!addressDetails.isNullOrEmpty()) {
            bookingLocation.addressDetails = Gson().fromJson(addressDetails, BookingLocation.AddressDetail::class.java)
        }
        bookingLocation.country = c.getString(c.getColumnIndex(COUNTRY))
        bookingLocation.geo = doubleArrayOf(
            c.getDouble(c.getColumnIndex(LOCATION_LNG)),
            c.getDouble(c.getColumnIndex(LOCATION_LAT))
        )
        bookingLocation.isHistory = true
        return bookingLocation
    }
}
