/*
 * Schedules the tracking sync worker once per app start. Each start enqueues one unique periodic
 * request through the app's work manager, so the schedule is shared with earlier starts.
 */
package com.galrotro.android.tracking.initializer

import android.app.Application

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.android.tracking.TrackingSyncWorker
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.android.work.GalroTroWorkManagerImpl
import com.galrotro.android.work.UniquePeriodic

import java.util.concurrent.TimeUnit

internal class TrackingSyncWorkerInitializer(
    private val galroTroWorkManager: GalroTroWorkManager,
    private val crashReporter: CrashReporter,
) : AppInitializable {
    override fun invoke(application: Application) {
        // Asks for one run per 24 hours, and only while a network connection is available.
        val untypedRequest = PeriodicWorkRequest
            .Builder(TrackingSyncWorker::class.java, 24, TimeUnit.HOURS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()

        (galroTroWorkManager as GalroTroWorkManagerImpl).enqueue(
            UniquePeriodic(
                uniqueName = TrackingSyncWorker.UNIQUE_NAME,
                policy = ExistingPeriodicWorkPolicy.KEEP,
                request = untypedRequest,
            ),
        ).subscribe({}, crashReporter::failsafe)
    }
}
