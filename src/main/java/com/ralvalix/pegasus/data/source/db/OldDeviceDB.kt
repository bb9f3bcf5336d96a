/*
 * Opens device.db through SQLiteOpenHelper and defines one table of device-wide settings, tokens
 * and rating fields from a single column list. onCreate builds the table from that list. Upgrade
 * and downgrade both pass the same list to DBHelperUtil.upgradeTable rather than dropping the
 * table. The static getFleetId reads the fleet column from whatever handle it is given and
 * substitutes a default when nothing usable is stored.
 */
package com.ralvalix.pegasus.data.source.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.mivitra.lib.library.util.DBHelperUtil

/**
 * SQLiteOpenHelper compares this version with the one stored in the file and runs onUpgrade or
 * onDowngrade on first open when they differ.
 */
class OldDeviceDB(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, 464530) {

    override fun onCreate(db: SQLiteDatabase) {
        // This list must stay identical to the one in upgradeDB, or fresh installs and upgraded
        // ones end up with different columns. Under SQLite's type-name rules LONG gives NUMERIC
        // affinity, not INTEGER.
        val data = "$FLEET_ID TEXT," +
                "$SERVER TEXT, " +
                "$SERVER_NAME TEXT, " +
                "$SERVER_REPORT TEXT, " +
                "$SERVER_IMAGE TEXT, " +
                "$REMINDED INTEGER, " +
                "$TOKEN_MAP_EXPIRED LONG, " +
                "$APP_REVISION_REMIND TEXT, " +
                "$TRACK_URL TEXT, " +
                "$PHONE_NUMBER TEXT, " +
                "$COUNTRY TEXT, " +
                "$IS_CHANGE INTEGER, " +
                "$CURRENT_CORPORATE_NAME TEXT, " +
                "$BBL_CORPORATE_NAME TEXT, " +
                "$IS_BBL_CORPORATE INTEGER, " +
                "$IS_SHARE_LOCATION INTEGER, " +
                "$RATING_ID TEXT, " +
                "$DRIVER_STARS TEXT, " +
                "$VEHICLE_STARS TEXT, " +
                "$RATING_COMMENT TEXT, " +
                "$SOS_NUMBER TEXT, " +
                "$TERMS_MODEL TEXT, " +
                "$TOKEN_MAP TEXT, " +
                "$SERVER_LOCATION TEXT," +
                "$CLIENT_ID TEXT," +
                "$CLIENT_SECRET TEXT," +
                "$TOKEN_RESPONSE TEXT," +
                "$ACCESS_TOKEN_EXPIRED LONG"
        val query = "CREATE TABLE $DEVICE_TABLE_NAME($data)"
        db.execSQL(query)
    }

    /**
     * Both directions take the same path, so oldVersion and newVersion play no part.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        upgradeDB(db)
    }

    /**
     * SQLiteOpenHelper's default throws when the stored version is higher; here a downgrade is
     * handled like an upgrade.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        upgradeDB(db)
    }

    private fun upgradeDB(db: SQLiteDatabase) {
        val data = "$FLEET_ID TEXT," +
                "$SERVER TEXT, " +
                "$SERVER_NAME TEXT, " +
                "$SERVER_REPORT TEXT, " +
                "$SERVER_IMAGE TEXT, " +
                "$REMINDED INTEGER, " +
                "$TOKEN_MAP_EXPIRED LONG, " +
                "$APP_REVISION_REMIND TEXT, " +
                "$TRACK_URL TEXT, " +
                "$PHONE_NUMBER TEXT, " +
                "$COUNTRY TEXT, " +
                "$IS_CHANGE INTEGER, " +
                "$CURRENT_CORPORATE_NAME TEXT, " +
                "$BBL_CORPORATE_NAME TEXT, " +
                "$IS_BBL_CORPORATE INTEGER, " +
                "$IS_SHARE_LOCATION INTEGER, " +
                "$RATING_ID TEXT, " +
                "$DRIVER_STARS TEXT, " +
                "$VEHICLE_STARS TEXT, " +
                "$RATING_COMMENT TEXT, " +
                "$SOS_NUMBER TEXT, " +
                "$TERMS_MODEL TEXT, " +
                "$TOKEN_MAP TEXT, " +
                "$SERVER_LOCATION TEXT," +
                "$CLIENT_ID TEXT," +
                "$CLIENT_SECRET TEXT," +
                "$TOKEN_RESPONSE TEXT," +
                "$ACCESS_TOKEN_EXPIRED LONG"
        // Both the table name and the full column definition go to DBHelperUtil.upgradeTable
        // unchanged.
        DBHelperUtil.upgradeTable(db, DEVICE_TABLE_NAME, data)
    }

    companion object {

        //device.db
        private const val DATABASE_NAME = "device.db"
        /**
         * These values are the column identifiers stored on disk, so changing one renames the
         * column, not just the Kotlin reference.
         */
        private const val DEVICE_TABLE_NAME = "device"
        private const val FLEET_ID = "fleetId"
        private const val SERVER = "server"
        private const val SERVER_NAME = "server_name"
        private const val SERVER_REPORT = "server_report"
        private const val SERVER_IMAGE = "server_image"
        private const val REMINDED = "remided"
        private const val TOKEN_MAP_EXPIRED = "expiredToken"
        private const val APP_REVISION_REMIND = "app_rv_rm"
        private const val TRACK_URL = "trackUrl"
        private const val PHONE_NUMBER = "phone_number"
        private const val COUNTRY = "country"
        private const val IS_CHANGE = "isChange"

        private const val CURRENT_CORPORATE_NAME = "currentCorporateName"
        private const val BBL_CORPORATE_NAME = "BBLCorporateName"
        private const val IS_BBL_CORPORATE = "isBBLCorporate"
        private const val IS_SHARE_LOCATION = "isShareLocation"
        private const val RATING_ID = "RatingID"
        private const val DRIVER_STARS = "DriverStars"
        private const val VEHICLE_STARS = "VehicleStars"
        private const val RATING_COMMENT = "RatingComment"
        private const val SOS_NUMBER = "SOSNumber"
        private const val TERMS_MODEL = "termsModel"
        private const val TOKEN_MAP = "tokenMapProvider"
        private const val SERVER_LOCATION = "server_location"
        private const val CLIENT_ID = "client_id"
        private const val CLIENT_SECRET = "client_secret"
        private const val TOKEN_RESPONSE = "tokenResponse"
        private const val ACCESS_TOKEN_EXPIRED = "expiredAccessToken"

        /**
         * Works on any handle passed in and never opens this helper, and it reads only the first
         * row. The default covers three cases: no rows, a null value or an empty value. For
         * example, a row holding "" yields "autoaide". The nullable return type aside, the result
         * is never null.
         */
        fun getFleetId(db: SQLiteDatabase): String? {
            var fleetId: String? = "autoaide"
            val sql = "select $FLEET_ID from $DEVICE_TABLE_NAME"
            val cursor = db.rawQuery(sql, null)
            if (cursor.moveToFirst()) fleetId = cursor.getString(0)
            cursor.close()
            if (fleetId.isNullOrEmpty()) fleetId = "autoaide"
            return fleetId
        }
    }
}
