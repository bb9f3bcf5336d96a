/*
 * These tests cover a traveller's company profile. A company ID is looked up, then employee
 * details are added on the next screen, after which the profile entry opens a read-only view in
 * review from which the link can be removed. `@Before` turns on corporate registration and adds
 * company ACME for every test. Each test starts at the profile screen from the home menu. The
 * server's state is checked after removal, and also a closed connection.
 */
package com.ralvalix.pegasus.corporate

import android.view.View
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.profile.AccountScreens
import com.ralvalix.pegasus.ui.corporate.CorporateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class CorporateTest : AccountScreens() {
    @Before
    fun fleetWithCompany() {
        // Without this fleet setting, corporate registration would be off, so every test needs it.
        server.setGeneralSetting("autoaide", "regAsCorpTraveler", true)
        server.addCompany("autoaide", "ACME", "Acme Corp")
    }

    @Test
    fun travellerJoinsACompanySeesTheProfileInReviewAndRemovesIt() {
        val profile = openFromMenu(home(), R.id.nav_profile)
        click(profile, R.id.tvCorporateInfo)
        val corporate = nextScreen()
        // The spaces around the ID are still accepted: the lookup finds ACME and the next toolbar
        // shows its name.
        type(corporate, R.id.edtCompanyID, " ACME ")
        tapAction(corporate, R.id.actionNext)
        val add = nextScreen()
        assertEquals("Acme Corp", (add as AppActivity2<*>).toolbar!!.title)
        // A new link has nothing to remove yet.
        assertFalse(shown(add, R.id.tvRemove))
        type(add, R.id.edtCorpId, "E-42")
        type(add, R.id.edtDepartment, "Sales")
        tapAction(add, R.id.actionSave)
        waitUntil("the confirmation") { texts(add).contains(add.getString(R.string.corporate_add_success)) }
        tap(inDialog(R.id.btnOK))
        // Confirming the success dialog closes the add screen.
        assertTrue(add.isFinishing)

        // The same profile entry now opens the existing link's view instead of the lookup screen.
        click(profile, R.id.tvCorporateInfo)
        val view = nextScreen()
        assertEquals(listOf(view.getString(R.string.inreview), "E-42", "Sales"),
            listOf(R.id.tvStatus, R.id.edtCorpId, R.id.edtDepartment).map { text(view, it) })
        // While in review, the details are shown but cannot be edited.
        assertFalse(view.findViewById<View>(R.id.edtCorpId).isEnabled)
        click(view, R.id.tvRemove)
        tap(inDialog(R.id.btnYes))
        waitUntil("the removal") { view.isFinishing }
        // After removal, the server's record for the signed-in phone no longer has a company ID.
        assertFalse(server.userInfo(server.userIdByPhone("2025550123")).has("corporateId"))
        click(profile, R.id.tvCorporateInfo)
        // With no link left, the entry leads back to the lookup screen.
        assertTrue(nextScreen() is CorporateActivity)
    }

    @Test
    fun unknownCompanyIdIsRefusedAndAnInvalidAssistantEmailBlocksSaving() {
        val profile = openFromMenu(home(), R.id.nav_profile)
        click(profile, R.id.tvCorporateInfo)
        val corporate = nextScreen()
        // With an empty ID, Next is disabled.
        assertFalse(action(corporate, R.id.actionNext).isEnabled)
        type(corporate, R.id.edtCompanyID, "NOPE")
        tapAction(corporate, R.id.actionNext)
        waitUntil("the refusal") { texts(corporate).contains(corporate.getString(R.string.error_corporate_invalid)) }
        tap(inDialog(R.id.btnOK))
        type(corporate, R.id.edtCompanyID, "ACME")
        tapAction(corporate, R.id.actionNext)
        val add = nextScreen()
        // An email with no dot after the at sign keeps Save disabled; adding one enables it.
        type(add, R.id.edtAssistantEmail, "boss@acme")
        assertFalse(action(add, R.id.actionSave).isEnabled)
        type(add, R.id.edtAssistantEmail, "boss@acme.com")
        assertTrue(action(add, R.id.actionSave).isEnabled)
    }

    @Test
    fun lookupWithoutAConnectionTellsTheUser() {
        val profile = openFromMenu(home(), R.id.nav_profile)
        click(profile, R.id.tvCorporateInfo)
        val corporate = nextScreen()
        type(corporate, R.id.edtCompanyID, "ACME")
        // The server is closed just before the lookup, so the request fails; a toast appears and
        // the screen stays open.
        server.close()
        tapAction(corporate, R.id.actionNext)
        waitUntil("the message") { corporate.getString(R.string.error_server_unavailable) in toastTexts() }
        assertFalse(corporate.isFinishing)
    }
}
