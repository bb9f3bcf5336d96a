/*
 * An observer that shows a confirm dialog about an outstanding payment, with the app name inserted
 * into the message, when an OutStandingResponse arrives with a non-empty booking list. A null
 * response, a null list or an empty list shows nothing. The callback handed to showMessageConfirm
 * starts PaymentPendingActivity.
 */
package com.ralvalix.pegasus.ui.intercity

import androidx.lifecycle.Observer

import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.network.response.OutStandingResponse
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingActivity
import com.ralvalix.pegasus.util.showMessageConfirm

open class IntercityPaymentFragmentOnViewCreatedObserver<T>(
        private val fragment: IntercityPaymentFragment,
        private val selfInlined: IntercityPaymentFragment
) : Observer<OutStandingResponse> {
    override fun onChanged(response: OutStandingResponse?) {
        response?.let {
            it.response?.listBooking?.apply {
                if(isNotEmpty()) {
                    val appName = fragment.getString(R.string.app_name)
                    // Both uses of activity!! require the fragment to be attached when the
                    // response arrives and when the callback runs, or they throw.
                    fragment.activity!!.showMessageConfirm(fragment.getString(R.string.warning_outstading_payment, appName),
                            R.string.cancel, R.string.pay_now) {
                        fragment.startActivity(PaymentPendingActivity.getIntent(fragment.activity!!, it))
                    }
                }
            }
        }
    }
}
