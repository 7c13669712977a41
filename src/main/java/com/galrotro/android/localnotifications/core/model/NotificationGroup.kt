/*
 * Notifications collected under one work group id, in list order.
 */
package com.galrotro.android.localnotifications.core.model

internal data class NotificationGroup(
    val workGroupId: String,
    val notifications: ArrayList<LocalNotification>,
)
