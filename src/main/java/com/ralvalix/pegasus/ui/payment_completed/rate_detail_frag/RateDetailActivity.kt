/*
 * Hosts the rate detail fragment in the content frame, taking it from a lazily injected provider,
 * and also receives the booking id from the module's provider.
 */
package com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag

import android.os.Bundle

import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.replaceFragmentInActivity

import dagger.Lazy

import javax.inject.Inject

class RateDetailActivity : AppActivity2<RateDetailViewModel>() {
    override fun getViewModel(): Class<RateDetailViewModel> {
        return RateDetailViewModel::class.java
    }

    @JvmField
    @Inject
    var lazy: Lazy<RateDetailFragment?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only when the frame is empty, so a fragment restored after
        // recreation is not replaced by a second one.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            replaceFragmentInActivity(
                lazy?.get() ?: throw NullPointerException("null cannot be cast to non-null type androidx.fragment.app.Fragment"),
                R.id.contentFrame
            )
        }
    }

    override fun getDefaultLayout(): Int = R.layout.rate_datail_act

    @JvmField
    @Inject var bookId: String = ""
}
