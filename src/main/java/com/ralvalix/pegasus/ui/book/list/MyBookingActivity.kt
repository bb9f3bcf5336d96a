/*
 * Hosts the booking list screen by putting the injected MyBookingFragment into contentFrame.
 * Dagger's Lazy creates the fragment on the first get().
 */
package com.ralvalix.pegasus.ui.book.list

import android.content.Intent
import android.os.Bundle

import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.replaceFragmentInActivity

import dagger.Lazy

import javax.inject.Inject

class MyBookingActivity : AppActivity2<ListBookingViewModel>() {

    override fun getViewModel(): Class<ListBookingViewModel> = ListBookingViewModel::class.java

    @Inject
    lateinit var lazy: Lazy<MyBookingFragment>

    override fun getDefaultLayout(): Int = R.layout.book_act

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val myFragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        // After recreation, the fragment manager restores the fragment itself, so adding it only
        // when contentFrame is empty avoids a second copy.
        if (myFragment == null) {
            replaceFragmentInActivity(lazy.get(), R.id.contentFrame)
        }
    }

    override fun onNewIntent(intent: Intent) {
        // A new intent always reapplies the fragment, without the empty-frame check done in
        // onCreate.
        super.onNewIntent(intent)
        replaceFragmentInActivity(lazy.get(), R.id.contentFrame)
    }
}
