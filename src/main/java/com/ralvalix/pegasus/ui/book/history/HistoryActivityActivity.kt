/*
 * Hosts the history screen. On first creation it puts the injected HistoryActivityFragment into
 * contentFrame, and on each new intent it places that fragment there again. The view model class
 * and the layout are handed to AppActivity2 through the two overrides.
 */
package com.ralvalix.pegasus.ui.book.history

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import dagger.Lazy
import javax.inject.Inject

class HistoryActivityActivity : AppActivity2<HistoryActivityViewModel>() {

    @Inject
    @JvmField
    var lazy: Lazy<HistoryActivityFragment>? = null
    override fun getViewModel() = HistoryActivityViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is skipped when contentFrame already holds a fragment, such as one the fragment
        // manager restored, so the screen gets no second copy.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            replaceFragmentInActivity(lazy?.get() as Fragment, R.id.contentFrame)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        replaceFragmentInActivity(lazy?.get() as Fragment, R.id.contentFrame)
    }

    override fun getDefaultLayout() = R.layout.history_act_act
}
