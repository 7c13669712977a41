/*
 * Messages for the confirmation screen. Most carry user input: acknowledgement toggles keyed by
 * id, confirm, copy and URL taps. FulfillmentSuccess and FulfillmentFailure are dispatched by the
 * fulfillment effect.
 */
package com.galrotro.android.selltransferconfirmation.presentation

import com.galrotro.domain.common.failure.DomainFailure

sealed interface SellTransferConfirmationMessage {
    data class UserToggledAcknowledgement(
        val acknowledgementId: String,
        val isChecked: Boolean,
    ) : SellTransferConfirmationMessage

    data object UserTappedConfirm : SellTransferConfirmationMessage
    data class UserTappedCopyToClipboard(val value: String) : SellTransferConfirmationMessage
    data class UserTappedOpenUrl(val url: String) : SellTransferConfirmationMessage
    data object FulfillmentSuccess : SellTransferConfirmationMessage
    /**
     * Receives the failure carried by the repository's Left result; the type also allows null.
     */
    data class FulfillmentFailure(val exception: DomainFailure?) : SellTransferConfirmationMessage
}
