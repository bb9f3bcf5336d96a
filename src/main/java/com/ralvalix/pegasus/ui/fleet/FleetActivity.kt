/*
 * Hosts an injected FleetFragment in R.id.contentFrame.
 */
package com.ralvalix.pegasus.ui.fleet

import android.os.Bundle
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import dagger.Lazy
import javax.inject.Inject

class FleetActivity : AppActivity2<FleetViewModel>() {

    @Inject
    lateinit var lazy: Lazy<FleetFragment>

    override fun getViewModel() = FleetViewModel::class.java

    override fun getDefaultLayout() = R.layout.fleet_act

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var fleetFragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        // A fragment restored by the fragment manager after recreation is reused, so only a fresh
        // start adds a new one.
        if (fleetFragment == null) {
            fleetFragment = lazy.get()
            replaceFragmentInActivity(fleetFragment, R.id.contentFrame)
        }
    }
}
