/*
 * Tests adding promo codes against a fake server that knows one 10 percent code. An unknown code
 * is refused. A lowercase code padded with spaces is accepted as SAVE10, and the field is cleared.
 * Adding the same code again is refused as a duplicate, and the list keeps a single promo.
 */
package com.ralvalix.pegasus.payment

import android.view.View
import android.widget.ListView
import com.ralvalix.pegasus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class PromoTest : PaymentScreens() {
    @Test
    fun anAddedPromoCodeIsListedAndUnknownOrRepeatedCodesAreRefused() {
        server.addPromo("autoaide", "SAVE10", "Percent", 10.0, 30)
        val promos = openFromMenu(home(), R.id.nav_promo)
        waitUntil("the empty list") { shown(promos, R.id.tvNoPromoCode) }
        val add = promos.findViewById<View>(R.id.tvAdd)
        // Add starts disabled while the field is empty, and it is disabled again once a successful
        // add clears the field.
        assertFalse(add.isEnabled)
        type(promos, R.id.edtPromoCode, "NOPE")
        click(promos, R.id.tvAdd)
        waitUntil("the refusal") { toast() == promos.getString(R.string.error_promo_invalid) }
        // Case and surrounding spaces are ignored, so "  save10 " matches SAVE10.
        type(promos, R.id.edtPromoCode, "  save10 ")
        click(promos, R.id.tvAdd)
        waitUntil("the promo") { texts(promos).contains("SAVE10") }
        assertEquals(promos.getString(R.string.add_promo_success), toast())
        assertEquals("", text(promos, R.id.edtPromoCode))
        assertFalse(add.isEnabled)
        type(promos, R.id.edtPromoCode, "SAVE10")
        click(promos, R.id.tvAdd)
        waitUntil("the second refusal") { toast() == promos.getString(R.string.error_promo_exist) }
        assertEquals(1, promos.findViewById<ListView>(R.id.lvPromos).adapter.count)
    }
}
