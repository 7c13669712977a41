package com.galrotro.android.notificationhub.core.store

import kotlinx.coroutines.flow.Flow

/**
 * Store for notification hub receipts.
 */
interface NotificationHubReceiptStore {
    /** Whether a notification hub message has ever been received on this device. */
    val hasReceivedNotification: Flow<Boolean>
}
