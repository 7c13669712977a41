package com.galrotro.android.geofencing.logic.impl

import com.galrotro.android.geofencing.repository.GeofencingDataRepository
import com.galrotro.android.geofencing.repository.GeofencingPlatformRepository
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

/**
 * Takes the platform repository before the data repository, the reverse of
 * GeofenceAddControllerImpl.
 */
internal class GeofenceRegistrationControllerImpl(
    private val geofencingPlatformRepository: GeofencingPlatformRepository,
    private val geofencingDataRepository: GeofencingDataRepository,
    private val rxSchedulerFactory: RxSchedulerFactory2
)
