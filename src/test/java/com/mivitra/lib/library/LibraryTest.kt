/*
 * Runs library classes on the Robolectric application and checks what their callers see: the
 * install referrer store, delivery of bus posts from another thread, how a SingleLiveEvent shares
 * values among lifecycle owners, and LifecycleTracker's foreground and background callbacks.
 */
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
        // getReferrer gives the referrer from the broadcast first, then the two values saved with
        // saveReferrer, in that order.
        assertArrayEquals(arrayOf("utm_source=friend12", "0901234567", "VN"), QUpReferrer.getReferrer(app))
        // An empty referrer marks it used and clears the phone data.
        QUpReferrer.saveReferrer(app, "")
        assertArrayEquals(arrayOfNulls<String>(3), QUpReferrer.getReferrer(app))
        // After clearing, getReferrer returns three nulls while getReferrerOnly returns an empty
        // string, so the two getters differ on a cleared store.
        assertEquals("", QUpReferrer.getReferrerOnly(app))
    }

    class Subscriber {
        /**
         * Stays null until an event is delivered, which tells no delivery apart from delivery off
         * the main thread.
         */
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
        // The worker thread has finished posting, yet nothing has arrived: delivery waits on the
        // main looper, which runs only when idled below.
        assertNull(subscriber.onMain)
        ShadowLooper.idleMainLooper()
        assertEquals(true, subscriber.onMain)
        bus.unregister(subscriber)
        // A second unregister of the same subscriber is expected to pass without an exception.
        bus.unregister(subscriber)
    }

    @Test
    fun eventReachesEachOwnerOnceAndOneTakenOnlyByClosedScreensIsSpent() {
        val event = SingleLiveEvent<String>()
        val got = ArrayList<String>()
        val screen = { Robolectric.buildActivity(FragmentActivity::class.java).setup() }
        fun observe(owner: LifecycleOwner, tag: String) = event.observe(owner, Observer { got += "$tag $it" })
        // Set before anyone observes: the first observer takes it; its owner registering again is not handed it twice.
        event.value = "w"
        val home = screen()
        observe(home.get(), "home")
        observe(home.get(), "home")
        // A sheet opened later gets what the open home screen holds.
        event.value = "x"
        val sheet = screen()
        observe(sheet.get(), "sheet")
        // Once every screen that took "y" has closed, the next screen is not handed it, only what comes after.
        event.value = "y"
        listOf(home, sheet).forEach { it.destroy() }
        val form = screen()
        observe(form.get(), "form")
        event.value = "z"
        // Traced: w, set before anyone observed, goes once to home; x goes to home at once and to
        // sheet when it starts observing; y reaches both open screens; form starts after both have
        // closed, misses y and gets only z.
        assertEquals(listOf("home w", "home x", "sheet x", "home y", "sheet y", "form z"), got)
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
