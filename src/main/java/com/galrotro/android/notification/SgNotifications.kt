/*
 * Declares five notification categories, Intent-based action tracking that returns a Boolean, and
 * a click handler keyed by event id.
 */
package com.galrotro.android.notification

import android.content.Intent

interface SgNotifications {
    enum class NotificationType {
        EVENT_REMINDER,
        NEW_EVENT,
        ORDER_STATUS_UPDATES,
        MARKETING,
        MOBILE_ENTRY,
    }

    fun trackNotificationActions(intent: Intent): Boolean
    fun onNewSingleEventNotificationActionClicked(eventId: Long)
}
