/*
 * Keeps the locally stored tracked performers in step with the server. sync fetches the server
 * list only when logged in and passes it through syncGuard.guardRead to be stored.
 * changePerformerTracking posts one performer's preference and mirrors it locally once the server
 * accepts it, under syncGuard.guardWrite. A locale change clears the stored performers and runs
 * sync again.
 */
package com.galrotro.android.tracking

import java.util.concurrent.Future
import io.reactivex.Observable
import com.galrotro.android.contract.AuthController
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.db.tracking.TrackingDatabase
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.contract.TrackedPerformerArgument
import com.galrotro.api.model.PerformerPreferenceType
import com.galrotro.api.model.TrackedPerformer
import com.galrotro.api.model.response.TrackedPerformersResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableDoFinally
import io.reactivex.internal.operators.completable.CompletableEmpty

class TrackedPerformers(
    val trackingDatabase: TrackingDatabase,
    val galroTroApiV2: GalroTroApiV2,
    val authController: AuthController,
    val syncGuard: TrackingSyncGuard,
    localeProvider: LocaleChangeListenerRegistry
) {

    init {
        // On locale change, clear the stored performers and sync again
        localeProvider.register(TrackedPerformersLambda1(this, 0.toByte()))
    }

    /**
     * Ids of the locally stored tracked performers, one by one; completes after the current snapshot.
     */
    val trackedPerformers: Observable<Long>
        get() = trackingDatabase.getTrackedPerformers().take(1).flatMapIterable { it }.map { it.performer.id }

    /**
     * Removes every locally stored tracked performer, as on logout. The delete runs when the future is
     * created; get() waits for it.
     */
    fun deleteAllTrackingData(): Future<Unit> =
      Single.fromCallable { trackingDatabase.removeTrackedPerformers() }.toFuture()

    /**
     * doOnComplete runs only after the post succeeds, so a failed post leaves the local database
     * unchanged. After a successful post, NEUTRAL removes the performer locally and any other
     * preference stores it.
     */
    fun changePerformerTracking(performer: TrackedPerformer, preference: PerformerPreferenceType): CompletableDoFinally {
        val update = galroTroApiV2
            .postTrackedPerformerChanges(
                arrayOf(
                    TrackedPerformerArgument(
                        performer.performer.id,
                        preference
                    )
                )
            )
            .doOnComplete(
                TrackedPerformersLambda0(
                    performers = this,
                    performer = performer,
                    preference = preference
                )
            )
        return syncGuard.guardWrite(EntityType.PERFORMER, update)
    }

    fun sync(): Completable {
        // When logged out, sync completes at once with no request and no database change.
        if (!authController.isLoggedIn) {
            return CompletableEmpty.INSTANCE
        }

        val trackedPerformerFetcher: Single<TrackedPerformersResponse> =
            galroTroApiV2
                .apiService
                .getTrackedPerformers()

        // Class id 1 selects the handler that adds the response's performers to the database; the
        // locale handler, class id 0, reaches this line by calling sync.
        return syncGuard.guardRead(EntityType.PERFORMER, trackedPerformerFetcher, TrackedPerformersLambda1(this, 1.toByte()))
    }
}
