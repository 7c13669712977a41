package com.galrotro.android.tracking

import java.util.concurrent.Future
import io.reactivex.Observable
import io.reactivex.Single
import com.galrotro.android.contract.AuthController
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.db.tracking.TrackingDatabase
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.TrackedVenue
import io.reactivex.Completable

/**
 * Keeps tracked venues in the local database in step with the API, routing reads and writes
 * through the sync guard.
 */
public class TrackedVenues(
    val trackingDatabase: TrackingDatabase,
    private val galroTroApiV2: GalroTroApiV2,
    private val authController: AuthController,
    private val syncGuard: TrackingSyncGuard,
    localeChangeListenerRegistry: LocaleChangeListenerRegistry
) {
    init {
        // On a locale change the stored venues are cleared before a new sync runs
        localeChangeListenerRegistry.register { _ ->
            trackingDatabase.removeTrackedVenues()
            sync().onErrorComplete().subscribe()
        }
    }

    /**
     * The locally stored tracked venues; completes after the current snapshot.
     */
    val trackedVenues: Observable<List<TrackedVenue>>
        get() = trackingDatabase.getTrackedVenues().take(1)

    /**
     * Removes every locally stored tracked venue, as on logout. The delete runs when the future is
     * created; get() waits for it.
     */
    public fun deleteAllTrackingData(): Future<Unit> =
      Single.fromCallable { trackingDatabase.removeTrackedVenues() }.toFuture()

    public fun sync(): Completable {
        // A logged-out user has nothing to sync, so this completes at once without any network
        // call.
        if (!authController.isLoggedIn) return Completable.complete()

        // The response is written to the database as the source of truth for tracked venues.
        return syncGuard.guardRead(
            type = EntityType.VENUE,
            singleToDecorate = galroTroApiV2.apiService.getTrackedVenues(),
            storeSourceOfTruth = { response ->
                trackingDatabase.addTrackedVenues(trackedVenues = response.trackedVenues)
            }
        )
    }

    /**
     * The local upsert runs only after the API call completes, so a failed request leaves the
     * database unchanged.
     */
    public fun trackVenue(venue: TrackedVenue): Completable {
        return syncGuard.guardWrite(
            entityType = EntityType.VENUE,
            completable = galroTroApiV2.apiService
                .trackVenue(venueId = venue.venue.id)
                .doOnComplete { trackingDatabase.addTrackedVenue(trackedVenue = venue) }
        )
    }

    /**
     * The local record is removed only after the API call completes, as [trackVenue] stores it.
     */
    public fun untrackVenue(venueId: Long): Completable {
        return syncGuard.guardWrite(
            entityType = EntityType.VENUE,
            completable = galroTroApiV2.apiService
                .untrackVenue(venueId = venueId)
                .doOnComplete { trackingDatabase.removeTrackedVenue(venueId = venueId) }
        )
    }
}
