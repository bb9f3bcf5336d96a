/*
 * Maps a Rules icon key to a drawable resource id, returning 0 when no drawable matches.
 */
@file:JvmName("RulesKt")

package com.mivitra.lib.ui.models

import com.mivitra.lib.R

fun Rules.icon() : Int {
        // A null icon, an unknown key, or qup_luggage, qup_adds or qup_seats yields 0, which
        // Android never assigns as a resource id.
        return when (icon) {
            Rules.qup_cash -> R.drawable.ic_qup_cash
            Rules.qup_kg -> R.drawable.ic_qup_kg
            Rules.qup_wallet -> R.drawable.ic_qup_wallet
            Rules.qup_box -> R.drawable.ic_qup_box
            Rules.qup_cod -> R.drawable.ic_qup_cod
            Rules.qup_cop -> R.drawable.ic_qup_cop
            Rules.qup_promo -> R.drawable.ic_qup_promo
            Rules.qup_ruler -> R.drawable.ic_qup_ruler
            else -> 0
        }
    }
