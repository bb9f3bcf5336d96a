/*
 * Drives the personal-info edit screen end to end. Each test reaches the screen through the home
 * side menu or a fresh sign-up, fills fields, dialogs and photos with the shared helpers, and taps
 * save. It then checks the screen that follows, the toast and the account stored on the backend.
 * The fleet settings are changed in @Before, ahead of any launch, so they are in place when the
 * screens first read them.
 */
package com.ralvalix.pegasus.profile

import android.Manifest
import android.app.Activity
import android.widget.DatePicker
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class ProfileEditTest : AccountScreens() {
    /**
     * Runs before each test, ahead of any launch, so the camera and storage grants and the fleet's
     * upload settings exist when the screens start.
     */
    @Before
    fun allowPhotos() {
        shadowApp.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        server.setGeneralSetting("autoaide", "allowPassengerToUploadDocument", true)
        server.setGeneralSetting("autoaide", "promoForVerifiedPax", true)
    }

    /** Home -> profile -> personal info -> edit. */
    private fun editScreen(): Pair<Activity, Activity> {
        val profile = openFromMenu(home(), R.id.nav_profile)
        click(profile, R.id.ctlPersonalInfo)
        val info = nextScreen()
        // Personal info is returned as well, because saving finishes the edit screen and the test
        // then reads the updated fields there.
        tapAction(info, R.id.actionEdit)
        return info to nextScreen()
    }

    @Test
    fun editedProfileWithPhotoAndIcImageIsSavedAndShownInPersonalInfo() {
        val (info, edit) = editScreen()
        assertEquals("Pat", text(edit, R.id.edtFirstName))
        type(edit, R.id.edtLastName, "Traveller")
        type(edit, R.id.edtMail, "pat@example.com")
        click(edit, R.id.tvGenderValue)
        tap(inDialog(R.id.btnFemale))
        click(edit, R.id.tvDobValue)
        // DatePicker months count from zero: 2 is March, so personal info shows 03/05/1990 below.
        inDialog<DatePicker>(R.id.datePicker).updateDate(1990, 2, 5)
        tap(inDialog(R.id.btnYes))
        type(edit, R.id.edtNationalIC, "900305145678")
        pickPhoto(edit, R.id.imvAvatar)
        pickPhoto(edit, R.id.imvNationalIC)
        tapAction(edit, R.id.actionSave)
        // The save finishes the edit screen; waitUntil then closes it, which resumes personal info
        // before its texts are read.
        waitUntil("the save") { edit.isFinishing }
        assertEquals(edit.getString(R.string.change_profile_ok), toast())
        assertEquals(listOf("Traveller", "pat@example.com", "Female", "03/05/1990", "900305145678"),
            listOf(R.id.tvLastName, R.id.tvMail, R.id.tvGenderValue, R.id.tvDobValue, R.id.tvNationalIC).map { text(info, it) })
        // This is the phone that signedIn uses by default.
        val user = server.userInfo(server.userIdByPhone("2025550123"))
        assertNotEquals("images/avatar/avatarDefault.png", user.getString("avatar"))
        assertTrue(user.getString("nationalIcImg").isNotEmpty())
    }

    @Test
    fun saveNeedsNamesAValidEmailAndARequiredIcImageAndAnInvalidNricIsConfirmed() {
        server.setGeneralSetting("autoaide", "compulsoryNationalIcDocumentInPaxApp", true)
        val (_, edit) = editScreen()
        // The item is taken once, and its enabled state follows the fields as they are typed;
        // addPassenger was given no email, and save starts disabled.
        val save = action(edit, R.id.actionSave)
        assertFalse(save.isEnabled)
        type(edit, R.id.edtMail, "pat@example")
        assertFalse(save.isEnabled)
        type(edit, R.id.edtMail, "pat@example.com")
        // A first name of only a space counts as missing.
        type(edit, R.id.edtFirstName, " ")
        assertFalse(save.isEnabled)
        type(edit, R.id.edtFirstName, "Pat")
        type(edit, R.id.edtNationalIC, "900305-14-5678")
        tapAction(edit, R.id.actionSave)
        assertTrue(texts(edit).contains(edit.getString(R.string.national_ic_required)))
        tap(inDialog(R.id.btnOK))
        // Tapping OK on the IC-required dialog leaves the photo source choice open, so no image
        // view is tapped first.
        pickPhoto(edit, null)
        tapAction(edit, R.id.actionSave)
        // With the image present, the dashed number is flagged by the NRIC check; Yes saves it
        // unchanged, as the final assertion shows.
        assertTrue(texts(edit).contains(edit.getString(R.string.not_valid_malaysian_nric)))
        tap(inDialog(R.id.btnYes))
        waitUntil("the save") { edit.isFinishing }
        assertEquals("900305-14-5678", server.userInfo(server.userIdByPhone("2025550123")).getJSONObject("profile").getString("idNumber"))
    }

    @Test
    fun newPassengerCompletesTheProfileAndGoesHome() {
        val edit = newPassenger("2025550166")
        assertEquals(edit.getString(R.string.add_profile), (edit as com.ralvalix.pegasus.AppActivity2<*>).toolbar!!.title)
        // A new passenger completing the profile is not shown the date of birth.
        assertFalse(shown(edit, R.id.tvDobValue))
        type(edit, R.id.edtFirstName, "Sam")
        type(edit, R.id.edtLastName, "New")
        type(edit, R.id.edtMail, "sam@example.com")
        tapAction(edit, R.id.actionSave)
        // With no referral programme set, the save leads straight home; only the intent is
        // checked, and no screen is launched.
        assertEquals(HomeActivity::class.java.name, nextIntent().component!!.className)
        assertTrue(server.userInfo(server.userIdByPhone("2025550166")).getBoolean("editedProfile"))
    }
}
