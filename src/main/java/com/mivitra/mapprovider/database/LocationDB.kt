/*
 * Keeps the last known coordinates and an in-China flag in one SQLCipher table, reached through
 * the synchronized getInstance singleton. The first construction deletes two older database files.
 * Each setter updates every row and inserts only when no row was updated, so writes through these
 * methods keep the table at one row.
 */
package com.mivitra.mapprovider.database

import android.content.ContentValues
import android.content.Context
import android.location.Location

import com.mivitra.lib.library.util.DBHelperUtil

import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteOpenHelper

class LocationDB private constructor(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    /**
     * Every read and write in this class opens the database through this fixed passphrase.
     */
    private fun getWritableDatabase(): SQLiteDatabase {
        return getWritableDatabase("YOUR_DATABASE_KEY")
    }

    // store last known location
    fun addLastKnowLocation(location: Location) {
        val db = getWritableDatabase()
        val cv = ContentValues()
        cv.put(LAST_LOCATION_LAT, location.latitude)
        cv.put(LAST_LOCATION_LNG, location.longitude)
        // A null where-clause updates every row. A count of 0 means the table is empty, so the
        // first call inserts the row and later calls overwrite it, including a row first created
        // by setInChina.
        val count = db.update(TABLE_NAME, cv, null, null)
        if (count == 0) {
            db.insert(TABLE_NAME, null, cv)
        }
    }

    val lastKnowLocation: Location?
        get() {
            val db = getWritableDatabase()
            val cur = db.rawQuery("select $LAST_LOCATION_LAT,$LAST_LOCATION_LNG from $TABLE_NAME", null)
            // An empty table gives null, and so does a stored pair of exactly 0.0, 0.0, which is
            // treated as no location.
            return if (cur.moveToFirst() && (cur.getDouble(0) != 0.0 || cur.getDouble(1) != 0.0)) {
                val location = Location("")
                location.latitude = cur.getDouble(0)
                location.longitude = cur.getDouble(1)
                cur.close()
                location
            } else {
                cur.close()
                null
            }
        }

    fun isInChina(): Boolean {
        var result = false
        try {
            val cur = getWritableDatabase().rawQuery("select $IS_IN_CHINA from $TABLE_NAME", null)
            // Only values above 0 count as true, so the -1 written by setInChina(false) and an
            // empty table give false. A database error is printed and also gives false.
            if (cur.moveToFirst() && cur.getInt(0) > 0) {
                result = true
            }
            cur.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return result
    }

    fun setInChina(isInChina: Boolean) {
        val db = getWritableDatabase()
        val cv = ContentValues()
        // Writes 1 or -1 rather than 0, and isInChina only tests for a value above 0.
        cv.put(IS_IN_CHINA, if (isInChina) 1 else -1)
        val count = db.update(TABLE_NAME, cv, null, null)
        if (count == 0) {
            db.insert(TABLE_NAME, null, cv)
        }
    }

    override fun onCreate(sqLiteDatabase: SQLiteDatabase) {
        // The table has no primary key, so the one-row rule rests only on the update-then-insert
        // setters.
        sqLiteDatabase.execSQL("CREATE TABLE $TABLE_NAME(" + data + ")")
    }

    override fun onUpgrade(sqLiteDatabase: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        DBHelperUtil.upgradeTable(sqLiteDatabase, TABLE_NAME, data)
    }

    companion object {
        private const val DATABASE_VERSION = 462800
        private const val DATABASE_NAME = "QUpLocation.db"

        // table name
        private const val TABLE_NAME = "location"
        private const val IS_IN_CHINA = "isInChina"

        // last location
        private const val LAST_LOCATION_LAT = "lat"
        private const val LAST_LOCATION_LNG = "lng"
        private const val data = "$IS_IN_CHINA TEXT," +
                "$LAST_LOCATION_LAT DOUBLE, $LAST_LOCATION_LNG DOUBLE"
        private var instance: LocationDB? = null

        /**
         * Synchronized so concurrent first calls build only one instance. The context passed on
         * later calls is ignored.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): LocationDB {
            if (null == instance) {
                instance = LocationDB(context)
            }
            return instance!!
        }
    }

    /**
     * Runs once, on first construction. It removes locationEncrypt.db and location.db if they
     * exist, while QUpLocation.db is left as is.
     */
    init {
        //delete encrypted db
        if (context.getDatabasePath("locationEncrypt.db").exists()) {
            context.deleteDatabase("locationEncrypt.db")
        }
        //delete not encrypted db
        if (context.getDatabasePath("location.db").exists()) {
            context.deleteDatabase("location.db")
        }
        // This sets instance during construction, and getInstance then assigns the same object
        // again.
        instance = this
    }
}
