/*
 * Hosts the launch screen: it drops a duplicate launch from the home screen when the app's task
 * already exists, starts network monitoring with the bus, and puts the injected LauncherFragment
 * into the content frame. When location is turned on, gpsEnable hands control to that fragment's
 * start(), which begins the fleet and login checks.
 */
package com.ralvalix.pegasus.ui.launch

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.network.NetworkReceiver
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import dagger.Lazy
import javax.inject.Inject

class LauncherActivity : AppActivity2<LauncherViewModel>() {
    @Inject @JvmField var lazy: Lazy<LauncherFragment>? = null

    override fun getDefaultLayout(): Int = R.layout.launch_act

    override fun getViewModel(): Class<LauncherViewModel> = LauncherViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A launcher intent reaching an activity that is not the task root means the app is
        // already running beneath it, so finishing here returns the user to that screen instead of
        // restarting the flow.
        if (!isTaskRoot) {
            /*
             * Android started the current activity ('LauncherActivity') from the homescreen launcher
             */
            // Prevent relaunch of the main activity
            val intent = this.intent
            val action = intent.action

            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action == Intent.ACTION_MAIN) {
                finish()
                return
            }
        }
        NetworkReceiver.initNetwork(this, bus)

        val inFragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        // After a configuration change the restored fragment is already attached, so the lazy
        // fragment is only built and added when the frame is empty; adding another would stack
        // duplicates.
        if (inFragment == null) {
            val fragment : Fragment = lazy?.get() as Fragment
            replaceFragmentInActivity(this, fragment, R.id.contentFrame)
        }
    }

    /**
     * event after user turn ON location from setting
     */
    override fun gpsEnable() {
        val fragment : LauncherFragment? = supportFragmentManager.findFragmentById(R.id.contentFrame) as? LauncherFragment
        fragment?.start()
    }
}
