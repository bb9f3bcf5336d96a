/*
 * Rebuilds an SQLite table to a new column definition while keeping the data of the columns it
 * still has. upgradeTable asks getTableColumns which old columns are also named in the new
 * definition. It then renames the old table to a _backup copy, creates the new table, copies the
 * shared columns across and drops the backup. Android and SQLCipher databases each get the same
 * pair.
 */
package com.mivitra.lib.library.util

import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import kotlin.jvm.JvmStatic

object DBHelperUtil {

    /**
     * Get old column exist in new table
     */
    private fun getTableColumns(db: SQLiteDatabase, tableName: String, data: String): List<String> {
        val ar: MutableList<String> = ArrayList()
        // Each table_info row describes one existing column; its name is kept if it equals the
        // first word of any comma-separated item in data.
        val cursor = db.rawQuery("pragma table_info($tableName);", null)
        val dataSplit = data.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        while (cursor.moveToNext()) {
            val name = cursor.getString(cursor.getColumnIndex("name"))
            for (item in dataSplit) {
                // For "id INTEGER PRIMARY KEY, name TEXT", the items yield id and name, so an old
                // table with id, name and email gives [id, name].
                val itemName = item.trim { it <= ' ' }.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                if (name == itemName) {
                    ar.add(name)
                    break
                }
            }
        }
        cursor.close()
        return ar
    }

    /**
     * Upgrade database with new column
     */
    @JvmStatic
    fun upgradeTable(db: SQLiteDatabase, tableName: String, data: String) {
        // get all columns
        val ar = getTableColumns(db, tableName, data)
        // The same list serves as both the INSERT and SELECT column lists, so values line up by
        // name.
        val columns = TextUtils.join(", ", ar)

        // upgrade database
        db.execSQL("ALTER TABLE $tableName RENAME TO ${tableName}_backup")
        // Runs after the rename so the new table can take the original name; columns the old table
        // lacked get their defaults.
        db.execSQL("CREATE TABLE $tableName($data)")
        db.execSQL("INSERT INTO $tableName($columns) SELECT $columns FROM ${tableName}_backup")
        db.execSQL("DROP TABLE ${tableName}_backup")
    }

    /**
     * Get old column exist in new table
     */
    private fun getTableColumns(db: net.sqlcipher.database.SQLiteDatabase, tableName: String, data: String): List<String> {
        val ar: MutableList<String> = ArrayList()
        val cursor = db.rawQuery("pragma table_info($tableName);", null)
        val dataSplit = data.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        while (cursor.moveToNext()) {
            val name = cursor.getString(cursor.getColumnIndex("name"))
            for (item in dataSplit) {
                val itemName = item.trim { it <= ' ' }.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                if (name == itemName) {
                    ar.add(name)
                    break
                }
            }
        }
        cursor.close()
        return ar
    }

    /**
     * Upgrade database with new column
     */
    @JvmStatic
    fun upgradeTable(db: net.sqlcipher.database.SQLiteDatabase, tableName: String, data: String) {
        // get all columns
        val ar = getTableColumns(db, tableName, data)
        val columns = TextUtils.join(", ", ar)

        // upgrade database
        db.execSQL("ALTER TABLE $tableName RENAME TO ${tableName}_backup")
        db.execSQL("CREATE TABLE $tableName($data)")
        db.execSQL("INSERT INTO $tableName($columns) SELECT $columns FROM ${tableName}_backup")
        db.execSQL("DROP TABLE ${tableName}_backup")
    }
}
