/*
 * Tracks connectivity: each broadcast schedules a re-check one second later, which classifies the
 * active network and writes the result into the shared Constants.NETWORK_STATE and NETWORK_SIGNAL
 * fields. On mobile data, one phone-state listener is kept in the companion object, replacing any
 * earlier one, and it updates NETWORK_SIGNAL and posts a NetworkStateEvent on the bus at each
 * signal change. On Wi-Fi the signal is read once from the current RSSI, other states set it to
 * NO, and neither case posts an event.
 */
package com.ralvalix.pegasus.data.network

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager

import com.ralvalix.pegasus.data.network.event.NetworkStateEvent
import com.mivitra.analytics.Constants
import com.mivitra.lib.library.BusProvider
import com.squareup.otto.Bus

import dagger.android.AndroidInjection

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class NetworkReceiver : BroadcastReceiver() {
    /**
     * Filled by AndroidInjection.inject in onReceive and handed to initNetwork as the Bus the
     * mobile listener posts to.
     */
    @Inject
    lateinit var mBus: BusProvider
    private var mListenNetWork: Disposable? = null
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) {
            return
        }
        AndroidInjection.inject(this, context)
        // Disposing the pending timer collapses broadcasts that arrive within one second into a
        // single check, e.g. broadcasts at 0 ms and 400 ms give one check at 1400 ms.
        if (mListenNetWork != null && !mListenNetWork!!.isDisposed) {
            mListenNetWork!!.dispose()
        }
        // Debounce bursts of connectivity broadcasts before re-reading the network state
        mListenNetWork = Observable.timer(1000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ initNetwork(context, mBus) }, { it.printStackTrace() })
    }

    private class Listener(private val mBus: Bus) : PhoneStateListener() {
        override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
            super.onSignalStrengthsChanged(signalStrength)
            // Example: asu 25 gives STRONG, 15 gives WEAK and 5 gives POOR.
            val gsmSignalStrength = signalStrength.gsmSignalStrength
            // Above statement will get the signal power in asu(arbitary strength unit). Below statements performs the signal quality
            // calculation based on the asu value.
            Constants.NETWORK_SIGNAL = if (gsmSignalStrength >= 20) {
                Constants.Signal.STRONG
            } else if (gsmSignalStrength >= 10) {
                Constants.Signal.WEAK
            } else {
                Constants.Signal.POOR
            }
            // Subscribers receive the Signal ordinal, so reordering the Signal enum changes the
            // numbers they see.
            mBus.post(NetworkStateEvent(Constants.NETWORK_SIGNAL.ordinal))
        }

    }

    companion object {
        /**
         * Static, so a later initNetwork call can unregister the previous listener before
         * registering a new one.
         */
        private var sListener: Listener? = null

        private fun getConnectivityStatus(context: Context): Constants.State {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = cm.activeNetworkInfo
            if (null != networkInfo) {
                // CONNECTING counts as connected, and any type other than TYPE_MOBILE is reported
                // as WIFI.
                if (networkInfo.state == NetworkInfo.State.CONNECTED || networkInfo.state == NetworkInfo.State.CONNECTING) {
                    return if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                        Constants.State.MOBILE
                    } else {
                        Constants.State.WIFI
                    }
                } else {
                    // A disconnected network whose detailed state is BLOCKED or IDLE reports
                    // BLOCKED; other disconnected cases, and no active network at all, fall
                    // through to NOT_CONNECTED.
                    if (networkInfo.detailedState == NetworkInfo.DetailedState.BLOCKED || networkInfo.detailedState == NetworkInfo.DetailedState.IDLE) {
                        return Constants.State.BLOCKED
                    }
                }
            }
            return Constants.State.NOT_CONNECTED
        }

        @SuppressLint("MissingPermission")
        fun initNetwork(context: Context, bus: Bus) {
            val connectivityStatus = getConnectivityStatus(context)
            Constants.NETWORK_STATE = connectivityStatus
            when (connectivityStatus) {
                Constants.State.MOBILE -> {
                    val telephonyManager =
                        context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                    if (telephonyManager != null) {
                        // LISTEN_NONE detaches the old listener, so repeated mobile checks do not
                        // stack registrations.
                        sListener?.let { telephonyManager.listen(it, PhoneStateListener.LISTEN_NONE) }
                        val listener = Listener(bus)
                        sListener = listener
                        telephonyManager.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
                    }
                }
                Constants.State.WIFI -> {
                    val wifiManager =
                        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val wifiInfo = wifiManager.connectionInfo
                    // With 5 levels the result is 0 to 4: 4 maps to STRONG, 2 or 3 to WEAK, and 0
                    // or 1 to POOR.
                    val wifiLevel = WifiManager.calculateSignalLevel(wifiInfo.rssi, 5)
                    Constants.NETWORK_SIGNAL = if (wifiLevel >= 4) {
                        Constants.Signal.STRONG
                    } else if (wifiLevel >= 2) {
                        Constants.Signal.WEAK
                    } else {
                        Constants.Signal.POOR
                    }
                }
                else -> Constants.NETWORK_SIGNAL = Constants.Signal.NO
            }
        }
    }
}
