/*
 * Runs in the background to keep a rider session connected and report device location to the
 * server. The service injects a repository and registers with the lifecycle tracker. It then
 * listens for local location broadcasts, each of which updates LocationDB and is passed to
 * shareLocation. shareLocation sends a one-off first location and live locations for qualifying
 * bookings, then keeps a 25-second interval that feeds the last known location back into itself.
 * Foreground and background callbacks reconnect the socket or schedule its disconnect after three
 * minutes, and onDestroy releases the timers, socket, provider and receiver.
 */
package com.ralvalix.pegasus.data.source

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Binder
import android.os.IBinder

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.maps.model.LatLng
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.LifecycleTracker
import com.mivitra.mapprovider.database.LocationDB
import com.mivitra.mapprovider.map.LocationProvider
import com.mivitra.mapprovider.map.MathUtils

import dagger.android.AndroidInjection

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import org.json.JSONArray
import org.json.JSONObject

/**
 * Bound clients reach the running instance through the LocalService binder returned by onBind.
 */
class QUpService : Service(), LifecycleTracker.Listener {

    companion object {
        const val CHANNEL_ID = "channel_01"
    }

    override fun onBind(intent: Intent): IBinder {
        return mIBinder
    }

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var mLifecycleTracker: LifecycleTracker

    private val mIBinder = LocalService()
    private var mIsInjected = false
    /**
     * Set true only in shareLocation, once the first location has been sent while connected; until
     * then each onStartCommand calls startLocationUpdates again.
     */
    private var isFirstOpen = false
    private var mIsTaskRemove = false
    private lateinit var mLocationProvider: LocationProvider
    /**
     * Null until the first location arrives, so the first fix always writes the flag to
     * LocationDB.
     */
    private var isInChina : Boolean? = null

    override fun onCreate() {
        super.onCreate()
        // The guard keeps a second onCreate on the same instance from injecting twice.
        if (!mIsInjected) {
            AndroidInjection.inject(this)
            mIsInjected = true
        }
        mLifecycleTracker.registerListener(this)

        // Notification channel if API >= Oreo
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "Notification",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "Rider notification"
            }
            // Register the channel with the system
            val notificationManager: NotificationManager =
                getSystemService(NotificationManager::class.java) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        registerLocalReceiver(locationReceiver, IntentFilter("com.ralvalix.apps.broadcast"))

