package com.galrotro.android.localnotifications.logic

import com.galrotro.android.localnotifications.core.logic.IngestNotificationGroupController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

/**
 * Groups the filtering, cleanup and scheduling collaborators. The body declares nothing beyond
 * these constructor properties.
 */
internal class IngestNotificationGroupControllerImpl(
    val filterAlreadyScheduledNotificationsController : FilterAlreadyScheduledNotificationsControllerImpl,
    val cleanupUnusedGroupArtifacts : CleanupUnusedGroupArtifactsImpl,
    val notificationSchedulingController: NotificationSchedulingControllerImpl,
    val rxSchedulerFactory: RxSchedulerFactory2
) : IngestNotificationGroupController
