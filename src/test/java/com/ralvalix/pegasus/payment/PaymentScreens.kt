package com.ralvalix.pegasus.payment

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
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
import com.ralvalix.pegasus.data.source.QUpService
import com.ralvalix.pegasus.testing.AppTest
import com.ralvalix.pegasus.ui.card.AddCardActivity
import com.ralvalix.pegasus.ui.home.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/** What the payment jobs' tests do as a user: menu, toolbar actions, the card form, rows, gateway pages. */
abstract class PaymentScreens : AppTest() {
    protected val phone = "2025550123"

    /**
     * The signed-in home screen on a device whose location service runs: the system runs the service
     * that the signed-in app starts (it fetches the token of the REST calls), and GPS knows where the
     * passenger stands.
     */
    protected fun home(): HomeActivity = signedInAt(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 10.7769; longitude = 106.7009; accuracy = 5f; time = System.currentTimeMillis()
    }, phone)

    protected fun userId(): String = server.userIdByPhone(phone)!!

    protected fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id)?.isShown == true

    protected fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    protected fun usd(value: Double): String = NumberUtils.roundNumber("USD", value)

    /** The text of the message dialog shown last. */
    protected fun message(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(com.mivitra.lib.R.id.tv_content_mess)?.text?.toString()

    protected fun actionEnabled(activity: Activity, id: Int) = (activity as AppActivity2<*>).toolbar!!.menu.findItem(id)!!.isEnabled

    /** Hands the result of the finished [screen] back to [caller], which asked for it with [request]. */
    protected fun returnResult(caller: Activity, request: Intent, screen: Activity) {
        val result = shadowOf(screen)
        shadowOf(caller).receiveResult(request, result.resultCode, result.resultIntent)
        ShadowLooper.idleMainLooper()
    }

    /** Types a card into the card form (expiry 12/30, security code [cvv]). */
    protected fun fillCard(form: Activity, number: String, expiry: String = "1230", cvv: String = "123") {
        type(form, R.id.edtCardHolder, "Pat Rider")
        type(form, R.id.edtCardNumber, number)
        type(form, R.id.edtExpDate, expiry)
        type(form, R.id.edtCVV, cvv)
    }

    /** Adds a card through the card form that [addId] on [caller] opens, while the gateway accepts cards. */
    protected fun addCard(caller: Activity, addId: Int, number: String = VISA) {
        server.setBillingPaid(true)
        click(caller, addId)
        val request = nextIntent()
        val form = launch(AddCardActivity::class.java, request)
        fillCard(form, number)
        tapAction(form, R.id.actionSave)
        waitUntil("the card to be saved") { form.isFinishing }
        server.setBillingPaid(false)
        returnResult(caller, request, form)
    }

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

    companion object {
        const val VISA = "4242424242424242"
    }
}
