/*
 * Decides where a launch of the referral screen leads, based on login and referral state read from
 * ReferralViewModel. A logged-in user sees ReferralFragment in contentFrame only if referral is
 * active, the booking count is 0 and the referral has not expired. Any other logged-in user goes
 * to HomeActivity. A user who is not logged in has any referrer code from the deep link saved,
 * then goes to LauncherActivity.
 */
package com.ralvalix.pegasus.ui.referral

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.launch.LauncherActivity
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import com.mivitra.lib.library.QUpReferrer
import dagger.Lazy
import javax.inject.Inject

class ReferralActivity @Inject constructor() : AppActivity2<ReferralViewModel>() {
    @Inject
    lateinit var lazy: Lazy<ReferralFragment>

    override fun getDefaultLayout(): Int = R.layout.referral_act

    override fun getViewModel(): Class<ReferralViewModel> = ReferralViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = presenter!!

        val referralResponse = viewModel.referral
        // Expiry needs all three conditions: a non-empty expiryDate, isExpired set to true, and a
        // parsed date earlier than now. Short-circuit evaluation means the !! is reached only
        // after the non-empty check has passed.
        val isDateExpired =
            !referralResponse?.expiryDate.isNullOrEmpty() &&
                    (referralResponse?.isExpired == true) && ((DateUtils.parseDate(
                referralResponse?.expiryDate!!
            )).time - System.currentTimeMillis() < 0)

        if (viewModel.isLogedIn()) {
            if (viewModel.isReferralActive() && viewModel.bookingNumber == 0 && !isDateExpired) {
                var frag: Fragment? =
                    supportFragmentManager.findFragmentById(R.id.contentFrame)
                // Reusing a fragment already restored into contentFrame, for example after
                // recreation, keeps a second copy from being added.
                if (frag == null) {
                    frag = lazy.get()
                    replaceFragmentInActivity(frag, R.id.contentFrame)
                }
            } else {
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }
        } else {
            val data = intent?.dataString
            if (!data.isNullOrEmpty()) {
                // The referrer code is the last path segment of the deep link
                val startIndex = data.lastIndexOf("/") + 1
                // For data ending in /ABC123 the result is ABC123. If the string has no slash,
                // lastIndexOf returns -1, so startIndex is 0 and the whole string is saved.
                val referrer = data.substring(startIndex, data.length)
                QUpReferrer.saveReferrer(this, referrer)
            }
            startActivity(Intent(applicationContext, LauncherActivity::class.java))
            finish()
        }
    }

    companion object {
        /**
         * Intent extra key that ReferralModule reads to provide its Boolean flag.
         */
        const val IS_FROM_EDIT_PROFILE = "isFromEditProfile"
    }
}
