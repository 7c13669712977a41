/*
 * Wraps a bottom sheet button's settings in a function object, so the button can be passed around
 * as a plain @Composable () -> Unit and drawn later.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class BottomSheetButtonContent(
    private val composables: BulkTicketSaleListingEditPriceBottomSheetComposables,
    private val modifier: Modifier,
    private val text: String,
    private val leadingIcon: (@Composable () -> Unit)?,
    private val trailingIcon: (@Composable () -> Unit)?,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The leading and trailing icons map to startIcon and endIcon, and either may be null.
        composables.BottomSheetButton(
            modifier = modifier,
            text = text,
            startIcon = leadingIcon,
            endIcon = trailingIcon,
            onClick = onClick,
        )
    }
}
