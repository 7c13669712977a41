/*
 * Defines the kotlinx.serialization shape of a bulk reply: a list of entries, each tying a ticket
 * group to an event, plus an optional listing.
 */
package com.galrotro.domain.common.model.sales

import com.galrotro.domain.common.model.event.Event
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * listing has no default, so with default Json settings its key must be present even when the
 * value is null.
 */
@Serializable
data class BulkGetPrelistSessionResponse(
    val data: List<Data>,
    val listing: BulkListing?,
) {
    /**
     * SerialName maps the snake_case JSON keys; the ticket id list may be null.
     */
    @Serializable
    data class Data(
        @SerialName("ticket_group_id")
        val ticketGroupId: String,
        val event: Event,
        @SerialName("seat_set_grouping_ticket_ids")
        val seatSetGroupingTicketIds: List<String>?,
    )
}
