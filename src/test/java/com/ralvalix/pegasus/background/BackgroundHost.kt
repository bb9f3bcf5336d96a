package com.ralvalix.pegasus.background

import android.app.Activity
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.ralvalix.pegasus.data.source.db.SqlPersistentStore
import com.ralvalix.pegasus.testing.AppTest
import com.ralvalix.pegasus.trips.TripScreens
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The host around the app's background parts, as a device runs them: a new process (its lifecycle
 * owner created by the manifest's provider), the services the app starts run by the system, the
 * task the system reports on top while a screen shows. A ride is booked on the home screen as the trips' tests do.
 */
abstract class BackgroundHost : TripScreens() {
    protected val store get() = SqlPersistentStore(app)
    protected val notifications: NotificationManager get() = app.getSystemService(NotificationManager::class.java)

    @Suppress("UNCHECKED_CAST")
    private val screens get() = AppTest::class.java.getDeclaredField("screens")
        .apply { isAccessible = true }.get(this) as MutableList<ActivityController<out Activity>>

    @Before
    fun newProcess() {
        // ProcessLifecycleOwner is a static of the process: a new one counts no screen yet and has only this app's observer.
        val owner = ProcessLifecycleOwner.get()
        fun set(field: String, value: Any) =
            ProcessLifecycleOwner::class.java.getDeclaredField(field).apply { isAccessible = true }.set(owner, value)
        set("mStartedCounter", 0); set("mResumedCounter", 0); set("mPauseSent", true); set("mStopSent", true)
        set("mRegistry", LifecycleRegistry(owner))
        owner.lifecycle.addObserver(app.mAppLifecycleTracker!!)
        // The system creates the providers that the manifest declares when the process starts.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .filter { it.name == ProcessLifecycleOwnerInitializer::class.java.name }
            .forEach { Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, it.authority) }
    }

    @After
    fun endProcess() {
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(emptyList())
        RxJavaPlugins.reset()
    }

    /** The system reports the app's task on top (the app is visible). */
    protected fun showing() {
        val top = screens.last().get()
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(listOf(
            ActivityManager.RunningTaskInfo().apply { topActivity = top.componentName }))
    }

    /** The user presses Home: the system no longer reports the app's task on top. */
    protected fun pressHome() {
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(emptyList())
        toBackground()
    }

    /** The user brings the app back to its last screen. */
    protected fun backToApp() {
        toForeground()
        showing()
    }

    /** Starts the screens the app asked for before, so that what follows is the app's next one. */
    protected fun forgetStartedScreens() {
        while (shadowApp.nextStartedActivity != null) Unit
    }

    /** The notifications shown (the app posts them from its socket thread too). */
    protected fun posted(): List<Notification> = runCatching { shadowOf(notifications).allNotifications.toList() }.getOrDefault(emptyList())

    /** Waits until the newest notification shows [text], and returns it. */
    protected fun notified(text: String): Notification {
        runCatching { waitUntil("the notification") { posted().lastOrNull()?.text() == text } }
            .onFailure { throw AssertionError("no notification \"$text\"; shown: ${posted().map { it.text() }}") }
        return lastNotification()
    }

    protected fun lastNotification(): Notification = posted().last()

    protected fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    /** The screen a tap on the notification opens. */
    protected fun Notification.opens(): Intent = shadowOf(contentIntent).savedIntent
}
