package com.ralvalix.pegasus.testing

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.provider.FirebaseInitProvider
import com.mivitra.analytics.ReportManager
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.BaseApplication
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.source.NotificationService
import com.ralvalix.pegasus.data.source.QUpService
import com.ralvalix.pegasus.data.source.db.SqlPersistentStore
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.launch.LauncherActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLocationManager
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.backend.StandInServer
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO
import java.util.concurrent.TimeUnit

/**
 * Runs the program as its host would: a device (id, runtime crash handler, location allowed and on),
 * the manifest's BaseApplication with the real Dagger component, and the stand-in backend on this
 * machine, which the app reaches through its own server setting (the stored server URLs).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
abstract class AppTest {
    protected lateinit var server: StandInServer
    protected lateinit var app: BaseApplication
    protected val shadowApp: ShadowApplication get() = Shadow.extract(app)
    /** Exceptions that would have crashed the app on a device. */
    private val crashes = CopyOnWriteArrayList<Throwable>()
    /** The services the system runs for the app, by class name. */
    private val services = LinkedHashMap<String, ServiceController<out Service>>()

    @Before
    fun startHostAndBackend() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "robolectric-device")
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        server = StandInServer.start()
        app = RuntimeEnvironment.getApplication() as BaseApplication
        useStandInServer()
        // The report server is read once a process (ReportManager builds its api from the first URL only); each
        // test is a new process, so it is registered again as the app does at start, with the stand-in's URL.
        ReportManager::class.java.getDeclaredField("api").apply { isAccessible = true }.set(null, null)
        ReportManager.register(app, server.url() + "/")
        // The system creates the manifest's providers at process start; Firebase's sets up FirebaseApp.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        shadowApp.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        Shadow.extract<ShadowLocationManager>(locationManager).apply {
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        }
    }

    @After
    fun stopBackend() {
        services.values.reversed().forEach { it.destroy() }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(emptyList())
        server.close()
        assertTrue("the app crashed: $crashes", crashes.isEmpty())
    }

    /** The app's own server setting (dispatch, maps, report, menu) pointed at the stand-in. */
    protected fun useStandInServer() {
        val url = server.url()
        SqlPersistentStore(app).addTestingInfo(url, url, url, "", url)
    }

    /**
     * Runs the services the app asked the system to start (and those they start in turn), as a device does;
     * QUpService, started at sign-in, fetches the API token that the REST calls carry.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun runServices() {
        ShadowLooper.idleMainLooper()
        while (true) {
            val intent = shadowApp.nextStartedService ?: break
            val name = intent.component?.className ?: continue
            val controller = services.getOrPut(name) {
                Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create()
            }
            shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(services.keys.map { cls ->
                ActivityManager.RunningServiceInfo().apply { service = ComponentName(app.packageName, cls) }
            })
            controller.withIntent(intent).startCommand(0, 1)
            ShadowLooper.idleMainLooper()
        }
    }

    /**
     * [signedIn] on a device whose GPS knows where the passenger stands ([here]) and whose location service
     * runs: the system created QUpService, which the screens bind to, and runs the start that the signed-in
     * app asks for (it fetches the token of the REST calls).
     */
    protected fun signedInAt(here: Location, phone: String = "2025550123"): HomeActivity {
        val gps = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        gps.simulateLocation(here)
        val intent = Intent(app, QUpService::class.java)
        val service = services.getOrPut(QUpService::class.java.name) { Robolectric.buildService(QUpService::class.java, intent).create() }.get()
        shadowApp.setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, QUpService::class.java), service.onBind(intent))
        val home = signedIn(phone)
        runServices()
        gps.simulateLocation(here)
        return home
    }

    /** The running instance of the service [cls] (see [runServices]). */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : Service> service(cls: Class<T>): T = services.getValue(cls.name).get() as T

    /**
     * Runs the main looper and its clock until [done] holds, as the device does while the user waits; finished
     * screens close meanwhile, unless [closing] is off (a result is still to be handed to the screen below).
     */
    protected fun waitUntil(what: String, timeoutMs: Long = 20_000, closing: Boolean = true, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (closing) closeFinished()
            Thread.sleep(10)
        }
    }

    /** The app's screens as the system's back stack: the last one is on top. */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    /** Starts [cls] as the system does for an intent: the screen below is paused and stopped. */
    protected fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T {
        closeFinished()
        screens.lastOrNull()?.let { if (isAtLeast(it, Lifecycle.State.RESUMED)) it.pause().stop() }
        return Robolectric.buildActivity(cls, intent).also { screens.add(it) }.setup().get()
    }

    /** Closes the screens that finished (pause, stop, destroy) as the system does; the one below comes back. */
    protected fun closeFinished() {
        val finished = screens.filter { it.get().isFinishing }
        if (finished.isEmpty()) return
        finished.forEach { screens.remove(it); it.close() }
        val top = screens.lastOrNull() ?: return
        if (shadowApp.peekNextStartedActivity() == null && !isAtLeast(top, Lifecycle.State.STARTED)) top.restart().resume()
    }

    private fun isAtLeast(screen: ActivityController<*>, state: Lifecycle.State) =
        (screen.get() as LifecycleOwner).lifecycle.currentState.isAtLeast(state)

    /** The intent of the next screen the app starts, waiting for it; the system's permission prompt is passed over. */
    protected fun nextIntent(timeoutMs: Long = 20_000): Intent {
        var intent: Intent? = null
        waitUntil("a screen to start", timeoutMs) {
            intent = generateSequence { shadowApp.nextStartedActivity }.firstOrNull { it.action != REQUEST_PERMISSIONS }
            intent != null
        }
        return intent!!
    }

    /** Starts the next screen that the app asks for, as the system would, and returns it. */
    @Suppress("UNCHECKED_CAST")
    protected fun nextScreen(timeoutMs: Long = 20_000): Activity {
        val intent = nextIntent(timeoutMs)
        val screen = checkNotNull(intent.component) { "not a screen of the app: $intent" }
        return launch(Class.forName(screen.className) as Class<Activity>, intent)
    }

    /**
     * The system hands each intent that the app started for [screen], a singleTop screen (the manifest's
     * launch mode) on top, to its onNewIntent instead of starting the screen again.
     */
    protected fun newIntents(screen: Activity) {
        val top = screens.last().also { check(it.get() === screen) }
        while (shadowApp.peekNextStartedActivity()?.component?.className == screen.javaClass.name) top.newIntent(shadowApp.nextStartedActivity)
    }

    /** Firebase hands the data message [message] (action, data) to the app's messaging service. */
    protected fun receivePush(message: Map<String, String>) {
        Robolectric.buildService(NotificationService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("fcm@autoaide").setData(message).build())
        ShadowLooper.idleMainLooper()
    }

    /**
     * A new start of the program from its launcher icon after its process ended (no screen, no socket
     * left): returns the launcher, which then routes as [nextScreen] shows.
     */
    protected fun startAgain(): LauncherActivity {
        (screens.lastOrNull()?.get() as? AppActivity2<*>)?.presenter?.repository?.disconnect()
        screens.forEach { it.get().finish() }
        closeFinished()
        while (shadowApp.nextStartedActivity != null) Unit
        val icon = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LauncherActivity::class.java)
        return launch(LauncherActivity::class.java, icon)
    }

    /** The user presses Home: the top screen is paused and stopped, and the app learns that it went to the background. */
    protected fun toBackground() {
        screens.lastOrNull()?.pause()?.stop()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** The user comes back to the app: its top screen restarts and resumes. */
    protected fun toForeground() {
        screens.last().restart().resume()
        ShadowLooper.idleMainLooper()
    }

    /** Types [text] into the field [id], as the keyboard would (its text watchers run). */
    protected fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<TextView>(id).text = text
        ShadowLooper.idleMainLooper()
    }

    /** Taps the shown view [id] of the screen or its dialogs, a second after the previous tap as a user would (the app drops taps within 1 s). */
    protected fun click(activity: Activity, id: Int) =
        tap(roots(activity).mapNotNull { it.findViewById<View>(id) }.firstOrNull { it.isShown } ?: error("no view $id shown"))

    protected fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Opens the home screen's side-menu entry [item] and returns the screen it starts. */
    protected fun openFromMenu(home: Activity, item: Int): Activity {
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        return nextScreen()
    }

    /** Taps the toolbar action [id] (it must be shown and enabled), a second after the previous tap. */
    protected fun tapAction(activity: Activity, id: Int) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val item = (activity as AppActivity2<*>).toolbar!!.menu.findItem(id)!!
        check(item.isVisible && item.isEnabled) { "action ${item.title} can't be tapped" }
        activity.toolbar!!.menu.performIdentifierAction(id, 0)
        ShadowLooper.idleMainLooper()
    }

    /** Taps row [position] of [list] with a finger (down, then up at its centre); [long] holds it for a long press. */
    protected fun tapRow(list: RecyclerView, position: Int, long: Boolean = false) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val x = (row.left + row.right) / 2f
        val y = (row.top + row.bottom) / 2f
        val now = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        if (long) ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        list.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis() + 50, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
    }

    /**
     * Answers the photo picker that [activity] opened as the system does: the gallery returns a picture
     * file, then the app's crop screen runs and hands its result back.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun pickFromGallery(activity: Activity) {
        val shadow = shadowOf(activity)
        val picker = shadow.nextStartedActivityForResult
        shadowApp.nextStartedActivity
        val file = File(app.cacheDir, "picked-${SystemClock.uptimeMillis()}.png")
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file)
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        ShadowLooper.idleMainLooper()
        val crop = shadow.nextStartedActivityForResult
        shadowApp.nextStartedActivity
        val cropScreen = launch(Class.forName(crop.intent.component!!.className) as Class<Activity>, crop.intent)
        tap(viewWithText(cropScreen, cropScreen.getString(android.R.string.ok)))
        val cropped = shadowOf(cropScreen)
        shadow.receiveResult(crop.intent, cropped.resultCode, cropped.resultIntent)
        ShadowLooper.idleMainLooper()
    }

    protected fun tap(view: View) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        check(view.isShown && view.isEnabled) { "${view.javaClass.simpleName} ${view.id} can't be tapped" }
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The views the user sees: the screen's, then those of the dialogs shown over it. */
    protected fun roots(activity: Activity): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    /** The visible texts (labels, fields, buttons) of [activity] and its open dialogs, in tree order. */
    protected fun texts(activity: Activity): List<String> = roots(activity).flatMap { views(it) }
        .filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    /** The visible view showing [text], in [activity] or its open dialogs. */
    protected fun viewWithText(activity: Activity, text: String): View =
        roots(activity).flatMap { views(it) }.filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
            ?: error("no \"$text\" in ${texts(activity)}")

    /** The texts of the last toast the app showed: its message (Robolectric keeps setText's text apart) and its own layout's texts. */
    protected fun toastTexts(): List<String> {
        val toast = ShadowToast.getLatestToast() ?: return emptyList()
        return listOfNotNull(ShadowToast.getTextOfLatestToast()) +
            (toast.view?.let { v -> tree(v).filterIsInstance<TextView>().map { it.text.toString() } } ?: emptyList())
    }

    private fun views(root: View): List<View> = tree(root).filter { it.isShown }

    private fun tree(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { tree(v.getChildAt(it)) } else emptyList()

    /**
     * A passenger with an account on the stand-in signs in on a fresh install through the app's own
     * screens: launcher -> fleet code "autoaide" -> phone -> the SMS code the stand-in sent -> home.
     */
    protected fun signedIn(phone: String = "2025550123"): HomeActivity {
        server.addPassenger("autoaide", "US", phone, "Pat", "Rider")
        launch(LauncherActivity::class.java)
        val fleet = nextScreen()
        type(fleet, R.id.edtFleetCode, "autoaide")
        click(fleet, R.id.btnContinueFleet)
        val signIn = nextScreen()
        waitUntil("the country") { signIn.findViewById<TextView>(R.id.tvCountry).text.isNotEmpty() }
        type(signIn, R.id.edtPhone, phone)
        click(signIn, R.id.btnContinue)
        waitUntil("the code entry") { signIn.findViewById<View>(R.id.edtVerifyCode).isShown }
        type(signIn, R.id.edtVerifyCode, server.verifyCode(phone)!!)
        click(signIn, R.id.btnVerify)
        return nextScreen() as HomeActivity
    }

    private companion object {
        /** The system's permission prompt (PackageManager.ACTION_REQUEST_PERMISSIONS), a dialog of the system, not a screen of the app. */
        const val REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"
    }
}
