/*
 * Keeps the promo controls in step with the code text: Apply is enabled and the clear button shown
 * only while the text is non-empty.
 */
package com.ralvalix.pegasus.ui.delivery

import android.widget.Button
import android.widget.ImageButton
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility

internal class PromoTextChangeHandler(
    private val btnApply: Button,
    private val imvClear: ImageButton
) : (String) -> Unit {
    override fun invoke(text: String) {
        btnApply.isEnabled = text.isNotEmpty()
        if (text.isEmpty()) gone(imvClear)
        else visibility(imvClear)
    }
}
