/*
 * Pairs optional minimum and maximum CreditBalance bounds, both null until assigned, in one
 * serializable holder.
 */
package com.ralvalix.pegasus.data.model.fleet

import com.ralvalix.pegasus.data.model.user.CreditBalance
import java.io.Serializable

class LimitTopupByCurrency : Serializable {
    var minimum: CreditBalance? = null
    var maximum: CreditBalance? = null
}
