package com.galrotro.android.tracking

import java.util.concurrent.Future
import com.galrotro.android.contract.AuthController
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.db.tracking.TrackingDatabase
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.EventPreferenceType
import com.galrotro.api.model.Subscription
import com.galrotro.api.model.TrackedEvent
import com.galrotro.api.model.response.TrackedEventsResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class TrackedEvents(
  val trackingDatabase: TrackingDatabase,
  private val galroTroApiV2: GalroTroApiV2,
  private val rxSchedulerFactory: RxSchedulerFactory2,
  private val authController: AuthController,
  private val syncGuard: TrackingSyncGuard,
  localizationChangeListener: LocaleChangeListenerRegistry,
) {
  init {
    // Because [TrackedEvent] contains information that is locale-specific we must
    // clear all of the locally stored data when we change languages
    localizationChangeListener.register { _ ->
      trackingDatabase.removeTrackedEvents()

      sync()
        .subscribeOn(rxSchedulerFactory.api())
        .subscribe({}, {})
    }
  }

  /**
   * Ids of the locally stored tracked events, one by one; completes after the current snapshot.
   */
  val trackedEvents: Observable<Long>
    get() = trackingDatabase.getTrackedEvents().take(1).flatMapIterable { it }.map { it.event.id }

  /**
   * Removes every locally stored tracked event, as on logout. The delete runs when the future is
   * created; get() waits for it.
   */
  fun deleteAllTrackingData(): Future<Unit> =
    Single.fromCallable { trackingDatabase.removeTrackedEvents() }.toFuture()

  /**
   * Tracks or untracks the event on the server and mirrors the change in the
   * local [TrackingDatabase].
   */
  fun changeEventTracking(
    event: TrackedEvent,
    type: EventPreferenceType,
  ): Completable {
    // Both branches key the server call and the local change by this same id.
    val eventId = event.event.id

    return when (type) {
      EventPreferenceType.LIKE -> {
        // LIKE reuses trackEvent, and ignoreElements drops the emitted Subscription so callers
        // only see completion or error.
        trackEvent(eventId, type)
          .subscribeOn(rxSchedulerFactory.io())
          .observeOn(rxSchedulerFactory.main())
          .ignoreElements()
      }
      EventPreferenceType.UNLIKE -> {
        syncGuard.guardWrite(
          EntityType.EVENT,
          galroTroApiV2.apiService
            .deleteTrackedEvent(eventId)
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())
            .doOnComplete {
              // The local record is removed only after the server delete completes, so a failed
              // request leaves the local tracked state unchanged.
              trackingDatabase.removeTrackedEvent(eventId)
            },
        )
      }
    }
  }

  /**
   * Returns an [Observable] that posts the tracking preference and stores the resulting
   * [TrackedEvent] in the [TrackingDatabase], guarded by the [TrackingSyncGuard].
   */
  fun trackEvent(eventId: Long, type: EventPreferenceType): Observable<Subscription> {
    return syncGuard.guardWrite(
      EntityType.EVENT,
      galroTroApiV2.apiService
        .postTrackedEvent(eventId, type.apiValue)
        .map { (subscription) -> subscription }
        .toObservable()
        .flatMap { subscription ->
          trackingDatabase.addTrackedEvent(TrackedEvent(subscription.event, true))
          // The database write runs before the subscription is emitted, so downstream subscribers
          // see the event already stored as tracked.
          Observable.just(subscription)
        },
    )
  }

  fun sync(): Completable {
    // Without a logged-in user no request is made and the local tracked events are left as they
    // are.
    if (!authController.isLoggedIn) {
      return Completable.complete()
    }

    val trackedEventsRequest: Single<TrackedEventsResponse> = galroTroApiV2.apiService
      .getTrackedEvents()

    // Replaces the locally stored tracked events with the server's list
    return syncGuard.guardRead(EntityType.EVENT, trackedEventsRequest) { response ->
      trackingDatabase.addTrackedEvents(response.trackedEvents)
    }
  }
}
