/*
 * Checks the launcher's routing on a fresh start and on restarts. startAgain relaunches with
 * whatever the store already holds, and nextScreen returns the screen the launcher chose. The fake
 * server's fleet state, maintenance flag, revisions and user state pick that screen. In the
 * sign-in test each restart inherits the server state the block before it left, so the order of
 * the blocks matters.
 */
package com.ralvalix.pegasus.launch

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.source.db.SqlPersistentStore
import com.ralvalix.pegasus.testing.AppTest
import com.ralvalix.pegasus.ui.fleet.FleetActivity
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.launch.LauncherActivity
import com.ralvalix.pegasus.ui.sign.SignInActivity
import com.ralvalix.pegasus.ui.update.UpdateActivity
import com.ralvalix.pegasus.ui.update.UpdateFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The launcher routes by the stored fleet, the stored passenger and the server's sign-in reply. */
class LauncherTest : AppTest() {
    @Test
    fun freshInstallOpensFleetCodeEntry() {
        // The application's lifecycle tracker must exist before any activity starts.
        assertNotNull(app.mAppLifecycleTracker)
        launch(LauncherActivity::class.java)
        val fleet = nextScreen()
        assertTrue(fleet is FleetActivity)
        waitUntil("the code entry") { fleet.findViewById<View>(R.id.edtFleetCode).isShown }
        assertFalse(fleet.findViewById<View>(R.id.btnContinueFleet).isEnabled)
    }

    @Test
    fun locationAllowedAfterItsReasonIsShownOpensFleetCodeEntry() {
        // The permission is denied with the rationale flag set, so the launcher shows its
        // explanation dialog first. button1 is that dialog's positive button, and clicking it
        // leads to the permission request.
        shadowApp.denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        val launcher = launch(LauncherActivity::class.java)
        click(launcher, android.R.id.button1)
        // The request is read back so the grant can be delivered with the launcher's own request
        // code and permission list.
        val asked = shadowOf(launcher).lastRequestedPermission!!
        shadowApp.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        launcher.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(nextScreen() is FleetActivity)
    }

    @Test
    fun storedPassengerStartsAtHome() {
        signedIn()
        startAgain()
        assertTrue(nextScreen() is HomeActivity)
    }

    @Test
    fun storedFleetThatIsInactiveOrUnknownIsRefusedWithItsMessage() {
        server.setFleetActive("autoaide", false)
        for (fleetId in listOf("autoaide", "nosuch")) {
            val url = server.url()
            // This stores the fleet id, and the fake server's URL in each URL argument, so the
            // launcher restarts with that fleet already chosen.
            SqlPersistentStore(app).addTestingInfo(url, "local", fleetId, url, "${fleetId}_p", "", url, url)
            val launcher = startAgain()
            // Both the inactive and the unknown fleet are expected to show the inactive message.
            // Pressing OK then closes the launcher.
            waitUntil("the message for $fleetId") { app.getString(R.string.error_fleet_inactive) in texts(launcher) }
            click(launcher, R.id.btnOK)
            assertTrue(launcher.isFinishing)
        }
    }

    @Test
    fun signInRepliesRouteTheStoredPassenger() {
        signedIn()
        val userId = server.userIdByPhone("2025550123")!!
        val launcher = startAgain()
        // Maintenance is switched on after this restart and cleared before the next one, so only
        // this launch sees it.
        server.setMaintenance(true)
        waitUntil("maintenance") { app.getString(R.string.error_server_maintenance) in texts(launcher) }
        server.setMaintenance(false)

        startAgain()
        // A newer current revision leads to the optional update, tagged with the launcher as its
        // origin.
        server.setCurrentRevision("4.7.0")
        assertEquals(UpdateFragment.LAUNCHER, (nextScreen() as UpdateActivity).intent.getIntExtra(UpdateActivity.FROM, -1))

        startAgain()
        // A deactivated user is sent back to sign-in.
        server.deactivateUser(userId)
        assertTrue(nextScreen() is SignInActivity)

        startAgain()
        // A higher minimum revision forces the update. It comes last because nothing clears it.
        server.setMinimumRevision("4.7.0")
        assertEquals(UpdateFragment.FORCE_UPDATE, (nextScreen() as UpdateActivity).intent.getIntExtra(UpdateActivity.FROM, -1))
    }
}
