/*
 * Wraps one Acknowledgement domain value for use as checkout UI state.
 */
package com.galrotro.android.checkout.acknowledgements

import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

data class PurchaseAcknowledgementUiModel(
  val purchaseAcknowledgement: Acknowledgement
)
