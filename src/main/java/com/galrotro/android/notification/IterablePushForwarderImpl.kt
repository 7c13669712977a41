/*
 * Passes a Firebase push message to Iterable's message handler only while Iterable reports the app
 * in the foreground and the notification hub assignment is on. In every other case the message is
 * dropped here.
 */
package com.galrotro.android.notification

import android.app.Application
import com.google.firebase.messaging.RemoteMessage
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableFirebaseMessagingService
import com.galrotro.android.notificationhub.core.logic.IsNotificationHubEnabledLogic
import kotlinx.coroutines.runBlocking

public class IterablePushForwarderImpl(
    private val application: Application,
    private val isNotificationHubEnabled: IsNotificationHubEnabledLogic,
) {

    private val isAppVisible: () -> Boolean = {
        IterableApi.getInstance().isInForeground
    }

    public fun forward(message: RemoteMessage) {
        // Handle the foreground case
        if (isAppVisible()) {
            // runBlocking blocks the calling thread until the suspending assignment call returns.
            if (runBlocking { isNotificationHubEnabled.assignment() }) {
                IterableFirebaseMessagingService.handleMessageReceived(application, message)
            }
        }
    }
}
