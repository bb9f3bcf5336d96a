/*
 * Activity for the transaction history screen that binds TransactionHistoryViewModel through its
 * base class and, on first creation, places an injected TransactionHistoryFragment into
 * contentFrame.
 */
package com.ralvalix.pegasus.ui.wallet.transaction_history

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import dagger.Lazy
import javax.inject.Inject

class TransactionHistoryActivity: AppActivity2<TransactionHistoryViewModel>() {

    @JvmField
    @Inject
    var lazy: Lazy<TransactionHistoryFragment>? = null

    override fun getViewModel(): Class<TransactionHistoryViewModel> = TransactionHistoryViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The null check avoids adding a second fragment after the activity is recreated, because
        // the fragment manager restores the earlier one in contentFrame itself.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame)==null) {
            replaceFragmentInActivity(lazy?.get() as Fragment, R.id.contentFrame)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.transaction_history_act

}
