/*
 * A click handler that empties the promo code field, whichever view was clicked.
 */
package com.ralvalix.pegasus.ui.intercity

import android.view.View
import android.widget.EditText

open class PromoClearClickListener(
        private val edtPromoCode: EditText
) : (View) -> Unit {
    override operator fun invoke(it: View) {
        edtPromoCode.text.clear()
    }
}
