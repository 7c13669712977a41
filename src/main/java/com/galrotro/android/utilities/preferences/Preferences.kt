package com.galrotro.android.utilities.preferences

import com.galrotro.android.messaging.notification.SgNotifications
import com.galrotro.domain.common.constraint.ProtectedString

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

    /** Client token of the last one-time password request, read back when a magic link opens. */
    var magicLinkClientToken: ProtectedString?

    /** A notification type never set reads as enabled. */
    fun isNotificationEnabled(notificationType: SgNotifications.NotificationType): Boolean
}
