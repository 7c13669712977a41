/*
 * Serializable request body holding a list of entries, each pairing a group id with an event id.
 */
package com.galrotro.domain.common.model.sales

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkCreatePrelistSessionRequest(
    val data: List<Data>
) {
    @Serializable
    data class Data(
        @SerialName("ticket_group_id") val ticketGroupId: String,
        @SerialName("event_id") val eventId: Int,
        @SerialName("seat_set_grouping_ticket_ids") val ticketIds: List<String>?
    )
}
