/*
 * Buffers report entries as JSON text in a SQLCipher-encrypted SQLite table and hands them out in
 * batches. addLog inserts one row keyed by a strictly increasing millisecond id; the log getter
 * reads up to LIMIT rows, discards broken or oversized ones, reshapes each through fixedJson and
 * returns them keyed by id; deleteRow then removes the ids the caller has finished with.
 * getInstance keeps one shared instance, and creating it removes two older database files.
 */
package com.mivitra.analytics

import android.content.ContentValues
import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mivitra.analytics.utils.Logger
import com.mivitra.lib.library.util.DBHelperUtil
import java.util.Collections
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteOpenHelper

class ReportDB private constructor(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    /**
     * Column definition used by onCreate and both upgrade paths: id and log, both TEXT.
     */
    private val data: String
    /**
     * Last id handed out by addLog on this instance; starting at 0 means the first id is simply
     * the current time.
     */
    private var lastId = 0L

    init {
        data = "$ID TEXT,$LOG TEXT"
        // The older database files are deleted whenever this constructor runs, before the current
        // database is opened.
        val oldDB = context.getDatabasePath("reportEncrypt.db")
        if (oldDB.exists()) {
            context.deleteDatabase("reportEncrypt.db")
        }
        val oldDB1 = context.getDatabasePath("report.db")
        if (oldDB1.exists()) {
            context.deleteDatabase("report.db")
        }
        instance = this
    }

    /**
     * SQLCipher's helper takes the passphrase on each open call, so every reader and writer goes
     * through this getter.
     */
    private val writableDatabase: SQLiteDatabase
        get() = getWritableDatabase("DATABASE_PASSWORD")

    /**
     * Returns null when the table has no rows, otherwise a map in read order that can be empty if
     * every row read was dropped. Rows without an info object are skipped but stay in the table.
     */
    val log: HashMap<String, JsonElement>?
        get() {
            val db = writableDatabase
            val cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " LIMIT " + LIMIT, null)
            if (cursor.moveToFirst()) {
                val log = LinkedHashMap<String, JsonElement>()
                while (!cursor.isAfterLast) {
                    val id = cursor.getString(0)
                    val data = cursor.getString(1)
                    // Empty rows are deleted while reading rather than returned.
                    if (data == null || data.isEmpty()) {
                        db.delete(TABLE_NAME, ID + "=?", arrayOf(id))
                    } else {
                        try {
                            val json = JsonParser.parseString(data)
                            val element = fixedJson(json.asJsonObject)
                            if (element != null) {
                                val request = element.toString()
                                // Size is estimated as characters / 1024, e.g. 600,000 characters
                                // is about 586 and the row is deleted; 400,000 is about 391 and it
                                // is kept.
                                val kb = request.length.toFloat() / 1024f
                                if (kb > 500) {
                                    db.delete(TABLE_NAME, ID + "=?", arrayOf(id))
                                } else {
                                    log[id] = element
                                }
                            }
                        } catch (t: Throwable) {
                            // Any parse or shape error deletes the row, so it is not read again.
                            db.delete(TABLE_NAME, ID + "=?", arrayOf(id))
                        }
                    }
                    // The query's LIMIT already caps rows read; this also stops once the map holds
                    // LIMIT entries.
                    if (log.size >= LIMIT) {
                        break
                    }
                    cursor.moveToNext()
                }
                cursor.close()
                return log
            }
            cursor.close()
            return null
        }

    // Copies booking and result fields from the body and response up into "info"
    private fun fixedJson(json: JsonObject): JsonElement? {
        val element: JsonElement
        val info: JsonObject
        // A missing info key or a non-object info throws inside this block and makes the method
        // return null.
        try {
            element = json.get("info")
            info = element.asJsonObject
        } catch (t: Throwable) {
            return null
        }
        val keys = arrayOf("body", "response")
        var i = 0
        // body is handled before response, so a field found in both ends up with the response's
        // value; within one object code overrides returnCode.
        while (i < 2) {
            try {
                val obj = info[keys[i]] as? JsonObject
                if (obj != null) {
                    if (obj.has("bookId")) {
                        // toString gives JSON text, so a string value keeps its quote characters,
                        // e.g. "A1" is stored with quotes while 42 stays 42.
                        info.addProperty("bookId", obj["bookId"].toString())
                    }
                    if (obj.has("tripId")) {
                        info.addProperty("tripId", obj["tripId"].toString())
                    }
                    if (obj.has("returnCode")) {
                        info.addProperty("returnCode", obj["returnCode"].toString())
                    }
                    if (obj.has("code")) {
                        info.addProperty("returnCode", obj["code"].toString())
                    }
                }
            } catch (t: Throwable) {
                // An error in body also skips response.
                break
            }
            i++
        }
        try {
            // At log level 4 the full body and response are dropped
            if (Logger.LEVEL == Log.INFO) {
                var i = 0
                while (i < 2) {
                    info.remove(keys[i])
                    i++
                }
            }
        } catch (t: Throwable) {
        }
        // The original object is returned, edited in place through info.
        return json
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE_NAME($data)")
    }

    /**
     * Both upgrade and downgrade hand the table name and current column list to
     * DBHelperUtil.upgradeTable.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        DBHelperUtil.upgradeTable(db, TABLE_NAME, data)
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        DBHelperUtil.upgradeTable(db, TABLE_NAME, data)
    }

    /**
     * Synchronized so two callers in the same millisecond still get distinct ids.
     */
    @Synchronized
    fun addLog(log: String) {
        val db = writableDatabase
        val values = ContentValues()
        // Example: if lastId is 1700 and the clock reads 1700, the id becomes 1701; a later clock
        // of 1705 is used as is.
        val id = maxOf(System.currentTimeMillis(), lastId + 1)
        lastId = id
        values.put(ID, "" + id)
        values.put(LOG, log)
        db.insert(TABLE_NAME, null, values)
    }

    fun deleteRow(elements: HashMap<String, JsonElement>) {
        val db = writableDatabase
        val keys = elements.keys.toTypedArray()
        // Builds one placeholder per key, e.g. three ids give "id in (?,?,?)", with the ids bound
        // as arguments.
        val where = ID + " in (%s)".format(TextUtils.join(",", Collections.nCopies(keys.size, "?")))
        db.delete(TABLE_NAME, where, keys)
        // Also clears any rows with an empty or null log, whatever their id.
        db.execSQL("DELETE FROM $TABLE_NAME WHERE $LOG = '' OR $LOG IS NULL")
    }

    companion object {
        private var instance: ReportDB? = null
        private const val DATABASE_VERSION = 462900
        private const val DATABASE_NAME = "QUpReport.db"
        private const val TABLE_NAME = "report"
        private const val ID = "id"
        private const val LOG = "log"
        /**
         * LIMIT is mutable and caps both the SELECT and the returned map; DEFAULT_LIMIT keeps the
         * starting value.
         */
        const val DEFAULT_LIMIT = 21
        var LIMIT = DEFAULT_LIMIT

        /**
         * Synchronized on the companion so only one instance is created; the context of the first
         * call is the one used.
         */
        @Synchronized
        fun getInstance(context: Context): ReportDB {
            if (instance == null) {
                instance = ReportDB(context)
            }
            return instance!!
        }
    }
}
