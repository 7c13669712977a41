/*
 * Reacts to every Boolean a flow emits, whatever its value, by running a tracking sync on the IO
 * dispatcher and then reading each event's current tracking status once, dispatching the result as
 * a message. The sync finishes before any read starts. The reads then run concurrently, and emit
 * returns only after all of them complete.
 */
package com.galrotro.android.venue.presentation

import arrow.core.Either
import com.galrotro.domain.common.model.event.Event
import com.galrotro.tracking.core.model.TrackingStatus
import com.galrotro.tracking.data.repository.GalroTroEventTrackingRepository
import com.galrotro.tracking.data.service.TrackingService
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("DuplicatedCode")
internal class LoginEventTrackingCollector(
    private val effects: VenueEffects,
    private val events: List<Event>,
    private val dispatch: (Message.OnEventTrackingStatusUpdated) -> Unit
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // syncBlocking is moved to the IO dispatcher so the caller's thread is not held while it
        // runs.
        withContext(effects.ioDispatcher) {
            effects.syncTracking.syncBlocking()
        }

        // After the sync, re-read the current tracking status of every event once
        coroutineScope {
            // An empty event list launches nothing, so emit returns right after the sync.
            for (event in events) {
                launch {
                    ((effects.observeEventTrackingStatusLogic as TrackingService).eventTrackingRepository as GalroTroEventTrackingRepository)
                        .observeTrackingStatusById(eventId = event.id)
                        .firstOrNull()
                        ?.let {
                            // A Left, or a flow that completes without emitting, dispatches
                            // nothing.
                            when (it) {
                                is Either.Right -> dispatch(
                                    Message.OnEventTrackingStatusUpdated(
                                        eventId = event.id,
                                        isTracking = it.b == TrackingStatus.TRACKED
                                    )
                                )

                                is Either.Left -> Unit
                            }
                        }
                }
            }
        }
    }
}
