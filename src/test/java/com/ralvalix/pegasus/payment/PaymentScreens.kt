package com.ralvalix.pegasus.payment

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.mivitra.lib.library.util.NumberUtils
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.booking.HomeScreens
import com.ralvalix.pegasus.data.source.QUpService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * What the payment jobs' tests do as a user: menu, toolbar actions, rows, gateway pages, besides the home
 * screen's (the card form, a booking on the home screen).
 */
abstract class PaymentScreens : HomeScreens() {
    protected val phone = "2025550123"

    protected fun userId(): String = server.userIdByPhone(phone)!!

    protected fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id)?.isShown == true

    protected fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    protected fun usd(value: Double): String = NumberUtils.roundNumber("USD", value)

    /** The text of the message dialog shown last. */
    protected fun message(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(com.mivitra.lib.R.id.tv_content_mess)?.text?.toString()

    protected fun actionEnabled(activity: Activity, id: Int) = (activity as AppActivity2<*>).toolbar!!.menu.findItem(id)!!.isEnabled

    /**
     * The gateway page in [web], as its browser would take it: the page is fetched from the stand-in,
     * and where it sends the browser next (its redirect) goes to the app's WebViewClient.
     */
    protected fun browse(web: WebView): String {
        val page = URL(shadowOf(web).lastLoadedUrl).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        check(page.responseCode == 302) { "the page answered ${page.responseCode}" }
        return page.getHeaderField("Location")
    }
}
