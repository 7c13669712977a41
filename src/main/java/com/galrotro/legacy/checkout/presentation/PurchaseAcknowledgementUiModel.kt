/*
 * Wraps a single domain Acknowledgement for display in the purchase flow.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

data class PurchaseAcknowledgementUiModel(
    val purchaseAcknowledgement: Acknowledgement
)
