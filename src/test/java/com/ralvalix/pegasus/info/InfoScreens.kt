package com.ralvalix.pegasus.info

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.testing.AppTest
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** What the inbox and information jobs' tests do as a user: side menu, toolbar actions, rows, dialogs, links. */
abstract class InfoScreens : AppTest() {
    protected val phone = "2025550123"

    protected fun userId(): String = server.userIdByPhone(phone)!!

    /** Lets the app run for [ms] (its requests answered), where a test checks that nothing appears. */
    protected fun settle(ms: Long = 2_000) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    protected fun actionShown(activity: Activity, id: Int) = (activity as AppActivity2<*>).toolbar!!.menu.findItem(id)!!.isVisible

    /** Hands the result of the finished [screen] back to [caller], which asked for it with [request]. */
    protected fun returnResult(caller: Activity, request: Intent, screen: Activity) {
        val asked = checkNotNull(shadowOf(caller).nextStartedActivityForResult) { "no screen asked for $request" }
        val result = shadowOf(screen)
        shadowOf(caller).callOnActivityResult(asked.requestCode, result.resultCode, result.resultIntent)
        ShadowLooper.idleMainLooper()
    }

    /** The text of the message dialog shown last, while it shows. */
    protected fun message(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(com.mivitra.lib.R.id.tv_content_mess)?.text?.toString()

    /** Taps the button [id] of the dialog shown last. */
    protected fun tapInDialog(id: Int) = tap(ShadowDialog.getLatestDialog().findViewById(id))

    /**
     * Starts the screen for [intent] as the system does for a link (ACTION_VIEW): resolved against
     * the manifest's intent filters, the screen that declares its scheme opens.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun openLink(intent: Intent): Activity {
        val info = checkNotNull(app.packageManager.resolveActivity(intent, 0)) { "no screen takes $intent" }.activityInfo
        return launch(Class.forName(info.name) as Class<Activity>, Intent(intent).setClassName(info.packageName, info.name))
    }

    protected fun openLink(link: String) = openLink(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
}
