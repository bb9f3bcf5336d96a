/*
 * Shows a refer-a-friend screen. The share button asks the presenter for share content, and the
 * response arriving through `logoutObservable` opens the system share chooser. The referral button
 * opens ReferralActivity for a result, and RESULT_OK hides the referral section. On view creation
 * that section is shown only for an active referral with zero bookings that is not expired. Its
 * label then comes from the first package pass.
 */
package com.ralvalix.pegasus.ui.refer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.network.response.ReferResponse
import com.ralvalix.pegasus.ui.referral.ReferralActivity
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.NumberUtils

import kotlinx.android.synthetic.main.refer_frag.*

import javax.inject.Inject

@ActivityScoped
class ReferFragment @Inject constructor() : AppFragment2<ReferViewModel>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        btnShare.addOnClick {
            // The share content is not returned here; it arrives later through the observer
            // registered below.
            presenter!!.getContentShare()
        }

        btnReferral.addOnClick {
            startActivityForResult(
                Intent(
                    activity, ReferralActivity::class.java
                ).putExtra("isFromEditProfile", false), REQUEST_CODE_REFERRAL
            )
        }
        presenter!!.apply {
            // The observer is bound to this fragment's lifecycle, so share responses stop being
            // delivered once it is destroyed.
            logoutObservable.observe(this@ReferFragment, Observer { getContentShareOK(it) })
            // The referral counts as expired only when its expiry date has already passed
            val expired = getReferral()?.let { referral ->
                val expiryDate = referral.expiryDate
                // All three conditions must hold to count as expired, and a null referral yields
                // false through the `== true` comparison.
                expiryDate != null && expiryDate.isNotEmpty() && referral.isExpired == true
                        && (DateUtils.parseDate(expiryDate).time - System.currentTimeMillis() < 0)
            } == true
            // Example: an active referral with bookingNumber 0 and not expired shows the section,
            // while a single booking hides it.
            if (isReferralActive() && bookingNumber == 0 && !expired) {
                line.visibility()
                tvReferReferral.visibility()
                btnReferral.visibility()

                firstPackagePass?.let { firstPackagePass ->
                    if (firstPackagePass.promoCode.isNotEmpty()) {
                        firstPackagePass.valueByCurrencies?.let {
                            // Only the first currency entry is used for the label.
                            val referralFee = it[0]
                            when{
                                // A "Percent" type shows the value through toInt(), so a
                                // fractional value such as 12.7 shows as 12. Any other type is
                                // formatted as a currency amount by NumberUtils using the currency
                                // code.
                                firstPackagePass.type == "Percent"->{
                                    tvReferReferral.text = getString(R.string.referral_percentage, referralFee.value.toInt().toString())
                                }
                                else ->{
                                    val price = NumberUtils.roundNumber(referralFee.currencyISO, referralFee.value)
                                    tvReferReferral.text = getString(R.string.referral_amount, price)
                                }
                            }

                        }
                    }
                }
            } else {
                line.gone()
                tvReferReferral.gone()
                btnReferral.gone()
            }
        }

    }

    private fun getContentShareOK(response: ReferResponse?) {
        response?.let {
            // `socialMedia` must be present in any non-null response, otherwise `!!` throws.
            val sendReferFriends = it.socialMedia!!.sendReferFriends
            val sendReferFriendsSubject = it.socialMedia!!.sendReferFriendsSubject
            // Create the text message with a string
            val sendIntent = Intent()
            // A plain-text ACTION_SEND wrapped in a chooser titled share_via lets the user pick
            // any app that accepts shared text.
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, sendReferFriendsSubject)
            sendIntent.putExtra(Intent.EXTRA_TEXT, sendReferFriends)
            sendIntent.type = "text/plain"

            // Try to invoke the intent.
            startActivity(
                Intent.createChooser(
                    sendIntent,
                    getString(R.string.share_via)
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only a successful referral result hides the section; a cancelled result leaves it
            // visible.
            requestCode == REQUEST_CODE_REFERRAL && resultCode == Activity.RESULT_OK -> {
                line.gone()
                tvReferReferral.gone()
                btnReferral.gone()
            }
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.refer_frag
    }

    companion object {
        /**
         * Matches the request code in onActivityResult so other results are ignored.
         */
        private const val REQUEST_CODE_REFERRAL = 1001
    }
}
