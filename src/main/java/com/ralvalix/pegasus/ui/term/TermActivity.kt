/*
 * Shows one injected TermFragment in contentFrame, handing its view model class and layout to the
 * base activity through overrides.
 */
package com.ralvalix.pegasus.ui.term

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import dagger.Lazy
import javax.inject.Inject

class TermActivity : AppActivity2<TermViewModel>() {

    @Inject
    @JvmField
    var lazy: Lazy<TermFragment>? = null

    override fun getViewModel(): Class<TermViewModel> = TermViewModel::class.java

    override fun getDefaultLayout(): Int = R.layout.term_act

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped when the fragment manager already holds a fragment there, such as after
        // recreation, so none is added twice.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            val fragment = lazy?.get()
            replaceFragmentInActivity(fragment as Fragment, R.id.contentFrame)
        }
    }
}
