/*
 * Runs as a background worker that reconciles ingestion sources with the server. It injects its
 * dependencies, then on the IO dispatcher visits each source in the manager's available list that
 * has state flag 1 or 8. Sources with flag 16 and a logged-in user call connectSpotify if
 * authenticated, or disconnect locally if not. All other sources have their local user data
 * cleared and call disconnectSpotify. Both request paths set flag 2 and publish an update first,
 * and on error set flag 8, clear flag 2, publish again, emit the source on the sync-completed
 * relay and reset isAwaitingFirstConnect.
 */
package com.galrotro.android.ingestion

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.MainComponent
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.api.model.performeringestion.ServerIngestionJobStatus
import com.galrotro.coroutines.core.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.withContext

class PerformerIngestionSyncWorker(
    private val appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var ioDispatcher: IoDispatcher

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var manager: PerformerIngestionManager

    @Throws(Exception::class)
    override suspend fun doWork(): Result {
        val component = GalroTroDaggerUtils.getMainComponent<MainComponent>(appContext, null)
        // Injection has to run before anything below, since the lateinit fields throw if they are
        // read before being assigned.
        component.inject(this)

        // Run the sync on the IO dispatcher
        withContext(ioDispatcher) {
            manager.availableIngestionSources
                .filter {
                    it.checkStateFlag(1) || it.checkStateFlag(8)
                }
                .forEach {
                    // A source connects only when it has flag 16 and the user is logged in; if
                    // either is missing, it takes the server disconnect branch.
                    if (it.checkStateFlag(16) && authController.isLoggedIn) {
                        it as SpotifyIngestionSourceImpl
                        if (it.isAuthenticated) {

                            logger.d(TAG, "Connecting ${it.service.logName}")

                            it.setStateFlag(2)

                            it.publishIntegrationUpdatedEvent()

                            // The user id is fetched first and passed to connectSpotify, with
                            // orNull sending null when the id is absent.
                            it.authController.sgUserId()
                                .flatMapMaybe { sgUserId ->
                                    it.api.apiService.connectSpotify(it.authorizationCode, "galrotro://spotifyCallback", sgUserId.orNull())
                                }
                                .subscribe({ _ ->
                                    logger.d(TAG, "Connected to ${it.service.logName}")
                                    it.setSyncSuccess()
                                    // On success the source is marked synced and its server
                                    // ingestion job is set to PENDING.
                                    it.serverIngestionJobStatus = ServerIngestionJobStatus.PENDING
                                },
                                    { throwable: Throwable ->
                                        logger.e(TAG, "Error connecting to ${it.service.logName}", throwable)
                                        // The error handler undoes the flag 2 set before the
                                        // request and tells relay listeners that the sync
                                        // finished.
                                        it.setStateFlag(8)
                                        it.clearStateFlag(2)
                                        it.publishIntegrationUpdatedEvent()
                                        it.performerIngestionManager.sourceSyncCompletedRelay.accept(it)
                                        it.isAwaitingFirstConnect.set(false)
                                    })
                        } else {
                            logger.i(TAG, "Disconnected due to being unauthenticated")
                            // Unauthenticated sources are disconnected locally without a server
                            // request.
                            it.disconnect()
                        }
                    } else {
                        logger.d(TAG, "Disconnecting ${it.service.logName}")

                        it.setStateFlag(2)

                        it.publishIntegrationUpdatedEvent()

                        (it as SpotifyIngestionSourceImpl).clearUserData()

                        // User data is cleared before this request, so it stays cleared even if
                        // the request fails.
                        it.api.apiService.disconnectSpotify()
                            .subscribe({ _ ->
                                logger.d(TAG, "Disconnected from ${it.service.logName}")
                                it.setSyncSuccess()
                                it.serverIngestionJobStatus = null
                            },
                                { throwable: Throwable ->
                                    logger.e(TAG, "Error disconnecting from ${it.service.logName}", throwable)
                                    it.setStateFlag(8)
                                    it.clearStateFlag(2)
                                    it.publishIntegrationUpdatedEvent()
                                    it.performerIngestionManager.sourceSyncCompletedRelay.accept(it)
                                    it.isAwaitingFirstConnect.set(false)
                                })
                    }
                }
        }

        // Request results arrive in the subscribe callbacks, so the worker reports success here
        // once the loop ends.
        return Result.success()
    }

    private companion object {
        const val TAG = "PerformerIngestionSyncWorker"
    }
}
