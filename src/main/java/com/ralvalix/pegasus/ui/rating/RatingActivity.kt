/*
 * Hosts the rating screen in R.layout.rating_act and places a Dagger-provided RatingFragment into
 * contentFrame.
 */
package com.ralvalix.pegasus.ui.rating

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import dagger.Lazy
import javax.inject.Inject

class RatingActivity : AppActivity2<RatingViewModel>() {
    override fun getViewModel() = RatingViewModel::class.java
    override fun getDefaultLayout() = R.layout.rating_act

    @Inject
    @JvmField
    var lazy: Lazy<RatingFragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var tasksFragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        // After recreation the fragment manager already holds the restored fragment, so a new one
        // is added only when contentFrame is empty, which avoids stacking duplicates.
        if (tasksFragment == null) {
            // Create the fragment
            tasksFragment = lazy?.get() as Fragment
            replaceFragmentInActivity(tasksFragment, R.id.contentFrame)
        }
    }
}
