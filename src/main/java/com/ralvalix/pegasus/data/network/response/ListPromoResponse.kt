/*
 * Promo list whose getter replaces a null or empty list with a new empty ArrayList, so a read
 * never returns null.
 */
package com.ralvalix.pegasus.data.network.response

import com.ralvalix.pegasus.data.model.Promo
import java.io.Serializable

class ListPromoResponse : Serializable {
    var list: List<Promo>? = null
        get() = if (field == null || field!!.isEmpty()) ArrayList() else field
}
