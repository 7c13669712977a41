package com.galrotro.android.messaging.notification

import com.galrotro.android.messaging.message.MessageNewEvent

/**
 * Data object that holds a notification id and its associated message event
 */
class SgNotification<T> {
    @JvmField
    var notificationId: Int = 0
    /**
     * Must be assigned before it is read. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: MessageNewEvent
    @JvmField
    var isCanceled: Boolean = false
}
