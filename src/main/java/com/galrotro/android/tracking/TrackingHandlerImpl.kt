package com.galrotro.android.tracking

import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.dayofevent.tracking.TrackingError
import com.galrotro.android.dayofevent.tracking.TrackingItem
import com.galrotro.android.db.tracking.TrackingDatabase
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.contract.GalroTroApiServices
import com.galrotro.api.model.EventPreferenceType
import com.galrotro.api.model.PerformerPreferenceType
import com.galrotro.api.model.TrackedEvent
import com.galrotro.api.model.TrackedPerformer
import com.galrotro.api.model.TrackedVenue
import com.galrotro.event.data.api.galrotro.EventApi
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TrackerAction
import com.galrotro.tracking.data.bridging.TrackingHandler
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Tracks and untracks events, performers and venues. The local [trackingDatabase] is the source of
 * what is tracked; writes go to the server through [trackedEvents], [trackedPerformers] and
 * [trackedVenueStore], which mirror each accepted change into the database. Failed writes are published
 * on [errorsRelay], accepted ones on [observeChanges].
 */
class TrackingHandlerImpl(
    val trackingDatabase: TrackingDatabase,
    val trackedEvents: TrackedEvents,
    val trackedPerformers: TrackedPerformers,
    val trackedVenueStore: TrackedVenues,
    val eventApi: EventApi,
    val performerApi: GalroTroApiServices.PerformerService,
    val venueApi: GalroTroApiServices.VenueService,
    val rxSchedulerFactory: RxSchedulerFactory2,
    private val actionTracker: ActionTracker,
) : TrackingHandler {

    /** Tracking writes that failed, for the screens to show. */
    val errorsRelay: PublishRelay<TrackingError> = PublishRelay.create()

    /** Emits once for every tracking write the server accepted. */
    private val changesRelay: PublishRelay<Unit> = PublishRelay.create()

    fun observeChanges(): Observable<Unit> = changesRelay.hide()

    override fun isTracked(id: Long, type: EntityType): Observable<Boolean> {
        val trackedIds: Observable<List<Long>> = when (type) {
            EntityType.EVENT -> trackingDatabase.getTrackedEvents().map { events -> events.map { it.event.id } }
            EntityType.PERFORMER -> getTrackedPerformerIds()
            EntityType.VENUE -> trackedVenues
        }
        return trackedIds
            .map { ids -> id in ids }
            .distinctUntilChanged()
    }

    override fun getTrackedPerformerIds(): Observable<List<Long>> =
        trackingDatabase.getTrackedPerformers().map { performers -> performers.map { it.performer.id } }

    override val trackedVenues: Observable<List<Long>>
        get() = trackingDatabase.getTrackedVenues().map { venues -> venues.map { it.venue.id } }

    /**
     * Tracks the item when it is not tracked now, and untracks it otherwise. The matching action is
     * reported once the server accepted the change.
     */
    fun toggleTrack(item: TrackingItem, trackAction: TrackerAction?, untrackAction: TrackerAction?) {
        val tracked = when (item.type) {
            EntityType.EVENT -> trackingDatabase.isTrackingEvent(item.id)
            EntityType.PERFORMER -> trackingDatabase.isTrackingPerformer(item.id)
            EntityType.VENUE -> trackingDatabase.isTrackingVenue(item.id)
        }
        if (tracked) {
            requestTrack(item, false, untrackAction)
        } else {
            requestTrack(item, true, trackAction)
        }
    }

    /**
     * Sends the tracking change for [item]: [track] true tracks it, false untracks it. Items given
     * by id are loaded first. [successAction] is reported when the change is accepted; a failure
     * is published on [errorsRelay], carrying the action so a retry can report it.
     */
    fun requestTrack(item: TrackingItem, track: Boolean, successAction: TrackerAction?) {
        resolve(item)
            .flatMapCompletable { resolved -> write(resolved, track) }
            .observeOn(rxSchedulerFactory.main())
            .subscribe(
                {
                    successAction?.let(actionTracker::track)
                    changesRelay.accept(Unit)
                },
                {
                    errorsRelay.accept(
                        TrackingError.TrackingItemError(
                            trackingItem = item,
                            trackIntention = track,
                            successAction = successAction,
                        ),
                    )
                },
            )
    }

    /**
     * Runs [onResult] for [item] and hands it what was thrown while it ran, so a failed request
     * is published as an error instead of escaping to the caller.
     */
    fun cacheSubscription(item: SubscriptionItem, onResult: (Throwable?) -> Unit) {
        val error = runCatching { onResult(null) }.exceptionOrNull()
        if (error != null) {
            onResult(error)
        }
    }

    fun publishTrackingError(error: TrackingError) {
        errorsRelay.accept(error)
    }

    /**
     * Sends the change for [item]: [trackIntention] true tracks it, false untracks it.
     */
    fun publishTrackingItem(item: TrackingItem, trackIntention: Boolean) {
        requestTrack(item, trackIntention, null)
    }

    /** Items given by object are used as they are; items given by id are loaded on the API scheduler. */
    private fun resolve(item: TrackingItem): Maybe<TrackingItem> = when (item) {
        is TrackingItem.Event.ByObject, is TrackingItem.Performer.ByObject, is TrackingItem.Venue.ByObject ->
            Maybe.just(item)
        is TrackingItem.Event.ById -> eventApi.event(item.id, null)
            .subscribeOn(rxSchedulerFactory.api())
            .map<TrackingItem> { TrackingItem.Event.ByObject(it) }
            .toMaybe()
        is TrackingItem.Performer.ById -> performerApi.performer(item.id)
            .subscribeOn(rxSchedulerFactory.api())
            .map<TrackingItem> { TrackingItem.Performer.ByObject(it) }
            .toMaybe()
        is TrackingItem.Venue.ById -> venueApi.venue(item.id)
            .subscribeOn(rxSchedulerFactory.api())
            .map<TrackingItem> { TrackingItem.Venue.ByObject(it) }
            .toMaybe()
    }

    private fun write(item: TrackingItem, track: Boolean): Completable = when (item) {
        is TrackingItem.Event.ByObject -> trackedEvents.changeEventTracking(
            TrackedEvent(item.event, track),
            if (track) EventPreferenceType.LIKE else EventPreferenceType.UNLIKE,
        )
        is TrackingItem.Performer.ByObject -> trackedPerformers.changePerformerTracking(
            TrackedPerformer(item.performer, track),
            if (track) PerformerPreferenceType.LIKE else PerformerPreferenceType.NEUTRAL,
        )
        is TrackingItem.Venue.ByObject -> if (track) {
            trackedVenueStore.trackVenue(TrackedVenue(item.venue, true))
        } else {
            trackedVenueStore.untrackVenue(item.venue.id)
        }
        // resolve() only hands on items given by object
        else -> Completable.error(IllegalArgumentException("Unresolved tracking item $item"))
    }

    companion object {
        /** The entity a tracking request is for. */
        data class SubscriptionItem(
            val id: Long,
            val type: EntityType,
        )
    }
}
