package com.galrotro.eventtickets.core.model

/**
 * Unique key formed by the acknowledgement's scope **and** [Acknowledgement.id].
 */
data class TicketAcknowledgementKey(
    val scopeIndex: Int,
    val acknowledgementId: String,
)
