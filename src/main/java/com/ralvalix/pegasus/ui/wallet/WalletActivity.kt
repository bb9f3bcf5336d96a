/*
 * Hosts a screen tied to WalletViewModel and places the injected WalletFragment in its content
 * frame.
 */
package com.ralvalix.pegasus.ui.wallet

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.replaceFragmentInActivity

import dagger.Lazy

import javax.inject.Inject

class WalletActivity : AppActivity2<WalletViewModel>()
{
    @JvmField
    @Inject var lazy: Lazy<WalletFragment>? = null

    override fun getDefaultLayout() = R.layout.wallet_act

    override fun getViewModel() = WalletViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // The fragment is added only on first creation, because after a configuration change the
        // fragment manager restores the old one and another add would stack a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null)
        {
            replaceFragmentInActivity(lazy?.get() as Fragment, R.id.contentFrame)
        }
    }
}
