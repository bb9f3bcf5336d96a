package com.ralvalix.pegasus.trips

import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import com.ralvalix.pegasus.data.source.db.SqlPersistentStore
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity
import org.robolectric.Shadows.shadowOf

/** The end of a ride as the passenger sees it, with the app on the screen. */
abstract class CompletedScreens : TripScreens() {
    /** A cash ride (or one paid from the wallet, topped up by [wallet] at Request) the driver takes to its end while the app shows: the completed screen the app opens. */
    protected fun completedRide(wallet: String? = null): Pair<String, Activity> {
        val id = bookRide(wallet = wallet)
        runServices()
        waitUntil("the API token") { !SqlPersistentStore(app).isAccessTokenExpired() }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(listOf(
            ActivityManager.RunningTaskInfo().apply { topActivity = home.componentName }))
        val d = server.driver()
        for (step in listOf(d::accept, d::arrive, d::pickUp, d::drop)) {
            step(id)
            val end = System.currentTimeMillis() + 1_000
            waitUntil("the app to take the push") { System.currentTimeMillis() > end }
        }
        d.complete(id)
        // The drop opens the completed screen, and the completion opens it again with its message (CLEAR_TASK): that one stays.
        var last: Intent? = null
        waitUntil("the completion's screen") {
            generateSequence { shadowApp.nextStartedActivity }.filter { PaymentCompletedActivity.getPayment(it)?.msg != null }.forEach { last = it }
            last != null
        }
        val screen = launch(PaymentCompletedActivity::class.java, last!!)
        waitUntil("the fare") { texts(screen).contains("$5.15") }
        return id to screen
    }
}
