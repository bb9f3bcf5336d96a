/*
 * Click handler that empties the promo code field it was built with.
 */
package com.ralvalix.pegasus.ui.trip

import android.view.View
import android.widget.EditText

class ClearPromoClick(private val edtPromoCode: EditText) : (View) -> Unit {
    override fun invoke(p1: View) {
        edtPromoCode.text.clear()
    }
}
