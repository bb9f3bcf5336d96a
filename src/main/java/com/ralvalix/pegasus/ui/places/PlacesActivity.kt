/*
 * Hosts the places screen, binding PlacesViewModel and the places_act layout, and places an
 * injected PlacesFragment into contentFrame.
 */
package com.ralvalix.pegasus.ui.places

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import dagger.Lazy
import javax.inject.Inject

class PlacesActivity : AppActivity2<PlacesViewModel>(){

    /**
     * The fragment is created only when get() is called, so none is built when one already exists.
     */
    @Inject
    @JvmField
    var lazy: Lazy<PlacesFragment>? = null

    override fun getViewModel(): Class<PlacesViewModel> = PlacesViewModel::class.java

    override fun getDefaultLayout(): Int = R.layout.places_act

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the existing fragment, so adding another
        // would stack a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            replaceFragmentInActivity(lazy?.get() as Fragment, R.id.contentFrame)
        }
    }
}
