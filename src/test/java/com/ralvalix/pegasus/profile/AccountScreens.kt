package com.ralvalix.pegasus.profile

import android.app.Activity
import android.app.ActivityManager
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.source.db.SqlPersistentStore
import com.ralvalix.pegasus.testing.AppTest
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.launch.LauncherActivity
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** What the account jobs' tests do as a user: the side menu, toolbar actions, dialogs, rows and photos. */
abstract class AccountScreens : AppTest() {

    protected fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id).isShown

    protected fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The services the app started run (see [runServices]), and the API token they fetch is stored. */
    protected fun runServicesForToken() {
        runServices()
        waitUntil("the API token") { !SqlPersistentStore(app).isAccessTokenExpired() }
    }

    /** [signedIn], with the services that sign-in started running. */
    protected fun home(): HomeActivity = signedIn().also { runServicesForToken() }

    /**
     * A passenger new to the fleet signs in (launcher -> fleet code -> phone -> SMS code) and is
     * asked to complete the profile: returns that screen.
     */
    protected fun newPassenger(phone: String): Activity {
        val signIn = signInScreen()
        type(signIn, R.id.edtPhone, phone)
        click(signIn, R.id.btnContinue)
        waitUntil("the code entry") { shown(signIn, R.id.edtVerifyCode) }
        type(signIn, R.id.edtVerifyCode, server.verifyCode(phone)!!)
        click(signIn, R.id.btnVerify)
        return nextScreen().also { runServicesForToken() }
    }

    /** Launcher -> fleet code "autoaide" -> the sign-in screen with its country detected. */
    protected fun signInScreen(): Activity {
        launch(LauncherActivity::class.java)
        val fleet = nextScreen()
        type(fleet, R.id.edtFleetCode, "autoaide")
        click(fleet, R.id.btnContinueFleet)
        val signIn = nextScreen()
        waitUntil("the country") { text(signIn, R.id.tvCountry).isNotEmpty() }
        return signIn
    }

    protected fun action(activity: Activity, id: Int) = (activity as AppActivity2<*>).toolbar!!.menu.findItem(id)!!

    /** The view [id] in the dialog shown last. */
    protected fun <T : View> inDialog(id: Int): T = ShadowDialog.getLatestDialog().findViewById<T>(id)

    /**
     * Picks a photo for the image view [id] from the library (see [pickFromGallery]). A null [id]: the
     * choice of photo source is open already.
     */
    protected fun pickPhoto(activity: Activity, id: Int?) {
        if (id != null) tap(activity.findViewById(id))
        tap(inDialog(R.id.btnLibrary))
        pickFromGallery(activity)
    }
}
