/*
 * Lets callers follow and change whether an event, performer or venue is tracked. Implementers
 * supply only isTracked. The track, untrack and observeErrors default bodies cast this to
 * TrackingHandlerImpl and use its members. Track and untrack register a SubscriptionItem keyed by
 * id and type through cacheSubscription, then turn the callback's outcome into either a published
 * TrackingItem or a published TrackingIdError, each tagged with trackIntention.
 */
package com.galrotro.android.dayofevent.tracking

import com.galrotro.android.tracking.TrackingHandlerImpl
import com.galrotro.android.tracking.TrackingHandlerImpl.Companion.SubscriptionItem
import io.reactivex.Observable

interface DayOfEventTracking {
    /** Whether the entity is tracked now; emits again whenever that changes. */
    fun isTracked(id: Long, type: EntityType): Observable<Boolean>

    /** Each failed track or untrack request, as TrackingHandlerImpl publishes it. */
    fun observeErrors(): Observable<TrackingError> = (this as TrackingHandlerImpl).errorsRelay

    // TrackingHandlerImpl is the only implementation; the subscription is cached and the result published from there
    fun track(id: Long, name: String? = null, type: EntityType): Unit = with(this as TrackingHandlerImpl) {
        // The callback treats a non-null error as failure and null as success. The same id, type
        // and name feed both outcomes, so a failure can still name the entity.
        cacheSubscription(
            SubscriptionItem(id, type),
            { error ->
                when (error != null) {
                    // Keeping type here lets getGeneralTrackingErrorMessage fall back to a
                    // per-type message when name is null.
                    true -> publishTrackingError(
                        error = TrackingError.TrackingIdError(
                            id = id,
                            type = type,
                            name = name,
                            trackIntention = true,
                        ),
                    )

                    // This when has no else branch, so its three branches must cover every
                    // EntityType, and a new type needs a branch here and in untrack. For example,
                    // a successful track(7, null, VENUE) publishes Venue.ById(7, null) with
                    // trackIntention true.
                    false -> publishTrackingItem(
                        item = when (type) {
                            EntityType.EVENT -> TrackingItem.Event.ById(
                                id = id,
                                shortName = name,
                            )

                            EntityType.PERFORMER -> TrackingItem.Performer.ById(
                                id = id,
                                shortName = name,
                            )

                            EntityType.VENUE -> TrackingItem.Venue.ById(
                                id = id,
                                shortName = name,
                            )
                        },
                        trackIntention = true,
                    )
                }
            },
        )
    }

    fun untrack(id: Long, name: String? = null, type: EntityType): Unit = with(this as TrackingHandlerImpl) {
        // Same flow as track but with trackIntention false, so anything published from here reads
        // as an untrack result.
        cacheSubscription(
            SubscriptionItem(id, type),
            { error ->
                when (error != null) {
                    true -> publishTrackingError(
                        error = TrackingError.TrackingIdError(
                            id = id,
                            type = type,
                            name = name,
                            trackIntention = false,
                        ),
                    )

                    false -> publishTrackingItem(
                        item = when (type) {
                            EntityType.EVENT -> TrackingItem.Event.ById(
                                id = id,
                                shortName = name,
                            )

                            EntityType.PERFORMER -> TrackingItem.Performer.ById(
                                id = id,
                                shortName = name,
                            )

                            EntityType.VENUE -> TrackingItem.Venue.ById(
                                id = id,
                                shortName = name,
                            )
                        },
                        trackIntention = false,
                    )
                }
            },
        )
    }
}
