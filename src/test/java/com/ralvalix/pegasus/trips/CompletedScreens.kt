package com.ralvalix.pegasus.trips

import android.app.Activity
import android.app.ActivityManager
import com.ralvalix.pegasus.data.source.db.SqlPersistentStore
import org.robolectric.Shadows.shadowOf

/** The end of a ride as the passenger sees it, with the app on the screen. */
abstract class CompletedScreens : TripScreens() {
    /** A cash ride the driver takes to its end while the app shows: the completed screen the app opens. */
    protected fun completedRide(): Pair<String, Activity> {
        val id = bookRide()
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
        val screen = nextScreen()
        waitUntil("the fare") { texts(screen).contains("$5.15") }
        return id to screen
    }
}
