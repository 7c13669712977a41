package com.galrotro.android.transfers.presentation.ticketselection

import android.os.Parcelable
import com.galrotro.domain.common.identifier.EventId
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Data class used to store the transfer ticket selection state
 */
@Parcelize
@Serializable
data class TransferTicketSelectionSavedState(
    val eventId: EventId,
    val selectedTicketIds: List<String>,
) : Parcelable
