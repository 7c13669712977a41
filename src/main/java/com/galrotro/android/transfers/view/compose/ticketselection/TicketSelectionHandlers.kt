package com.galrotro.android.transfers.view.compose.ticketselection

import android.os.Parcelable
import com.galrotro.android.transfers.presentation.ticketselection.TransferTicketSelectionModel
import com.galrotro.android.transfers.presentation.ticketselection.TransferTicketSelectionSavedState
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.presentation.Async

/**
 * Builds the first model of the ticket selection runtime: a restored selection wins over the
 * tickets the screen was opened with, and the tickets start uninitialized until init fetches them.
 */
internal class TransferSelectionHandler(
    private val transferKey: String,
    private val existingTicketIds: List<String>?,
) : (Parcelable?) -> TransferTicketSelectionModel {
    override fun invoke(savedState: Parcelable?): TransferTicketSelectionModel {
        val restored = savedState as? TransferTicketSelectionSavedState
        return TransferTicketSelectionModel(
            eventId = restored?.eventId ?: EventId.fromString(transferKey),
            eventTicketsResponse = Async.Uninitialized,
            selectedTicketIds = restored?.selectedTicketIds ?: existingTicketIds.orEmpty(),
        )
    }
}

/**
 * Saves the event and the selected ticket ids, so the selection survives recreation; the fetched
 * tickets are loaded again.
 */
internal class SeatBarHandler : (TransferTicketSelectionModel) -> Parcelable? {
    override fun invoke(model: TransferTicketSelectionModel): Parcelable? =
        TransferTicketSelectionSavedState(
            eventId = model.eventId,
            selectedTicketIds = model.selectedTicketIds,
        )
}
