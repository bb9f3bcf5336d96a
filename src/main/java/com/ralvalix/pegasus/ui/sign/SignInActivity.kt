/*
 * Hosts the sign-in screen. It sets both AppActivity2 banner flags, then places a Dagger-injected
 * SignInFragment into contentFrame when none is there.
 */
package com.ralvalix.pegasus.ui.sign

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.replaceFragmentInActivity

import dagger.Lazy

import javax.inject.Inject

class SignInActivity : AppActivity2<SignInViewModel>() {
    companion object {
        /**
         * msg is read back by SignInModule.msg. FLAG_ACTIVITY_CLEAR_TOP finishes any activities
         * above an existing SignInActivity in the task.
         */
        fun getIntent(context: Context, msg: String? = null): Intent {
            val intent = Intent(context, SignInActivity::class.java)
            intent.putExtra("msg", msg)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }

    override fun getViewModel(): Class<SignInViewModel> {
        return SignInViewModel::class.java
    }

    @Inject @JvmField var lazy: Lazy<SignInFragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppActivity2.showBannerHome = true
        AppActivity2.showBannerOther = true

        // After recreation the fragment manager restores the old fragment, so this check stops a
        // second copy being added.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            // Lazy creates the fragment only on this get.
            val fragment = lazy?.get()
            replaceFragmentInActivity(fragment as Fragment, R.id.contentFrame)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.signin_act
}
