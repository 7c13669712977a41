package com.galrotro.android.transfers.recipient

import com.galrotro.android.transfers.core.model.Recipient as CoreRecipient

/**
 * The same recipient in the transfers core model, which the recipient row composable draws.
 */
internal fun Recipient.toCoreRecipient(): CoreRecipient = when (this) {
    is Recipient.Phone -> CoreRecipient.Phone(number)
    is Recipient.Email -> CoreRecipient.Email(address)
    is Recipient.User -> CoreRecipient.User(user)
    is Recipient.None -> CoreRecipient.None
    is Recipient.Local.Phone -> CoreRecipient.Local.Phone(id, imageUri?.toString(), name, number)
    is Recipient.Local.Email -> CoreRecipient.Local.Email(id, imageUri?.toString(), name, address)
}
