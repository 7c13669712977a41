/*
 * Builds a serializable request to claim some number of available party tickets, sent together
 * with acknowledgements.
 */
package com.galrotro.domain.common.model.party

import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so both must be supplied.
 */
@Serializable
data class PartyClaimAvailableTicketsRequest(
    @SerialName("ticket_count") val ticketCount: Int,
    val acknowledgements: List<Acknowledgement>,
)
