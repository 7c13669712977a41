/*
 * Runs as a WorkManager job that reloads every stored geofence and registers all of them through
 * GeofenceRegistrationControllerImpl. Both lateinit fields are filled by the Dagger injection at
 * the start of doWork, so they must not be read before it. The worker blocks until registration
 * ends, and it reports any error and returns retry.
 */
package com.galrotro.android.geofencing.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import app.cash.sqldelight.rx2.asObservable

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.geofencing.dagger.GeofencingInjector
import com.galrotro.android.geofencing.logic.impl.GeofenceRegistrationControllerImpl
import com.galrotro.android.geofencing.repository.sqldelight.SqlDelightGeofencingDataRepository

import javax.inject.Inject

class GeofenceRegistrationWorker(
  val context: Context,
  params: WorkerParameters,
) : Worker(context, params) {
  @Inject
  lateinit var crashReporter: CrashReporter

  @Inject
  internal lateinit var geofenceRegistrationController: GeofenceRegistrationControllerImpl

  override fun doWork(): Result {
    (GalroTroDaggerUtils.getMainComponent(context, null) as GeofencingInjector)
      .inject(this)

    val geofenceRegistrationController = geofenceRegistrationController
    // The cast requires the controller's repository to be the SQLDelight one, because its queries,
    // scheduler and toGeofences are used below.
    val geofencingDataRepository =
      geofenceRegistrationController.geofencingDataRepository as SqlDelightGeofencingDataRepository

    // Load all stored geofences and register them with the platform
    geofencingDataRepository.geofenceQueries.selectAllGeofences()
      .asObservable(geofencingDataRepository.rxSchedulerFactory.io())
      .firstOrError()
      .map { query -> geofencingDataRepository.toGeofences(query.executeAsList()) }
      .observeOn(geofenceRegistrationController.rxSchedulerFactory.io())
      .flatMapCompletable { geofences -> geofenceRegistrationController.registerGeofences(geofences) }
      .blockingGet()
      ?.let {
        crashReporter.failsafe(it)
        // blockingGet returns the Throwable on failure and null on success, and firstOrError takes
        // only the current query result, so this branch runs once, only on error.
        return Result.retry()
      }

    return Result.success()
  }
}
