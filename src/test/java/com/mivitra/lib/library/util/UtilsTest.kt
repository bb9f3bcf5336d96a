/*
 * Tests three lib helpers on their own: version comparison, polyline decoding and table upgrade,
 * the last on an in-memory SQLite database.
 */
package com.mivitra.lib.library.util

import android.database.sqlite.SQLiteDatabase
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    @Test
    fun olderVersionComparesEachServerComponentNumerically() {
        // True when the second version is below the first: 10 beats 9 as a number though not as
        // text, 2.1 beats 2.0.9 at the second component, and a shorter 4.6 is not taken as newer
        // than 4.6.4530.
        assertTrue(NumberUtils.isOlderVersion("4.6.10", "4.6.9"))
        assertTrue(NumberUtils.isOlderVersion("2.1", "2.0.9"))
        assertFalse(NumberUtils.isOlderVersion("4.6", "4.6.4530"))
        assertFalse(NumberUtils.isOlderVersion("4.5.9", "4.6"))
        // A missing or non-numeric app component counts as 0.
        assertTrue(NumberUtils.isOlderVersion("1.0.1", "1.0.beta"))
    }

    @Test
    fun decodesGooglePolyline() {
        val path = DirectionUtils.decodePolyLineDirection("_p~iF~ps|U_ulLnnqC_mqNvxq`@")
        assertEquals(
            "38.50000,-120.20000 40.70000,-120.95000 43.25200,-126.45300",
            path.joinToString(" ") { String.format(Locale.US, "%.5f,%.5f", it.latitude, it.longitude) }
        )
    }

    @Test
    fun upgradeKeepsTheColumnsBothVersionsShare() {
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE t(id TEXT, old TEXT)")
        db.execSQL("INSERT INTO t VALUES ('1', 'x')")
        DBHelperUtil.upgradeTable(db, "t", "id TEXT,added INTEGER DEFAULT 7")
        db.rawQuery("SELECT * FROM t", null).use {
            // Only the columns of the new definition remain, so old is dropped, id keeps its value
            // and the existing row gets added's default of 7.
            assertEquals(listOf("id", "added"), it.columnNames.toList())
            assertTrue(it.moveToFirst())
            assertEquals("1", it.getString(0))
            assertEquals(7, it.getInt(1))
        }
    }
}
