package com.galrotro.android.messaging.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * sent when tickets get updated
 */
@Serializable
data class MessageTicketsUpdated(
    /**
     * Ticket group identifier of updated tickets
     * Optional, omitted from the payload when absent.
     */
    @SerialName("ticket_group_id") var ticketGroupId: String? = null,
)
