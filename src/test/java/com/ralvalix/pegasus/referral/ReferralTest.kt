/*
 * Covers referral codes: a new passenger enters a friend's code after completing the profile, the
 * refer-a-friend screen shares the passenger's own code, and a programme ends while the code
 * screen is open. The programme, its reward and the accounts are set on the backend before the
 * screens load. The tests then read the backend's records to confirm what was applied.
 */
package com.ralvalix.pegasus.referral

import android.app.Activity
import android.content.Intent
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.profile.AccountScreens
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.referral.ReferralActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ReferralTest : AccountScreens() {
    @Test
    fun newPassengerEntersAFriendsReferralCodeAfterCompletingTheProfile() {
        server.setReferral("autoaide", "WELCOME10", "Percent", 10.0)
        // addPassenger returns the user id that referralCode takes.
        val friend = server.addPassenger("autoaide", "US", "2025550144", "Fay", "Friend")
        val edit = newPassenger("2025550155")
        type(edit, R.id.edtFirstName, "Sam")
        type(edit, R.id.edtLastName, "New")
        type(edit, R.id.edtMail, "sam@example.com")
        // With a programme running, saving the profile leads to the code screen instead of home.
        tapAction(edit, R.id.actionSave)
        val referral = nextScreen()
        assertTrue(referral is ReferralActivity)
        // A Percent reward of 10.0 is shown as 10%.
        assertEquals("Get 10% off your first ride", text(referral, R.id.tvReferralContent))
        type(referral, R.id.edtReferralCode, "NOSUCHCODE")
        click(referral, R.id.btnApply)
        // An unknown code is refused with a toast, and the screen stays open for another try.
        waitUntil("the refusal") { toast() == referral.getString(R.string.referral_code_invalid) }
        type(referral, R.id.edtReferralCode, server.referralCode(friend))
        click(referral, R.id.btnApply)
        assertEquals(HomeActivity::class.java.name, nextIntent().component!!.className)
        assertEquals(server.referralCode(friend),
            server.userInfo(server.userIdByPhone("2025550155")).getJSONObject("referralHistory").getString("code"))
    }

    @Test
    fun referAFriendSharesTheServersTextWithTheOwnCode() {
        val refer = openFromMenu(home(), R.id.nav_refer)
        // No programme is set in this test, so the code-entry button is hidden.
        assertFalse(shown(refer, R.id.btnReferral))
        click(refer, R.id.btnShare)
        // The share button starts a chooser, and the ACTION_SEND intent travels in its
        // EXTRA_INTENT.
        val send = nextIntent().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Ride with Stand-in Fleet: use my code ${server.referralCode(server.userIdByPhone("2025550123"))}",
            send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun referAFriendOffersCodeEntryWhileTheProgrammeRunsAndItsEndIsTold() {
        server.setReferral("autoaide", "WELCOME5", "Amount", 5.0)
        val refer = openFromMenu(home(), R.id.nav_refer)
        // An Amount reward of 5.0 is shown as $5.00 for this US account.
        assertEquals("Get $5.00 off your first ride", text(refer, R.id.tvReferReferral))
        click(refer, R.id.btnReferral)
        val referral = nextScreen()
        // The programme ends after the code screen opened, so apply fails: the screen finishes
        // with RESULT_CANCELED and a toast saying the programme is inactive.
        server.setReferral("autoaide", null, null, 0.0)
        type(referral, R.id.edtReferralCode, "ANYCODE")
        click(referral, R.id.btnApply)
        waitUntil("the refusal") { referral.isFinishing }
        assertEquals(referral.getString(R.string.referral_inactive), toast())
        assertEquals(Activity.RESULT_CANCELED, shadowOf(referral).resultCode)
        // Opened directly with no programme running, the screen sends the passenger home.
        launch(ReferralActivity::class.java)
        assertEquals(HomeActivity::class.java.name, nextIntent().component!!.className)
    }
}
