/*
 * Text listener that enables apply only for non-empty promo text and toggles the clear button with
 * the gone and visibility helpers.
 */
package com.ralvalix.pegasus.ui.trip

import android.widget.Button
import android.widget.ImageButton
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility

class PromoTextChanged(private val btnApply: Button, private val imvClear: ImageButton) : (String) -> Unit{
    override fun invoke(p1: String) {
        btnApply.isEnabled = p1.isNotEmpty()
        if(p1.isEmpty()){
            imvClear.gone()
        }else{
            imvClear.visibility()
        }
    }


}
