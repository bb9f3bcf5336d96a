/*
 * Hosts the update prompt. getIntent packs the prompt type, an optional package id and a list of
 * changes into extras, which UpdateModule reads back and injects into UpdateFragment. The activity
 * itself only puts that fragment into contentFrame.
 */
package com.ralvalix.pegasus.ui.update

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import dagger.Lazy
import javax.inject.Inject

class UpdateActivity : AppActivity2<UpdateViewModel>() {
    companion object {
        const val FROM = "FROM"
        const val PACKAGE_ID = "packageId"
        const val WHAT_NEW = "whatIsNew"
        /**
         * type is expected to be one of UpdateFragment's FORCE_UPDATE, SIGN_IN or LAUNCHER
         * constants.
         */
        fun getIntent(
            context: Context, type: Int, packageId: String?, whatIsNew: ArrayList<String>?
        ): Intent {
            val intent = Intent(context, UpdateActivity::class.java)
            intent.putExtra(FROM, type)
            intent.putExtra(PACKAGE_ID, packageId)
            intent.putExtra(WHAT_NEW, whatIsNew)
            return intent
        }
    }

    /**
     * The Dagger Lazy defers building the fragment until onCreate finds that none exists yet.
     */
    @JvmSuppressWildcards
    @JvmField
    @Inject
    var lazy: Lazy<UpdateFragment>? = null
    override fun getViewModel(): Class<UpdateViewModel> {
        return UpdateViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var frag =
            supportFragmentManager.findFragmentById(R.id.contentFrame)
        // After recreation the fragment manager has already restored the fragment, so a new one is
        // added only when none is found, which avoids stacking a duplicate.
        if (frag == null) {
            frag = lazy?.get() as Fragment
            replaceFragmentInActivity(this, frag, R.id.contentFrame)
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.update_act
    }
}
