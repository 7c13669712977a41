package com.galrotro.android.localnotifications.logic

import com.galrotro.android.localnotifications.adapter.NotificationWorkRepositoryImpl
import com.galrotro.android.localnotifications.core.logic.NotificationSchedulingController

/**
 * IngestNotificationGroup2 reads this repository directly to schedule work.
 */
class NotificationSchedulingControllerImpl(
    val notificationWorkRepository: NotificationWorkRepositoryImpl
) : NotificationSchedulingController
