package com.galrotro.android.geofencing.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.BaseBundle
import android.os.Parcel
import com.google.android.gms.internal.location.zzbh
import com.google.android.gms.location.Geofence

/**
 * Turns geofencing broadcasts into exactly one onTransitionReceived or onError call; onReceive is
 * final, so subclasses only implement those two callbacks.
 */
abstract class GeofenceTransitionReceiver : BroadcastReceiver() {

    enum class GeofenceTransition {
        ENTER,
        EXIT,
        DWELL,
        UNKNOWN_TRANSITION,
        ;

        companion object
    }

    class GeofenceException : RuntimeException()

    abstract fun onTransitionReceived(
        context: Context,
        transition: GeofenceTransition,
        pendingIntentData: String?
    )

    abstract fun onError(
        context: Context,
        geofenceException: GeofenceException,
    )

    final override fun onReceive(
        context: Context?,
        intent: Intent?
    ) {
        /**
         * A null context or intent drops the broadcast with neither callback.
         */
        if (context == null) return
        if (intent == null) return

        val errorCode: Int = intent.getIntExtra("gms_error_code", -1)
        /**
         * Only enter, exit and dwell pass through; any other code, including a missing extra (-1),
         * becomes UNKNOWN_TRANSITION.
         */
        val transition: Int? = when (intent.getIntExtra("com.google.android.location.intent.extra.transition", -1)) {
            Geofence.GEOFENCE_TRANSITION_ENTER,
            Geofence.GEOFENCE_TRANSITION_EXIT,
            Geofence.GEOFENCE_TRANSITION_DWELL -> intent.getIntExtra("com.google.android.location.intent.extra.transition", -1)
            else -> -1
        }
        var triggeringGeofences: ArrayList<zzbh>? = null
        val serializedGeofenceList = intent.getSerializableExtra("com.google.android.location.intent.extra.geofence_list") as ArrayList<*>?
        if (serializedGeofenceList != null) {
            triggeringGeofences = ArrayList(serializedGeofenceList.size)
            for (serializedGeofence in serializedGeofenceList) {
                // Each list element must be a ByteArray holding a marshalled parcel; any other
                // type throws ClassCastException.
                val serializedGeofenceByteArray: ByteArray = serializedGeofence as ByteArray
                val parcel = Parcel.obtain()
                parcel.unmarshall(serializedGeofenceByteArray, 0, serializedGeofenceByteArray.size) // SUPPRESS CHECKSTYLE
                // Rewinds to the start, because unmarshall leaves the read position at the end of
                // the data.
                parcel.setDataPosition(0)
                val unparceledObject = zzbh.CREATOR.createFromParcel(parcel)
                parcel.recycle()
                @Suppress("UNCHECKED_CAST")
                (triggeringGeofences as ArrayList<zzbh?>).add(unparceledObject)
            }
        }

        val triggeringLocation = intent.getParcelableExtra<Location?>("com.google.android.location.intent.extra.triggering_location")

        /**
         * Any error code other than -1 goes to onError and skips the transition callback, even
         * when the transition is valid.
         */
        if (errorCode != -1) {
            onError(context, GeofenceException())
            return
        }

        val transitionEnum = when (transition) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> GeofenceTransition.ENTER
            Geofence.GEOFENCE_TRANSITION_EXIT -> GeofenceTransition.EXIT
            Geofence.GEOFENCE_TRANSITION_DWELL -> GeofenceTransition.DWELL
            else -> GeofenceTransition.UNKNOWN_TRANSITION
        }

        /**
         * The data is null when the intent has no extras or lacks this key.
         */
        onTransitionReceived(context, transitionEnum, intent.extras?.getString(EXTRA_PENDING_INTENT_DATA))
    }

    private companion object {
        const val EXTRA_PENDING_INTENT_DATA = "geofencing_pending_intent_data"
    }
}
