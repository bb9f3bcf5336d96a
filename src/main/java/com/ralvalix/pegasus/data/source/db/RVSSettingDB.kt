/*
 * Reads and writes revision settings kept in two tables. UserSetting holds user-level revision
 * counters plus an inbox unread count and its timestamp, and addRVSSetting keeps it to one row.
 * FleetSetting holds one row per fleetId. Every method works on a SQLiteDatabase the caller
 * already opened, such as the one QUpDB2 returns, and closes only the cursors it creates. Writes
 * update first and insert only when nothing matched; getRVSSetting reads the first user row and
 * attaches all fleet rows.
 */
package com.ralvalix.pegasus.data.source.db

import android.content.ContentValues

import com.ralvalix.pegasus.data.model.revision.FleetRevision
import com.ralvalix.pegasus.data.model.revision.RVSSetting

import java.util.ArrayList
import java.util.Calendar

import net.sqlcipher.database.SQLiteDatabase

/**
 * This class to process save and read information RVS Setting
 */
object RVSSettingDB {

    /**
     * For Table User Setting
     */
    const val TABLE_USER_SETTING = "UserSetting"
    /**
     * Column names of UserSetting. They are private, so only this object's methods refer to these
     * columns by name.
     */
    private const val VERSION = "version"
    private const val USER_INFO = "userInfo"
    private const val INBOX = "inbox"
    private const val INBOX_EXPIRE = "inboxExpire"
    private const val OPERATION = "operation"
    private const val MASKED_PHONE_NUMBER = "maskedPhoneNumber"
    /**
     * Executed by QUpDB2.createAllTables. There is no key column, so keeping a single row depends
     * on addRVSSetting updating before it inserts.
     */
    const val CREATE_TABLE_USER_SETTING =
        "CREATE TABLE $TABLE_USER_SETTING($USER_INFO INTEGER,$OPERATION INTEGER,$MASKED_PHONE_NUMBER INTEGER,$VERSION TEXT,$INBOX INTEGER,$INBOX_EXPIRE LONG)"

    /**
     * For Table Fleet Setting
     */
    const val TABLE_FLEET_SETTING = "FleetSetting"
    /**
     * fleetId is the column addRVSSetting matches on when updating, though the table puts no
     * unique constraint on it.
     */
    private const val FLEET_ID = "fleetId"
    private const val VEHICLE_TYPE = "vehicleType"
    private const val FARE_FLAT = "fareFlat"
    private const val FLEET_FARE = "fleetFare"
    private const val FLEET_INFO = "fleetInfo"
    private const val FARE_LOCATION = "fareLocation"
    private const val FARE_NORMAL = "fareNormal"
    const val CREATE_TABLE_FLEET_SETTING =
        "CREATE TABLE $TABLE_FLEET_SETTING($FLEET_ID TEXT,$VEHICLE_TYPE INTEGER,$FARE_FLAT INTEGER,$FLEET_FARE INTEGER,$FLEET_INFO INTEGER,$FARE_LOCATION INTEGER,$FARE_NORMAL INTEGER)"

    /**
     * Returns null when UserSetting is empty, and fleet rows are then not read even if some exist.
     * With several user rows, only the first row the query yields is used. inboxExpire is not
     * copied into the result.
     */
    fun getRVSSetting(db: SQLiteDatabase): RVSSetting? {
        val cursor = db.rawQuery("SELECT * FROM $TABLE_USER_SETTING", null)
        var rvsSetting: RVSSetting? = null
        if (cursor.moveToFirst()) {
            rvsSetting = RVSSetting()
            rvsSetting.version = cursor.getString(cursor.getColumnIndex(VERSION))
            rvsSetting.userInfo = cursor.getInt(cursor.getColumnIndex(USER_INFO))
            rvsSetting.inbox = cursor.getInt(cursor.getColumnIndex(INBOX))
            rvsSetting.operation = cursor.getInt(cursor.getColumnIndex(OPERATION))
            rvsSetting.maskedPhoneNumber = cursor.getInt(cursor.getColumnIndex(MASKED_PHONE_NUMBER))
            rvsSetting.fleetInfo = getFleetRevisions(db)
        }
        cursor.close()
        return rvsSetting
    }

    @Synchronized
    fun getInboxNumber(db: SQLiteDatabase): Int {
        val cursor = db.rawQuery("SELECT $INBOX FROM $TABLE_USER_SETTING", null)
        var inboxNumber = 0
        // Yields 0 when UserSetting has no row.
        if (cursor.moveToFirst()) inboxNumber = cursor.getInt(0)
        cursor.close()
        return inboxNumber
    }

    fun updateInboxNumber(db: SQLiteDatabase, isIncrease: Boolean) {
        // Adds one to the count on every UserSetting row; nothing is written if the table is
        // empty.
        if (isIncrease) db.execSQL("UPDATE $TABLE_USER_SETTING SET $INBOX = $INBOX+1")
        else db.execSQL("UPDATE $TABLE_USER_SETTING SET $INBOX = $INBOX-1 WHERE $INBOX>>0")
    }

