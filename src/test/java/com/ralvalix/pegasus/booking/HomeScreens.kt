package com.ralvalix.pegasus.booking

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ListView
import android.widget.TextView
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.mivitra.mapprovider.map.QUpMarker
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.source.QUpService
import com.ralvalix.pegasus.testing.AppTest
import com.ralvalix.pegasus.ui.card.AddCardActivity
import com.ralvalix.pegasus.ui.home.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar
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

    /**
     * The screen [caller] started for a result, finished: its result goes back to [caller] as the system hands it,
     * before [caller] comes back to the front (onActivityResult before onResume).
     */
    protected fun returnResult(caller: Activity, screen: Activity) {
        waitUntil("${screen.javaClass.simpleName} to finish", closing = false) { screen.isFinishing }
        shadowOf(caller).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        closeFinished()
        ShadowLooper.idleMainLooper()
    }

    /** Waits until [done] holds; on a timeout the failure tells what [screen] showed. */
    protected fun waitOn(screen: Activity, what: String, done: () -> Boolean) = try {
        waitUntil(what, 15_000, done = done)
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
        waitOn(search, "suggestions for $text") { list.childCount > 0 && list.getChildAt(0).findViewById<TextView?>(R.id.tvNameLocation)?.text?.startsWith(text) == true }
        tap(list.getChildAt(0).findViewById(R.id.tvNameLocation))
        returnResult(home, search)
        return search
    }

    /** The trip's payment method: the row showing [label] on the payment sheet, applied. */
    protected fun payBy(home: HomeActivity, label: String) {
        click(home, R.id.tvPayment)
        applyPayment(home, label)
        waitUntil("the payment method") { text(home, R.id.tvPayment).contains(label) }
    }

    /**
     * The wallet, the trip's payment method, holds less than the fare: Request warns, and the passenger tops it up
     * by [amount] from there with a new card (while the gateway takes it); back on the home screen the balance comes.
     */
    protected fun topUpAtRequest(home: HomeActivity, amount: String) {
        click(home, R.id.btnRequest)
        waitOn(home, "the wallet's warning") { "Topup now" in texts(home) }
        click(home, R.id.btnTopupNow)
        val topup = nextScreen()
        addCard(topup, R.id.tvAddNewCard)
        type(topup, R.id.edtAmount, amount)
        server.setBillingPaid(true)
        click(topup, R.id.btnConfirm)
        waitUntil("the top-up") { topup.isFinishing }
        server.setBillingPaid(false)
        waitUntil("the balance") { home.presenter!!.tripViewModel.paxWalletBalance?.paxWallet?.any { it.value >= amount.toDouble() } == true }
    }

    /** Sets the pickup time [at] on the picker that [opener] opens. */
    protected fun pickTime(home: HomeActivity, opener: Int, at: Calendar) {
        click(home, opener)
        roots(home).firstNotNullOf { it.findViewById<DatePicker>(R.id.datePicker) }
            .updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH))
        roots(home).firstNotNullOf { it.findViewById<TimePicker>(R.id.timePicker) }.apply { currentHour = at.get(Calendar.HOUR_OF_DAY); currentMinute = at.get(Calendar.MINUTE) }
        click(home, R.id.btnYes)
    }

    /** Book later, picked up [at]. */
    protected fun bookLater(home: HomeActivity, at: Calendar) {
        val tabs = home.findViewById<TabLayout>(R.id.tabServiceType)
        tap((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Book later" }.view)
        pickTime(home, R.id.tvSetTime, at)
    }

    /** Taps [pin] on the home screen's map. */
    protected fun tapPin(home: HomeActivity, pin: QUpMarker<Any>?) {
        var map: GoogleMap? = null
        (home.lazy.get().childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        waitUntil("the map") { map?.onMarkerClickListener != null }
        map!!.onMarkerClickListener!!.onMarkerClick(pin!!.marker as Marker)
        ShadowLooper.idleMainLooper()
    }

    /** Adds the card [number] from the card form that [addId] opens, while the gateway accepts cards (tests only). */
    protected fun addCard(caller: Activity, addId: Int, number: String = VISA) {
        server.setBillingPaid(true)
        // The link does nothing until its screen has the gateway's settings for adding a card: the user taps again.
        waitUntil("the card form") { click(caller, addId); shadowApp.peekNextStartedActivity() != null }
        val form = nextScreen() as AddCardActivity
        fillCard(form, number)
        tapAction(form, R.id.actionSave)
        returnResult(caller, form)
        server.setBillingPaid(false)
    }

    /** Types a card into the card form (expiry 12/30, security code [cvv]). */
    protected fun fillCard(form: Activity, number: String, expiry: String = "1230", cvv: String = "123") {
        type(form, R.id.edtCardHolder, "Pat Rider")
        type(form, R.id.edtCardNumber, number)
        type(form, R.id.edtExpDate, expiry)
        type(form, R.id.edtCVV, cvv)
    }

    /** The home screen's confirm view for a ride to [destination], found by the location search. */
    protected fun confirm(home: HomeActivity, destination: String = "Central Station"): HomeActivity {
        click(home, R.id.tvDestination)
        search(home, R.id.edtDestination, destination)
        waitOn(home, "the route and its fare") { text(home, R.id.tvDestination).isNotEmpty() && text(home, R.id.tvMoney).startsWith("$") }
        return home
    }

    /** The fare the confirm view shows. */
    protected fun fare(home: HomeActivity) = text(home, R.id.tvMoney).removePrefix("$").toDoubleOrNull()

    /** The payment sheet's row showing [label], scrolled to and tapped, then Apply. */
    protected fun applyPayment(home: HomeActivity, label: String) {
        val list = roots(home).mapNotNull { it.findViewById<ListView>(R.id.lvCards) }.first { it.isShown }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val row = (0 until list.adapter.count).firstNotNullOf { position ->
            list.setSelection(position)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { v -> (v as? ViewGroup)?.let { g -> texts(g).any { it.contains(label) } } == true }
        }
        list.performItemClick(row, list.getPositionForView(row), 0)
        click(home, R.id.btnApply)
    }

    private fun texts(group: ViewGroup): List<String> = (0 until group.childCount).map { group.getChildAt(it) }.flatMap {
        if (it is ViewGroup) texts(it) else listOfNotNull((it as? TextView)?.text?.toString())
    }

    companion object {
        const val VISA = "4242424242424242"
    }
}
