/*
 * Starts the app as a fresh install through AppTest, checks that the application has its lifecycle
 * tracker, and checks that LauncherActivity asks to start FleetActivity next.
 */
package com.ralvalix.pegasus

import com.ralvalix.pegasus.testing.AppTest
import com.ralvalix.pegasus.ui.fleet.FleetActivity
import com.ralvalix.pegasus.ui.launch.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class AppStartTest : AppTest() {
    @Test
    fun freshInstallStartsAndRoutesToTheFleetScreen() {
        assertNotNull(app.mAppLifecycleTracker)
        launch(LauncherActivity::class.java)
        // nextIntent reads the next activity start the launcher requested.
        assertEquals(FleetActivity::class.java.name, nextIntent().component!!.className)
    }
}
