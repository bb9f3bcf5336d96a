package com.ralvalix.pegasus.delivery

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import com.google.android.material.tabs.TabLayout
import com.mivitra.mapprovider.model.BookingLocation
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.source.QUpService
import com.ralvalix.pegasus.testing.AppTest
import com.ralvalix.pegasus.ui.home.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The signed-in home screen (location service running, GPS at [here]) and its service tabs, which open the
 * delivery and intercity screens as the app does; a place search answers as the search screen does.
 */
abstract class ServiceScreens : AppTest() {
    protected val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 10.7769; longitude = 106.7009; accuracy = 5f; time = System.currentTimeMillis() }

    protected fun home(phone: String = "2025550123"): HomeActivity = signedInAt(here, phone)

    /** Taps the home screen's service tab titled [title] and returns the screen it opens. */
    protected fun openService(home: HomeActivity, title: Int): Activity {
        val tabs = home.findViewById<TabLayout>(R.id.tab_menu)
        waitUntil("the service tabs") { (0 until tabs.tabCount).any { tabs.getTabAt(it)!!.text == home.getString(title) } }
        tap((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == home.getString(title) }.customView!!)
        return nextScreen()
    }

    /** A place as the search screen hands it back: an address at [lat], [lng]. */
    protected fun place(address: String, lat: Double, lng: Double) = BookingLocation(address).apply {
        geo = doubleArrayOf(lng, lat)
        city = "Stand-in City"
        country = "US"
    }

    /** The search screen that [caller] asked for answers [key] = [place], as LocationActivity does. */
    protected fun answerSearch(caller: Activity, key: String, place: BookingLocation) {
        val request = nextIntent()
        check(request.component?.className?.endsWith("LocationActivity") == true) { "not a place search: $request" }
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(key, place))
        ShadowLooper.idleMainLooper()
    }
}