        //MAP PROVIDER
        mLocationProvider = LocationProvider(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A null intent or a missing extra both give false, so a system restart never triggers the
        // login below.
        val startByUser = intent?.getBooleanExtra("startByUser", false) ?: false
        val userInfo = repository.getUserInfo()
        if (!isFirstOpen) {
            mLocationProvider.startLocationUpdates()
        }
        if (userInfo != null) {
            if (startByUser) {
                // The stored login JSON gets a verifyCode field and is sent again, so a
                // user-started service re-authenticates at once.
                val json = userInfo.getUserLogin(this)
                json.put("verifyCode", "1")
                repository.login(json, null)
            }
            getToken()
            QUpVoipImpl.startVoIPService(this, repository)
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // This flag makes onDestroy end the whole process instead of calling super.onDestroy.
        mIsTaskRemove = true
        stopSelf()
    }

    private fun getToken() {
        // The token is only refreshed when the repository reports it expired, and an empty
        // parameter map is sent.
        if (!repository.isAccessTokenExpired())
            return
        repository.refreshToken(HashMap<String, Any>())
    }

    private var disconnectSocket: Disposable? = null

    // Drops the socket connection once the app has stayed in background for 3 minutes
    override fun onAppEnteredBackground() {
        if (repository.connected) {
            // Cancelling the pending timer first keeps only one disconnect scheduled, so
            // re-entering background restarts the full three-minute countdown.
            if (disconnectSocket != null && !disconnectSocket!!.isDisposed()) {
                disconnectSocket!!.dispose()
            }
            disconnectSocket = Observable.timer(3, TimeUnit.MINUTES)
                .subscribe(
                    { repository.disconnect() },
                    {

                    }
                )
        }
    }

    override fun onAppEnteredForeground() {
        if (disconnectSocket != null && !disconnectSocket!!.isDisposed()) {
            disconnectSocket!!.dispose()
        }
        // A login is skipped while a connection attempt is in progress, which avoids a duplicate
        // login.
        if (!repository.connected && !repository.connecting) {
            val userInfo = repository.getUserInfo()
            if (userInfo != null) {
                val json = userInfo.getUserLogin(this)
                json.put("verifyCode", "1")
                repository.login(json, null)
            }
        }
    }

    inner class LocalService : Binder() {
        val service: QUpService
            get() = this@QUpService
    }

    override fun onDestroy() {
        // Timers are disposed before disconnecting so neither can fire against a torn-down
        // repository or provider.
        disconnectSocket?.dispose()
        shareLocationInterval?.dispose()
        repository.disconnect()
        mLocationProvider.stop()
        unregisterLocalReceiver(locationReceiver)
        mLifecycleTracker.unregisterListener(this)

        if (mIsTaskRemove) {
            System.runFinalization()
            System.exit(0)
        } else {
            super.onDestroy()
        }
    }

    private val locationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            // A broadcast without this extra yields null, which onLocationChanged ignores.
            val location = intent.getParcelableExtra<Location>("com.ralvalix.apps.location")

            onLocationChanged(location)
        }
    }

    private fun registerLocalReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(receiver, filter)
    }

    private fun unregisterLocalReceiver(receiver: BroadcastReceiver) {
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(receiver)
    }

    private fun onLocationChanged(location: Location?) {

        if (location==null) return

        val isInChina = MathUtils.contains(this, LatLng(location.latitude, location.longitude))
        // LocationDB is written only when the result changes, not on every fix.
        if (this.isInChina != isInChina){
            this.isInChina = isInChina
            LocationDB.getInstance(this).setInChina(isInChina)
        }

        LocationDB.getInstance(this).addLastKnowLocation(location)
        shareLocation(location)
    }

    private var shareLocationInterval: Disposable? = null
    internal fun shareLocation(location: Location?) {
        if (location == null) return

        // When not connected the method returns before the interval code, so an interval that is
        // already running keeps ticking.
        if (!repository.connected) return

            if (!isFirstOpen) {
                isFirstOpen = true
                val geoObject = JSONObject()
                val geoArray: MutableList<Double?> = mutableListOf()
                geoArray.add(location.longitude)
                geoArray.add(location.latitude)
                geoObject.put("geo", JSONArray(geoArray))
                // The first location is sent once per service instance, on a new IO coroutine
                // scope.
                networkBoundResource2(CoroutineScope(Dispatchers.IO), {
                    repository.sendFirstLocation(geoObject)
                })
            }
        var shareLocation = false
        val listBook = repository.getAllBookLocal(0, 20)
        if (listBook.isNotEmpty()) {

            for (bookInfo in listBook) {
                if (bookInfo.shareLocation && bookInfo.status == Book.CONFIRM || bookInfo.status == Book.ARRIVED) {
                    shareLocation = true
                    val geoObject = JSONObject()
                    geoObject.put("bookId", bookInfo.bookId)
                    val geoArray: MutableList<Double?> = mutableListOf()
                    geoArray.add(location.longitude)
                    geoArray.add(location.latitude)
                    geoObject.put("geo", JSONArray(geoArray))

                    // One request is made per qualifying book, each on its own new IO coroutine
                    // scope.
                    networkBoundResource2(CoroutineScope(Dispatchers.IO), {
                        repository.shareLiveLocation(geoObject)
                    })
                }
            }
        }

        // The old interval is always disposed, so at most one interval exists at a time.
        if (shareLocationInterval != null && !shareLocationInterval!!.isDisposed) {
            shareLocationInterval!!.dispose()
        }

        // Keeps sharing the last known location every 25 seconds while a booking needs it
        if (shareLocation) {
            // Each tick calls shareLocation, which disposes this interval and creates a new one.
            // With a location at 0s, the tick at 25s shares and restarts, and the next share comes
            // at 50s. A fresh broadcast location also restarts the countdown, and sharing stops
            // once no book qualifies. Errors from the interval are discarded.
            shareLocationInterval =
                Observable.interval(25, TimeUnit.SECONDS).subscribe({
                    getLastLocation { lastKnowLocation -> shareLocation(lastKnowLocation) }
                }) { error -> }
        }
    }

    /**
     * The callback is passed straight to the provider, which may call it with null. shareLocation
     * ignores a null location.
     */
    fun getLastLocation( location: (Location?) -> Unit){
        mLocationProvider.getLastLocation(location)
    }

    fun startLocationUpdates(){
        mLocationProvider.startLocationUpdates()
    }

    /**
     * Public entry that runs the same path as a broadcast location, including the interval reset.
     */
    fun startShareLocation(location: Location?){
        shareLocation(location)
    }
}
