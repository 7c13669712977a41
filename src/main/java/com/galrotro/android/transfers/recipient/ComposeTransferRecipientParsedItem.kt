package com.galrotro.android.transfers.recipient

import androidx.compose.runtime.Composable
import com.galrotro.android.transfers.view.compose.recipient.TransferRecipientComposables

/**
 * What TransferRecipientParsedItemView draws: the recipient parsed from the typed text and the
 * listener a tap reports it to.
 */
data class ComposeTransferRecipientParsedItemProps(
    val recipient: Recipient,
    val clickListener: (Recipient) -> Unit,
)

/**
 * The row for the recipient parsed from the typed text; a tap hands it to [clickListener].
 */
@Composable
fun ComposeTransferRecipientParsedItem(
    recipient: Recipient,
    clickListener: (Recipient) -> Unit,
) {
    TransferRecipientComposables.TransferRecipient(
        recipient = recipient.toCoreRecipient(),
        onClick = { clickListener(recipient) },
    )
}
