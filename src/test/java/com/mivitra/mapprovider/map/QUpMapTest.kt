/*
 * Attaches a QUpMap to a fresh activity and initializes it through the activity's FragmentManager,
 * then checks which map fragment it picks, where its camera starts and that markers and camera
 * moves take effect. With isSwitchMap true the start position decides the fragment:
 * QUpMapBoxFragment inside China and QUpSupportMapFragment outside, with the flag also written to
 * LocationDB.
 */
package com.mivitra.mapprovider.map

import android.location.Location
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.mivitra.mapprovider.database.LocationDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class QUpMapTest {
    /**
     * Set by onMapLoaded and shared by every map a test starts, so once one map has loaded it
     * stays true.
     */
    private var loaded = false

    private fun start(isSwitchMap: Boolean, latLng: LatLng?): Pair<FragmentActivity, QUpMap> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // findFragmentById(map.id) later looks up the map's fragment by this id, so the view needs
        // one.
        val map = QUpMap(activity).apply { id = View.generateViewId() }
        activity.setContentView(map)
        map.initialize(activity.supportFragmentManager, isSwitchMap, latLng, object : QUpMap.Listener() {
            override fun onMapLoaded() {
                loaded = true
            }
        })
        // Draining the main looper lets the fragment transaction and map loading finish before the
        // caller checks the result.
        ShadowLooper.idleMainLooper()
        return activity to map
    }

    @Test
    fun googleMapLoadsAtTheLastStoredPositionAndTakesMarkers() {
        val (activity, map) = start(false, null)
        assertTrue(loaded)
        val last = Location("gps").apply { latitude = 10.77; longitude = 106.7 }
        // The stored fix becomes the starting target of the next map initialized without a
        // position.
        LocationDB.getInstance(activity).addLastKnowLocation(last)
        val (_, map2) = start(false, null)
        assertEquals(LatLng(10.77, 106.7), map2.target())
        // addMarker returns a Marker here, placed at the builder's latitude and longitude.
        val marker = map2.addMarker(QUpMarker.Builder<Any>().lat(10.0).lon(106.0).build()) as Marker
        assertEquals(LatLng(10.0, 106.0), marker.position)
        map.newLatLngZoom(LatLng(21.0, 105.8), true)
        // target() reports the new center right after newLatLngZoom.
        assertEquals(LatLng(21.0, 105.8), map.target())
        assertFalse(map.isInChina())
    }

    @Test
    fun switchableMapUsesTheTencentMapInsideChina() {
        // A start position inside the mainland outline sets isInChina on the map and in LocationDB
        // and selects QUpMapBoxFragment.
        val (activity, map) = start(true, LatLng(39.9, 116.4))
        assertTrue(map.isInChina())
        assertTrue(LocationDB.getInstance(activity).isInChina())
        assertTrue(activity.supportFragmentManager.findFragmentById(map.id) is QUpMapBoxFragment)
        assertTrue(loaded)
        // Hong Kong lies outside the mainland outline.
        val (other, outside) = start(true, LatLng(22.28, 114.16))
        assertFalse(outside.isInChina())
        assertTrue(other.supportFragmentManager.findFragmentById(outside.id) is QUpSupportMapFragment)
    }
}
