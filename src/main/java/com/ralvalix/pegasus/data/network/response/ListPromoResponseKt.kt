/*
 * Extension that returns a copy of a promo list, leaving out entries whose validTo time has
 * already passed.
 */
@file:JvmName("ListPromoResponseKt")

package com.ralvalix.pegasus.data.network.response

import com.ralvalix.pegasus.data.model.Promo
import com.ralvalix.pegasus.util.DateUtils

fun List<Promo>.filterPromo(): List<Promo> {
    val listToRemove = ArrayList(this)
    val currentTime = System.currentTimeMillis()
    this.forEach {
        // For example, a validTo one hour before now gives a negative distance, so that promo is
        // dropped. A null validTo throws.
        val distant = DateUtils.parseDateGTM(it.validTo!!).time - currentTime
        if (distant < 0) {
            listToRemove.remove(it)
        }
    }
    return listToRemove
}
