package com.galrotro.android.geofencing.logic.impl

import com.galrotro.android.geofencing.repository.GeofencingDataRepository
import com.galrotro.android.geofencing.repository.GeofencingPlatformRepository
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

/**
 * Takes the platform repository before the data repository, the reverse of
 * GeofenceAddControllerImpl.
 */
internal class GeofenceRegistrationControllerImpl(
    internal val geofencingPlatformRepository: GeofencingPlatformRepository,
    internal val geofencingDataRepository: GeofencingDataRepository,
    internal val rxSchedulerFactory: RxSchedulerFactory2
)
