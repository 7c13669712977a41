/*
 * Messages that drive the transfer summary screen's update loop: results of the ticket lookup,
 * user actions sent from the rendered props, and the outcome of sending the transfer.
 */
package com.galrotro.android.transfers.presentation.transfersummary

import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.transfers.TransferResponse

sealed interface TransferSummaryMessage {
    data class OnGetEventTicketsResponse(
        val response: EventTicketsResponse,
    ) : TransferSummaryMessage

    data class OnEventTicketsError(
        val failure: GalroTroRestrictedApiFailureDomain.Failure,
    ) : TransferSummaryMessage

    /**
     * Sent by the summary's submit callback and starts the transfer request.
     */
    data object SubmitTransfer : TransferSummaryMessage

    data object ResetTransferStatus : TransferSummaryMessage

    data class TransferSuccess(
        val response: TransferResponse,
    ) : TransferSummaryMessage

    data class TransferFailure(
        val failure: GalroTroRestrictedApiFailureDomain.Failure,
    ) : TransferSummaryMessage

    /**
     * Ends the screen, and also triggers a review prompt if a transfer has already succeeded.
     */
    data object Closed : TransferSummaryMessage

}
