/*
 * Click handler that empties the promo-code EditText it was built with.
 */
package com.ralvalix.pegasus.ui.book.detail

import android.view.View
import android.widget.EditText

class ClearPromoCodeAction(private val edtPromoCode: EditText) : Function1<View, Unit> {
    override fun invoke(view: View) {
        edtPromoCode.text.clear()
    }
}
