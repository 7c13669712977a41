/*
 * For a PERFORM_SYNC action, matched case-insensitively, the service walks each ingestion source
 * from the manager that has a pending sync. It disconnects on the server any source that is not
 * connected, and every source while the user is logged out, if that source allows it. A connected
 * but unauthenticated source is disconnected locally, and any other source is connected. Each
 * server call first marks the sync as started and then marks it as a success or failure in its
 * subscription callbacks.
 */
package com.galrotro.android.ingestion

import android.app.IntentService
import android.content.Intent
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.api.model.performeringestion.ServerIngestionJobStatus

class PerformerIngestionSyncService : IntentService(TAG) {

    companion object {
        private val TAG = PerformerIngestionSyncService::class.java.simpleName
    }

    lateinit var authController: AuthController
    lateinit var logger: Logger
    lateinit var manager: PerformerIngestionManager

    override fun onCreate() {
        super.onCreate()
        // This fills the lateinit fields before any intent reaches onHandleIntent, which reads
        // them.
        mainComponent.inject(this)
    }

    override fun onHandleIntent(intent: Intent?) {
        when {
            "com.galrotro.android.ingestion.PERFORM_SYNC".equals(intent?.action, true) -> {
                // get all performer ingestion sources that have pending syncs
                manager.getAvailableIngestionSources().filter { it.hasPendingSync() }.forEach { source ->
                    when {
                        // If allowDisconnect returns false, nothing at all is done for this source
                        // on this pass.
                        !source.isConnected() || (!authController.isLoggedIn()) -> if (source.allowDisconnect()) {
                            logger.d(TAG, "Disconnecting ${source.getService().logName}")
                            source.setSyncStarted()

                            source.performDisconnect().subscribe({
                                logger.d(TAG, "Disconnected from ${source.getService().logName}")
                                source.setSyncSuccess()
                                // A successful disconnect clears the job status, while a
                                // successful connect sets it to PENDING.
                                source.setServerIngestionJobStatus(null)
                            }, {
                                logger.e(TAG, "Error disconnecting from ${source.getService().logName}", it)
                                source.setSyncFailure()
                            })
                        }
                        // This branch is reached only when the source is connected and the user is
                        // logged in.
                        !source.isAuthenticated() -> {
                            logger.i(TAG, "Disconnected due to being unauthenticated")

                            // Unlike the server disconnect above, this call does not check
                            // allowDisconnect or update the sync state.
                            source.disconnect()
                        }
                        else -> {
                            logger.d(TAG, "Connecting ${source.getService().logName}")
                            source.setSyncStarted()

                            source.performConnect().subscribe({
                                logger.d(TAG, "Connected to ${source.getService().logName}")
                                source.setSyncSuccess()
                                // If the connect fails, only setSyncFailure runs, and the job
                                // status keeps its previous value.
                                source.setServerIngestionJobStatus(ServerIngestionJobStatus.PENDING)
                            }, {
                                logger.e(TAG, "Error connecting to ${source.getService().logName}", it)
                                source.setSyncFailure()
                            })
                        }
                    }
                }
            }
        }
    }

}
