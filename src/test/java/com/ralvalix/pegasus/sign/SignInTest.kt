/*
 * Exercises sign-in by phone and SMS code through the app's own screens. It covers the path to the
 * profile form and the refusals of a bad phone or code. It also covers the country picker, country
 * detection from the SIM and then the network once the phone-state permission is granted, and
 * sign-ins carried by an install referrer or a referral link. Tests pass through the launcher and
 * fleet code, read the code the backend sent, and check the next intent and the backend's records.
 */
package com.ralvalix.pegasus.sign

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.telephony.TelephonyManager
import android.widget.ListView
import com.mivitra.lib.library.Country
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.profile.AccountScreens
import com.ralvalix.pegasus.ui.launch.LauncherActivity
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditActivity
import com.ralvalix.pegasus.ui.referral.ReferralActivity
import com.ralvalix.pegasus.ui.sign.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SignInTest : AccountScreens() {
    @Test
    fun newPassengerSignsInWithPhoneAndSmsCodeThenCompletesTheProfile() {
        val signIn = signInScreen()
        // This country is shown before any phone-state permission is granted.
        assertEquals("United States (+1)", text(signIn, R.id.tvCountry))
        // The number is typed formatted. The backend keys the account by its digits, as verifyCode
        // and userIdByPhone below show, and stores the full number with +1.
        type(signIn, R.id.edtPhone, "(202) 555-0188")
        click(signIn, R.id.btnContinue)
        waitUntil("the code entry") { shown(signIn, R.id.edtVerifyCode) }
        type(signIn, R.id.edtVerifyCode, server.verifyCode("2025550188")!!)
        click(signIn, R.id.btnVerify)
        val next = nextIntent()
        assertEquals(ProfileEditActivity::class.java.name, next.component!!.className)
        // A new passenger goes on to the profile form, with FROM set to OTHER.
        assertEquals(ProfileEditActivity.OTHER, next.getIntExtra(ProfileEditActivity.FROM, 0))
        assertEquals("+12025550188", server.userInfo(server.userIdByPhone("2025550188")).getJSONObject("phoneFormat").getString("full"))
    }

    @Test
    fun invalidPhoneAndWrongCodeAreRefusedAndTheCountryCanBePicked() {
        val signIn = signInScreen()
        click(signIn, R.id.tvCountry)
        type(signIn, R.id.edtSearchCountry, "viet")
        val list = signIn.findViewById<ListView>(R.id.lvCountry)
        // Searching narrows the country list to a single match.
        assertEquals(listOf("Vietnam"), (0 until list.adapter.count).map { (list.adapter.getItem(it) as Country).mName })
        shadowOf(list).performItemClick(0)
        assertEquals("Vietnam (+84)", text(signIn, R.id.tvCountry))
        // Picking a country closes the list and brings the phone field back.
        assertTrue(shown(signIn, R.id.edtPhone))

        type(signIn, R.id.edtPhone, "123")
        click(signIn, R.id.btnContinue)
        // A number this short is refused, and the phone entry stays.
        waitUntil("the refusal") { toast() == signIn.getString(R.string.error_phone_invalid) }
        assertTrue(shown(signIn, R.id.edtPhone))

        type(signIn, R.id.edtPhone, "0912345678")
        click(signIn, R.id.btnContinue)
        waitUntil("the code entry") { shown(signIn, R.id.edtVerifyCode) }
        val sent = server.verifyCode("0912345678")!!
        // Chooses a code that is sure to differ from the one sent.
        type(signIn, R.id.edtVerifyCode, if (sent == "0000") "1111" else "0000")
        click(signIn, R.id.btnVerify)
        waitUntil("the refusal") { toast() == signIn.getString(R.string.error_verify_code_invalid) }
        assertTrue(shown(signIn, R.id.edtVerifyCode))
        // A wrong code creates no account.
        assertEquals(null, server.userIdByPhone("0912345678"))
        // Back leaves the code entry and returns to the phone entry.
        signIn.onBackPressed()
        assertTrue(shown(signIn, R.id.edtPhone))
    }

    @Test
    fun freshInstallAsksForThePhoneStateOnceAndOnceGrantedTakesTheCountryFromTheSimThenTheNetwork() {
        val telephony = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        telephony.setLine1Number("+447911123456")
        telephony.setNetworkCountryIso("vn")
        val signIn = signInScreen()
        assertEquals("United States (+1)", text(signIn, R.id.tvCountry))
        // Only READ_PHONE_STATE is requested. nextIntent skips the system prompt, so the test
        // answers the request itself.
        val asked = shadowOf(signIn).lastRequestedPermission!!
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), asked.requestedPermissions.toList())
        // The grant is recorded first so the app's own permission check passes, and then the
        // result is delivered as the system would deliver it.
        shadowApp.grantPermissions(Manifest.permission.READ_PHONE_STATE)
        signIn.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Once the permission is granted, the SIM's +44 number sets the country.
        waitUntil("the SIM's country") { text(signIn, R.id.tvCountry) == "United Kingdom (+44)" }
        // After the line number changes, a new screen takes its country from the network's country
        // iso, vn. The permission is already held, so it requests nothing.
        telephony.setLine1Number("0000")
        val again = launch(SignInActivity::class.java)
        waitUntil("the network's country") { text(again, R.id.tvCountry) == "Vietnam (+84)" }
        assertNull(shadowOf(again).lastRequestedPermission)
    }

    @Test
    fun installReferrerOfAWebSignUpSignsInWithoutTyping() {
        // The token the backend issued for a web sign-up is delivered as the install referrer
        // broadcast.
        val token = server.preRegister("autoaide", "US", "2025550177")
        app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.packageName).putExtra("referrer", token))
        launch(LauncherActivity::class.java)
        val fleet = nextScreen()
        type(fleet, R.id.edtFleetCode, "autoaide")
        click(fleet, R.id.btnContinueFleet)
        val signIn = nextScreen()
        // After the fleet code, the screen welcomes the user and moves on to the profile form with
        // no phone typed.
        assertTrue(shown(signIn, R.id.llWelcome))
        assertEquals(ProfileEditActivity::class.java.name, nextIntent().component!!.className)
        assertTrue(server.receivedEvents().containsAll(listOf("refer_user", "register")))
    }

    @Test
    fun referralLinkWhenSignedOutIsKeptAndAnUnknownOneFallsBackToPhoneEntry() {
        // A referral link opened while signed out is handed on to the launcher.
        launch(ReferralActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("autoaidep://referral/web-signup-unknown")))
        assertEquals(LauncherActivity::class.java.name, nextIntent().component!!.className)
        val signIn = signInScreen()
        // The backend doesn't know this token, so sign-in falls back to phone entry, though the
        // refer_user event is still sent.
        waitUntil("the phone entry") { shown(signIn, R.id.llPhone) }
        assertTrue(server.receivedEvents().contains("refer_user"))
    }
}
