/*
 * Runs the signed-in app under Robolectric against a test server and checks four background paths:
 * a GPS fix reaching the server and the socket dropping after three minutes in the background,
 * fused fixes arriving through the location broadcast receiver and stored with a China flag, the
 * network receiver's reading of Wi-Fi state and signal, and the launcher holding on a
 * location-mode screen until GPS is on. Results are read from the LocationDB singleton, the
 * server's received events or the static Constants fields. Because those fields are static, the
 * network test sets them before it broadcasts.
 */
package com.ralvalix.pegasus.background

import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.SystemClock
import android.provider.Settings
import com.google.android.gms.location.LocationResult
import com.mivitra.analytics.Constants
import com.mivitra.mapprovider.database.LocationDB
import com.mivitra.mapprovider.map.LocationProvider
import com.mivitra.mapprovider.map.LocationUpdatesBroadcastReceiver
import com.mivitra.mapprovider.utils.LocationUtils
import com.ralvalix.pegasus.data.source.QUpService
import com.ralvalix.pegasus.ui.fleet.FleetActivity
import com.ralvalix.pegasus.ui.launch.LauncherActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import java.util.concurrent.TimeUnit

/** The app's service, location capture, the network receiver and location-mode enforcement. */
class ServiceTest : BackgroundHost() {
    private val locationManager get() = app.getSystemService(LocationManager::class.java)
    /**
     * A getter, so each read fetches the latest stored fix from the singleton; it is null before
     * any fix, hence the `!!` and `?.` at the call sites.
     */
    private val lastFix get() = LocationDB.getInstance(app).lastKnowLocation

    /**
     * Builds a fix stamped with the current wall-clock and elapsed-realtime times and a 5 m
     * accuracy, so every test fix looks fresh.
     */
    private fun fix(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lng; accuracy = 5f
        time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    /**
     * Counts every register event so far; comparing counts before and after proves a new sign-in
     * happened rather than counting the first one again.
     */
    private fun registers() = server.receivedEvents().count { it == "register" }

    @Test
    fun serviceSendsTheFirstFixAndDropsTheSocketThreeMinutesInTheBackgroundThenSignsInAgain() {
        signedIn()
        runServices()
        val repository = service(QUpService::class.java).repository
        shadowOf(locationManager).simulateLocation(fix(10.7769, 106.7009))
        // Waits for the server to receive an event named f5 after the simulated fix.
        waitUntil("the first fix sent") { "f5" in server.receivedEvents() }
        assertEquals(10.7769, lastFix!!.latitude, 1e-6)

        val clock = TestScheduler()
        // Installed before pressHome so the background timer is created on the test clock, and
        // from then on it moves only when the clock is advanced.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        pressHome()
        // This is 179 s, one second short of three minutes, so the socket must still be up.
        clock.advanceTimeBy(179, TimeUnit.SECONDS)
        assertTrue(repository.connected)
        // The 180th second should close the socket.
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        waitUntil("the socket dropped") { !repository.connected }
        // Snapshot taken while disconnected, so the wait below needs a fresh register.
        val before = registers()
        backToApp()
        waitUntil("signed in again") { repository.connected && registers() > before }

        // Back before the 3 minutes are over: the socket stays.
        pressHome()
        clock.advanceTimeBy(2, TimeUnit.MINUTES)
        backToApp()
        // This is 2 + 5 = 7 minutes after the press, well past three, so the socket surviving
        // shows that returning cancelled the timer.
        clock.advanceTimeBy(5, TimeUnit.MINUTES)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(repository.connected)
    }

    @Test
    fun fusedFixesReachTheServiceThroughTheReceiverWhichTellsChinaApart() {
        signedIn()
        runServices()
        // Sends the broadcast explicitly to the receiver class, with the Play services extra
        // holding a one-fix LocationResult, as a fused update would.
        fun deliver(lat: Double, lng: Double) = app.sendBroadcast(
            Intent(LocationProvider.ACTION_PROCESS_UPDATES).setClass(app, LocationUpdatesBroadcastReceiver::class.java)
                .putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(listOf(fix(lat, lng)))))
        deliver(39.9042, 116.4074)
        // Exact equality holds because the stored latitude comes from the same literal.
        waitUntil("the fix in Beijing") { lastFix?.latitude == 39.9042 }
        assertTrue(LocationDB.getInstance(app).isInChina())
        deliver(10.7769, 106.7009)
        waitUntil("the fix in Saigon") { lastFix?.latitude == 10.7769 }
        assertFalse(LocationDB.getInstance(app).isInChina())

        // A delivery without a location result is dropped.
        app.sendBroadcast(Intent(LocationProvider.ACTION_PROCESS_UPDATES).setClass(app, LocationUpdatesBroadcastReceiver::class.java))
        // Lets the empty broadcast be handled before checking that the Saigon fix still stands.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(10.7769, lastFix!!.latitude, 1e-6)
    }

    @Test
    fun networkReceiverReadsTheConnectionASecondAfterTheBroadcast() {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val changed = Intent(ConnectivityManager.CONNECTIVITY_ACTION).setPackage(app.packageName)
        // A Wi-Fi link at −45 dBm RSSI, which the test expects to be read as STRONG.
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setRssi(-45) })
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // Reset first, so the wait cannot pass on a WIFI value left over from earlier.
        Constants.NETWORK_STATE = Constants.State.NOT_CONNECTED
        app.sendBroadcast(changed)
        waitUntil("the wifi read") { Constants.NETWORK_STATE == Constants.State.WIFI }
        assertEquals(Constants.Signal.STRONG, Constants.NETWORK_SIGNAL)

        // A BLOCKED detailed state must map to state BLOCKED and signal NO.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.BLOCKED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        app.sendBroadcast(changed)
        waitUntil("the blocked network") { Constants.NETWORK_STATE == Constants.State.BLOCKED }
        assertEquals(Constants.Signal.NO, Constants.NETWORK_SIGNAL)

        // With no active network at all, the state falls back to NOT_CONNECTED.
        connectivity.setActiveNetworkInfo(null)
        app.sendBroadcast(changed)
        waitUntil("no network") { Constants.NETWORK_STATE == Constants.State.NOT_CONNECTED }
    }

    @Test
    fun withoutGpsTheAppAsksForHighAccuracyAndGoesOnOnceGpsIsOn() {
        // GPS off while the network provider stays on.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        launch(LauncherActivity::class.java)
        val setting = nextScreen()
        assertTrue(setting is LocationUtils.SettingActivity)
        assertTrue(texts(setting).toString(), "Set location to high accuracy." in texts(setting))
        tap(viewWithText(setting, "Settings"))
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextIntent().action)
        // GPS alone meets the app's mode; network alone (above) did not.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Network is switched off too, so the move to FleetActivity is owed to GPS alone.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        assertTrue(nextScreen() is FleetActivity)
    }
}
