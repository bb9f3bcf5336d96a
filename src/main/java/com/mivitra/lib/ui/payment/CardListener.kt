package com.mivitra.lib.ui.payment

/**
 * Hears when a card field is complete and valid: index 0 is the number, 1 the expiry date and 2
 * the security code.
 */
interface CardListener {
    fun onFullTextChange(index: Int)
}
