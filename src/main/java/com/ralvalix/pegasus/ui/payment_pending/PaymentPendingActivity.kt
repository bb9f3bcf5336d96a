/*
 * Hosts the payment-pending screen by placing the injected fragment into contentFrame on first
 * creation. The layout and view model class are handed to the base activity through the two
 * overrides. The companion builds the launching intent with the outstanding response attached.
 */
package com.ralvalix.pegasus.ui.payment_pending

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.network.response.OutStandingResponse
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import dagger.Lazy
import java.io.Serializable
import javax.inject.Inject

class PaymentPendingActivity : AppActivity2<PaymentPendingViewModel>() {
    @Inject
    @JvmField
    var lazy: Lazy<PaymentPendingFragment>? = null

    override fun getDefaultLayout(): Int {
        return R.layout.payment_pending_act
    }

    override fun getViewModel(): Class<PaymentPendingViewModel> {
        return PaymentPendingViewModel::class.java
    }

    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the earlier fragment, so this check keeps
        // a second copy from being added.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {

            val fragment = lazy?.get() as Fragment
            replaceFragmentInActivity(fragment, R.id.contentFrame)
        }
    }

    companion object {

        fun getIntent(context: Context, model: OutStandingResponse?): Intent {
            val intent = Intent(context, PaymentPendingActivity::class.java)
            // Stored under the key OutStandingResponse, and a null model still puts an extra.
            intent.putExtra("OutStandingResponse", model as Serializable?)
            // CLEAR_TOP reuses an existing instance in the task and closes the activities above
            // it.
            intent.flags= Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }


}
