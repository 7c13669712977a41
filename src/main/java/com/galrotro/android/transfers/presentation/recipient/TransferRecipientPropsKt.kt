/*
 * Maps each Recipient variant to the label and avatar data the screen shows. Both functions handle
 * the same six cases, and None gives null in both.
 */
package com.galrotro.android.transfers.presentation.recipient

import com.galrotro.android.transfers.core.model.Recipient
import com.galrotro.domain.common.model.transfers.TransferRecipient
import com.galrotro.domain.common.model.transfers.TransferRecipientEmail
import com.galrotro.domain.common.model.transfers.TransferRecipientPhone

/**
 * A user falls back from full name to short full name to username. Local contacts show their
 * contact name rather than their address or number.
 */
fun Recipient.getDisplayName(): String? {
    return when (this) {
        is Recipient.Email -> address
        is Recipient.Local.Email -> name
        is Recipient.Local.Phone -> name
        is Recipient.None -> null
        is Recipient.Phone -> number
        is Recipient.User -> user.fullName ?: user.shortFullName ?: user.username
    }
}

/**
 * Only the Local variants pass an imageUri. A User is returned as its own user object.
 */
fun Recipient.toUserAvatar(): TransferRecipient? {
    return when (val recipient = this) {
        is Recipient.Email -> TransferRecipientEmail(
            recipient.address,
        )

        is Recipient.Local.Email -> TransferRecipientEmail(
            recipient.address,
            recipient.imageUri,
        )

        is Recipient.Local.Phone -> TransferRecipientPhone(
            recipient.number,
            recipient.imageUri,
        )

        is Recipient.None -> null

        is Recipient.Phone -> TransferRecipientPhone(
            recipient.number,
        )

        is Recipient.User -> recipient.user
    }
}
