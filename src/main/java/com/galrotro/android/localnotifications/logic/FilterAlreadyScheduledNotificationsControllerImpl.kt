/*
 * Holds the work repository and schedulers that ingestion reads when it drops notifications
 * already tagging pending work.
 */
package com.galrotro.android.localnotifications.logic

import com.galrotro.android.localnotifications.adapter.NotificationWorkRepositoryImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

internal class FilterAlreadyScheduledNotificationsControllerImpl(
    internal val notificationWorkRepository: NotificationWorkRepositoryImpl,
    val rxSchedulerFactory: RxSchedulerFactory2,
)
