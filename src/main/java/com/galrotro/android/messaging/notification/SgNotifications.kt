package com.galrotro.android.messaging.notification

import android.content.Intent

interface SgNotifications {
    enum class NotificationType {
        EVENT_REMINDER,
        MARKETING,
        MOBILE_ENTRY,
        NEW_EVENT,
        ORDER_STATUS_UPDATES,
        PARTIES_STATUS_UPDATES,
        NI_F2F_FULFILLMENT
    }

    /**
     * Tracks the notification actions carried by the given intent.
     */
    fun trackNotificationActions(intent: Intent): Boolean

    /**
     * Receives the event id of a clicked action on a single new-event notification.
     */
    fun onNewSingleEventNotificationActionClicked(eventId: Long)

    /**
     * Called when a new-event notification is opened or dismissed: the new-event notifications
     * still showing are cleared.
     */
    fun acknowledgeSingleNewOrMultipleNewEventsNotification()
}
