package com.galrotro.android.transfers.presentation.transfersummary

import com.galrotro.android.transfers.core.model.Recipient
import com.galrotro.domain.common.model.transfers.TransferRequest

/**
 * Builds a request where at most one recipient field is set, chosen by recipient type; an empty
 * address or number is sent as null. No price is sent.
 */
fun mapToTransferRequest(
    recipient: Recipient,
    ticketIds: List<String>?,
    quantity: Int?,
): TransferRequest = TransferRequest(
    recipientId = (recipient as? Recipient.User)?.user?.id,
    recipientEmail = when (recipient) {
        is Recipient.Email -> recipient.address
        is Recipient.Local.Email -> recipient.address
        else -> null
    }.takeUnless { it.isNullOrEmpty() },
    recipientPhone = when (recipient) {
        is Recipient.Phone -> recipient.number
        is Recipient.Local.Phone -> recipient.number
        else -> null
    }.takeUnless { it.isNullOrEmpty() },
    ticketIds = ticketIds,
    quantity = quantity,
    pricePerTicket = null,
)
