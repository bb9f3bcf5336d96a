/*
 * Delivers device location updates as local broadcasts with action ACTION_BROADCAST and the
 * Location under EXTRA_LOCATION, whatever their source. Construction connects a GoogleApiClient
 * when Play Services are available, and onConnected then requests fused updates that go through a
 * PendingIntent to LocationUpdatesBroadcastReceiver. If that request fails, Play Services are
 * unavailable, or the connection fails with an error the user cannot resolve, it registers
 * LocationChange listeners on the platform LocationManager instead. The type field records which
 * path is active so that stop and getLastLocation use the same source.
 */
package com.mivitra.mapprovider.map

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.mivitra.lib.library.util.DeviceUtils

/**
 * Implements the GoogleApiClient callbacks itself, and the client built in init registers this
 * object, so connection events arrive here.
 */
class LocationProvider(private val mContext: Context) : GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {
    private val mFusedLocationProviderClient: FusedLocationProviderClient
    private val mLocationRequest: LocationRequest
    private val mGoogleApiClient: GoogleApiClient
    private val locationManager: LocationManager
    /**
     * Holds each platform listener registered by startLocationUpdatesLocal so stop can remove
     * them. It is initialized before the init block runs, which matters because init may call
     * startLocationUpdatesLocal.
     */
    private val localListeners = mutableListOf<LocationListener>()
    /**
     * Set to LOCAL only when the fallback path gets past its permission check, and set back to
     * GOOGLE by each startLocationUpdates call that has permission.
     */
    private var type = ProviderType.GOOGLE

