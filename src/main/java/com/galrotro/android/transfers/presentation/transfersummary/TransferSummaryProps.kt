/*
 * Holds what the transfer summary screen renders: a loading state, or a loaded state with the
 * chosen recipient, ticket ids, schedule, transfer status, and the submit, reset and close
 * callbacks.
 */
package com.galrotro.android.transfers.presentation.transfersummary

import com.galrotro.android.transfers.core.model.Recipient
import com.galrotro.domain.common.model.rally.Images
import com.galrotro.domain.common.model.rally.Schedule
import com.galrotro.domain.common.model.rally.TitleMetadata
import com.galrotro.presentation.Async

sealed class TransferSummaryProps {
    data object Loading : TransferSummaryProps()
    /**
     * The event title and performer images are nullable, so the loaded state can exist without
     * them.
     */
    data class Loaded(
        val selectedRecipient: Recipient,
        val selectedTicketIds: List<String>,
        val schedule: Schedule,
        val eventTitle: TitleMetadata?,
        val performerImages: Images?,
        val onSubmitTransfer: () -> Unit,
        val onResetTransferStatus: () -> Unit,
        val onClosed: () -> Unit,
        val transferStatus: Async<*, *>,
        val shouldApplyWindowInsets: Boolean,
    ) : TransferSummaryProps()
}
