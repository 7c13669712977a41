/*
 * Turns a geofencing broadcast into a call on one of two abstract callbacks that a subclass
 * supplies. The final onReceive builds a GeofencingEvent from the intent. Any error code other
 * than -1 goes to onError and stops there. Otherwise the raw transition is mapped to
 * GeofenceTransition and passed to onTransitionReceived, together with a string extra from the
 * same intent.
 */
package com.galrotro.android.geofencing.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.BaseBundle
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent

abstract class GeofenceTransitionReceiver : BroadcastReceiver() {

    enum class GeofenceTransition {
        ENTER,
        EXIT,
        DWELL,
        UNKNOWN_TRANSITION,
        ;

        companion object
    }

    /**
     * Carries no message or cause, so onError learns only that an error occurred, not its code.
     */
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
        if (context == null) return
        if (intent == null) return

        // GeofencingEvent reads the same extras the platform broadcast carries: the error code,
        // the transition, the triggering geofences and the triggering location.
        val geofencingEvent = GeofencingEvent.fromIntent(intent)
        /**
         * A null event also gives -1, so it counts as error-free and ends in onTransitionReceived
         * with UNKNOWN_TRANSITION.
         */
        val errorCode: Int = geofencingEvent?.errorCode ?: -1
        /**
         * Codes other than enter, exit and dwell are folded to -1, which the when below maps to
         * UNKNOWN_TRANSITION.
         */
        val transition: Int? = when (val geofenceTransition = geofencingEvent?.geofenceTransition ?: -1) {
            Geofence.GEOFENCE_TRANSITION_ENTER,
            Geofence.GEOFENCE_TRANSITION_EXIT,
            Geofence.GEOFENCE_TRANSITION_DWELL -> geofenceTransition
            else -> -1
        }
        val triggeringGeofences: List<Geofence>? = geofencingEvent?.triggeringGeofences

        val triggeringLocation: Location? = geofencingEvent?.triggeringLocation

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
         * Null when the intent has no extras or no such string.
         */
        onTransitionReceived(context, transitionEnum, intent.extras?.getString(EXTRA_PENDING_INTENT_DATA))
    }

    private companion object {
        const val EXTRA_PENDING_INTENT_DATA = "geofencing_pending_intent_data"
    }
}
