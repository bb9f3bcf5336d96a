/*
 * Hosts the top-up screen. It gives the base activity TopupViewModel and the topup_act layout, and
 * attaches the injected TopupFragment into contentFrame. The companion builds the launch intent,
 * which carries the wallet model under "WalletInfoResponse" and an optional "from" code.
 * TopupModule reads the wallet model back from that same key.
 */
package com.ralvalix.pegasus.ui.wallet.topup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.network.response.WalletModel
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import dagger.Lazy
import javax.inject.Inject

class TopupActivity : AppActivity2<TopupViewModel>() {
    @Inject
    @JvmField
    var lazy: Lazy<TopupFragment>? = null
    override fun getViewModel(): Class<TopupViewModel> {
        return TopupViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val taskFragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        // After recreation the fragment manager restores the fragment itself, so this check
        // prevents adding a second copy.
        if (taskFragment == null) {
            // lazy must be injected by this point, because a null result cannot be cast to
            // Fragment and throws.
            replaceFragmentInActivity(this, lazy?.get() as Fragment, R.id.contentFrame)
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.topup_act
    }

    companion object {
        fun getIntent(context: Context, walletInfoResponse: WalletModel?, from: Int? = null): Intent {
            val intent = Intent(context, TopupActivity::class.java)
            // The "from" extra is written only when given, so readers find it absent rather than
            // set to a default.
            if (from != null) {
                intent.putExtra("from", from)
            }
            // A null model is also stored under this key, and TopupModule reads it back as a
            // Serializable.
            intent.putExtra("WalletInfoResponse", walletInfoResponse)
            return intent
        }
    }
}
