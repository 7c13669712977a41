/*
 * Handles broadcasts whose data URI names something to track. It first injects its fields from the
 * main Dagger component. It then matches the URI against the table built in the companion object.
 * For an event id, it asks TrackedEvents to track that event as liked. That work runs on the io
 * scheduler, and the result is delivered on the main thread to TrackedEventObserver, which reads
 * this receiver's injected fields.
 */
package com.galrotro.android.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.UriMatcher
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.dagger.MainComponent
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.messaging.notification.SgNotifications
import com.galrotro.android.tracking.TrackedEvents
import com.galrotro.api.model.EventPreferenceType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class TrackBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var authLogoutController: AuthLogoutController

    @Inject
    lateinit var trackedEvents: TrackedEvents

    @Inject
    lateinit var notifications: SgNotifications

    override fun onReceive(context: Context, intent: Intent) {
        // An intent without a data URI is dropped before any injection takes place.
        val data = intent.data ?: return
        val component = GalroTroDaggerUtils.getMainComponent(context, null) as MainComponent
        component.inject(this)

        // A URI that fits neither pattern yields NO_MATCH, so neither branch runs.
        when (sUriMatcher.match(data)) {
            TRACK_PERFORMER_ID -> {
                data.pathSegments[2].toInt()
            }
            TRACK_EVENT_ID -> {
                // For authority com.galrotro.android and path track/event/42, the segments are
                // track, event and 42, so index 2 gives 42.
                val eventId = data.pathSegments[2].toInt()
                trackedEvents.trackEvent(eventId.toLong(), EventPreferenceType.LIKE)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(TrackedEventObserver(this))
            }
        }
    }

    companion object {
        @JvmField
        val sUriMatcher: UriMatcher = UriMatcher(UriMatcher.NO_MATCH)

        private const val TRACK_PERFORMER_ID: Int = 1

        private const val TRACK_EVENT_ID = 2

        init {
            // The # wildcard matches only a numeric path segment.
            sUriMatcher.addURI("com.galrotro.android", "track/performer/#", TRACK_PERFORMER_ID)
            sUriMatcher.addURI("com.galrotro.android", "track/event/#", TRACK_EVENT_ID)
        }
    }
}
