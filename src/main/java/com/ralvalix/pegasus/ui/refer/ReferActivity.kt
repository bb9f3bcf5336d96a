/*
 * Hosts the referral screen. On creation it reuses a fragment already in contentFrame, for example
 * after recreation, or otherwise takes one from the injected Lazy and places it there. The base
 * class reads the view model class and layout from the two overrides.
 */
package com.ralvalix.pegasus.ui.refer

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.replaceFragmentInActivity

import dagger.Lazy

import javax.inject.Inject

class ReferActivity : AppActivity2<ReferViewModel>() {
    @Inject
    @JvmField
    var lazy: Lazy<ReferFragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var referFragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        if (referFragment == null) {
            // If injection has not set `lazy`, `lazy?.get()` is null and the cast to Fragment
            // throws.
            referFragment = lazy?.get() as Fragment
            replaceFragmentInActivity(referFragment, R.id.contentFrame)
        }
    }

    override fun getViewModel(): Class<ReferViewModel> {
        return ReferViewModel::class.java
    }

    override fun getDefaultLayout(): Int {
        return R.layout.refer_act
    }


}
