package com.galrotro.eventtickets.view

import androidx.compose.runtime.Stable

/**
 * Whether the event tickets screen offers the notification permission prompt. The day-of-event module binds an empty
 * object, so the default below is the flag the screens read.
 */
@Stable
interface EventTicketsSupportsNotifications {
    val supportsNotifications: Boolean
        get() = true
}
