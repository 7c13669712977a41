package com.galrotro.android.geofencing.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Target of the geofences' PendingIntent. Re-sends the platform's transition broadcast, with all of
 * its extras, as an in-process local broadcast, so receivers registered for
 * [ACTION_GEOFENCE_TRANSITION] (GeofenceTransitionReceiver subclasses) get it.
 */
class GeofenceTransitionLocalBroadcastRelay : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val relayedIntent = Intent(ACTION_GEOFENCE_TRANSITION)
        intent.extras?.let { relayedIntent.putExtras(it) }
        LocalBroadcastManager.getInstance(context).sendBroadcast(relayedIntent)
    }

    companion object {
        const val ACTION_GEOFENCE_TRANSITION = "com.galrotro.android.geofencing.ACTION_GEOFENCE_TRANSITION"
    }
}
