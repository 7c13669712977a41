package com.galrotro.android.localnotifications.logic

import com.galrotro.android.localnotifications.adapter.NotificationWorkRepositoryImpl
import com.galrotro.android.localnotifications.core.logic.NotificationSchedulingController

/**
 * IngestNotificationGroupControllerImpl reads this repository directly to schedule work.
 */
internal class NotificationSchedulingControllerImpl(
    internal val notificationWorkRepository: NotificationWorkRepositoryImpl
) : NotificationSchedulingController
