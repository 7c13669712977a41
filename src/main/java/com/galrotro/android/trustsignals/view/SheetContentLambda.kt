package com.galrotro.android.trustsignals.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Shows either the buyer guarantee sheet content or the compact "verified by GalroTro" badge.
internal fun SheetContentLambda(
    composables: TrustSignalsComposables,
    modifier: Modifier,
    onClick: () -> Unit,
    showsGuaranteeSheet: Boolean
): @Composable () -> Unit {
    return {
        // The same onClick reaches either branch; showsGuaranteeSheet is captured once, so
        // changing it needs a new lambda.
        when (showsGuaranteeSheet) {
            true -> composables.BuyerGuaranteeBottomSheetContent(modifier, onClick)
            false -> composables.CompactVerifiedByGalroTro(modifier, onClick)
        }
    }
}
