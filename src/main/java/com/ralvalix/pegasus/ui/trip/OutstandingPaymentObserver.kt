/*
 * Watches outstanding-payment responses. When one lists at least one booking, it shows a
 * confirmation dialog through the fragment's activity, with the app name in the warning text. The
 * dialog has cancel and pay-now buttons, and pay-now runs OutstandingPayNowAction with
 * selfFragment and that same response.
 */
package com.ralvalix.pegasus.ui.trip

import androidx.lifecycle.Observer
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.network.response.OutStandingResponse
import com.ralvalix.pegasus.util.showMessageConfirm

class OutstandingPaymentObserver<T>(
    private val fragment: NewBookFragment,
    private val selfFragment: NewBookFragment,
) : Observer<OutStandingResponse> {
    override fun onChanged(response: OutStandingResponse?) {
        // A null response, a null inner response or booking list, or an empty list all fall
        // through, so no dialog is shown.
        if (response != null && response.response?.listBooking?.isNotEmpty() == true) {
            val appName = fragment.getString(R.string.app_name)
            fragment.activity!!.showMessageConfirm(
                fragment.getString(R.string.warning_outstading_payment, appName),
                R.string.cancel, R.string.pay_now, OutstandingPayNowAction(selfFragment, response)
            )
        }
    }
}
