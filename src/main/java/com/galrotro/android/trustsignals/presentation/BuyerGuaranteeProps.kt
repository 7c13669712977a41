/*
 * Callbacks that the view hands to the UI, one for each buyer guarantee message.
 */
package com.galrotro.android.trustsignals.presentation

data class BuyerGuaranteeProps(
    val onShown: () -> Unit,
    val onLearnMoreClicked: () -> Unit,
    val onDismiss: () -> Unit,
)
