/*
 * Declares a controller class with no body that only keeps the data repository, platform
 * repository and scheduler factory as internal properties for other code in the module.
 */
package com.galrotro.android.geofencing.logic.impl

import com.galrotro.android.geofencing.mapper.GeofenceMapper
import com.galrotro.android.geofencing.repository.GeofencingDataRepository
import com.galrotro.android.geofencing.repository.GeofencingPlatformRepository
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

internal class GeofenceAddControllerImpl(
    internal val geofencingDataRepository: GeofencingDataRepository,
    internal val geofencingPlatformRepository: GeofencingPlatformRepository,
    geofenceMapper: GeofenceMapper.Impl,
    internal val rxSchedulerFactory: RxSchedulerFactory2
)
