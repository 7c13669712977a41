/*
 * Wraps a fixed set of button arguments so that a bottom sheet button can be drawn later by
 * calling the object as a composable.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class BottomSheetButtonContent(
    private val composables: BulkTicketSaleEditPriceBottomSheetComposables,
    private val modifier: Modifier,
    private val text: String,
    private val leadingIcon: @Composable () -> Unit,
    private val trailingIcon: @Composable () -> Unit,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
) {
    @Composable
    operator fun invoke() {
        // Each stored value goes unchanged to the button composable of the injected composables
        // instance.
        composables.BottomSheetButton(
            modifier = modifier,
            text = text,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            onClick = onClick,
            enabled = enabled
        )
    }
}
