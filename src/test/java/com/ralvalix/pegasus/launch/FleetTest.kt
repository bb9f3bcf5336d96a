/*
 * Drives the fleet screen on a fresh install and checks where the app goes next and what the store
 * keeps. fleetScreen starts the launcher and asserts that the next screen is the fleet screen.
 * Each test then types a code or picks a fleet, and checks the next screen and the stored fleet
 * id. The fake server from AppTest decides which fleets exist, which are active and whether the
 * fleet group list loads, so each test sets it up before the screen opens.
 */
package com.ralvalix.pegasus.launch

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.source.db.SqlPersistentStore
import com.ralvalix.pegasus.testing.AppTest
import com.ralvalix.pegasus.ui.fleet.FleetActivity
import com.ralvalix.pegasus.ui.launch.LauncherActivity
import com.ralvalix.pegasus.ui.sign.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** On a fresh install the fleet screen takes a typed code, or a pick from the app's fleet group, on to sign-in. */
class FleetTest : AppTest() {
    /**
     * Three of the four tests start here. A launch that routes anywhere else fails at this
     * assertion instead of at a later, less clear check.
     */
    private fun fleetScreen(): Activity {
        launch(LauncherActivity::class.java)
        return nextScreen().also { assertTrue(it is FleetActivity) }
    }

    @Test
    fun typedFleetCodeOpensSignIn() {
        val fleet = fleetScreen()
        // A code made only of spaces must leave Continue disabled, so blank input counts as empty.
        type(fleet, R.id.edtFleetCode, "  ")
        assertFalse(fleet.findViewById<View>(R.id.btnContinueFleet).isEnabled)
        type(fleet, R.id.edtFleetCode, "autoaide")
        click(fleet, R.id.btnContinueFleet)
        assertTrue(nextScreen() is SignInActivity)
        assertTrue(fleet.isFinishing)
        // The store keeps the typed code itself as the fleet id.
        assertEquals("autoaide", SqlPersistentStore(app).getFleetId())
    }

    @Test
    fun unknownOrInactiveCodeShowsItsMessageAndStays() {
        // This is set before the screen opens. The loop tries an unknown code first and then this
        // inactive one, and each must raise its own toast.
        server.setFleetActive("autoaide", false)
        val fleet = fleetScreen()
        for ((code, message) in listOf("nosuch" to R.string.error_fleet_invalid, "autoaide" to R.string.error_fleet_inactive)) {
            type(fleet, R.id.edtFleetCode, code)
            click(fleet, R.id.btnContinueFleet)
            waitUntil("the message for $code") { app.getString(message) in toastTexts() }
        }
        // After both refusals the screen is still open and no other activity was started.
        assertFalse(fleet.isFinishing)
        assertNull(shadowApp.nextStartedActivity)
    }

    @Test
    fun withoutTheFleetGroupTheCodeFieldShowsAndNotThePicker() {
        // With the server closed, the fleet group request fails. The screen then shows its retry
        // and falls back to the code field.
        server.close()
        val fleet = launch(FleetActivity::class.java)
        // The retry view is searched in every window root, not only in the activity's own layout.
        waitUntil("the retry") { roots(fleet).any { it.findViewById<View>(R.id.tvTryAgain)?.isShown == true } }
        assertTrue(fleet.findViewById<View>(R.id.edtFleetCode).isShown)
        assertFalse(fleet.findViewById<View>(R.id.tvSelectFleet).isShown)
    }

    @Test
    fun fleetPickedFromTheGroupListOpensSignIn() {
        // The expected order puts "acme Cabs" before "Other Fleet". A case-sensitive comparison
        // would reverse these two, because 'O' comes before 'a' in character order.
        server.addFleet("other", "Other Fleet", true)
        server.addFleet("acme", "acme Cabs", true)
        val fleet = fleetScreen()
        waitUntil("the fleet picker") { fleet.findViewById<View>(R.id.tvSelectFleet).isShown }
        assertFalse(fleet.findViewById<View>(R.id.edtFleetCode).isShown)
        click(fleet, R.id.tvSelectFleet)
        assertEquals(listOf("acme Cabs", "Other Fleet"), texts(fleet).filter { it.endsWith("Cabs") || it.endsWith("Fleet") })
        // The tap goes to the parent of the name's text view, which is the row, rather than to the
        // text.
        tap(viewWithText(fleet, "Other Fleet").parent as View)
        assertEquals("Other Fleet", fleet.findViewById<TextView>(R.id.tvSelectFleet).text.toString())
        click(fleet, R.id.btnContinueFleet)
        assertTrue(nextScreen() is SignInActivity)
        // The field shows the fleet's name, but the store receives its id, "other".
        assertEquals("other", SqlPersistentStore(app).getFleetId())
    }
}
