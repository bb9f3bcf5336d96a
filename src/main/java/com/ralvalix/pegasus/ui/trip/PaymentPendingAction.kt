/*
 * Action that opens the payment pending screen for its outstanding response. The activity is
 * asserted non-null, so invoking it after detach throws.
 */
package com.ralvalix.pegasus.ui.trip

import com.ralvalix.pegasus.data.network.response.OutStandingResponse
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingActivity

class PaymentPendingAction(private val fragment: NewBookFragment, private val response: OutStandingResponse) : () -> Unit {
    override fun invoke() {
         fragment.startActivity(PaymentPendingActivity.getIntent(fragment.activity!!, response))
    }

}
