package com.galrotro.android.notificationhub.core.repository

/**
 * Repository for notification hub messages.
 */
internal interface NotificationHubRepository {}
