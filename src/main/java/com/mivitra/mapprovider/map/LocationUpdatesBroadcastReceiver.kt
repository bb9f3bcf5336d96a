/*
 * Receives the fused-location PendingIntent broadcasts registered by LocationProvider and
 * rebroadcasts the latest fix in-process through LocalBroadcastManager under
 * LocationProvider.ACTION_BROADCAST.
 */
package com.mivitra.mapprovider.map

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.location.LocationResult

class LocationUpdatesBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null) {
            val action = intent.action
            if (LocationProvider.ACTION_PROCESS_UPDATES == action) {
                val result = LocationResult.extractResult(intent)
                if (result != null) {
                    val sendIntent = Intent(LocationProvider.ACTION_BROADCAST)
                    // Only the last location of a batch is forwarded; intents with another action
                    // or no LocationResult are ignored.
                    sendIntent.putExtra(LocationProvider.EXTRA_LOCATION, result.lastLocation)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(sendIntent)
                }
            }
        }
    }
}
