/*
 * Immutable state for the transfer summary screen: the chosen recipient, ticket ids and event,
 * plus the async state of the ticket lookup and of the transfer submission.
 */
package com.galrotro.android.transfers.presentation.transfersummary

import com.galrotro.android.transfers.core.model.Recipient
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.presentation.Async

/**
 * The ticket lookup's error type is Nothing, so a lookup error resets the field instead of being
 * stored.
 */
data class TransferSummaryModel(
    val selectedRecipient: Recipient,
    val selectedTicketIds: List<String>,
    val eventId: EventId,
    val eventTicketsResponse: Async<EventTicketsResponse, Nothing>,
    val transferStatus: Async<TransferResponse, GalroTroRestrictedApiFailureDomain.Failure>,
)
