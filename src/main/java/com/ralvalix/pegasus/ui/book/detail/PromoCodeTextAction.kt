/*
 * Text callback that enables the apply button only for non-empty text, and switches the clear
 * button between gone() and visibility() to match.
 */
package com.ralvalix.pegasus.ui.book.detail

import android.widget.Button
import android.widget.ImageButton
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility

class PromoCodeTextAction(private val btnApply: Button, private val imvClear: ImageButton) : Function1<String, Unit> {
    override fun invoke(text: String) {
        btnApply.isEnabled = text.isNotEmpty()
        if (text.isEmpty()) {
            imvClear.gone()
        } else {
            imvClear.visibility()
        }
    }
}
