package com.galrotro.android.geofencing.logic.impl

import com.galrotro.android.geofencing.data.Geofence
import com.galrotro.android.geofencing.repository.GeofencingDataRepository
import com.galrotro.android.geofencing.repository.GeofencingPlatformRepository
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Completable

/**
 * Takes the platform repository before the data repository, the reverse of
 * GeofenceAddControllerImpl.
 */
internal class GeofenceRegistrationControllerImpl(
    internal val geofencingPlatformRepository: GeofencingPlatformRepository,
    internal val geofencingDataRepository: GeofencingDataRepository,
    internal val rxSchedulerFactory: RxSchedulerFactory2
) {
    /**
     * Registers each geofence with the platform; the platform repository must be the Impl, which
     * alone can upsert. An empty list completes at once.
     */
    fun registerGeofences(geofences: List<Geofence>): Completable {
        val platformRepository = geofencingPlatformRepository as GeofencingPlatformRepository.Impl
        return Completable.merge(geofences.map { geofence -> platformRepository.upsert(geofence) })
    }
}
