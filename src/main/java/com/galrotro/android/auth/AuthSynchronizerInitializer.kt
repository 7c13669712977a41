/*
 * Schedules a background sync of the logged-in user when the app cold-starts and when a session
 * resumes. invoke builds one callback that checks the login state and, only if logged in, enqueues
 * a uniquely named one-time work request that needs a network connection. The same callback goes
 * to both the cold-start listener and the pause/resume listener, so both triggers share one
 * enqueue path.
 */
package com.galrotro.android.auth

import android.app.Application
import com.galrotro.android.app.ActivityLifecycleCallbackRegistrar
import com.galrotro.android.app.registerColdStartListener
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.android.work.UniqueOneTime
import com.galrotro.domain.view.util.AppSessionPauseResumeListener
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest

public class AuthSynchronizerInitializer(
    private val authController: AuthController,
    private val workManager: GalroTroWorkManager,
    private val crashReporter: CrashReporter,
    private val registrar: ActivityLifecycleCallbackRegistrar,
) : AppInitializable {
    override fun invoke(
        application: Application,
    ) {
        // Enqueues a user sync for a logged-in user, run on cold start and on every session resume
        val authSyncCallback = {
            if (authController.isLoggedIn) {
                // REPLACE is the WorkManager policy that cancels any unfinished work under the
                // same unique name and queues this request in its place. Success needs no action,
                // and enqueue errors are handed to crashReporter.failsafe.
                workManager
                    .enqueue(
                        UniqueOneTime(
                            AuthUserSyncWorker.UNIQUE_NAME,
                            ExistingWorkPolicy.REPLACE,
                            OneTimeWorkRequest
                                .Builder(AuthUserSyncWorker::class.java)
                                .setConstraints(
                                    Constraints
                                        .Builder()
                                        .setRequiredNetworkType(NetworkType.CONNECTED)
                                        .build(),
                                ).build(),
                        ),
                    ).subscribe(
                        {},
                        crashReporter::failsafe,
                    )
            }
        }

        // The login check runs when the callback fires, not at registration, so a user who logs in
        // after launch is synced on the next session resume.
        registrar.registerColdStartListener(authSyncCallback)

        registrar.register(
            AppSessionPauseResumeListener.create(authSyncCallback),
        )
    }
}
