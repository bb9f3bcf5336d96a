/*
 * Builds form rows from a JSON list through Gson and the Item.getView extension, then drives each
 * row's view to check its required-answer rule and the map its getData reports. An unknown
 * componentType yields an UnKnowComponent, a text area row keeps at most characterLimit characters
 * of its answer, and a counter row stops growing at its selection maximum.
 */
package com.mivitra.lib.ui

import android.widget.EditText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mivitra.lib.R
import com.mivitra.lib.ui.models.Item
import com.mivitra.lib.ui.models.getView
import com.mivitra.lib.ui.qup_component.UnKnowComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QUpFormTest {
    @Test
    fun rowsCheckRequiredAnswersAndCollectThem() {
        val json = """[{"id":"t","componentType":"text-area-row","isRequired":true,
            "rules":{"fieldKey":"note","fieldType":"String","titleLabel":"Note","characterLimit":5}},
            {"id":"c","componentType":"counter-row","rules":{"fieldType":"Int","selectionMax":2}},
            {"id":"x","componentType":"something-new"}]"""
        // The anonymous TypeToken keeps the generic List<Item> type, so Gson builds Item objects
        // rather than plain maps.
        val items: List<Item> = Gson().fromJson(json, object : TypeToken<List<Item>>() {}.type)
        val rows = items.map { it.getView(RuntimeEnvironment.getApplication()) }
        assertTrue(rows[2] is UnKnowComponent)

        val text = rows[0].getView()
        // The row is marked isRequired and its EditText is still empty, so valid() is false until
        // text is typed.
        assertFalse(rows[0].valid())
        text.findViewById<EditText>(R.id.edt_content).setText("fragile")
        assertTrue(rows[0].valid())
        // "fragile" has 7 characters and characterLimit is 5, so fieldValue holds "fragi"; the map
        // also carries the item's id as parentItemId, plus its componentType, fieldType and
        // fieldKey.
        assertEquals(
            hashMapOf("parentItemId" to "t", "componentType" to "text-area-row", "fieldType" to "String", "fieldKey" to "note", "fieldValue" to "fragi"),
            rows[0].getData()
        )

        val counter = rows[1].getView()
        val increase = counter.findViewById<android.widget.TextView>(R.id.tv_increase)
        // Two taps reach selectionMax 2, after which the increase button is disabled and
        // fieldValue is the Int 2, not a String.
        repeat(2) { increase.performClick() }
        assertFalse(increase.isEnabled)
        assertEquals(2, rows[1].getData()["fieldValue"])
        assertTrue(rows[1].valid())
    }
}
