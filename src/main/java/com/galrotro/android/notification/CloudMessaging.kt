/*
 * Exposes an FCM token BehaviorRelay, which replays its latest value to new subscribers, plus a
 * token update listener.
 */
package com.galrotro.android.notification

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.messaging.CloudMessagingImplFcmTokenUpdateListener

interface CloudMessaging {
    fun fcmTokenUpdates(): BehaviorRelay<*>
    fun fcmTokenUpdateListener(): CloudMessagingImplFcmTokenUpdateListener
}
