/*
 * Opens the about screen. The AboutViewModel class is handed to the base activity and the
 * about_act layout is used; the up arrow is enabled, and AboutFragment is placed in contentFrame
 * on first creation.
 */
package com.ralvalix.pegasus.ui.about

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import dagger.Lazy
import javax.inject.Inject

/**
 * Hosts AboutFragment: the fleet's about page, contacts and the terms and privacy links.
 */
class AboutActivity : AppActivity2<AboutViewModel>() {

    @Inject
    @JvmField
    var lazy: Lazy<AboutFragment>? = null

    override fun getDefaultLayout(): Int = R.layout.about_act

    override fun getViewModel(): Class<AboutViewModel> = AboutViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDisplayHomeAsUpEnabled(true)
        // After a recreation the fragment manager restores the fragment in contentFrame, so a
        // second one is not added on top of it.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            replaceFragmentInActivity(lazy?.get() as Fragment, R.id.contentFrame)
        }
    }
}
