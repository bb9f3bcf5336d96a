/*
 * Click handler that empties the promo code field, whatever view was clicked.
 */
package com.ralvalix.pegasus.ui.delivery

import android.view.View
import android.widget.EditText

internal class PromoClearClickListener(private val edtPromoCode: EditText) : (View) -> Unit {
  override fun invoke(view: View) = edtPromoCode.text.clear()
}
