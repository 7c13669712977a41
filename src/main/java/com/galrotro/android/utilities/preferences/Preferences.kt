package com.galrotro.android.utilities.preferences

import com.galrotro.android.messaging.notification.SgNotifications

/**
 * Define the GalroTro preferences that developers will be using.
 */
interface Preferences {
    /** Version code of the last launched app version. */
    val lastVersion: Int

    /** Number of launches counted so far. */
    var launchCount: Int

    /** Id of the session the app last used. */
    val lastUsedSessionId: Int

    /** A notification type never set reads as enabled. */
    fun isNotificationEnabled(notificationType: SgNotifications.NotificationType): Boolean
}
