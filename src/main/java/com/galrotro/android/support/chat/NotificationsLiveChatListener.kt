/*
 * Declares callbacks for a received chat push and for clearing notifications.
 */
package com.galrotro.android.support.chat

interface NotificationsLiveChatListener {
    fun onPushNotificationReceived(title: String?, message: String?)

    fun clearNotifications()
}
