/*
 * Hosts the card fragment in the content frame, taking it from a lazily injected provider.
 */
package com.ralvalix.pegasus.ui.payment_method

import android.os.Bundle

import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.mivitra.lib.library.util.ActivityUtils

import dagger.Lazy

import javax.inject.Inject

class CardActivity : AppActivity2<CardViewModel>() {
    override fun getViewModel(): Class<CardViewModel> {
        return CardViewModel::class.java
    }

    @JvmField
    @Inject
    var lazy: Lazy<CardFragment?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when the frame already holds a fragment, as after recreation; the two non-null
        // assertions throw if the provider was not injected or yields null.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            ActivityUtils.replaceFragmentToActivity(
                supportFragmentManager,
                lazy!!.get()!!,
                R.id.contentFrame
            )
        }
    }

    override fun getDefaultLayout(): Int = R.layout.card_act
}
