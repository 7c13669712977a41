/*
 * Holds a notification channel group's identifier, wrapped in an inline value class.
 */
package com.galrotro.notification.core.model

data class NotificationChannelGroup(
    val id: Id,
) {
    @JvmInline
    value class Id(val value: Any?)

    companion object
}
