/*
 * Callbacks and button visibility for the smart pricing info bottom sheet.
 */
package com.galrotro.android.bulkticketsale.presentation.props

data class BulkSmartPricingInfoBottomSheetProps(
    val showTurnOnSmartPricingButton: Boolean,
    val onTurnOnSmartPricing: () -> Unit,
    val onReadFaq: () -> Unit,
    val onShown: () -> Unit,
    val onDismissed: () -> Unit,
)
