/*
 * Checks the profile screen opened from the home side menu: the personal info it shows, the
 * default tip dialog, logging out and switching to another fleet. The tip test starts from home(),
 * which also runs the services that fetch the API token. The other tests use signedIn() alone.
 */
package com.ralvalix.pegasus.profile

import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.source.db.SqlPersistentStore
import com.ralvalix.pegasus.ui.launch.LauncherActivity
import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoActivity
import com.ralvalix.pegasus.ui.sign.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ProfileTest : AccountScreens() {
    @Test
    fun personalInfoShowsTheSignedInPassenger() {
        val profile = openFromMenu(signedIn(), R.id.nav_profile)
        click(profile, R.id.ctlPersonalInfo)
        val info = nextScreen()
        assertTrue(info is PersonalInfoActivity)
        // The account was added for country US, so its phone is shown with +1.
        assertEquals(listOf("Pat", "Rider", "+12025550123"), listOf(R.id.tvFirstName, R.id.tvLastName, R.id.tvPhone).map { text(info, it) })
    }

    @Test
    fun defaultTipIsSetOnTheServerAndShownAndOnlyANewTipUpTo100CanBeSaved() {
        val profile = openFromMenu(home(), R.id.nav_profile)
        assertEquals("0%", text(profile, R.id.tvTipValue))
        click(profile, R.id.tvDefaultTip)
        val tip = inDialog<EditText>(R.id.edtTipValue)
        val save = inDialog<Button>(R.id.btnSave)
        // 120 is over the limit of 100, so save stays disabled; 15 is allowed.
        tip.setText("120")
        assertFalse(save.isEnabled)
        tip.setText("15")
        tap(save)
        // The label changes only after the backend answers, hence the wait.
        waitUntil("the new tip") { text(profile, R.id.tvTipValue) == "15%" }
        assertEquals(profile.getString(R.string.update_tip_ok), toast())
        assertEquals(15, server.userInfo(server.userIdByPhone("2025550123")).getInt("tips"))
    }

    @Test
    fun logOutEndsTheSessionAndTheNextStartAsksToSignIn() {
        val profile = openFromMenu(signedIn(), R.id.nav_profile)
        click(profile, R.id.tvLogout)
        // The logout event reaches the backend, and the local user data is cleared.
        assertEquals(SignInActivity::class.java.name, nextIntent().component!!.className)
        assertTrue(server.receivedEvents().contains("logout"))
        assertFalse(SqlPersistentStore(app).isHaveUserData())
        // A new launch now goes straight to sign-in and skips the fleet code screen that
        // signInScreen passes through.
        launch(LauncherActivity::class.java)
        assertEquals(SignInActivity::class.java.name, nextIntent().component!!.className)
    }

    @Test
    fun switchProviderMovesThePassengerToAnotherFleetOfTheGroupAndRefusesAnInactiveOne() {
        server.addFleet("autoaide", "Stand-in Fleet", true)
        server.addFleet("other", "Other Fleet", true)
        val home = signedIn()
        val profile = openFromMenu(home, R.id.nav_profile)
        assertEquals("Stand-in Fleet", text(profile, R.id.tvProviderName))
        click(profile, R.id.tvProviderInfo)
        val list = profile.findViewById<RecyclerView>(R.id.rvProvider)
        waitUntil("the fleets") { list.adapter?.itemCount == 2 }
        // The final assertions show that row 0 is the "other" fleet.
        tapRow(list, 0)
        // The fleet is deactivated after it was picked, so the refusal comes from the check made
        // at save time, not from the list.
        server.setFleetActive("other", false)
        tapAction(profile, R.id.actionSave)
        waitUntil("the refusal") { toast() == profile.getString(R.string.error_fleet_inactive) }
        server.setFleetActive("other", true)
        tapAction(profile, R.id.actionSave)
        // A successful switch finishes the profile screen and stores the new fleet id locally.
        waitUntil("the switch") { profile.isFinishing }
        assertEquals(profile.getString(R.string.switch_provider_success), toast())
        assertEquals("other", SqlPersistentStore(app).getFleetId())
        assertEquals("Other Fleet", text(openFromMenu(home, R.id.nav_profile), R.id.tvProviderName))
    }
}