    /**
     * Built with the same component, action and request code 0 on every call, so the removal in
     * stop matches the intent registered in startLocationUpdates, and FLAG_UPDATE_CURRENT reuses
     * that PendingIntent.
     */
    private fun getPendingIntent(): PendingIntent {
        val intent = Intent(mContext, LocationUpdatesBroadcastReceiver::class.java)
        intent.action = ACTION_PROCESS_UPDATES
        return PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    fun startLocationUpdates() {
        // Either fine or coarse permission is enough here; with neither, it returns without
        // requesting anything or changing type.
        if (DeviceUtils.isNotGranted(mContext, Manifest.permission.ACCESS_FINE_LOCATION) &&
            DeviceUtils.isNotGranted(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
        ) return
        type = ProviderType.GOOGLE
        // The fused client posts each batch to LocationUpdatesBroadcastReceiver, which
        // rebroadcasts it, and a failed request switches to the platform path.
        mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest, getPendingIntent())
            .addOnCompleteListener { }
            .addOnFailureListener {
                // Fall back to the platform LocationManager
                startLocationUpdatesLocal()
            }
    }

    private fun startLocationUpdatesLocal() {
        // Unlike startLocationUpdates, this path needs fine permission; with coarse alone it
        // returns and type keeps its previous value.
        if (DeviceUtils.isNotGranted(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) return
        type = ProviderType.LOCAL
        // Only enabled providers are listed, so each of GPS, network and passive gets its own
        // listener only when enabled; with none enabled, type is LOCAL but no updates arrive.
        val providers = locationManager.getProviders(true)
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            // Each registration asks for at least 10000 ms and 5 m between updates, and the
            // listener is added to localListeners in the same expression so stop can remove it.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, UPDATE_INTERVAL, SMALLEST_DISPLACEMENT, LocationChange(mContext).also { localListeners.add(it) })
        }
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, UPDATE_INTERVAL, SMALLEST_DISPLACEMENT, LocationChange(mContext).also { localListeners.add(it) })
        }
        if (providers.contains(LocationManager.PASSIVE_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, UPDATE_INTERVAL, SMALLEST_DISPLACEMENT, LocationChange(mContext).also { localListeners.add(it) })
        }
    }

    fun stop() {
        when(type) {
            ProviderType.GOOGLE -> mFusedLocationProviderClient.removeLocationUpdates(getPendingIntent())
                .addOnSuccessListener { }
                .addOnFailureListener { }
            ProviderType.LOCAL -> {
                locationManager.removeUpdates(getPendingIntent())
                // Every platform listener is unregistered, then the list is cleared so a later
                // fallback starts from empty.
                localListeners.forEach { locationManager.removeUpdates(it) }
                localListeners.clear()
            }
        }
    }

    fun getLastLocation(listener: (Location?) -> Unit) {
        // With neither permission granted the listener is never invoked, so callers must not wait
        // on it.
        if (DeviceUtils.isNotGranted(mContext, Manifest.permission.ACCESS_FINE_LOCATION) &&
            DeviceUtils.isNotGranted(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
        ) return
        when(type) {
            ProviderType.GOOGLE -> mFusedLocationProviderClient.lastLocation
                .addOnSuccessListener { listener.invoke(it) }
                .addOnFailureListener { listener.invoke(null) }
            ProviderType.LOCAL -> {
                // GPS is tried first and network only when GPS has no cached fix; the result
                // passed on may still be null.
                var location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                if (location == null) {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                }
                listener.invoke(location)
            }
        }
    }

    override fun onConnected(bundle: Bundle?) {
        startLocationUpdates()
    }

    override fun onConnectionSuspended(i: Int) {
        // A suspended connection is reconnected, and onConnected then requests updates again.
        mGoogleApiClient.connect()
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        // Errors the user could resolve leave no updates running, since no resolution is started
        // here; only errors the user cannot resolve fall back to the platform.
        if (!GoogleApiAvailability.getInstance().isUserResolvableError(connectionResult.errorCode)) {
            startLocationUpdatesLocal()
        }
    }

    private class LocationChange(val context: Context) : LocationListener {

        /**
         * Sends the same action and extra as LocationUpdatesBroadcastReceiver, so receivers get
         * the same broadcast whichever source produced the fix.
         */
        override fun onLocationChanged(location: Location) {
            val sendIntent = Intent(ACTION_BROADCAST)
            sendIntent.putExtra(EXTRA_LOCATION, location)
            LocalBroadcastManager.getInstance(context).sendBroadcast(sendIntent)
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) { }

        override fun onProviderEnabled(provider: String?) { }

        override fun onProviderDisabled(provider: String?) { }
    }

    private enum class ProviderType {
        GOOGLE,
        LOCAL
    }

    companion object {
        private const val PACKAGE_NAME = "com.ralvalix.apps"
        /**
         * Intervals are in milliseconds and displacement in meters; the fastest interval limits
         * fused updates to at most one per 5000 ms.
         */
        const val UPDATE_INTERVAL: Long = 10000
        const val FASTEST_UPDATE_INTERVAL: Long = 5000
        const val SMALLEST_AGE_LOCATION = 20000
        const val SMALLEST_DISPLACEMENT = 5f
        const val ACTION_PROCESS_UPDATES = "location.update.action.PROCESS_UPDATES"
        const val ACTION_BROADCAST = "$PACKAGE_NAME.broadcast"
        const val EXTRA_LOCATION = "$PACKAGE_NAME.location"
    }

    /**
     * Runs after the property initializers above, so localListeners and type already exist when
     * the fallback starts here.
     */
    init {
        mLocationRequest = LocationRequest.create()
            .setInterval(UPDATE_INTERVAL)
            .setFastestInterval(FASTEST_UPDATE_INTERVAL)
            .setSmallestDisplacement(SMALLEST_DISPLACEMENT)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(mContext)
        mGoogleApiClient = GoogleApiClient.Builder(mContext)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()
        locationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With Play Services available, updates start only after onConnected; otherwise the
        // platform path starts at once.
        if (DeviceUtils.checkPlayServices(mContext)) {
            mGoogleApiClient.connect()
        } else {
            startLocationUpdatesLocal()
        }
    }
}
