/*
 * Serializable price amount, defaulting to 0.0, tagged with a nullable ISO code and symbol.
 */
package com.mivitra.lib.ui.models

import java.io.Serializable

class CurrencyPrice : Serializable {
    var iso: String? = null
    var symbol: String? = null
    var value: Double = 0.0
}
