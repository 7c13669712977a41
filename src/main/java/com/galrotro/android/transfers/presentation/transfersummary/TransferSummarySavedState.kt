/*
 * Captures the transfer summary's recipient, selected ticket ids and event id, so they can be
 * parcelled or serialized and then restored.
 */
package com.galrotro.android.transfers.presentation.transfersummary

import android.os.Parcelable
import com.galrotro.android.transfers.core.model.Recipient
import com.galrotro.domain.common.identifier.EventId
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class TransferSummarySavedState(
    val selectedRecipient: Recipient,
    val selectedTicketIds: List<String>,
    val eventId: EventId,
) : Parcelable
