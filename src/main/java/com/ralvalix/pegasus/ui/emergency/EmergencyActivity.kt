/*
 * Hosts the emergency screen, bound to EmergencyViewModel, and puts the injected EmergencyFragment
 * into the content frame of emergency_act.
 */
package com.ralvalix.pegasus.ui.emergency

import android.os.Bundle
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import dagger.Lazy
import javax.inject.Inject

class EmergencyActivity : AppActivity2<EmergencyViewModel>() {

    @Inject
    lateinit var lazy: Lazy<EmergencyFragment>

    override fun getViewModel(): Class<EmergencyViewModel> {
        return EmergencyViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is skipped when the frame already holds a fragment, as after recreation, so the
        // restored fragment is not replaced.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            val fragment = lazy.get()
            replaceFragmentInActivity(fragment, R.id.contentFrame)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.emergency_act
}
