/*
 * Covers the location side of the map provider: LocationDB keeps the last fix and an in-China
 * flag, LocationProvider broadcasts fixes through LocalBroadcastManager and answers
 * getLastLocation, BookingLocation splits an address and round-trips through its list form, and
 * LocationUtils checks the location mode. Robolectric shadows grant the permission, feed GPS fixes
 * and switch providers on and off.
 */
package com.mivitra.mapprovider

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.mivitra.mapprovider.map.LocationProvider
import com.mivitra.mapprovider.database.LocationDB
import com.mivitra.waitFor
import com.mivitra.mapprovider.model.BookingLocation
import com.mivitra.mapprovider.utils.LocationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LocationTest {
    @Test
    fun lastFixIsStoredInOneRowAndZeroCountsAsNone() {
        val db = LocationDB.getInstance(RuntimeEnvironment.getApplication())
        // A fix at latitude 0 and longitude 0 is not stored, so lastKnowLocation stays null.
        db.addLastKnowLocation(Location("gps").apply { latitude = 0.0; longitude = 0.0 })
        assertNull(db.lastKnowLocation)
        db.addLastKnowLocation(Location("gps").apply { latitude = 10.5; longitude = 106.25 })
        // The second write replaces the first: the read returns only the latest fix, 11.5 and
        // 107.25.
        db.addLastKnowLocation(Location("gps").apply { latitude = 11.5; longitude = 107.25 })
        assertEquals(11.5 to 107.25, db.lastKnowLocation!!.run { latitude to longitude })
        db.setInChina(false)
        // setInChina(false) is read back by isInChina.
        assertFalse(db.isInChina())
    }

    @Test
    fun fixesAreBroadcastLocallyWithoutPlayServices() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val fixes = ArrayList<Location>()
        // The receiver is registered before updates start so no broadcast is missed; each intent
        // carries the fix under EXTRA_LOCATION.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                fixes += intent.getParcelableExtra<Location>(LocationProvider.EXTRA_LOCATION)!!
            }
        }, IntentFilter(LocationProvider.ACTION_BROADCAST))
        val provider = LocationProvider(app)
        provider.startLocationUpdates()
        // The fused provider fails (no Play services) on a background thread; the platform's
        // providers take over.
        val gps = Location(LocationManager.GPS_PROVIDER).apply { latitude = 10.0; longitude = 106.0; time = 1 }
        val manager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // Each attempt drains the main looper, pushes the GPS fix through the shadow
        // LocationManager and drains again, because the platform providers only take over after
        // the fused attempt has failed on another thread; polling ends once a fix has been
        // broadcast.
        assertTrue(waitFor { ShadowLooper.idleMainLooper(); manager.simulateLocation(gps); ShadowLooper.idleMainLooper(); fixes.isNotEmpty() })
        assertEquals(10.0, fixes.last().latitude, 0.0)
        var last: Location? = null
        // The callback has run by the next line, since last is read straight away, and it returns
        // the fix just broadcast.
        provider.getLastLocation { last = it }
        assertEquals(106.0, last!!.longitude, 0.0)
    }

    @Test
    fun addressIsSplitIntoShortAndSubParts() {
        val location = BookingLocation("12 Main St, Springfield, 70000").apply {
            // addressDetails supplies the parts that shortAddress picks from; the constructor
            // holds the full address text.
            addressDetails = BookingLocation.AddressDetail().apply { streetNumber = "12"; route = "Main St"; pointOfInterest = "City Hall" }
        }
        // With index 0 the short part is street number plus route, "12 Main St", and the sub part
        // is the rest of the full address, "Springfield, 70000"; with index 1 the short part is
        // the point of interest.
        assertEquals("12 Main St", location.shortAddress(0))
        assertEquals("Springfield, 70000", location.subAddress(0))
        assertEquals("City Hall", location.shortAddress(1))
        // to() serialises the list and getList parses it back; geo is stored as longitude then
        // latitude, so latLngString gives "10.8,106.7".
        val restored = BookingLocation.getList(BookingLocation.to(listOf(location.apply { geo = doubleArrayOf(106.7, 10.8) })))!!
        assertEquals("10.8,106.7", restored[0].latLngString)
    }

    @Test
    fun locationModeCheckOpensSettingsUntilGpsIsOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = shadowOf(activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // With only the network provider on, isProviderEnabled does not run the callback and
        // instead starts LocationUtils.SettingActivity.
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        var calls = 0
        LocationUtils.isProviderEnabled(activity, 1) { calls++ }
        assertEquals(0, calls)
        assertEquals(LocationUtils.SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // With GPS also on, the callback runs once and getLocationMode returns 1.
        LocationUtils.isProviderEnabled(activity, 1) { calls++ }
        assertEquals(1, calls)
        assertTrue(LocationUtils.getLocationMode(activity) == 1)
    }
}
