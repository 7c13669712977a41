/*
 * Re-registers geofences after the device restarts. On the boot-completed broadcast it injects its
 * work repository through the app's Dagger component, then enqueues a unique one-time
 * GeofenceRegistrationWorker job with exponential backoff.
 */
package com.galrotro.android.geofencing.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkRequest
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.geofencing.dagger.GeofencingInjector
import com.galrotro.android.geofencing.repository.GeofencingWorkRepository
import com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker
import com.galrotro.android.work.UniqueOneTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DeviceRebootReceiver : BroadcastReceiver() {

    /**
     * Set only by the injection inside the boot branch, so it must not be read before that call.
     */
    @Inject
    lateinit var geofenceWorkRepository: GeofencingWorkRepository.Impl

    override fun onReceive(context: Context?, incomingIntent: Intent?) {
        // A null intent or context ends the call with nothing done.
        val intent = incomingIntent ?: return
        val applicationContext = context ?: return
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            (GalroTroDaggerUtils.getMainComponent(applicationContext, null) as GeofencingInjector)
                .inject(this)

            val galroTroWorkManager = geofenceWorkRepository.galroTroWorkManager

            // REPLACE with this fixed unique name means a second boot broadcast replaces any
            // pending registration job instead of queuing another. Retries start at WorkManager's
            // smallest backoff delay and double each time.
            val registerGeofencesWork = UniqueOneTime(
                uniqueName = "geofence_registration_work",
                policy = ExistingWorkPolicy.REPLACE,
                request = OneTimeWorkRequest.Builder(GeofenceRegistrationWorker::class.java)
                    .setBackoffCriteria(
                        backoffPolicy = BackoffPolicy.EXPONENTIAL,
                        backoffDelay = WorkRequest.MIN_BACKOFF_MILLIS,
                        timeUnit = TimeUnit.MILLISECONDS
                    )
                    .build()
            )

            galroTroWorkManager.enqueue(registerGeofencesWork)
                .subscribe()
                .dispose()
        }
    }
}
