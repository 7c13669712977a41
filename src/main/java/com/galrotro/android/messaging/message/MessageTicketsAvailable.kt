/*
 * Serializable payload whose fields all default to an empty string, so any absent key decodes
 * without error.
 */
package com.galrotro.android.messaging.message

import com.galrotro.android.json.adapter.StringAsNumberSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageTicketsAvailable(
    @SerialName("event_id")
    @Serializable(StringAsNumberSerializer::class)
    val eventId: String = "",
    val title: String = "",
    val message: String = "",
    @SerialName("ticket_group_id")
    val ticketGroupId: String = "",
    val route: String = "",
)
