/*
 * Removes every geofence stored under a tag. It reads the matching rows once, unregisters their
 * ids from the platform, and then deletes them from the database.
 */
package com.galrotro.android.geofencing.logic.impl

import app.cash.sqldelight.rx2.asObservable
import com.galrotro.android.geofencing.repository.GeofencingDataRepository
import com.galrotro.android.geofencing.repository.GeofencingPlatformRepository
import com.galrotro.android.geofencing.repository.sqldelight.SqlDelightGeofencingDataRepository
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Completable

internal class GeofenceRemovalControllerImpl(
    internal val geofencingPlatformRepository: GeofencingPlatformRepository,
    internal val geofencingDataRepository: GeofencingDataRepository,
    private val rxSchedulerFactory: RxSchedulerFactory2
) {

    fun removeGeofencesByTag(tag: String): Completable {
        // Requires the SqlDelight implementation, because this method reads that implementation's
        // query objects and scheduler factory; any other repository type makes the cast throw
        // ClassCastException.
        val repository = geofencingDataRepository as SqlDelightGeofencingDataRepository
        // Reads the geofences stored under the tag once, then unregisters and deletes them
        return repository.geofenceQueries.selectGeofencesByTag(tag)
            .asObservable(repository.rxSchedulerFactory.io())
            .firstOrError()
            .map { query -> query.executeAsList() }
            .observeOn(rxSchedulerFactory.io())
            .flatMapCompletable { persistableGeofences ->
                val geofenceIds = persistableGeofences.map { it.id }
                // Database rows are deleted only after the platform removal completes, so a
                // platform error leaves them stored and the Completable fails.
                geofencingPlatformRepository.removeGeofences(geofenceIds)
                    .doOnComplete {
                        geofencingDataRepository.removeGeofencesById(geofenceIds)
                    }
            }
    }
}
