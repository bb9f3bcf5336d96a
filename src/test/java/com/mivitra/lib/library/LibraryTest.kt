package com.mivitra.lib.library

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.squareup.otto.Subscribe
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun installReferrerIsKeptUntilUsed() {
        QUpReferrer().onReceive(app, Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=friend12"))
        QUpReferrer.saveReferrer(app, "0901234567", "VN")
        assertArrayEquals(arrayOf("utm_source=friend12", "0901234567", "VN"), QUpReferrer.getReferrer(app))
        // An empty referrer marks it used and clears the phone data.
        QUpReferrer.saveReferrer(app, "")
        assertArrayEquals(arrayOfNulls<String>(3), QUpReferrer.getReferrer(app))
        assertEquals("", QUpReferrer.getReferrerOnly(app))
    }

    class Subscriber {
        var onMain: Boolean? = null

        @Subscribe
        fun on(event: String) {
            onMain = Looper.myLooper() == Looper.getMainLooper()
        }
    }

    @Test
    fun busDeliversOnTheMainThread() {
        val bus = BusProvider()
        val subscriber = Subscriber()
        bus.register(subscriber)
        Thread { bus.post("event") }.apply { start(); join() }
        assertNull(subscriber.onMain)
        ShadowLooper.idleMainLooper()
        assertEquals(true, subscriber.onMain)
        bus.unregister(subscriber)
        bus.unregister(subscriber)
    }

    @Test
    fun eventReachesEachOwnerOnceAndATakenOneIsNotHandedToALaterObserver() {
        val event = SingleLiveEvent<String>()
        val got = ArrayList<String>()
        val owner = { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }
        fun observe(owner: LifecycleOwner, tag: String) = event.observe(owner, Observer { got += "$tag $it" })
        event.value = "w"
        val first = owner()
        observe(first, "a")
        event.value = "x"
        observe(first, "a")
        observe(owner(), "b")
        event.value = "y"
        assertEquals(listOf("a w", "a x", "a y", "b y"), got)
    }

    @Test
    fun lifecycleTellsForegroundAndBackgroundOnce() {
        val tracker = LifecycleTracker()
        val events = ArrayList<String>()
        tracker.registerListener(object : LifecycleTracker.Listener {
            override fun onAppEnteredForeground() { events += "fg" }
            override fun onAppEnteredBackground() { events += "bg" }
        })
        tracker.onActivityResume(app)
        tracker.onAppForegrounded()
        tracker.onAppBackgrounded()
        assertEquals(listOf("fg", "bg"), events)
        assertEquals(app, tracker.context)
    }
}
