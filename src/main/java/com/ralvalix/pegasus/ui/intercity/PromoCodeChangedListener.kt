/*
 * A promo code text callback: an empty code disables the apply button and hides the clear button,
 * and any other text enables apply and shows clear.
 */
package com.ralvalix.pegasus.ui.intercity

import android.widget.Button
import android.widget.ImageButton

import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility

open class PromoCodeChangedListener(
        private val btnApply: Button,
        private val imvClear: ImageButton
) : (String) -> Unit {
    override operator fun invoke(it: String) {
        btnApply.isEnabled = it.isNotEmpty()
        if(it.isEmpty()) gone(imvClear)
        else visibility(imvClear)
    }
}
