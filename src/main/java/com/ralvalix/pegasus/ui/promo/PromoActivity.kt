/*
 * Hosts the promo screen. It gives the AppActivity2 base PromoViewModel and the promo_act layout,
 * then places the injected PromoFragment into contentFrame the first time it is created.
 */
package com.ralvalix.pegasus.ui.promo

import android.os.Bundle
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import dagger.Lazy
import javax.inject.Inject

class PromoActivity : AppActivity2<PromoViewModel>() {
    @Inject
    @JvmField
    var lazy: Lazy<PromoFragment>? = null
    override fun getViewModel(): Class<PromoViewModel> {
        return PromoViewModel::class.java
    }

    override fun getDefaultLayout(): Int {
        return R.layout.promo_act
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is skipped when contentFrame already holds a fragment, as after recreation, so the
        // restored fragment is not covered by a second one.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            val taskFragment = lazy?.get()
                ?: throw NullPointerException("null cannot be cast to non-null type androidx.fragment.app.Fragment")
            replaceFragmentInActivity(this, taskFragment, R.id.contentFrame)
        }
    }
}