    /**
     * Stores the count and stamps the current time for isExpireInbox to compare against. The null
     * WHERE clause updates all rows, and no insert follows, so nothing is saved on an empty table.
     */
    fun addInboxUnread(db: SQLiteDatabase, number: Int) {
        val values = ContentValues()
        values.put(INBOX, number)
        values.put(INBOX_EXPIRE, System.currentTimeMillis())
        db.update(TABLE_USER_SETTING, values, null, null)
    }

    /**
     * Returns true when there is no row or the stamp is 0 or less. It returns false only when
     * today's day of month equals the stamp's. For example, a stamp at 23:00 on the 5th checked at
     * 01:00 on the 6th compares 6 with 5 and returns true.
     */
    fun isExpireInbox(db: SQLiteDatabase): Boolean {
        val cursor = db.rawQuery("SELECT $INBOX_EXPIRE FROM $TABLE_USER_SETTING", null)
        var isExpire = true
        if (cursor.moveToFirst()) {
            val today = Calendar.getInstance()
            val expire = cursor.getLong(0)
            if (expire > 0) {
                val expireCal = Calendar.getInstance()
                expireCal.timeInMillis = expire
                if (today.get(Calendar.DAY_OF_MONTH) == expireCal.get(Calendar.DAY_OF_MONTH)) isExpire = false
            }
        }
        cursor.close()
        return isExpire
    }

    fun addRVSSetting(db: SQLiteDatabase, rvsSetting: RVSSetting) {
        val values = ContentValues()
        values.put(USER_INFO, rvsSetting.userInfo)
        values.put(INBOX, rvsSetting.inbox)
        values.put(OPERATION, rvsSetting.operation)
        // The saved version is this fixed string, not rvsSetting.version, so getRVSSetting reads
        // back this value after any save.
        values.put(VERSION, "4.6.4530")
        values.put(MASKED_PHONE_NUMBER, rvsSetting.maskedPhoneNumber)
        // The update touches every existing row, and an insert happens only when the table was
        // empty. This keeps UserSetting at one row as long as rows are added only through here.
        if (db.update(TABLE_USER_SETTING, values, null, null) == 0) db.insert(
            TABLE_USER_SETTING,
            null,
            values
        )
        val fleetInfos = rvsSetting.fleetInfo
        if (fleetInfos != null) {
            // Each fleet is upserted by fleetId. Fleets already stored but absent from this list
            // are left as they are, so this method never removes fleet rows.
            for (fleetInfo in fleetInfos) {
                val fleetValues = ContentValues()
                fleetValues.put(FLEET_ID, fleetInfo.fleetId)
                fleetValues.put(FLEET_FARE, fleetInfo.fleetFare)
                fleetValues.put(FLEET_INFO, fleetInfo.fleetInfo)
                fleetValues.put(FARE_NORMAL, fleetInfo.fareNormal)
                fleetValues.put(VEHICLE_TYPE, fleetInfo.vehicleType)
                fleetValues.put(FARE_FLAT, fleetInfo.fareFlat)
                fleetValues.put(FARE_LOCATION, fleetInfo.fareLocation)
                if (db.update(
                        TABLE_FLEET_SETTING,
                        fleetValues,
                        FLEET_ID + "=?",
                        arrayOf(fleetInfo.fleetId)
                    ) == 0
                ) db.insert(TABLE_FLEET_SETTING, null, fleetValues)
            }
        }
    }

    /**
     * Walks every FleetSetting row in query order and returns an empty list, never null, when
     * there are none.
     */
    private fun getFleetRevisions(db: SQLiteDatabase): List<FleetRevision> {
        val cursor = db.rawQuery("SELECT * FROM $TABLE_FLEET_SETTING", null)
        val fleetInfos = ArrayList<FleetRevision>()
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast) {
                val fleetInfo = FleetRevision()
                fleetInfo.fleetId = cursor.getString(cursor.getColumnIndex(FLEET_ID))
                fleetInfo.fareFlat = cursor.getInt(cursor.getColumnIndex(FARE_FLAT))
                fleetInfo.fareLocation = cursor.getInt(cursor.getColumnIndex(FARE_LOCATION))
                fleetInfo.fareNormal = cursor.getInt(cursor.getColumnIndex(FARE_NORMAL))
                fleetInfo.fleetFare = cursor.getInt(cursor.getColumnIndex(FLEET_FARE))
                fleetInfo.fleetInfo = cursor.getInt(cursor.getColumnIndex(FLEET_INFO))
                fleetInfo.vehicleType = cursor.getInt(cursor.getColumnIndex(VEHICLE_TYPE))
                fleetInfos.add(fleetInfo)
                cursor.moveToNext()
            }
        }
        cursor.close()
        return fleetInfos
    }
}
