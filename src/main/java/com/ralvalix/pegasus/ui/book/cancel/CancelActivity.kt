/*
 * Hosts the cancel-booking screen. It gives the base class its view model class and layout, and
 * onCreate places the injected fragment in the content frame.
 */
package com.ralvalix.pegasus.ui.book.cancel

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import dagger.Lazy
import javax.inject.Inject

class CancelActivity : AppActivity2<CancelViewModel>() {

    @JvmField
    @Inject
    var lazy: Lazy<CancelFragment>? = null

    override fun getViewModel(): Class<CancelViewModel> {
        return CancelViewModel::class.java
    }

    override fun getDefaultLayout(): Int {
            return R.layout.cancel_act
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipping when a fragment is already attached avoids adding a second copy after
        // recreation, since the restored one is reused.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            // Create the fragment
            val contentFragment = lazy?.get() as Fragment
            replaceFragmentInActivity(
                    contentFragment, R.id.contentFrame
            )
        }
    }
}
