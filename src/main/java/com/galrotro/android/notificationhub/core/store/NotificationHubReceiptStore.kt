package com.galrotro.android.notificationhub.core.store

/**
 * Store for notification hub receipts.
 */
internal interface NotificationHubReceiptStore {}
