/*
 * Shows an injected EmergencyAddFragment in R.id.contentFrame and builds its launch intent, which
 * carries an EmergencyContact under KEY_CONTACT; the activity's Dagger module reads that extra
 * back as the injected contact.
 */
package com.ralvalix.pegasus.ui.emergency.add

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.EmergencyContact
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import dagger.Lazy
import java.io.Serializable
import javax.inject.Inject

class EmergencyAddActivity : AppActivity2<EmergencyAddViewModel>() {

    @Inject
    lateinit var lazy: Lazy<EmergencyAddFragment>

    override fun getViewModel() = EmergencyAddViewModel::class.java

    override fun getDefaultLayout() = R.layout.emergency_add_act

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var emergencyFragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        // The fragment is added only when the container is empty, because after a configuration
        // change the fragment manager restores the old one.
        if (emergencyFragment == null) {
            emergencyFragment = lazy.get()
            replaceFragmentInActivity(emergencyFragment, R.id.contentFrame)
        }
    }

    companion object {

        const val KEY_CONTACT = "contact"

        fun getIntent(context: Context,
                      emergencyContact: EmergencyContact) = Intent(context, EmergencyAddActivity::class.java).apply {
            // The cast selects the Serializable overload, matching getSerializableExtra in the
            // module.
            putExtra(KEY_CONTACT, emergencyContact as Serializable)
        }
    }
}
