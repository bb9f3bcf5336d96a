package com.ralvalix.pegasus.testing

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import com.ralvalix.pegasus.BaseApplication
import com.ralvalix.pegasus.data.source.db.SqlPersistentStore
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowLocationManager
import org.robolectric.shadows.ShadowLooper
import standin.backend.StandInServer
import java.util.concurrent.CopyOnWriteArrayList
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

    @Before
    fun startHostAndBackend() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "robolectric-device")
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        server = StandInServer.start()
        app = RuntimeEnvironment.getApplication() as BaseApplication
        shadowApp.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        Shadow.extract<ShadowLocationManager>(locationManager).apply {
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        }
        useStandInServer()
    }

    @After
    fun stopBackend() {
        server.close()
        assertTrue("the app crashed: $crashes", crashes.isEmpty())
    }

    /** The app's own server setting (dispatch, maps, report, menu) pointed at the stand-in. */
    protected fun useStandInServer() {
        val url = server.url()
        SqlPersistentStore(app).addTestingInfo(url, url, url, "", url)
    }

    /** Runs the main looper and its clock until [done] holds, as the device does while the user waits. */
    protected fun waitUntil(what: String, timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /** Starts [cls] as the system does for an intent. */
    protected fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The intent of the next screen the app starts, waiting for it. */
    protected fun nextIntent(timeoutMs: Long = 20_000): Intent {
        var intent: Intent? = null
        waitUntil("a screen to start", timeoutMs) { intent = shadowApp.nextStartedActivity; intent != null }
        return intent!!
    }

    /** Starts the next screen that the app asks for, as the system would, and returns it. */
    @Suppress("UNCHECKED_CAST")
    protected fun nextScreen(timeoutMs: Long = 20_000): Activity {
        val intent = nextIntent(timeoutMs)
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }
}
