package com.galrotro.domain.common.model.tickets.ingestions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where a ticket ingestion stands. Pending, processing and purgatory are still in progress;
 * success, failed and condemned are final.
 */
@Serializable
enum class TicketIngestionStatusType {
    @SerialName("pending")
    PENDING,

    @SerialName("processing")
    PROCESSING,

    @SerialName("success")
    SUCCESS,

    @SerialName("failed")
    FAILED,

    @SerialName("purgatory")
    PURGATORY,

    @SerialName("condemned")
    CONDEMNED,
}
