package com.ralvalix.pegasus.ui.referral

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.showToastRed
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.NumberUtils
import javax.inject.Inject

/**
 * Lets a new passenger enter a driver's referral code (apply_code). Coming from the profile form
 * after sign-up, it ends on the home screen; coming from "refer a friend", it returns there.
 */
@ActivityScoped
class ReferralFragment @Inject constructor() : AppFragment2<ReferralViewModel>() {

    @Inject
    @JvmField
    var isFromEditProfile: Boolean = false

    override fun getDefaultLayout(): Int = R.layout.referral_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val edtCode = view.findViewById<EditText>(R.id.edtReferralCode)
        val tvContent = view.findViewById<TextView>(R.id.tvReferralContent)
        // What the passenger gets for a code: the first package's promo, in percent or amount.
        presenter!!.getFirstPackagePass()?.let { pass ->
            val fee = pass.valueByCurrencies?.firstOrNull()
            if (pass.promoCode.isNotEmpty() && fee != null) {
                tvContent.text = if (pass.type == "Percent") {
                    getString(R.string.referral_percentage, fee.value.toInt().toString())
                } else {
                    getString(R.string.referral_amount, NumberUtils.roundNumber(fee.currencyISO, fee.value))
                }
            }
        }
        view.findViewById<Button>(R.id.btnApply).addOnClick {
            val code = edtCode.text.toString().trim()
            if (code.isNotEmpty()) presenter!!.checkReferralCode(code)
        }
        view.findViewById<Button>(R.id.btnSkip).addOnClick { done(false) }

        presenter!!.referralSuccessObserver.observe(viewLifecycleOwner, Observer { done(true) })
        presenter!!.referralFailureObserver.observe(viewLifecycleOwner, Observer { code ->
            activity?.showToastRed(
                when (code) {
                    1 -> R.string.referral_code_invalid
                    2 -> R.string.referral_driver_inactive
                    3 -> R.string.referral_inactive
                    else -> R.string.error_connection
                }, true
            )
            // The programme is off, so there is nothing left to enter.
            if (code == 3) done(false)
        })
        // A code only counts before the first completed trip.
        presenter!!.numberCompledBookObserver.observe(viewLifecycleOwner, Observer { completed ->
            if (completed != null && completed > 0) done(false)
        })
        presenter!!.getNumberOfCompletedBooking()
    }

    private fun done(applied: Boolean) {
        val activity = activity ?: return
        if (isFromEditProfile) {
            startActivity(Intent(activity, HomeActivity::class.java))
        } else if (applied) {
            activity.setResult(Activity.RESULT_OK)
        }
        activity.finish()
    }
}
