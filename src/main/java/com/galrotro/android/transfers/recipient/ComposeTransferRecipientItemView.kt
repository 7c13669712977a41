package com.galrotro.android.transfers.recipient

import androidx.compose.runtime.Composable
import com.galrotro.android.transfers.view.compose.recipient.TransferRecipientComposables

/**
 * What TransferRecipientItemView draws: the recipient and the listener a tap reports it to.
 */
data class ComposeTransferRecipientItemViewProps(
    val recipient: Recipient,
    val clickListener: (Recipient) -> Unit,
)

/**
 * One suggested recipient row; a tap hands the recipient to [clickListener].
 */
@Composable
fun ComposeTransferRecipientItemView(
    recipient: Recipient,
    clickListener: (Recipient) -> Unit,
) {
    TransferRecipientComposables.TransferRecipient(
        recipient = recipient.toCoreRecipient(),
        onClick = { clickListener(recipient) },
    )
}
