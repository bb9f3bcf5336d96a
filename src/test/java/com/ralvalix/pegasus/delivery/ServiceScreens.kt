package com.ralvalix.pegasus.delivery

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.mivitra.mapprovider.model.BookingLocation
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.source.QUpService
import com.ralvalix.pegasus.testing.AppTest
import com.ralvalix.pegasus.ui.delivery.DeliveryActivity
import com.ralvalix.pegasus.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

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

    protected fun rows(screen: Activity): List<View> =
        screen.findViewById<LinearLayout>(R.id.ll_container_info).let { ll -> (0 until ll.childCount).map { ll.getChildAt(it) } }

    /** Taps row [i] of the order form once the form is back (it is rebuilt when a stop is saved). */
    protected fun tapRow(screen: Activity, i: Int) {
        val order = (screen as DeliveryActivity).presenter!!
        waitUntil("the order form") { order.viewState.value ?: 0 == 0 }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        tap(rows(screen)[i])
    }

    protected fun fare(screen: Activity) = screen.findViewById<TextView>(R.id.tv_fare).text.toString()

    /**
     * From home to the filled order form: the sender (the user at the pickup), a recipient found by the place
     * search, and the package form built from the menu's rows. Returns the delivery screen once it shows the fare.
     */
    protected fun fillOrder(): Activity {
        val delivery = openService(home(), R.string.book_delivery)
        waitUntil("the order form") { rows(delivery).size == 2 }
        assertEquals(listOf(app.getString(R.string.enter_sender_detail), app.getString(R.string.enter_recipient_details)),
            rows(delivery).map { it.findViewById<TextView>(R.id.tvAddress).hint })
        tapRow(delivery, 0)
        waitUntil("the sender form") { delivery.findViewById<View>(R.id.btn_save)?.isShown == true }
        assertEquals("Pat", delivery.findViewById<TextView>(R.id.edt_name).text.toString())
        click(delivery, R.id.btn_save)
        tapRow(delivery, 1)
        answerSearch(delivery, "destination", place("12 Recipient Road", 10.79, 106.71))
        type(delivery, R.id.edt_name, "Robin Recipient")
        type(delivery, R.id.edt_phone, "2025550199")
        click(delivery, R.id.btn_save)
        waitUntil("the package form") { delivery.findViewById<ViewGroup>(R.id.dynamic_view)?.childCount ?: 0 > 0 }
        assertTrue(texts(delivery).containsAll(listOf("What are you sending? *", "Photos of the package")))
        // the required description holds the review back
        assertFalse(delivery.findViewById<View>(R.id.btn_review).isEnabled)
        type(delivery, com.mivitra.lib.R.id.edt_content, "Two books")
        click(delivery, R.id.btn_review)
        waitUntil("the fare") { fare(delivery).isNotEmpty() }
        return delivery
    }
}
