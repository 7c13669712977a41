/*
 * Holds the work repository, geofence remover and schedulers read by the group-cleanup steps; the
 * class defines no behaviour of its own.
 */
package com.galrotro.android.localnotifications.logic

import com.galrotro.android.geofencing.logic.impl.GeofenceRemovalControllerImpl
import com.galrotro.android.localnotifications.adapter.NotificationWorkRepositoryImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

internal class CleanupUnusedGroupArtifactsImpl(
    val geofenceRemovalController: GeofenceRemovalControllerImpl,
    val notificationWorkRepository: NotificationWorkRepositoryImpl,
    val rxSchedulerFactory: RxSchedulerFactory2,
)
