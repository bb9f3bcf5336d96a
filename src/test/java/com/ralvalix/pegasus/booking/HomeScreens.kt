package com.ralvalix.pegasus.booking

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.source.QUpService
import com.ralvalix.pegasus.testing.AppTest
import com.ralvalix.pegasus.ui.card.AddCardActivity
import com.ralvalix.pegasus.ui.home.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The signed-in home screen on a device whose location service runs (the system created QUpService, which
 * the screens bind to) and whose GPS knows where the passenger stands.
 */
abstract class HomeScreens : AppTest() {
    protected val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 10.7769; longitude = 106.7009; accuracy = 5f; time = System.currentTimeMillis() }

    protected fun home(phone: String = "2025550123"): HomeActivity {
        val home = signedInAt(here, phone)
        waitUntil("the pickup and its vehicles") { text(home, R.id.tvPickUp).isNotEmpty() && text(home, R.id.btnRequest).startsWith("Request a ") }
        return home
    }

    /** The screen [caller] started for a result, finished: its result goes back to [caller] as the system hands it. */
    protected fun returnResult(caller: Activity, screen: Activity) {
        waitUntil("${screen.javaClass.simpleName} to finish") { screen.isFinishing }
        shadowOf(caller).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        ShadowLooper.idleMainLooper()
    }

    /** Waits until [done] holds; on a timeout the failure tells what [screen] showed. */
    protected fun waitOn(screen: Activity, what: String, done: () -> Boolean) = try {
        waitUntil(what, 15_000, done)
    } catch (e: IllegalStateException) {
        throw AssertionError("timed out waiting for $what; the screen shows ${texts(screen)}")
    }

    /** Types [text] into the field [id] shown on the screen or in one of its dialogs. */
    protected fun typeIn(activity: Activity, id: Int, text: String) {
        roots(activity).mapNotNull { it.findViewById<TextView>(id) }.first { it.isShown }.text = text
        ShadowLooper.idleMainLooper()
    }

    /** Picks [text]'s first suggestion in the location search, in its field [field]. */
    protected fun search(home: Activity, field: Int, text: String): Activity {
        val search = nextScreen()
        type(search, field, text)
        val list = search.findViewById<RecyclerView>(R.id.rvLocation)
        waitUntil("suggestions for $text") { list.childCount > 0 && list.getChildAt(0).findViewById<TextView>(R.id.tvNameLocation).text.startsWith(text) }
        tap(list.getChildAt(0).findViewById(R.id.tvNameLocation))
        returnResult(home, search)
        return search
    }

    /** The booking asks for a card; one is added on the payment sheet and applied to the trip. */
    protected fun payByNewCard(home: HomeActivity) {
        click(home, R.id.btnRequest)
        addCard(home, R.id.tvAddCard)
        applyPayment(home, "4242")
    }

    /** Adds a card from the card form that [addId] opens, while the gateway accepts cards (tests only). */
    protected fun addCard(caller: Activity, addId: Int) {
        server.setBillingPaid(true)
        click(caller, addId)
        val form = nextScreen() as AddCardActivity
        type(form, R.id.edtCardHolder, "Pat Rider")
        type(form, R.id.edtCardNumber, "4242424242424242")
        type(form, R.id.edtExpDate, "1230")
        type(form, R.id.edtCVV, "123")
        tapAction(form, R.id.actionSave)
        returnResult(caller, form)
        server.setBillingPaid(false)
    }

    /** The home screen's confirm view for a ride to [destination], found by the location search. */
    protected fun confirm(home: HomeActivity, destination: String = "Central Station"): HomeActivity {
        click(home, R.id.tvDestination)
        search(home, R.id.edtDestination, destination)
        waitOn(home, "the route and its fare") { text(home, R.id.tvDestination).isNotEmpty() && text(home, R.id.tvMoney).startsWith("$") }
        return home
    }

    /** The payment sheet's row showing [label], tapped, then Apply. */
    protected fun applyPayment(home: HomeActivity, label: String) {
        val list = roots(home).mapNotNull { it.findViewById<ListView>(R.id.lvCards) }.first { it.isShown }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { v ->
            (v as? ViewGroup)?.let { g -> texts(g).any { it.contains(label) } } == true
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        list.performItemClick(row, list.getPositionForView(row), 0)
        click(home, R.id.btnApply)
    }

    private fun texts(group: ViewGroup): List<String> = (0 until group.childCount).map { group.getChildAt(it) }.flatMap {
        if (it is ViewGroup) texts(it) else listOfNotNull((it as? TextView)?.text?.toString())
    }
}
