package com.galrotro.android.notificationhub.core.repository

/**
 * Repository for notification hub messages.
 */
interface NotificationHubRepository {}
