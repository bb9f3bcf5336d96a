/*
 * Keeps a list of Banner objects as one Gson JSON string in a two-column table on an SQLCipher
 * database, and holds it in a single row by updating first and inserting only when nothing was
 * updated. The read methods return the first row's banners or applyTo value, and clear empties the
 * table.
 */
package com.ralvalix.pegasus.data.source.db

import android.content.ContentValues

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralvalix.pegasus.data.model.Banner

import net.sqlcipher.database.SQLiteDatabase

object BannerDB {

    const val TABLE_NAME = "Banner"
    private const val APPLY_TO = "applyTo"
    private const val LIST_BANNERS = "banners"
    const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME(" +
            "$APPLY_TO TEXT," +
            "$LIST_BANNERS TEXT)"

    /**
     * The update has no where clause, so it rewrites every row; a row is inserted only when the
     * table is empty. applyTo is never set here.
     */
    fun addBanners(banner: List<Banner>, db: SQLiteDatabase) {
        val contentValues = ContentValues()
        contentValues.put(LIST_BANNERS, Gson().toJson(banner))
        val affectedRows = db.update(TABLE_NAME, contentValues, null, null)
        if (affectedRows == 0) {
            db.insert(TABLE_NAME, null, contentValues)
        }
    }

    /**
     * Returns null on an empty table; otherwise decodes the first row's JSON as a Banner list.
     */
    fun getBanners(db: SQLiteDatabase): List<Banner>? {
        var listBanners: List<Banner>? = null
        val cursor = db.rawQuery("SELECT $LIST_BANNERS FROM $TABLE_NAME",null)
        if (cursor.moveToFirst()) {
            listBanners = Gson().fromJson(cursor.getString(cursor.getColumnIndex(LIST_BANNERS)), object : TypeToken<List<Banner>>() {}.type)
        }
        cursor.close()
        return listBanners
    }

    fun getApplyTo(db: SQLiteDatabase): String {
        var applyTo = ""
        val cursor = db.rawQuery("SELECT $APPLY_TO FROM $TABLE_NAME",null)
        if (cursor.moveToFirst()) {
            // addBanners never fills applyTo, so the column may be NULL
            applyTo = cursor.getString(0) ?: ""
        }
        cursor.close()
        return applyTo
    }

    fun clear(db: SQLiteDatabase){
        db.delete(TABLE_NAME, "1", null)
    }
}
