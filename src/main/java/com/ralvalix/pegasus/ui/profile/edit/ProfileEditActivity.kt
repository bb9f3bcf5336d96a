/*
 * Hosts the profile edit screen: the injected `from` value controls the Up button, and the
 * injected lazy provider creates the fragment only when the content frame is still empty. The
 * module reads `from` from the FROM intent extra and falls back to PROFILE when the extra is
 * absent.
 */
package com.ralvalix.pegasus.ui.profile.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.replaceFragmentInActivity

import dagger.Lazy

import javax.inject.Inject

class ProfileEditActivity :
    AppActivity2<ProfileEditViewModel>(){

    @JvmField
    @Inject
    var lazy: Lazy<ProfileEditFragment>? = null

    @JvmField
    @Inject
    var from: Int = 1

    override fun getViewModel(): Class<ProfileEditViewModel> {
        return ProfileEditViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Up button is shown only when opened from PROFILE (1), and is hidden for OTHER (2) or
        // any other value.
        setDisplayHomeAsUpEnabled(from == PROFILE)
        val profileFragment =
            supportFragmentManager.findFragmentById(R.id.contentFrame)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing fragment and adding another would stack a duplicate.
        if (profileFragment == null) {
           val item =  lazy?.get() as Fragment
            replaceFragmentInActivity(item,R.id.contentFrame)
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.profile_edt_act
    }

    companion object {
        /**
         * The screen value set here is read back by the module to provide `from`.
         */
        fun getIntent(context: Context, from: Int): Intent {
            val intent = Intent(context, ProfileEditActivity::class.java)
            intent.putExtra(FROM, from)
            return intent
        }

        const val FROM = "from"
        const val PROFILE = 1
        const val OTHER = 2
    }
}
