/*
 * Receives a deep link and routes it by the context held by the app lifecycle tracker. If that
 * context is a payment-completed, receipt or payment-pending screen, the same screen's class is
 * started again; otherwise the launcher is started unless the intent's scheme matches the checked
 * value. Every branch finishes this activity, so it never stays on screen.
 */
package com.ralvalix.pegasus.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.launch.LauncherActivity
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingActivity
import com.ralvalix.pegasus.ui.receipt.ReceiptActivity

class DeepLinkReceiveActivity : AppActivity2<DeepLinkViewModel>() {
    override fun getViewModel(): Class<DeepLinkViewModel> = DeepLinkViewModel::class.java

    override fun getDefaultLayout(): Int = R.layout.deeplink_receive_act

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The checks below test this context's class, not the incoming intent's data; a null
        // context falls through to the last branch.
        val activity: Context? = mAppLifecycleTracker.context

        if (activity is PaymentCompletedActivity) {
            startActivity(
                Intent(
                    applicationContext,
                    PaymentCompletedActivity::class.java
                )
            )
            finish()
        } else if (activity is ReceiptActivity) {
            startActivity(
                Intent(
                    applicationContext,
                    ReceiptActivity::class.java
                )
            )
            finish()
        } else if (activity is PaymentPendingActivity) {
            startActivity(
                Intent(
                    applicationContext,
                    PaymentPendingActivity::class.java
                )
            )
            finish()
        } else {
            // An intent with this scheme only finishes, without opening the launcher.
            if (intent.scheme != "com.mivitra.autoaide.topUpResult") {
                startActivity(
                    Intent(
                        applicationContext,
                        LauncherActivity::class.java
                    )
                )
            }

            finish()
        }
    }
}
