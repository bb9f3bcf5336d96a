/*
 * Stores each promo list on the fragment, then either feeds it to the open promo dialog or
 * attempts an automatic promo. With MOF on, the first promo limited to verified customers is
 * checked, or an unverified profile is prompted to verify instead. Otherwise the referral code
 * path runs when the presenter allows it.
 */
package com.ralvalix.pegasus.ui.trip

import android.content.Intent
import androidx.lifecycle.Observer
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.network.response.ListPromoResponse
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditActivity
import com.ralvalix.pegasus.util.showMessageConfirm

class PromoListObserver(private val fragment: NewBookFragment) : Observer<ListPromoResponse> {
    override fun onChanged(it: ListPromoResponse) {
        fragment.listPromo = it.list
        // While the dialog is showing, the list only fills the dialog and nothing is applied
        // automatically.
        if (fragment.isShowDialog) {
            fragment.getListPromoOk(fragment.listPromo)
        } else {
            // MOF on: auto-apply the first promo limited to verified customers
            if(fragment.presenter!!.isMOFOn() && fragment.listPromo != null) {
                // Keeps only promos whose applyVerifiedCustomers is exactly true, so null and
                // false are both dropped.
                val list = fragment.listPromo!!.filterNot { it ->
                    it.applyVerifiedCustomers != true
                }
                if(list.isNotEmpty()) {
                    //need check profile status
                    if(fragment.presenter!!.userInfo?.profile?.profileStatus == 0) {
                        val promoUseAfterVerify = list[0].getAllValue()
                        fragment.activity?.let {
                            val message = fragment.getString(R.string.warning_profile_not_verify, promoUseAfterVerify)
                            // Later does nothing, and verify opens the profile edit screen.
                            showMessageConfirm(it, message, R.string.later, R.string.verify, {},
                            {
                                fragment.startActivity(Intent(fragment.activity, ProfileEditActivity::class.java))

                            })
                        }
                        return
                    } else {
                        fragment.callPromoAuto = true
                        fragment.checkPromo(list[0])
                    }
                }
            } else {
                // Also reached when MOF is on but the list is null.
                if (fragment.presenter!!.canAutoApplyReferralCode()) {
                    fragment.autoCheckPromo()
                }
            }

        }
    }

}
